/*
 * A lookup table of file extensions, each with its leading dot and in lower case, and their MIME
 * types.
 */
package server;

public final class MimeTypes {
    /**
     * Each row is {extension, type}; both .jpeg and .jpg map to image/jpeg, and .html and .htm
     * both map to text/html.
     */
    public static final String[][] extensionTypes = {
            {".js", "text/javascript"},
            {".css", "text/css"},
            {".html", "text/html"},
            {".htm", "text/html"},
            {".jpeg", "image/jpeg"},
            {".png", "image/png"},
            {".jpg", "image/jpeg"},
            {".svg", "image/svg+xml"},
            {".bmp", "image/bmp"},
            {".gif", "image/gif"},
            {".json", "application/json"},
            {".ico", "image/vnd.microsoft.icon"},
            {".zip", "application/zip"},
            {".mp3", "audio/mpeg"},
            {".mp4", "video/mp4"},
            {".mpeg", "video/mpeg"},
            {".jar", "application/java-archive"},
            {".wasm", "application/wasm"},
    };
}
