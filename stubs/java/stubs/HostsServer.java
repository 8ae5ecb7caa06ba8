package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's outside hosts, which can't be had here: one HTTP server on this machine
 * that the JVM's http proxy setting (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=N) points every
 * plain-http request at, so a request arrives as "GET http://host/path". It serves the scene
 * packs under dataDir/oldpic/ for either CDN host, and answers 404 for the rest. It records the
 * host and path of each request.
 */
public class HostsServer {
    private static final String[] cdnHosts = {"cdn-global.example", "cdn-cn.example"};

    private final HttpServer server;
    private final File dataDir;
    private final List<String> requests = new ArrayList<String>();

    private HostsServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts serving on the port; dataDir is stubs/data, or a caller's own folder of that shape.
     */
    public static HostsServer start(int port, File dataDir) throws IOException {
        return new HostsServer(port, dataDir);
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * "host/path" of each request so far.
     */
    public synchronized List<String> getRequests() {
        return new ArrayList<String>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestURI().getHost();
        if (host == null) {
            host = exchange.getRequestHeaders().getFirst("Host");
        }
        String path = exchange.getRequestURI().getPath();
        synchronized (this) {
            requests.add(host + path);
        }
        File file = null;
        for (String cdn : cdnHosts) {
            if (cdn.equals(host) && path.startsWith("/oldpic/") && !path.contains("..")) {
                file = new File(dataDir, path);
            }
        }
        if (file != null && file.isFile()) {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "not found".getBytes());
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
