package server;

import static org.junit.Assert.assertEquals;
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
            socket.getOutputStream().write(("GET " + path + " HTTP/1.0\r\nAccess-Control-Request-Headers: x-game\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            return new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void startUnpacksTheGameAndServesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertTrue(new File(app.getCacheDir(), "web_root/game/index.html").isFile());

        String answer = get("/index.html?v=1");
        assertTrue(answer, answer.startsWith("HTTP/1.1 200 OK"));
        assertTrue(answer.contains("Content-Type: text/html\r\n"));
        assertTrue(answer.contains("Placeholder game"));
        assertTrue(answer.contains("Access-Control-Allow-Origin: *\r\n"));
        assertTrue(answer.contains("Access-Control-Allow-Headers: x-game\r\n"));
        assertTrue(answer.contains("Access-Control-Allow-Methods: GET, POST, PUT, DELETE, HEAD\r\n"));
    }

    @Test
    public void missingFilesAndFilesOutsideTheRootGetAnEmptyAnswer() throws Exception {
        File outside = new File(RuntimeEnvironment.getApplication().getCacheDir(), "web_root/secret.txt");
        try (FileOutputStream out = new FileOutputStream(outside)) {
            out.write("secret".getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new File(ServerConfig.getInstance().path + "/game/../secret.txt").isFile());
        String answer = get("/../secret.txt");
        assertTrue(answer, answer.endsWith("Content-Length: 0\r\n\r\n"));

        // An extension that neither MimeTypeMap nor the table knows is served as octet-stream.
        answer = get("/missing.unknownext");
        assertTrue(answer.contains("Content-Type: application/octet-stream\r\n"));
        assertTrue(answer.endsWith("Content-Length: 0\r\n\r\n"));
    }
}
