/*
 * Talks to the local file server over a raw socket on port 9990 once the application has started.
 * It checks that the game is unpacked into the cache directory and served with its content type
 * and CORS headers. It also checks that paths leaving the root, missing files and unknown
 * extensions get the answers expected.
 */
package server;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melvovex.wapp.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalFileServerTest {

    /** Sends a raw GET, so that paths such as /../x reach the server as written, and returns the whole answer. */
    static String get(String path) throws Exception {
        try (Socket socket = new Socket("localhost", 9990)) {
            // With HTTP/1.0 the answer is read until the server closes the connection. The request
            // header is there so the echo in Access-Control-Allow-Headers can be checked.
            socket.getOutputStream().write(("GET " + path + " HTTP/1.0\r\nAccess-Control-Request-Headers: x-game\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            return new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void startUnpacksTheGameAndServesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // The game must already be unpacked under the cache directory when the test starts.
        assertTrue(new File(app.getCacheDir(), "web_root/game/index.html").isFile());

        // The query string does not stop index.html from being found.
        String answer = get("/index.html?v=1");
        assertTrue(answer, answer.startsWith("HTTP/1.1 200 OK"));
        assertTrue(answer.contains("Content-Type: text/html\r\n"));
        assertTrue(answer.contains("Placeholder game"));
        assertTrue(answer.contains("Access-Control-Allow-Origin: *\r\n"));
        assertTrue(answer.contains("Access-Control-Allow-Headers: x-game\r\n"));
        assertTrue(answer.contains("Access-Control-Allow-Methods: GET, POST, PUT, DELETE, HEAD\r\n"));
    }

    @Test
    public void missingFilesAndFilesOutsideTheRootAreNotFound() throws Exception {
        // Written in web_root, one level above the game directory that is served as the root.
        File outside = new File(RuntimeEnvironment.getApplication().getCacheDir(), "web_root/secret.txt");
        write(outside, "secret");
        // The file is reachable on disk through the root plus "..", so the 404 below comes from
        // the server refusing the path.
        assertTrue(new File(ServerConfig.getInstance().path + "/game/../secret.txt").isFile());
        String answer = get("/../secret.txt");
        assertTrue(answer, answer.startsWith("HTTP/1.1 404 Not Found"));
        // A 404 carries the body "Not Found".
        assertTrue(answer.endsWith("\r\n\r\nNot Found"));
        answer = get("/missing.html");
        assertTrue(answer, answer.startsWith("HTTP/1.1 404 Not Found"));

        // An extension that neither MimeTypeMap nor the table knows is served as octet-stream.
        write(new File(ServerConfig.getInstance().path + "/game/level.unknownext"), "level");
        answer = get("/level.unknownext");
        assertTrue(answer, answer.startsWith("HTTP/1.1 200 OK"));
        assertTrue(answer.contains("Content-Type: application/octet-stream\r\n"));
        // The body is the file's bytes exactly.
        assertTrue(answer.endsWith("\r\n\r\nlevel"));
    }

    static void write(File file, String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
