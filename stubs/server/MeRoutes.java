package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The "me" tab's and the settings' endpoints: unbinding WeChat or QQ (the identity signed in with,
 * and the user's "wxbd"/"qqbd" flags, which the personal data answers), the push-notification switch (kept on the user as
 * "notice", on until the user turns it off) and the messages users leave (kept in
 * {@link #messages}).
 */
public final class MeRoutes {

    /** The messages left, each with the "uid" of its user and its "message". */
    public final List<JsonObject> messages = new ArrayList<>();

    public MeRoutes(AppServer server) {
        server.route("index/index/third_party_del", this::unbind);
        server.route("index/My/get_set", this::notifySettings);
        server.route("index/My/set_notice", this::setNotice);
        server.route("index/Index/message", this::leaveMessage);
    }

    private AppServer.Reply unbind(AppServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return AppServer.Reply.notLoggedIn();
        }
        String type = request.get("type");
        // the identity goes too: a later sign-in with it makes a new account
        if ("wx".equals(type)) {
            user.addProperty("wxbd", "0");
            user.remove("wechat");
        } else if ("qq".equals(type)) {
            user.addProperty("qqbd", "0");
            user.remove("qq");
        } else {
            return AppServer.Reply.error(400, "解绑类型错误");
        }
        return AppServer.Reply.ok(null);
    }

    private AppServer.Reply notifySettings(AppServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return AppServer.Reply.notLoggedIn();
        }
        JsonObject data = new JsonObject();
        data.addProperty("uid", user.get("id").getAsInt());
        data.addProperty("notice", user.has("notice") ? user.get("notice").getAsInt() : 1);
        return AppServer.Reply.ok(data);
    }

    private AppServer.Reply setNotice(AppServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return AppServer.Reply.notLoggedIn();
        }
        String notice = request.get("notice");
        if (!"0".equals(notice) && !"1".equals(notice)) {
            return AppServer.Reply.error(400, "通知状态错误");
        }
        user.addProperty("notice", Integer.parseInt(notice));
        return AppServer.Reply.ok(null);
    }

    private AppServer.Reply leaveMessage(AppServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return AppServer.Reply.notLoggedIn();
        }
        String message = request.get("message");
        if (message == null || message.trim().isEmpty()) {
            return AppServer.Reply.error(400, "留言内容不能为空");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", user.get("id").getAsInt());
        entry.addProperty("message", message);
        messages.add(entry);
        return AppServer.Reply.ok(null);
    }
}
