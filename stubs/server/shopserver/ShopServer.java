/*
 * Stand-in for the shop's backend, which cannot be had here: a small working HTTP server (JDK httpserver + Gson)
 * that answers the paths the app calls, with the keys its callers read, doing the real work on data seeded from
 * stubs/server/seed.json. Success is "status": 1; anything else is a refusal with its "Message".
 * Start: mvn -B -ntp test-compile exec:java (see README) or, in-process, new ShopServer(0).start().
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ShopServer {
    /** The app's HOST_URL ends in this folder; paths after it are the app's own ("api/...", "/shop/..."). */
    static final String BASE = "/Api.php/";

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Function<Request, JsonObject>> routes = new HashMap<>();
    /** The server's tables, as seeded from seed.json and changed by the requests. */
    public final JsonObject data;
    /** Verification codes sent, by phone. */
    final Map<String, String> codes = new LinkedHashMap<>();
    private final Random random = new Random();

    public ShopServer(int port) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        Accounts.register(this);
        Content.register(this);
        Catalog.register(this);
        Home.register(this);
        Shopping.register(this);
        Payments.register(this);
        Wallet.register(this);
        Coupons.register(this);
        Favourites.register(this);
        Promotions.register(this);
        Suppliers.register(this);
        Orders.register(this);
        Checkout.register(this);
    }

    public ShopServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to give the app's HOST_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE;
    }

    /** The last verification code sent to a phone, as the user would read it from the text message. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** A user as the sign-in answer gives it to the app, or null. */
    public synchronized String user(String phone) {
        JsonObject u = find("users", "strPhone", phone);
        return u == null ? null : gson.toJson(Accounts.publicView(u));
    }

    void route(String path, Function<Request, JsonObject> handler) {
        routes.put(path, handler);
    }

    /** A path whose callers send their parameters DES-encrypted in "EncryptData", with the sending screen's key. */
    void route(String path, String desKey, Function<Request, JsonObject> handler) {
        route(path, r -> {
            r.decrypt(desKey);
            return handler.apply(r);
        });
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first record of a table whose key has the value, or null. */
    JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The records of a table whose key has the value. */
    JsonArray select(String table, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("Message", "成功");
        return o;
    }

    static JsonObject refuse(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("Message", message);
        return o;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        if (path.startsWith(BASE)) path = path.substring(BASE.length());
        path = path.replaceAll("^/+", "").replaceAll("/+", "/");
        if (path.startsWith("img/") || path.startsWith("page/")) {
            serveFile(ex, path);
            return;
        }
        Function<Request, JsonObject> h = routes.get(path);
        int code = 200;
        JsonObject body;
        if (h == null) {
            code = 404;
            body = refuse("no such path: " + path);
        } else {
            try {
                Request req = new Request(ex);
                synchronized (this) {
                    body = h.apply(req);
                }
            } catch (RuntimeException e) {
                code = 500;
                body = refuse(String.valueOf(e));
            }
        }
        // Seed data names the server's own images and pages as "{host}img/..." and "{host}page/...".
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).replace("{host}", baseUrl()).getBytes(StandardCharsets.UTF_8));
    }

    /** Every image is the one placeholder PNG; a page is a plain HTML page titled with its name. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("img/")) {
            try (InputStream in = ShopServer.class.getResourceAsStream("placeholder.png")) {
                send(ex, 200, "image/png", in.readAllBytes());
            }
        } else {
            String name = path.substring("page/".length()).replaceAll("\\.html$", "");
            String html = "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>" + name + "</h3></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A request's parameters, from the query string, a form body or a JSON body. */
    static class Request {
        final Map<String, String> params = new HashMap<>();
        JsonElement json;
        final Map<String, String> headers = new HashMap<>();

        Request(HttpExchange ex) throws IOException {
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json")) {
                addJson(body);
            } else if (!body.isEmpty()) {
                parseForm(body);
            }
            for (String k : ex.getRequestHeaders().keySet()) headers.put(k.toLowerCase(), ex.getRequestHeaders().getFirst(k));
        }

        private void addJson(String body) {
            json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }

        /**
         * Opens "EncryptData" as the app's MyDesUtil sealed it: DES/CBC, the key's first 8 bytes as key and IV, Base64.
         * Where several screens seal one path with different keys, the key that fits is the one that opens a JSON object.
         */
        void decrypt(String... keys) {
            String data = params.get("EncryptData");
            if (data == null) return;
            for (String key : keys) {
                try {
                    byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8);
                    Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "DES"), new IvParameterSpec(k));
                    String plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
                    if (JsonParser.parseString(plain).isJsonObject()) {
                        addJson(plain);
                        return;
                    }
                } catch (GeneralSecurityException | JsonParseException wrongKey) {
                    // not this sender's key
                }
            }
            throw new IllegalArgumentException("EncryptData: sealed with none of the senders' keys");
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        String get(String key) {
            return params.get(key);
        }

        String get(String key, String fallback) {
            String v = params.get(key);
            return v == null ? fallback : v;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("shop.port", "8080"));
        ShopServer s = new ShopServer(port).start();
        System.out.println("Stand-in shop server at " + s.baseUrl());
        Thread.currentThread().join();
    }
}
