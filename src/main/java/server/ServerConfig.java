/*
 * Lazily created singleton holding a mutable path; the synchronized getInstance makes concurrent
 * first calls share one instance.
 */
package server;

public class ServerConfig {
    public String path;

    public static ServerConfig instance;

    public static synchronized ServerConfig getInstance() {
        if (instance == null) {
            instance = new ServerConfig();
        }
        return instance;
    }
}
