// Stand-in for the app's four REST services (plant maintenance and login, ePTW, tagging,
// utilities): a small HTTP server on loopback that keeps its state in memory, starts from a JSON
// data file and computes every reply from what it holds and what it is sent.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {
    public static final int PM = 7020, EPTW = 7080, TAGGING = 7030, UTILITIES = 7050;

    /** One request: its body (JSON or null), its query and the claims of its bearer token. */
    public static class Request {
        public JsonElement body;
        public Map<String, String> query = new HashMap<>();
        public JsonObject user;
        /** Multipart bodies: each part's bytes by name; the path of a request to a "dir/*" route. */
        public Map<String, byte[]> parts = new HashMap<>();
        /** The bytes of every part that carries a file name, in the order sent. */
        public java.util.List<byte[]> files = new java.util.ArrayList<>();
        public String path;
    }

    /** A reply: HTTP status and JSON body. */
    public static class Reply {
        final int status;
        final String json;
        byte[] bytes;

        Reply(int status, Object body) {
            this.status = status;
            this.json = body instanceof JsonElement ? body.toString() : new Gson().toJson(body);
        }
    }

    /** A file's bytes as the body. */
    public static Reply file(byte[] bytes) {
        Reply reply = new Reply(200, null);
        reply.bytes = bytes;
        return reply;
    }

    public static Reply ok(Object body) {
        return new Reply(200, body);
    }

    public static Reply error(int status) {
        return new Reply(status, null);
    }

    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    private static Backend running;
    /** The data, changed by the requests. */
    public JsonObject data;
    final Tokens tokens = new Tokens();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<Integer, HttpServer> servers = new HashMap<>();
    private final Map<String, HttpHandler> handlers = new HashMap<>();
    /** Ports whose connections are dropped without a reply, until the next reset. */
    public final java.util.Set<Integer> down = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Starts the stand-in once per process on the data file that fixit.data names. */
    public static synchronized Backend start() throws IOException {
        if (running == null) {
            running = new Backend();
            running.reset();
            new Auth(running);
            Eptw eptw = new Eptw(running);
            new EptwNewPermit(running, eptw);
            new EptwOpened(running, eptw);
            new EptwHse(running, eptw);
            new PlantMaintenance(running);
            new Tagging(running);
            new Utilities(running);

            running.listenOnFreeAddress();
        }
        return running;
    }

    /** Back to the data file's contents. */
    public synchronized void reset() throws IOException {
        down.clear();
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                System.getProperty("fixit.data", "stubs/backend/data.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A route open without a token. */
    public void open(int port, String method, String path, Route route) {
        routes.put(port + " " + method + " /" + path, route);
    }

    /** A route that answers 401 without a valid bearer token. */
    public void secured(int port, String method, String path, Route route) {
        open(port, method, path, request -> request.user == null ? error(401) : route.handle(request));
    }

    /** A handler of its own for every request under /path, outside the data lock (a SignalR transport). */
    public void handler(int port, String path, HttpHandler handler) {
        handlers.put(port + " /" + path, handler);
    }

    /**
     * Listens on the address that fixit.host names or, where another run holds its ports, on the
     * next loopback address, which fixit.host then names for the app in this process.
     */
    private void listenOnFreeAddress() throws IOException {
        String host = System.getProperty("fixit.host", "http://127.0.0.1").replaceFirst("^https?://", "");
        for (int attempt = 0; ; attempt++) {
            try {
                for (int port : new int[]{PM, EPTW, TAGGING, UTILITIES}) {
                    HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
                    server.createContext("/", exchange -> serve(port, exchange));
                    handlers.forEach((key, handler) -> {
                        if (key.startsWith(port + " "))
                            server.createContext(key.substring(key.indexOf(' ') + 1), handler);
                    });
                    server.setExecutor(Executors.newCachedThreadPool());
                    server.start();
                    servers.put(port, server);
                }
                System.setProperty("fixit.host", "http://" + host);
                return;
            } catch (java.net.BindException e) {
                servers.values().forEach(server -> server.stop(0));
                servers.clear();
                if (attempt == 50 || !host.startsWith("127."))
                    throw e;
                host = "127.0.0." + (2 + (int) (Math.random() * 250));
            }
        }
    }

    private void serve(int port, HttpExchange exchange) throws IOException {
        if (down.contains(port)) {
            exchange.close();
            return;
        }
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            Route route = routes.get(port + " " + exchange.getRequestMethod() + " " + path);
            if (route == null)
                route = routes.get(port + " " + exchange.getRequestMethod() + " " + path.substring(0, path.lastIndexOf('/') + 1) + "*");
            if (route == null) {
                reply = error(404);
            } else {
                Request request = new Request();
                request.path = path;
                byte[] raw = exchange.getRequestBody().readAllBytes();
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data"))
                    readParts(raw, type.substring(type.indexOf("boundary=") + 9), request);
                else
                    request.body = raw.length == 0 ? null : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                String query = exchange.getRequestURI().getRawQuery();
                if (query != null)
                    for (String pair : query.split("&")) {
                        String[] kv = pair.split("=", 2);
                        request.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                    }
                String header = exchange.getRequestHeaders().getFirst("Authorization");
                if (header != null && header.startsWith("Bearer "))
                    request.user = tokens.verify(header.substring(7));
                synchronized (this) {
                    reply = route.handle(request);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500);
        }
        byte[] bytes = reply.bytes != null ? reply.bytes : reply.json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.bytes != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Splits a multipart/form-data body into its parts' bytes by name. */
    private static void readParts(byte[] raw, String boundary, Request request) {
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split)
                continue;
            String content = part.substring(split + 4, part.length() - 2);
            request.parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
            if (part.substring(0, split).contains("filename=\""))
                request.files.add(content.getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    /** Runs the stand-in until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stand-in backend on " + System.getProperty("fixit.host", "http://127.0.0.1") + " ports " + PM + ", " + EPTW + ", " + TAGGING + ", " + UTILITIES);
        Thread.currentThread().join();
    }
}
