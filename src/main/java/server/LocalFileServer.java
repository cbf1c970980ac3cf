/*
 * NanoHTTPD server that answers each request with a file under rootDir. serve strips the query
 * string to choose a MIME type from Android's MimeTypeMap, then from the MimeTypes table,
 * defaulting to octet-stream; if that lookup throws, it guesses from the path suffix. It then
 * opens the file only when its canonical path lies inside the root, replying 200 with the file
 * stream or a plain-text 404. Every response carries permissive CORS headers.
 */
package server;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;

import fi.iki.elonen.NanoHTTPD;

public class LocalFileServer extends NanoHTTPD {

    public String rootDir;

    /**
     * The port goes to NanoHTTPD; rootDir is the directory that request URIs are resolved against.
     */
    public LocalFileServer(Context context, int port, String rootDir) {
        super(port);
        this.rootDir = rootDir;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();

        Log.w("LocalWebServer", "nano httpd serve uri " + uri);

        String mimeType = "";
        String requestPath = uri;
        try {
            // split takes a regex, so "?" is escaped; "/a/b.js?v=2" gives "/a/b.js".
            String[] urlSplit = uri.split("\\?");
            if (null != urlSplit && urlSplit.length > 0) {
                requestPath = urlSplit[0];
            }
            String extension = MimeTypeMap.getFileExtensionFromUrl(requestPath);
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // When Android has no mapping, rows of MimeTypes.extensionTypes are matched on their
            // first column against the extension with a leading dot, for example ".js"; the second
            // column is the type.
            if (TextUtils.isEmpty(mimeType)) {
                //根据文件后缀匹配MIME类型
                extension = "." + extension;
                mimeType = "application/octet-stream";
                for (int i = 0; i < MimeTypes.extensionTypes.length; i++) {
                    if (extension.equals(MimeTypes.extensionTypes[i][0])) {
                        mimeType = MimeTypes.extensionTypes[i][1];
                        break;
                    }
                }
            }
        } catch (Exception e) {
            //解析失败时按后缀推断MIME类型
            String e_uri = requestPath;
            // Suffix checks on the query-free path; a suffix not listed falls through to
            // text/javascript.
            if (e_uri.endsWith(".js")) {
                mimeType = "text/javascript";
            } else if (e_uri.endsWith(".css")) {
                mimeType = "text/css";
            } else if (e_uri.endsWith(".html") || e_uri.endsWith(".htm")) {
                mimeType = "text/html";
            } else if (e_uri.endsWith(".jpeg")) {
                mimeType = "image/jpeg";
            } else if (e_uri.endsWith(".png")) {
                mimeType = "image/png";
            } else if (e_uri.endsWith(".jpg")) {
                mimeType = "image/jpeg";
            } else if (e_uri.endsWith(".svg")) {
                mimeType = "image/svg+xml";
            } else if (e_uri.endsWith(".bmp")) {
                mimeType = "image/bmp";
            } else if (e_uri.endsWith(".gif")) {
                mimeType = "image/gif";
            } else if (e_uri.endsWith(".json")) {
                mimeType = "application/json";
            } else if (e_uri.endsWith(".ico")) {
                mimeType = "image/vnd.microsoft.icon";
            } else if (e_uri.endsWith(".zip")) {
                mimeType = "application/zip";
            } else if (e_uri.endsWith(".mp3")) {
                mimeType = "audio/mpeg";
            } else if (e_uri.endsWith(".mp4")) {
                mimeType = "video/mp4";
            } else if (e_uri.endsWith(".mpeg")) {
                mimeType = "video/mpeg";
            } else if (e_uri.endsWith(".jar")) {
                mimeType = "application/java-archive";
            } else if (e_uri.endsWith(".wasm")) {
                mimeType = "application/wasm";
            } else {
                mimeType = "text/javascript";
            }
            e.printStackTrace();
        }

        String path = rootDir + File.separator + uri;
        //查找路径并判断是否存在
        File fileAtLocalSystem = new File(path);
        FileInputStream fileInputStream = null;
        try {
            //只允许读取根目录下的文件
            String rootPath = new File(rootDir).getCanonicalPath() + File.separator;
            // Canonical paths resolve ".." and symbolic links, so a URI like "/../x" that leaves
            // the root is answered with 404.
            if (fileAtLocalSystem.exists() && fileAtLocalSystem.getCanonicalPath().startsWith(rootPath)) {
                fileInputStream = new FileInputStream(fileAtLocalSystem);
            }
        } catch (Exception e) {
            // Any failure leaves the stream null, which produces the 404 response.
            Log.e("LocalWebServer", " nano httpd file input stream e = " + e.toString());
        }

        // The response length is the file's byte length.
        Response response = fileInputStream == null
                ? newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found")
                : newFixedLengthResponse(Response.Status.OK, mimeType, fileInputStream,
                        fileAtLocalSystem.length());

        //跨域解决
        String requestHeaders = session.getHeaders().get("access-control-request-headers");
        // Echoes the headers a preflight request asked for.
        if (requestHeaders != null) {
            response.addHeader("Access-Control-Allow-Headers", requestHeaders);
        }
        response.addHeader("Access-Control-Allow-Methods", "GET, POST, PUT, DELETE, HEAD");
        response.addHeader("Access-Control-Allow-Credentials", "true");
        response.addHeader("Access-Control-Allow-Origin", "*");
        // Lets browsers cache preflight results for 151200 seconds, which is 42 hours.
        response.addHeader("Access-Control-Max-Age", "151200");
        return response;
    }
}
