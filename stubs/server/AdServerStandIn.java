package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad, tracking and install servers (not rebuilt): a small HTTP server on
 * 127.0.0.1, on a free port, started in-process by the start example and by tests. It serves what
 * was put on a path, answers every other path with an empty 200, and records every hit it gets so
 * a run can show them.
 */
public class AdServerStandIn {

    private final Map<String, byte[]> bodies = new HashMap<>();
    private final Map<String, String> contentTypes = new HashMap<>();
    private final List<String> hits = new ArrayList<>();
    private HttpServer server;

    public AdServerStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The full URL of a path on this server. */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Serves the body on the path (and any query on it). */
    public synchronized void serve(String path, String contentType, byte[] body) {
        bodies.put(path, body);
        contentTypes.put(path, contentType);
    }

    /** Each hit as "METHOD path?query", in the order received. */
    public synchronized List<String> hits() {
        return new ArrayList<>(hits);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String hit = exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query);
        byte[] body;
        String type;
        synchronized (this) {
            hits.add(hit);
            body = bodies.get(path);
            type = contentTypes.get(path);
        }
        System.out.println("[ad server stand-in] " + hit);
        exchange.getRequestBody().readAllBytes();
        if (body == null) {
            body = new byte[0];
        }
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
