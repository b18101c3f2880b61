package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Reply;
import server.AppServer.Request;

/**
 * The server's account endpoints: SMS codes, login by phone, QQ and WeChat, binding a phone, the
 * basic data of a new account, file uploads and the city list.
 */
public final class AccountRoutes {

    private final AppServer server;
    private final SecureRandom random = new SecureRandom();
    /** The SMS code last sent to each phone, until it is used. */
    public final Map<String, String> smsCodes = new HashMap<>();

    public AccountRoutes(AppServer server) {
        this.server = server;
        server.route("index/index/sms", this::sms);
        server.route("index/index/login", this::login);
        server.route("index/index/QQLogin", this::qqLogin);
        server.route("index/index/wechatLogin", this::wechatLogin);
        server.route("index/index/modify_phone", this::modifyPhone);
        server.route("index/My/register", this::register);
        server.route("index/Index/upload", this::upload);
        server.route("index/Index/city", request -> Reply.ok(server.reference("cities")));
    }

    private Reply sms(Request request) {
        String mobile = request.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return Reply.error(400, "手机号码格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        // This stub only prints the six-digit code to the server's console. A real SMS endpoint
        // sends it to the phone as a text message, so here the code has to be read from the
        // console.
        System.out.println("[server] SMS to " + mobile + ": 验证码 " + code);
        return Reply.ok(new JsonObject());
    }

    /** Whether the code is the one last sent to the phone; a right code is used up. */
    private boolean useCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    /** The user with this value under the key, or null. */
    private JsonObject findUser(String key, String value) {
        for (JsonObject user : server.users.values()) {
            if (value != null && user.has(key) && value.equals(user.get(key).getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** 1 while the account has not been given its basic data, else 0. */
    private static int isNew(JsonObject user) {
        return user.has("nickname") ? 0 : 1;
    }

    private Reply login(Request request) {
        String mobile = request.get("mobile");
        if (!useCode(mobile, request.get("code"))) {
            return Reply.error(400, "验证码错误");
        }
        JsonObject user = findUser("mobile", mobile);
        if (user == null) {
            user = server.newUser(mobile);
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", user.get("token").getAsString());
        data.addProperty("uid", user.get("uid").getAsInt());
        data.addProperty("register", isNew(user));
        data.addProperty("mobile", mobile);
        return Reply.ok(data);
    }

    /**
     * The account signed in with a third-party identity, made without a phone the first time; the
     * identity is bound to it ("qqbd" / "wxbd" 1, which the "me" tab shows) until it is unbound.
     */
    private JsonObject thirdPartyUser(String key, String identity, String bound) {
        JsonObject user = findUser(key, identity);
        if (user == null) {
            user = server.newUser("");
            user.addProperty(key, identity);
        }
        user.addProperty(bound, "1");
        return user;
    }

    private static JsonObject thirdPartyData(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("token", user.get("token").getAsString());
        data.addProperty("mobile", user.get("mobile").getAsString());
        data.addProperty("id", user.get("id").getAsInt());
        data.addProperty("ind", isNew(user));
        return data;
    }

    private Reply qqLogin(Request request) {
        String accessToken = request.get("access_token");
        if (accessToken == null || accessToken.isEmpty()) {
            return Reply.error(400, "QQ授权失败");
        }
        return Reply.ok(thirdPartyData(thirdPartyUser("qq", accessToken, "qqbd")));
    }

    private Reply wechatLogin(Request request) {
        String code = request.get("code");
        if (code == null || code.isEmpty()) {
            return Reply.error(400, "微信授权失败");
        }
        JsonObject user = thirdPartyUser("wechat", code, "wxbd");
        JsonObject data = thirdPartyData(user);
        // This stub uses the one-time WeChat authorization code itself as the account's identity
        // and returns it as the openid. In WeChat's login flow, a server exchanges that code with
        // WeChat for the user's openid instead. So here each new code finds no matching account
        // and creates a new one.
        data.addProperty("openid", code);
        if (user.has("nickname")) {
            data.addProperty("name", user.get("nickname").getAsString());
            data.addProperty("head", user.has("head") ? user.get("head").getAsString() : null);
        }
        return Reply.ok(data);
    }

    private Reply modifyPhone(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String phone = request.get("phone");
        if (!useCode(phone, request.get("code"))) {
            return Reply.error(400, "验证码错误");
        }
        JsonObject owner = findUser("mobile", phone);
        if (owner != null && owner != user) {
            return Reply.error(400, "该手机号码已绑定其他账号");
        }
        user.addProperty("mobile", phone);
        JsonObject data = new JsonObject();
        data.addProperty("uid", user.get("uid").getAsInt());
        data.addProperty("token", user.get("token").getAsString());
        data.addProperty("loginType", isNew(user));
        data.addProperty("phone", phone);
        return Reply.ok(data);
    }

    private Reply register(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String name = request.get("name");
        if (name == null || name.trim().isEmpty()) {
            return Reply.error(400, "请输入昵称");
        }
        user.addProperty("nickname", name);
        user.addProperty("gender", request.get("gender"));
        user.addProperty("birthday", request.get("birthday"));
        user.addProperty("city", request.get("city"));
        if (request.get("head") != null) {
            user.addProperty("head", request.get("head"));
        }
        return Reply.ok(new JsonObject());
    }

    /** Any uploaded file: answers where it is served, in UploadFileApi.Bean's shape. */
    private Reply upload(Request request) {
        for (List<String> urls : request.fileUrls.values()) {
            String url = urls.get(0);
            JsonObject data = new JsonObject();
            data.addProperty("lj", url.substring(url.indexOf("/files/")));
            data.addProperty("url", url);
            return Reply.ok(data);
        }
        return Reply.error(400, "请选择上传的文件");
    }
}
