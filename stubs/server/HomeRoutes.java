/*
 * Serves the home-tab endpoints from AppServer's shared state. Tools and minute packages come from
 * server.reference("home"), and the course lists are built from CourseRoutes' courses that pass
 * onShelf; the popular list returns ten a page. An instant class is created through
 * server.classroom.instantClass and recorded in invitations, whose entered flags the teacher and
 * student handlers set. Buying minutes records an order in minuteOrders under a random trade
 * number. minutesPaid, given a TRADE_SUCCESS notice for that number, removes the order and adds
 * its minutes to the buyer's "minute" field.
 */
package server;

import static server.CourseRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import server.AppServer.Reply;
import server.AppServer.Request;

/**
 * The home tabs' endpoints (the banners are MyLearningRoutes', the course types ProfileRoutes'):
 * tools and minute packages from data.json; the
 * master and popular course lists from the courses teachers have added (CourseRoutes); a teacher's
 * classroom minutes (kept on the user as "minute"), the instant classes a teacher invites students
 * to (public, for other areas), entering them, and orders for minutes (unpaid until paid).
 */
public final class HomeRoutes {

    /** Instant classes by id (the id of their class in ClassroomRoutes): {id, uid: student, tid: teacher, entered}. */
    public final Map<Integer, JsonObject> invitations = new LinkedHashMap<>();
    /** Orders for classroom minutes not yet paid: trade number to {uid, minute, price}. */
    public final Map<String, JsonObject> minuteOrders = new LinkedHashMap<>();
    private final AppServer server;

    public HomeRoutes(AppServer server) {
        this.server = server;
        server.route("index/Index/tool", r -> Reply.ok(home().get("tools")));
        server.route("index/Teaching/get_addtiem", r -> Reply.ok(home().get("durations")));
        server.route("index/Curriculum/master", this::master);
        server.route("index/Curriculum/popular", this::popular);
        server.route("index/Teaching/time_remaining", this::timeRemaining);
        server.route("index/Teaching/is_create_room", this::isCreateRoom);
        server.route("index/Teaching/home_student", this::homeStudents);
        server.route("index/Teaching/invite_student", this::inviteStudent);
        server.route("index/Teaching/teacher_into", this::teacherInto);
        server.route("index/Teaching/student_add", this::studentInto);
        server.route("index/Teaching/t_buy", this::buyMinutes);
        server.route("index/Alipay/minute_notify", this::minutesPaid);
    }

    private JsonObject home() {
        return server.reference("home");
    }

    /** A teacher is a user whose teacher profile has passed review. */
    public static boolean isTeacher(JsonObject user) {
        return user.has("teacher") && user.getAsJsonObject("teacher").has("audit")
                && user.getAsJsonObject("teacher").get("audit").getAsInt() == 1;
    }

    /** Only a course on the shelf and not deleted shows on the home page. */
    private static boolean onShelf(JsonObject course) {
        return "1".equals(text(course, "shelve", "1")) && !"1".equals(text(course, "put_in_del", "0"));
    }

    private Reply master(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject course : server.courseRoutes.courses.values()) {
            if (!onShelf(course)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("courseId", course.get("id").getAsInt());
            item.addProperty("url", "");
            item.addProperty("pic", text(course, "cover", ""));
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** Ten courses a page; with branches sent, only the courses of one of those types. */
    private Reply popular(Request request) {
        String branch = request.get("branch");
        Set<String> branches = branch == null || branch.isEmpty() ? Set.of() : new HashSet<>(Arrays.asList(branch.split(",")));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject course : server.courseRoutes.courses.values()) {
            if (onShelf(course) && (branches.isEmpty() || !java.util.Collections.disjoint(branches, Arrays.asList(text(course, "type", "").split(","))))) {
                found.add(course);
            }
        }
        int page = Math.max(request.getInt("page"), 1);
        JsonArray list = new JsonArray();
        for (JsonObject course : found.subList(Math.min((page - 1) * 10, found.size()), Math.min(page * 10, found.size()))) {
            int id = course.get("id").getAsInt();
            JsonObject teacher = server.users.get(course.get("tid").getAsInt());
            JsonObject profile = teacher != null && teacher.has("teacher") ? teacher.getAsJsonObject("teacher") : null;
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("uid", course.get("tid").getAsInt());
            for (String key : new String[]{"title", "price", "type", "crowd", "cover"}) {
                item.addProperty(key, text(course, key, ""));
            }
            item.addProperty("period", course.get("period").getAsInt());
            item.addProperty("minute", course.get("minute").getAsInt());
            item.addProperty("core", text(course, "score", "0"));
            item.addProperty("buy", (int) server.courseRoutes.purchases.values().stream().filter(s -> s.contains(id)).count());
            item.addProperty("critique", (int) server.courseRoutes.comments.stream().filter(c -> c.get("cid").getAsInt() == id).count());
            item.addProperty("tname", ProfileRoutes.teacherName(teacher));
            item.addProperty("tpic", text(profile, "pic", ""));
            item.addProperty("technical_title", text(profile, "technical_title", ""));
            list.add(item);
        }
        return Reply.ok(list);
    }

    private Reply timeRemaining(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject data = new JsonObject();
        data.addProperty("minute", user.has("minute") ? user.get("minute").getAsInt() : 0);
        return Reply.ok(data);
    }

    private Reply isCreateRoom(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject data = new JsonObject();
        data.addProperty("teacher", isTeacher(user) ? 1 : 0);
        return Reply.ok(data);
    }

    /** The students a teacher has invited to instant classes, ten a page. */
    private Reply homeStudents(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject invitation : invitations.values()) {
            if (invitation.get("tid").getAsInt() == user.get("uid").getAsInt()) {
                mine.add(invitation);
            }
        }
        int page = Math.max(request.getInt("page"), 1);
        JsonArray list = new JsonArray();
        mine.subList(Math.min((page - 1) * 10, mine.size()), Math.min(page * 10, mine.size())).forEach(list::add);
        return Reply.ok(list);
    }

    /**
     * A new instant class with a student: the one of an earlier class ("student", its id) or the
     * user with the phone number sent ("umobile").
     */
    private Reply inviteStudent(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        if (!isTeacher(user)) {
            return Reply.error(400, "请先申请成为老师");
        }
        JsonObject student = null;
        JsonObject earlier = invitations.get(request.getInt("student"));
        if (earlier != null && earlier.get("tid").getAsInt() == user.get("uid").getAsInt()) {
            student = server.users.get(earlier.get("uid").getAsInt());
        } else {
            for (JsonObject candidate : server.users.values()) {
                if (text(candidate, "mobile", "").equals(request.get("umobile"))) {
                    student = candidate;
                }
            }
        }
        if (student == null) {
            return Reply.error(404, "该手机号未注册");
        }
        if (student == user) {
            return Reply.error(400, "不能邀请自己");
        }
        int id = server.classroom.instantClass(user, student);
        JsonObject invitation = new JsonObject();
        invitation.addProperty("id", id);
        invitation.addProperty("uid", student.get("uid").getAsInt());
        invitation.addProperty("tid", user.get("uid").getAsInt());
        invitation.addProperty("entered", false);
        invitation.addProperty("studentEntered", false);
        JsonObject extras = new JsonObject();
        extras.addProperty("type", "T");
        JsonObject var = new JsonObject();
        var.addProperty("roomid", String.valueOf(id));
        var.addProperty("teid", String.valueOf(id));
        var.addProperty("tid", String.valueOf(user.get("uid").getAsInt()));
        JsonObject profile = user.getAsJsonObject("teacher");
        var.addProperty("tname", ProfileRoutes.teacherName(user));
        var.addProperty("tpic", text(profile, "pic", ""));
        extras.add("var", var);
        // the push the student gets (its extras), kept with the class
        invitation.addProperty("notice", extras.toString());
        invitations.put(id, invitation);
        JsonObject data = new JsonObject();
        data.addProperty("id", invitation.get("id").getAsInt());
        data.addProperty("uid", user.get("uid").getAsInt());
        JsonArray students = new JsonArray();
        JsonObject one = new JsonObject();
        one.addProperty("uid", String.valueOf(student.get("uid").getAsInt()));
        students.add(one);
        data.add("student", students);
        return Reply.ok(data);
    }

    private Reply teacherInto(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject invitation = invitations.get(request.getInt("teid"));
        if (invitation == null || invitation.get("tid").getAsInt() != user.get("uid").getAsInt()) {
            return Reply.error(404, "课堂不存在");
        }
        invitation.addProperty("entered", true);
        return Reply.ok(new JsonObject());
    }

    private Reply studentInto(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject invitation = invitations.get(request.getInt("teid"));
        if (invitation == null || invitation.get("uid").getAsInt() != user.get("uid").getAsInt()) {
            return Reply.error(404, "课堂不存在");
        }
        invitation.addProperty("studentEntered", true);
        return Reply.ok(new JsonObject());
    }

    /** An order for minutes of one of data.json's packages; they are added only once it is paid. */
    private Reply buyMinutes(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject pack = null;
        for (JsonElement element : home().getAsJsonArray("durations")) {
            JsonObject candidate = element.getAsJsonObject();
            if (text(candidate, "minute", "").equals(request.get("minute")) && text(candidate, "price", "").equals(request.get("price"))) {
                pack = candidate;
            }
        }
        if (pack == null) {
            return Reply.error(400, "时长套餐不存在");
        }
        if (!"alipay".equals(request.get("type")) && !"weixin".equals(request.get("type"))) {
            return Reply.error(400, "请选择支付方式");
        }
        String tradeNo = UUID.randomUUID().toString().replace("-", "");
        JsonObject order = new JsonObject();
        order.addProperty("uid", user.get("uid").getAsInt());
        order.addProperty("minute", pack.get("minute").getAsString());
        order.addProperty("price", pack.get("price").getAsString());
        minuteOrders.put(tradeNo, order);
        JsonObject data = new JsonObject();
        if ("weixin".equals(request.get("type"))) {
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "YOUR_WECHAT_APP_ID");
            pay.addProperty("partnerid", "classroom");
            pay.addProperty("prepayid", tradeNo);
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", "");
            data.addProperty("data", pay.toString());
        } else {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", tradeNo);
            biz.addProperty("total_amount", pack.get("price").getAsString());
            biz.addProperty("subject", pack.get("minute").getAsString() + "分钟");
            data.addProperty("data", "app_id=classroom&biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8)
                    + "&method=alipay.trade.app.pay&notify_url="
                    + URLEncoder.encode(server.baseUrl() + "index/Alipay/minute_notify", StandardCharsets.UTF_8));
        }
        return Reply.ok(data);
    }

    /** Alipay's notice of a paid order for minutes: they are added to the buyer's. */
    private Reply minutesPaid(Request request) {
        JsonObject order = minuteOrders.get(request.get("out_trade_no"));
        if (order == null || !"TRADE_SUCCESS".equals(request.get("trade_status"))) {
            return Reply.error(400, "fail");
        }
        minuteOrders.remove(request.get("out_trade_no"));
        JsonObject user = server.users.get(order.get("uid").getAsInt());
        user.addProperty("minute", (user.has("minute") ? user.get("minute").getAsInt() : 0) + order.get("minute").getAsInt());
        return new Reply(200, "success", null);
    }
}
