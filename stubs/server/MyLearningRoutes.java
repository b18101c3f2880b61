package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import server.AppServer.Reply;
import server.AppServer.Request;

/**
 * "My learning": the courses a user collected, browsed and bought, a course's reviews, the
 * teachers a user browsed and collected, the user's questions, and the banners of these pages.
 * What they list is what CourseRoutes keeps from the course and teacher pages.
 */
public final class MyLearningRoutes {

    /** A page of a course's reviews. */
    private static final int PAGE_SIZE = 10;

    private final AppServer server;
    private final CourseRoutes courses;

    public MyLearningRoutes(AppServer server) {
        this.server = server;
        this.courses = server.courseRoutes;
        server.route("index/My/collect_c", this::collectedCourses);
        server.route("index/My/browse_c", this::browsedCourses);
        server.route("index/My/buy_c", this::boughtCourses);
        server.route("index/Display/score_list", this::reviews);
        server.route("index/My/browse_t", this::browsedTeachers);
        server.route("index/My/collect_t", this::collectedTeachers);
        server.route("index/My/pose", this::questions);
        server.route("index/Index/advert", request -> Reply.ok(server.reference("home").get("adverts")));
    }

    /** The collected courses, latest first, each under the day it was collected ("type"). */
    private Reply collectedCourses(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int uid = user.get("uid").getAsInt();
        Set<Integer> collected = courses.collects.getOrDefault(uid, Set.of());
        return Reply.ok(latestFirst(courses.collectDays.get(uid), collected));
    }

    /** The courses the user opened, latest first, each under the day it was last opened ("type"). */
    private Reply browsedCourses(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        return Reply.ok(latestFirst(courses.browses.get(user.get("uid").getAsInt()), null));
    }

    private JsonArray latestFirst(Map<Integer, String> days, Set<Integer> only) {
        JsonArray list = new JsonArray();
        if (days == null) {
            return list;
        }
        List<Integer> ids = new ArrayList<>(days.keySet());
        Collections.reverse(ids);
        for (int cid : ids) {
            JsonObject course = courses.courses.get(cid);
            if (course == null || (only != null && !only.contains(cid))) {
                continue;
            }
            JsonObject item = item(course);
            item.addProperty("type", days.get(cid));
            list.add(item);
        }
        return list;
    }

    /** A course as the lists show it: with its teacher's name and picture. */
    private JsonObject item(JsonObject course) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "title", "period", "minute", "price", "establish"}) {
            item.add(key, course.get(key));
        }
        JsonObject teacher = server.users.get(course.get("tid").getAsInt());
        JsonObject profile = ProfileRoutes.teacher(teacher);
        item.addProperty("tname", ProfileRoutes.teacherName(teacher));
        item.addProperty("tpic", CourseRoutes.text(profile, "pic", CourseRoutes.text(teacher, "avatar", "")));
        return item;
    }

    /** The courses the user has bought, each with the user's latest review of it. */
    private Reply boughtCourses(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int uid = user.get("uid").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonObject course : courses.courses.values()) {
            int cid = course.get("id").getAsInt();
            if (!courses.bought(uid, cid)) {
                continue;
            }
            JsonObject item = item(course);
            item.addProperty("core", "");
            item.addProperty("evaluate", "");
            for (JsonObject comment : courses.comments) {
                if (comment.get("uid").getAsInt() == uid && comment.get("cid").getAsInt() == cid) {
                    item.addProperty("core", CourseRoutes.text(comment, "core", ""));
                    item.addProperty("evaluate", comment.get("evaluate").getAsString());
                }
            }
            list.add(item);
        }
        return Reply.ok(list);
    }

    /**
     * A course's reviews, latest first, a page at a time, each with its writer's name and picture;
     * with no course (cid 0, the "me" tab's "my reviews"), the user's own.
     */
    private Reply reviews(Request request) {
        int cid = request.getInt("cid");
        JsonObject user = request.user();
        int uid = user == null ? 0 : user.get("uid").getAsInt();
        List<JsonObject> ofCourse = new ArrayList<>();
        for (JsonObject comment : courses.comments) {
            if (cid == 0 ? comment.get("uid").getAsInt() == uid : comment.get("cid").getAsInt() == cid) {
                ofCourse.add(0, comment);
            }
        }
        int from = (Math.max(request.getInt("page"), 1) - 1) * PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (JsonObject comment : ofCourse.subList(Math.min(from, ofCourse.size()), Math.min(from + PAGE_SIZE, ofCourse.size()))) {
            JsonObject item = comment.deepCopy();
            String core = CourseRoutes.text(comment, "core", "");
            item.addProperty("core", core.isEmpty() ? 0 : Integer.parseInt(core));
            JsonObject writer = server.users.get(comment.get("uid").getAsInt());
            item.addProperty("uname", CourseRoutes.text(writer, "nickname", CourseRoutes.text(writer, "mobile", "")));
            item.addProperty("uhead", CourseRoutes.text(writer, "pic", CourseRoutes.text(writer, "avatar", "")));
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** The teachers whose pages the user opened, latest first. */
    private Reply browsedTeachers(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        Map<Integer, String> days = courses.teacherBrowses.get(user.get("uid").getAsInt());
        List<Integer> ids = days == null ? new ArrayList<>() : new ArrayList<>(days.keySet());
        Collections.reverse(ids);
        return Reply.ok(teachers(ids));
    }

    private Reply collectedTeachers(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        return Reply.ok(teachers(new TreeSet<>(courses.teacherCollects.getOrDefault(user.get("uid").getAsInt(), Set.of()))));
    }

    private static JsonArray teachers(Iterable<Integer> ids) {
        JsonArray list = new JsonArray();
        for (int id : ids) {
            JsonObject teacher = new JsonObject();
            teacher.addProperty("id", id);
            list.add(teacher);
        }
        return list;
    }

    /** The questions the user asked on course pages. */
    private Reply questions(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (JsonObject post : courses.posts) {
            if (post.get("uid").getAsInt() == user.get("uid").getAsInt()) {
                list.add(post.deepCopy());
            }
        }
        return Reply.ok(list);
    }
}
