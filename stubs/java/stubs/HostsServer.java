package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.nordetix.common.net.proto.MoreAppsUrlRequest;
import com.nordetix.common.net.proto.MoreAppsUrlResponse;

/**
 * Stand-in for the app's outside hosts, which can't be had here: one HTTP server on this machine
 * that the JVM's http proxy setting (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=N) points every
 * plain-http request at, so a request arrives as "GET http://host/path". It serves the scene
 * packs under dataDir/oldpic/ for either CDN host. As the maker's more-apps server it answers the
 * page's URL for the request's language (status 10000 when dataDir/moreapps/ holds a page for it,
 * 10004 when not), takes the ad-click logs, and serves the pages and their images. Anything else
 * is answered 404. It records the host and path of each request, and the last body sent to each.
 */
public class HostsServer {
    private static final String[] cdnHosts = {"cdn-global.example", "cdn-cn.example"};
    private static final String moreAppsHost = "moreapp.appmaker.example";

    private final HttpServer server;
    private final File dataDir;
    private final List<String> requests = new ArrayList<String>();
    private final Map<String, byte[]> bodies = new HashMap<String, byte[]>();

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

    /**
     * The last body sent to "host/path", or null.
     */
    public synchronized byte[] getBody(String hostPath) {
        return bodies.get(hostPath);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestURI().getHost();
        if (host == null) {
            host = exchange.getRequestHeaders().getFirst("Host");
        }
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        synchronized (this) {
            requests.add(host + path);
            bodies.put(host + path, body);
        }
        File file = null;
        for (String cdn : cdnHosts) {
            if (cdn.equals(host) && path.startsWith("/oldpic/") && !path.contains("..")) {
                file = new File(dataDir, path);
            }
        }
        if (moreAppsHost.equals(host)) {
            if (path.equals("/pbweb/moreapps/url.do")) {
                File page = new File(dataDir, "moreapps/" + MoreAppsUrlRequest.parseFrom(body).getLanguage() + ".html");
                MoreAppsUrlResponse.Builder answer = MoreAppsUrlResponse.newBuilder().setStatusCode(10004);
                if (page.isFile()) {
                    answer.setStatusCode(10000).setHtmlUrl("http://" + moreAppsHost + "/moreapps/" + page.getName())
                            .setLastUpdateTime(String.valueOf(page.lastModified()));
                }
                send(exchange, 200, answer.build().toByteArray());
                return;
            }
            if (path.equals("/pbweb/app/sendAdvLog.do")) {
                send(exchange, 200, "{}".getBytes());
                return;
            }
            if (path.startsWith("/moreapps/") && !path.contains("..")) {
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
