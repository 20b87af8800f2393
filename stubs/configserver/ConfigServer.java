// Stand-in for the app's config server (not reachable here): a small HTTP server on 127.0.0.1 answering the
// config request from stubs/configserver/app_config.json.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Answers GET/POST PATH (any query) with the JSON file's text, read on each request, so a test
 * may point it at its own file. Other paths get 404.
 */
public final class ConfigServer {

    public static final String PATH = "/app/config";
    /** Relative to the project root, the working directory of Maven runs. */
    public static final String DEFAULT_JSON = "stubs/configserver/app_config.json";

    private final HttpServer server;
    private final File jsonFile;

    private ConfigServer(HttpServer server, File jsonFile) {
        this.server = server;
        this.jsonFile = jsonFile;
    }

    public static ConfigServer start(int port) throws IOException {
        return start(port, new File(DEFAULT_JSON));
    }

    /** Port 0 takes a free port; see getPort(). */
    public static ConfigServer start(int port, File jsonFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ConfigServer configServer = new ConfigServer(server, jsonFile);
        server.createContext("/", configServer::answer);
        server.start();
        return configServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        System.out.println("ConfigServer: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        byte[] body = PATH.equals(path) ? Files.readAllBytes(jsonFile.toPath()) : null;
        try (OutputStream out = exchange.getResponseBody()) {
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            out.write(body);
        }
    }
}
