/*
 * Registers handlers on the in-process AppServer for a teacher's course management: listing,
 * editing, shelving and deleting the teacher's own courses, editing course hours and attachments,
 * and reporting sales income. Every handler first requires a logged-in user, and ownCourse limits
 * access to courses that are not deleted and whose tid matches the user's uid. State lives in the
 * course, sale and comment collections of server.courseRoutes plus sparringSales. income sums the
 * same rows that the two statistics routes return, each share rounded to two places.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import server.AppServer.Reply;
import server.AppServer.Request;

/**
 * The teacher's own courses, on the courses of CourseRoutes: the management list, editing, the
 * shelf and deleting, the course hours and attachments, and the income from what students bought.
 */
public final class TeacherCourseRoutes {

    /** Paid sparring lessons, each {tid, uname, project, price, datetime}, for the teacher's income. */
    public final List<JsonObject> sparringSales = new ArrayList<>();
    private final AppServer server;

    public TeacherCourseRoutes(AppServer server) {
        this.server = server;
        server.route("index/Curriculum/my_list", this::myList);
        server.route("index/Curriculum/modify", this::modify);
        server.route("index/Curriculum/on", r -> shelve(r, 1));
        server.route("index/Curriculum/off", r -> shelve(r, -1));
        server.route("index/Curriculum/put_in_del", this::delete);
        server.route("index/Curriculum/section_list", this::sectionList);
        server.route("index/Curriculum/modify_section", this::modifySection);
        server.route("index/Curriculum/section_del_file", this::deleteSectionFile);
        server.route("index/Curriculum/annex_list", this::annexList);
        server.route("index/Curriculum/del_annex", this::deleteAnnex);
        server.route("index/Sell/income", this::income);
        server.route("index//Sell/c_statistics", this::videoSales);
        server.route("index/Sell/o_statistics", this::sparringSales);
    }

    private static int uid(JsonObject user) {
        return user.get("uid").getAsInt();
    }

    /** The logged-in teacher's course of the given id, if not deleted. */
    private JsonObject ownCourse(JsonObject user, int cid) {
        JsonObject course = server.courseRoutes.courses.get(cid);
        return course != null && course.get("tid").getAsInt() == uid(user)
                && course.get("put_in_del").getAsInt() == 0 ? course : null;
    }

    /** The teacher's course holding the entry of the given id in its "section" or "annex" list. */
    private JsonObject entry(JsonObject user, String list, int id) {
        for (JsonObject course : server.courseRoutes.courses.values()) {
            if (ownCourse(user, course.get("id").getAsInt()) == null) {
                continue;
            }
            for (JsonElement element : course.getAsJsonArray(list)) {
                if (element.getAsJsonObject().get("id").getAsInt() == id) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The request's page ("page", from 1) of a list, ten a page. */
    private static JsonArray page(JsonArray all, Request request) {
        JsonArray page = new JsonArray();
        int from = (Math.max(request.getInt("page"), 1) - 1) * 10;
        for (int i = from; i < Math.min(from + 10, all.size()); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private Reply myList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (JsonObject course : server.courseRoutes.courses.values()) {
            if (ownCourse(user, course.get("id").getAsInt()) == null) {
                continue;
            }
            int cid = course.get("id").getAsInt();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "price", "blurb", "establish", "period", "minute", "score"}) {
                row.add(key, course.get(key));
            }
            JsonArray types = new JsonArray();
            for (String type : course.get("type").getAsString().split(",")) {
                if (!type.isEmpty()) {
                    types.add(type);
                }
            }
            row.add("type", types);
            // the list's codes: 2 on the shelf (it can come off), -1 taken off (it can go on again)
            boolean onShelf = course.get("shelve").getAsInt() == 1;
            row.addProperty("shelve_code", onShelf ? 2 : -1);
            row.addProperty("shelve", onShelf ? "已上架" : "已下架");
            row.addProperty("buy", server.courseRoutes.sales.stream().filter(s -> s.get("cid").getAsInt() == cid).count());
            row.addProperty("read", 0);
            row.addProperty("critique", server.courseRoutes.comments.stream().filter(c -> c.get("cid").getAsInt() == cid).count());
            list.add(row);
        }
        return Reply.ok(page(list, request));
    }

    private Reply modify(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject course = ownCourse(user, request.getInt("cid"));
        if (course == null) {
            return Reply.error(404, "课程不存在");
        }
        String title = request.get("title");
        if (title == null || title.trim().isEmpty()) {
            return Reply.error(400, "请输入课程名称");
        }
        course.addProperty("title", title.trim());
        for (String key : new String[]{"blurb", "type", "cover", "crowd", "price"}) {
            if (request.get(key) != null) {
                course.addProperty(key, request.get(key));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("cid", course.get("id").getAsInt());
        return Reply.ok(data);
    }

    private Reply shelve(Request request, int shelve) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject course = ownCourse(user, request.getInt("cid"));
        if (course == null) {
            return Reply.error(404, "课程不存在");
        }
        course.addProperty("shelve", shelve);
        return Reply.ok(new JsonObject());
    }

    /** Deleting takes the course off the shelf and out of the teacher's list; buyers keep it. */
    private Reply delete(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject course = ownCourse(user, request.getInt("cid"));
        if (course == null) {
            return Reply.error(404, "课程不存在");
        }
        course.addProperty("shelve", -1);
        course.addProperty("put_in_del", 1);
        return Reply.ok(new JsonObject());
    }

    private Reply sectionList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject course = ownCourse(user, request.getInt("courseId"));
        if (course == null) {
            return Reply.error(404, "课程不存在");
        }
        JsonObject data = new JsonObject();
        data.add("section", page(course.getAsJsonArray("section"), request));
        return Reply.ok(data);
    }

    private Reply modifySection(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject section = entry(user, "section", request.getInt("sid"));
        if (section == null) {
            return Reply.error(404, "课时不存在");
        }
        String title = request.get("title");
        if (title == null || title.trim().isEmpty()) {
            return Reply.error(400, "请输入课时名称");
        }
        section.addProperty("title", title.trim());
        section.addProperty("url", request.get("url") == null ? "" : request.get("url"));
        section.addProperty("fileId", request.get("fileId") == null ? "" : request.get("fileId"));
        return Reply.ok(new JsonObject());
    }

    /** Takes the video off a course hour; the hour stays. */
    private Reply deleteSectionFile(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject section = entry(user, "section", request.getInt("sid"));
        if (section == null) {
            return Reply.error(404, "课时不存在");
        }
        section.addProperty("url", "");
        section.addProperty("fileId", "");
        return Reply.ok(new JsonObject());
    }

    private Reply annexList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject course = ownCourse(user, request.getInt("cid"));
        if (course == null) {
            return Reply.error(404, "课程不存在");
        }
        return Reply.ok(page(course.getAsJsonArray("annex"), request));
    }

    private Reply deleteAnnex(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        for (JsonObject course : server.courseRoutes.courses.values()) {
            JsonArray annex = course.getAsJsonArray("annex");
            for (int i = 0; i < annex.size(); i++) {
                if (annex.get(i).getAsJsonObject().get("id").getAsInt() == request.getInt("aid")
                        && ownCourse(user, course.get("id").getAsInt()) != null) {
                    annex.remove(i);
                    return Reply.ok(new JsonObject());
                }
            }
        }
        return Reply.error(404, "附件不存在");
    }

    /** The teacher's paid video-course sales, newest first: title, price, the teacher's share, time. */
    private List<JsonObject> videoSales(JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sale : server.courseRoutes.sales) {
            JsonObject course = server.courseRoutes.courses.get(sale.get("cid").getAsInt());
            if (course.get("tid").getAsInt() == uid(user)) {
                JsonObject row = new JsonObject();
                row.addProperty("title", course.get("title").getAsString());
                row.addProperty("price", sale.get("price").getAsString());
                row.addProperty("divide", share(sale.get("price").getAsString()));
                row.addProperty("datetime", sale.get("datetime").getAsString());
                rows.add(0, row);
            }
        }
        return rows;
    }

    private List<JsonObject> sparringSales(JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sale : sparringSales) {
            if (sale.get("tid").getAsInt() == uid(user)) {
                JsonObject row = sale.deepCopy();
                row.remove("tid");
                row.addProperty("divide", share(sale.get("price").getAsString()));
                rows.add(0, row);
            }
        }
        return rows;
    }

    /** The teacher's share of a price, at the rate of data.json's "income". */
    private String share(String price) {
        BigDecimal rate = server.reference("income").get("divide").getAsBigDecimal();
        return new BigDecimal(price).multiply(rate).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal sum(List<JsonObject> rows, String key) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject row : rows) {
            sum = sum.add(new BigDecimal(row.get(key).getAsString()));
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    private Reply income(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        List<JsonObject> video = videoSales(user);
        List<JsonObject> sparring = sparringSales(user);
        JsonObject data = new JsonObject();
        data.addProperty("vprice", sum(video, "price").toPlainString());
        data.addProperty("sprice", sum(sparring, "price").toPlainString());
        data.addProperty("tprice", sum(video, "price").add(sum(sparring, "price")).toPlainString());
        data.addProperty("vdivide", sum(video, "divide").toPlainString());
        data.addProperty("sdivide", sum(sparring, "divide").toPlainString());
        data.addProperty("tdivide", sum(video, "divide").add(sum(sparring, "divide")).toPlainString());
        return Reply.ok(data);
    }

    private Reply videoSales(Request request) {
        JsonObject user = request.user();
        return user == null ? Reply.notLoggedIn() : Reply.ok(videoSales(user));
    }

    private Reply sparringSales(Request request) {
        JsonObject user = request.user();
        return user == null ? Reply.notLoggedIn() : Reply.ok(sparringSales(user));
    }
}
