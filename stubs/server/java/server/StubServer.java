// Stand-in for the app's backend (the maker's server cannot be had): a small HTTP server on this machine that does
// the work of every endpoint the built screens call, on data held in memory and seeded from stubs/server/seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** Port setting: -Dserver.port, default the one in the app's service_host_address. */
    public static final int PORT = Integer.getInteger("server.port", 8787);
    static final Gson GSON = new Gson();

    private static StubServer running;

    /** Starts the server once in this process (the start and the tests call this). */
    public static synchronized StubServer get() {
        if (running == null) {
            running = new StubServer(PORT);
        }
        return running;
    }

    public static void main(String[] args) {
        get();
        System.out.println("replacement server on http://localhost:" + PORT + "/");
    }

    /** An endpoint: the request's form fields in, the answer's data out; a refusal is thrown as Refusal. */
    interface Endpoint {
        Object handle(Request request);
    }

    static class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg);
        }
    }

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Endpoint> pages = new HashMap<>();
    final Store store = new Store();

    private StubServer(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        reset();
        Accounts.register(this);
        Training.register(this);
        Shop.register(this);
        Posts.register(this);
        Vip.register(this);
        Trips.register(this);
        Campers.register(this);
        Home.register(this);
        Friends.register(this);
        Circles.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    void on(String method, Endpoint endpoint) {
        endpoints.put(method, endpoint);
    }

    /** A web page that the app opens: the request's fields in, the HTML out. */
    void page(String method, Endpoint page) {
        pages.put(method, page);
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        store.clear();
        try {
            load(new String(Files.readAllBytes(new File(seedFile()).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String seedFile() {
        String dir = System.getProperty("server.dir", "stubs/server");
        return dir + "/seed.json";
    }

    /** Adds data: each top-level array joins the collection of that name, each object replaces it. */
    public synchronized void load(String json) {
        store.load(JsonParser.parseString(json).getAsJsonObject());
    }

    /** The SMS gateway's log: the last code sent to this phone. */
    public synchronized String lastCode(String phone) {
        return store.codes.get(phone);
    }

    /** What the server now holds in a collection (for checks). */
    public synchronized JsonElement data(String collection) {
        return store.db.get(collection).deepCopy();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestURI().getPath().substring(1);
        if (method.startsWith("files/")) {
            serveFile(exchange, method);
            return;
        }
        Request request = new Request(method, new HashMap<>());
        parseForm(exchange, request);
        if (pages.containsKey(method)) {
            String html;
            synchronized (this) {
                try {
                    html = String.valueOf(pages.get(method).handle(request));
                } catch (Refusal refusal) {
                    html = "<html><body><p>" + refusal.getMessage() + "</p></body></html>";
                }
            }
            send(exchange, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject answer = new JsonObject();
        Endpoint endpoint = endpoints.get(method);
        synchronized (this) {
            store.requests++;
            try {
                if (endpoint == null) {
                    throw new Refusal("no such endpoint: " + method);
                }
                answer.add("data", GSON.toJsonTree(endpoint.handle(request)));
                answer.addProperty("success", 1);
                answer.addProperty("errorMsg", "");
            } catch (Refusal refusal) {
                answer.addProperty("success", 0);
                answer.addProperty("errorMsg", refusal.getMessage());
            }
        }
        send(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Number of requests served so far. */
    public synchronized int requests() {
        return store.requests;
    }

    /** The form fields (query, url-encoded or multipart body) into the request; a multipart file part into its file. */
    private static void parseForm(HttpExchange exchange, Request request) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = readAll(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("multipart/form-data")) {
            body = "";
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
                if (head < 0 || !name.find() || name.start() > head) {
                    continue;
                }
                byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
                if (file.find()) {
                    request.fileName = file.group(1);
                    request.file = value;
                } else {
                    request.form.put(name.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
        }
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                request.form.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** An uploaded file, as it was sent. */
    private void serveFile(HttpExchange exchange, String path) throws IOException {
        byte[] file;
        synchronized (this) {
            file = store.files.get(path);
        }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file);
        }
    }


    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
