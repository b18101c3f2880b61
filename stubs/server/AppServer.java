package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Replacement for the app's own server, which can't be had: a small HTTP server on the loopback
 * address that answers the app's requests (form posts to "index/..." paths) from what the app has
 * sent and from the reference data in data.json beside it, in the app's reply shape
 * {"code", "message", "data"}. Started in-process by the tests and by RunApp.
 */
public final class AppServer {

    private final HttpServer server;
    private final JsonObject reference;
    private final Map<String, Function<Map<String, String>, Reply>> routes = new HashMap<>();

    /** What one endpoint answers: a code, a message and the data. */
    public static final class Reply {
        final int code;
        final String message;
        final Object data;

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        static Reply ok(Object data) {
            return new Reply(200, "success", data);
        }
    }

    private AppServer(int port) throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream("data.json")) {
            reference = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        routes.put("index/index/notice", this::notice);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on the loopback address and the given port. */
    public static AppServer start(int port) throws IOException {
        AppServer appServer = new AppServer(port);
        appServer.server.start();
        System.out.println("[server] listening on 127.0.0.1:" + port);
        return appServer;
    }

    public void stop() {
        server.stop(0);
    }

    private Reply notice(Map<String, String> params) {
        JsonObject notices = reference.getAsJsonObject("notices");
        String sign = params.get("sign");
        if (sign == null || !notices.has(sign)) {
            return new Reply(404, "公告不存在", null);
        }
        return Reply.ok(notices.get(sign));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        System.out.println("[server] " + exchange.getRequestMethod() + " /" + path + " " + params);
        Function<Map<String, String>, Reply> route = routes.get(path);
        if (route == null) {
            send(exchange, 404, "{}");
            return;
        }
        Reply reply = route.apply(params);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", reply.code);
        body.put("message", reply.message);
        body.put("data", reply.data);
        send(exchange, 200, new Gson().toJson(body));
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
