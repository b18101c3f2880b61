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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Replacement for the app's own server, which can't be had: a small HTTP server on the loopback
 * address that answers the app's requests (form posts to "index/..." paths) from what the app has
 * sent and from the reference data in data.json beside it, in the app's reply shape
 * {"code", "message", "data"}. Started in-process by the tests and by RunApp.
 * <p>
 * Each part of the app has its endpoints in its own class beside this one, registered in the
 * constructor; they share the users, the uploaded files and the reference data held here.
 */
public final class AppServer {

    private final HttpServer server;
    private final JsonObject reference;
    private final Map<String, Function<Request, Reply>> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** The users by id, each in the shape of the app's user data, with the token of its login. */
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    /** The SMS codes sent and the logins, binding and basic data of accounts (AccountRoutes). */
    public final AccountRoutes accounts = new AccountRoutes(this);
    /** The teachers' schedules: free times, bookings and templates. */
    public final ScheduleRoutes schedule;
    /** The courses, their purchases and collects (CourseRoutes). */
    public final CourseRoutes courseRoutes;
    /** The home tabs' instant classes and orders for classroom minutes (HomeRoutes). */
    public final HomeRoutes homeRoutes;
    /** Online classes, classrooms and the whiteboard's files, for the areas that open classrooms. */
    public final ClassroomRoutes classroom = new ClassroomRoutes(this);
    /** The "me" tab's and the settings' state: the messages users leave (MeRoutes). */
    public final MeRoutes me = new MeRoutes(this);
    /** Sparring teachers' reviews and the orders of their times (SparringRoutes). */
    public final SparringRoutes sparring = new SparringRoutes(this);
    /** The teachers' course management and income; sparring sales go in its sparringSales. */
    public final TeacherCourseRoutes teacherCourses = new TeacherCourseRoutes(this);
    private final int port;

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

        public static Reply ok(Object data) {
            return new Reply(200, "success", data);
        }

        public static Reply error(int code, String message) {
            return new Reply(code, message, null);
        }

        /** The reply to a request that needs a login and carries no valid token. */
        public static Reply notLoggedIn() {
            return new Reply(401, "请先登录", null);
        }
    }

    /** One request: its form fields, its uploaded files and the server it came to. */
    public final class Request {
        public final Map<String, String> params;
        public final Map<String, List<String>> fileUrls = new LinkedHashMap<>();

        Request(Map<String, String> params) {
            this.params = params;
        }

        public String get(String name) {
            return params.get(name);
        }

        public int getInt(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        }

        /** The user whose token the request carries, or null. */
        public JsonObject user() {
            String token = params.get("token");
            for (JsonObject user : users.values()) {
                if (token != null && token.equals(user.get("token").getAsString())) {
                    return user;
                }
            }
            return null;
        }
    }

    private AppServer(int port) throws IOException {
        this.port = port;
        try (InputStream in = AppServer.class.getResourceAsStream("data.json")) {
            reference = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        route("index/index/notice", this::notice);
        new ProfileRoutes(this);
        schedule = new ScheduleRoutes(this);
        courseRoutes = new CourseRoutes(this);
        homeRoutes = new HomeRoutes(this);
        new DynamicsRoutes(this);
        new MyLearningRoutes(this);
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

    /** Registers the handler of one endpoint path. */
    public void route(String path, Function<Request, Reply> handler) {
        routes.put(path, handler);
    }

    /** An entry of the reference data in data.json. */
    public JsonObject reference(String key) {
        return reference.getAsJsonObject(key);
    }

    /** Creates a user with the given phone, a new id and a new login token. */
    public JsonObject newUser(String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("id", users.size() + 1);
        user.addProperty("uid", users.size() + 1);
        user.addProperty("mobile", mobile);
        user.addProperty("token", UUID.randomUUID().toString());
        users.put(users.size() + 1, user);
        return user;
    }

    /**
     * The server's administrator approves the teacher profile a user has sent for review (the app
     * has no approval step of its own): the user is a teacher from now on.
     */
    public void approveTeacher(int uid) {
        JsonObject profile = ProfileRoutes.teacher(users.get(uid));
        if (!profile.has("audit")) {
            throw new IllegalStateException("user " + uid + " has sent no teacher profile");
        }
        profile.addProperty("audit", 1);
    }

    /** The address this server answers on, ending with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Keeps an uploaded file and answers the URL that serves it back. */
    public String saveFile(String name, byte[] bytes) {
        String key = UUID.randomUUID().toString().substring(0, 8) + "-" + name;
        files.put(key, bytes);
        return "http://127.0.0.1:" + port + "/files/" + key;
    }

    private Reply notice(Request request) {
        JsonObject notices = reference.getAsJsonObject("notices");
        String sign = request.get("sign");
        if (sign == null || !notices.has(sign)) {
            return new Reply(404, "公告不存在", null);
        }
        return Reply.ok(notices.get(sign));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
            byte[] bytes = files.get(path.substring(6));
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Request request;
        if (type != null && type.startsWith("multipart/form-data")) {
            request = parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9));
        } else {
            request = new Request(parseForm(new String(raw, StandardCharsets.UTF_8)));
        }
        System.out.println("[server] " + exchange.getRequestMethod() + " /" + path + " " + request.params + " " + request.fileUrls);
        Function<Request, Reply> route = routes.get(path);
        if (route == null) {
            send(exchange, 404, "{}");
            return;
        }
        Reply reply;
        synchronized (this) {
            reply = route.apply(request);
        }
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

    /** Reads a multipart form: text parts become fields, file parts are kept and given URLs. */
    private Request parseMultipart(byte[] body, String boundary) {
        Request request = new Request(new LinkedHashMap<>());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                String fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                String url = saveFile(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
                request.fileUrls.computeIfAbsent(name, k -> new ArrayList<>()).add(url);
            } else {
                request.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return request;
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
