/*
 * Builds the sparring pages from state held elsewhere: teacher profiles from server.users through
 * ProfileRoutes, times from server.schedule.times, and favourites from
 * courseRoutes.teacherCollects. Its own state is the review list and the unpaid orders keyed by a
 * random trade number. teacher(uid) flattens an approved user into one object that the filters,
 * prices and lesson items all read, and lesson(slot, live) renders a time with its teacher and
 * price. A time counts as free only while its sid is 0 and its start is after now. Buying checks
 * that the chosen times are free, stores the order and answers a payment query string. The paid
 * notice removes the order, checks the times again and books each one through schedule.book, also
 * adding a sale to teacherCourses.sparringSales. Moving a lesson drops the old room from the
 * classroom maps, frees the old time and books the chosen one.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import server.AppServer.Reply;
import server.AppServer.Request;

/**
 * Sparring lessons (index/Teaching/...): the teachers, their details and
 * reviews, favourites (kept with the course page's, CourseRoutes.teacherCollects), and the
 * booking of teachers' free times (ScheduleRoutes.times): an order
 * is paid through Alipay, whose notice books its times; a booked time can be moved to another
 * free time of its teacher.
 *
 * A teacher is a user whose teacher profile was submitted (ProfileRoutes): its subjects, style,
 * English, prices by minutes and example videos are its sparring data.
 */
public final class SparringRoutes {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /** Reviews: uid, tid, score, content. */
    public final List<JsonObject> evaluations = new ArrayList<>();
    /** Orders not yet paid by trade number: uid, oids, subjects. */
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final AppServer server;

    public SparringRoutes(AppServer server) {
        this.server = server;
        server.route("index/Teaching/screen", request -> Reply.ok(server.reference("sparring_screen")));
        server.route("index/Teaching/order_teacher_list", this::teacherList);
        server.route("index/Teaching/index", this::home);
        server.route("index/Teaching/today", this::today);
        server.route("index/Teaching/my_order_teacher", this::myTeachers);
        server.route("index/Teaching/teacher_details", this::details);
        server.route("index/Teaching/evaluate", this::evaluate);
        server.route("index/Teaching/teacher_time", this::teacherTime);
        server.route("index/Teaching/get_all_prebook", this::allPrebook);
        server.route("index/Teaching/get_all_order", this::allTimes);
        server.route("index/Teaching/affirm", this::affirm);
        server.route("index/Teaching/o_buy", this::buy);
        server.route("index/Teaching/o_notify", this::paid);
        server.route("index/Teaching/my_order_wait", request -> myLessons(request, "wait"));
        server.route("index/Teaching/my_order_all", request -> myLessons(request, "all"));
        server.route("index/Teaching/my_order_teaching", request -> myLessons(request, "teaching"));
        server.route("index/Teaching/mtime_list", this::freeTimesOfTeacher);
        server.route("index/Teaching/mtime", this::move);
    }

    /**
     * The teacher profile of user uid, once approved (ProfileRoutes keeps it as the user's
     * "teacher", with the sparring data as "teaching"), in the names the lists answer; else null.
     */
    private JsonObject teacher(int uid) {
        JsonObject user = server.users.get(uid);
        if (user == null || !HomeRoutes.isTeacher(user)) {
            return null;
        }
        JsonObject profile = ProfileRoutes.teacher(user);
        JsonObject teaching = user.has("teaching") ? user.getAsJsonObject("teaching") : new JsonObject();
        JsonObject teacher = new JsonObject();
        for (String name : new String[]{"tname", "pic", "education", "intro"}) {
            teacher.addProperty(name, text(profile, name));
        }
        teacher.addProperty("title", text(profile, "technical_title"));
        teacher.addProperty("school", text(profile, profile.has("master") ? "master" : "undergraduate"));
        teacher.addProperty("abpic", profile.getAsJsonArray("album").size() > 0
                ? text(profile.getAsJsonArray("album").get(0).getAsJsonObject(), "pic") : "");
        teacher.addProperty("subject", text(teaching, "practiceProject"));
        teacher.addProperty("style", text(teaching, "teachingStyle"));
        teacher.addProperty("english", teaching.has("support") ? teaching.get("support").getAsInt() : 0);
        // the sparring data is the teacher's sparring offer (display) and its prices; nothing in
        // the app gives a teaching offer (live) or a teaching price
        teacher.addProperty("live", "0");
        teacher.addProperty("display", user.has("teaching") ? "1" : "0");
        JsonArray prices = new JsonArray();
        if (teaching.has("priceList")) {
            for (JsonElement element : teaching.getAsJsonArray("priceList")) {
                JsonObject price = element.getAsJsonObject().deepCopy();
                price.addProperty("live", "0");
                prices.add(price);
            }
        }
        teacher.add("price", prices);
        JsonArray videos = new JsonArray();
        if (teaching.has("exampleList")) {
            for (JsonElement element : teaching.getAsJsonArray("exampleList")) {
                JsonObject video = new JsonObject();
                video.addProperty("fileId", text(element.getAsJsonObject(), "fileId"));
                video.addProperty("vidurl", text(element.getAsJsonObject(), "videoUrl"));
                video.addProperty("pic", text(element.getAsJsonObject(), "pic"));
                videos.add(video);
            }
        }
        teacher.add("vid", videos);
        return teacher;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static LocalDateTime start(JsonObject slot) {
        return LocalDateTime.parse(slot.get("date").getAsString() + " " + slot.get("time").getAsString(), DATE_TIME);
    }

    private static LocalDateTime end(JsonObject slot) {
        return start(slot).plusMinutes(slot.get("mins").getAsInt());
    }

    private static boolean free(JsonObject slot) {
        return slot.get("sid").getAsInt() == 0 && start(slot).isAfter(LocalDateTime.now());
    }

    private JsonObject slot(int id) {
        for (JsonObject slot : server.schedule.times) {
            if (slot.get("id").getAsInt() == id) {
                return slot;
            }
        }
        return null;
    }

    private List<JsonObject> sorted(List<JsonObject> slots) {
        slots.sort(Comparator.comparing(SparringRoutes::start));
        return slots;
    }

    /** The teacher's price of a lesson of the slot's minutes (and way, when one is given: not 0). */
    private String price(JsonObject slot, String live) {
        JsonObject teacher = teacher(slot.get("tid").getAsInt());
        if (teacher == null || !teacher.has("price")) {
            return "0";
        }
        for (JsonElement element : teacher.getAsJsonArray("price")) {
            JsonObject price = element.getAsJsonObject();
            if (price.get("mins").getAsInt() == slot.get("mins").getAsInt()
                    && (live == null || live.isEmpty() || "0".equals(live) || live.equals(text(price, "live")))) {
                return text(price, "price");
            }
        }
        return "0";
    }

    private static String period(JsonObject slot) {
        int hour = start(slot).getHour();
        return hour < 12 ? "上午" : hour < 18 ? "下午" : "晚上";
    }

    /** A time in the shapes of the lists: ids, its date and times, its teacher and price. */
    private JsonObject lesson(JsonObject slot, String live) {
        JsonObject item = new JsonObject();
        int tid = slot.get("tid").getAsInt();
        JsonObject teacher = teacher(tid);
        item.addProperty("id", slot.get("id").getAsInt());
        item.addProperty("oid", slot.get("id").getAsInt());
        item.addProperty("teid", ScheduleRoutes.ROOMS + slot.get("id").getAsInt());
        item.addProperty("tid", tid);
        item.addProperty("uid", tid);
        item.addProperty("mins", slot.get("mins").getAsInt());
        item.addProperty("optional", free(slot) ? 1 : 0);
        item.addProperty("o_date", slot.get("date").getAsString());
        item.addProperty("o_time", slot.get("time").getAsString());
        item.addProperty("e_time", end(slot).toLocalTime().toString());
        item.addProperty("startDate", start(slot).format(DATE_TIME));
        item.addProperty("endDate", end(slot).format(DATE_TIME));
        item.addProperty("time_slot", period(slot));
        item.addProperty("week", WEEK[start(slot).getDayOfWeek().getValue() - 1]);
        item.addProperty("price", price(slot, live));
        item.addProperty("project", slot.has("project") ? text(slot, "project") : teacher == null ? "" : text(teacher, "subject"));
        if (teacher != null) {
            item.addProperty("tname", text(teacher, "tname"));
            item.addProperty("tanem", text(teacher, "tname"));
            item.addProperty("pic", text(teacher, "pic"));
            item.addProperty("thead", text(teacher, "pic"));
            item.addProperty("ttitle", text(teacher, "title"));
            item.addProperty("school", text(teacher, "school"));
            item.addProperty("education", text(teacher, "education"));
            item.addProperty("style", text(teacher, "style"));
            item.addProperty("english", teacher.has("english") ? teacher.get("english").getAsInt() : 0);
        }
        return item;
    }

    /** Lessons grouped by date, in the order of their dates: [{date, list}]. */
    private static JsonArray byDate(List<JsonObject> lessons) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject lesson : lessons) {
            days.computeIfAbsent(lesson.get("o_date").getAsString(), date -> new JsonArray()).add(lesson);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("date", day.getKey());
            item.add("list", day.getValue());
            list.add(item);
        }
        return list;
    }

    private boolean teaches(int tid, Request request) {
        JsonObject teacher = teacher(tid);
        String project = request.get("project");
        String style = request.get("style");
        String live = request.get("live");
        if (project != null && !project.isEmpty() && !text(teacher, "subject").contains(project)) {
            return false;
        }
        if (style != null && !style.isEmpty() && !styleTitle(style).equals(text(teacher, "style"))) {
            return false;
        }
        // the way of lessons filtered by: "live" (teaching) or "display" (sparring), the teacher's offers
        if (live != null && !live.isEmpty() && !"1".equals(text(teacher, live))) {
            return false;
        }
        if ("1".equals(request.get("english")) && !"1".equals(text(teacher, "english"))) {
            return false;
        }
        int mins = request.getInt("time");
        String days = request.get("date");
        if (mins == 0 && (days == null || days.isEmpty())) {
            return true;
        }
        for (JsonObject slot : server.schedule.times) {
            if (slot.get("tid").getAsInt() == tid && free(slot)
                    && (mins == 0 || slot.get("mins").getAsInt() == mins)
                    && (days == null || days.isEmpty()
                    || start(slot).toLocalDate().isBefore(LocalDate.now().plusDays(Integer.parseInt(days))))) {
                return true;
            }
        }
        return false;
    }

    /** The title of the filter's style value (data.json's sparring_screen), as the sparring data keeps it. */
    private String styleTitle(String value) {
        for (JsonElement style : server.reference("sparring_screen").getAsJsonArray("style")) {
            if (value.equals(text(style.getAsJsonObject(), "var"))) {
                return text(style.getAsJsonObject(), "txt");
            }
        }
        return value;
    }

    /** The teachers, narrowed by subject, style, way, English, lesson minutes and days ahead. */
    private Reply teacherList(Request request) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, JsonObject> user : server.users.entrySet()) {
            JsonObject teacher = teacher(user.getKey());
            if (teacher == null || !teaches(user.getKey(), request)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("uid", user.getKey());
            for (String name : new String[]{"tname", "pic", "school", "education", "live", "style", "display"}) {
                item.addProperty(name, text(teacher, name));
            }
            item.addProperty("project", text(teacher, "subject"));
            item.addProperty("english", teacher.has("english") ? teacher.get("english").getAsInt() : 0);
            item.addProperty("course", lessonsOf(user.getKey()).size());
            item.add("price", teacher.has("price") ? teacher.get("price") : new JsonArray());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("number", list.size());
        data.add("list", list);
        return Reply.ok(data);
    }

    /** The booked times of a teacher. */
    private List<JsonObject> lessonsOf(int tid) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject slot : server.schedule.times) {
            if (slot.get("tid").getAsInt() == tid && slot.get("sid").getAsInt() != 0) {
                lessons.add(slot);
            }
        }
        return lessons;
    }

    /** The times a student has booked, by start. */
    private List<JsonObject> bookedBy(int uid) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject slot : server.schedule.times) {
            if (slot.get("sid").getAsInt() == uid) {
                lessons.add(slot);
            }
        }
        return sorted(lessons);
    }

    /** The teachers a student has booked or favoured. */
    private Set<Integer> teachersOf(int uid) {
        Set<Integer> tids = new HashSet<>(server.courseRoutes.teacherCollects.getOrDefault(uid, new HashSet<>()));
        for (JsonObject slot : bookedBy(uid)) {
            tids.add(slot.get("tid").getAsInt());
        }
        tids.removeIf(tid -> teacher(tid) == null);
        return tids;
    }

    private Reply home(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int uid = user.get("uid").getAsInt();
        JsonArray today = new JsonArray();
        int waiting = 0;
        for (JsonObject slot : bookedBy(uid)) {
            if (end(slot).isAfter(LocalDateTime.now())) {
                waiting++;
            }
            if (start(slot).toLocalDate().equals(LocalDate.now())) {
                today.add(lesson(slot, null));
            }
        }
        int teachers = 0;
        for (Integer id : server.users.keySet()) {
            teachers += teacher(id) == null ? 0 : 1;
        }
        JsonObject data = new JsonObject();
        data.addProperty("myorder", waiting);
        data.addProperty("myteacher", teachersOf(uid).size());
        data.addProperty("teacher", teachers);
        data.add("today", today);
        return Reply.ok(data);
    }

    /** The student's next lesson of today, if any. */
    private Reply today(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        for (JsonObject slot : bookedBy(user.get("uid").getAsInt())) {
            if (start(slot).toLocalDate().equals(LocalDate.now()) && end(slot).isAfter(LocalDateTime.now())) {
                JsonObject lesson = lesson(slot, null);
                JsonObject data = new JsonObject();
                data.addProperty("id", lesson.get("teid").getAsInt());
                data.addProperty("tname", text(lesson, "tname"));
                data.addProperty("interval", lesson.get("o_time").getAsString() + "-" + lesson.get("e_time").getAsString());
                data.addProperty("head", text(lesson, "pic"));
                data.addProperty("title", text(lesson, "project"));
                return Reply.ok(data);
            }
        }
        return Reply.ok(null);
    }

    private Reply myTeachers(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int uid = user.get("uid").getAsInt();
        JsonArray list = new JsonArray();
        for (int tid : teachersOf(uid)) {
            JsonObject teacher = teacher(tid);
            JsonObject item = new JsonObject();
            item.addProperty("tid", tid);
            item.addProperty("uid", tid);
            for (String name : new String[]{"tname", "pic", "school", "education", "title"}) {
                item.addProperty(name, text(teacher, name));
            }
            item.addProperty("collect", server.courseRoutes.teacherCollects.getOrDefault(uid, new HashSet<>()).contains(tid) ? "1" : "0");
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** A teacher's profile, the free times of the next seven days by part of day, and reviews. */
    private Reply details(Request request) {
        JsonObject user = request.user();
        int tid = request.getInt("teacherId");
        JsonObject teacher = teacher(tid);
        if (teacher == null) {
            return Reply.error(404, "老师不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("uid", tid);
        data.addProperty("collect", user != null
                && server.courseRoutes.teacherCollects.getOrDefault(user.get("uid").getAsInt(), new HashSet<>()).contains(tid) ? 1 : 0);
        for (String name : new String[]{"tname", "intro", "abpic", "school", "education", "live", "display", "pic", "share"}) {
            data.addProperty(name, text(teacher, name));
        }
        data.addProperty("project", text(teacher, "subject"));
        data.addProperty("mini_pic", text(teacher, "pic"));
        data.addProperty("course", String.valueOf(lessonsOf(tid).size()));
        data.addProperty("share_title", text(teacher, "tname"));
        data.addProperty("share_content", text(teacher, "intro"));
        JsonArray prices = new JsonArray();
        if (teacher.has("price")) {
            for (JsonElement element : teacher.getAsJsonArray("price")) {
                JsonObject price = new JsonObject();
                price.addProperty("time", element.getAsJsonObject().get("mins").getAsInt());
                price.addProperty("price", text(element.getAsJsonObject(), "price"));
                price.addProperty("type", text(element.getAsJsonObject(), "live"));
                prices.add(price);
            }
        }
        data.add("price", prices);
        data.add("vid", teacher.has("vid") ? teacher.get("vid") : new JsonArray());
        JsonArray calendar = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate day = LocalDate.now().plusDays(i);
            // each part of the day: 1 while a time is free, 2 when its times are all booked, 0 none
            int[] parts = new int[3];
            for (JsonObject slot : server.schedule.times) {
                if (slot.get("tid").getAsInt() == tid && start(slot).toLocalDate().equals(day)) {
                    int part = start(slot).getHour() < 12 ? 0 : start(slot).getHour() < 18 ? 1 : 2;
                    if (free(slot)) {
                        parts[part] = 1;
                    } else if (slot.get("sid").getAsInt() != 0 && parts[part] == 0) {
                        parts[part] = 2;
                    }
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("date", day.toString());
            item.addProperty("morning", parts[0]);
            item.addProperty("afternoon", parts[1]);
            item.addProperty("night", parts[2]);
            item.addProperty("w", WEEK[day.getDayOfWeek().getValue() - 1]);
            item.addProperty("rq", String.format("%02d-%02d", day.getMonthValue(), day.getDayOfMonth()));
            calendar.add(item);
        }
        data.add("calendar", calendar);
        JsonArray scores = new JsonArray();
        for (JsonObject evaluation : evaluations) {
            if (evaluation.get("tid").getAsInt() == tid) {
                JsonObject score = new JsonObject();
                score.addProperty("core", evaluation.get("score").getAsInt());
                score.addProperty("evaluate", evaluation.get("content").getAsString());
                JsonObject author = server.users.get(evaluation.get("uid").getAsInt());
                score.addProperty("name", author.has("nickname") ? text(author, "nickname") : text(author, "mobile"));
                scores.add(score);
            }
        }
        data.add("score", scores);
        return Reply.ok(data);
    }

    private Reply evaluate(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int tid = request.getInt("teacherId");
        if (teacher(tid) == null) {
            return Reply.error(404, "老师不存在");
        }
        int score = request.getInt("score");
        String content = request.get("content");
        if (score < 1 || score > 5) {
            return Reply.error(400, "请选择评分");
        }
        if (content == null || content.trim().isEmpty()) {
            return Reply.error(400, "请输入评价内容");
        }
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("uid", user.get("uid").getAsInt());
        evaluation.addProperty("tid", tid);
        evaluation.addProperty("score", score);
        evaluation.addProperty("content", content);
        evaluations.add(evaluation);
        return new Reply(200, "评价成功", new JsonObject());
    }

    /** A teacher's times on a date by part of day; optional 1 while free. */
    private Reply teacherTime(Request request) {
        List<JsonObject> slots = new ArrayList<>();
        for (JsonObject slot : server.schedule.times) {
            if (slot.get("tid").getAsInt() == request.getInt("tid") && slot.get("date").getAsString().equals(request.get("date"))) {
                slots.add(slot);
            }
        }
        Map<String, JsonArray> parts = new LinkedHashMap<>();
        for (JsonObject slot : sorted(slots)) {
            parts.computeIfAbsent(period(slot), part -> new JsonArray()).add(lesson(slot, request.get("live")));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> part : parts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("time_slot", part.getKey());
            item.add("list", part.getValue());
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** The days of month ym on which any teacher has a free time; proximo: free times after it. */
    private Reply allPrebook(Request request) {
        YearMonth month;
        try {
            month = YearMonth.parse(request.get("ym"));
        } catch (DateTimeParseException | NullPointerException e) {
            return Reply.error(400, "月份有误");
        }
        Map<LocalDate, Boolean> days = new java.util.TreeMap<>();
        boolean later = false;
        for (JsonObject slot : server.schedule.times) {
            LocalDate date = start(slot).toLocalDate();
            if (!free(slot) || teacher(slot.get("tid").getAsInt()) == null) {
                continue;
            }
            if (YearMonth.from(date).isAfter(month)) {
                later = true;
            } else if (YearMonth.from(date).equals(month)) {
                days.put(date, true);
            }
        }
        JsonArray prebook = new JsonArray();
        for (LocalDate day : days.keySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("optional", 1);
            item.addProperty("Y", String.valueOf(day.getYear()));
            item.addProperty("M", String.format("%02d", day.getMonthValue()));
            item.addProperty("D", String.format("%02d", day.getDayOfMonth()));
            item.addProperty("date", day.toString());
            prebook.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("proximo", later);
        data.add("prebook", prebook);
        return Reply.ok(data);
    }

    /**
     * The free times of all teachers on a date, of the subject, minutes and teacher asked for, of
     * the teachers who give the way asked (live "1": teaching, else sparring).
     */
    private Reply allTimes(Request request) {
        List<JsonObject> slots = new ArrayList<>();
        String offer = "1".equals(request.get("live")) ? "live" : "display";
        for (JsonObject slot : server.schedule.times) {
            int tid = slot.get("tid").getAsInt();
            JsonObject teacher = teacher(tid);
            if (free(slot) && teacher != null && "1".equals(text(teacher, offer))
                    && slot.get("date").getAsString().equals(request.get("date"))
                    && (request.getInt("mins") == 0 || slot.get("mins").getAsInt() == request.getInt("mins"))
                    && (request.getInt("tid") == 0 || tid == request.getInt("tid"))
                    && (request.get("type") == null || request.get("type").isEmpty()
                    || request.get("type").equals(text(teacher, "subject")))) {
                slots.add(slot);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject slot : sorted(slots)) {
            list.add(lesson(slot, request.get("live")));
        }
        return Reply.ok(list);
    }

    /** The times of oids, or the reply that refuses them: unknown, or no longer free. */
    private Object times(String oids) {
        List<JsonObject> slots = new ArrayList<>();
        if (oids == null || oids.isEmpty()) {
            return Reply.error(400, "请选择约课时间");
        }
        for (String oid : oids.split(",")) {
            JsonObject slot = slot(Integer.parseInt(oid.trim()));
            if (slot == null) {
                return Reply.error(404, "约课时间不存在");
            }
            if (!free(slot)) {
                return Reply.error(400, slot.get("date").getAsString() + " " + slot.get("time").getAsString() + " 已被预约");
            }
            slots.add(slot);
        }
        return sorted(slots);
    }

    /** The order to confirm: its times by date, their count and total price. */
    @SuppressWarnings("unchecked")
    private Reply affirm(Request request) {
        if (request.user() == null) {
            return Reply.notLoggedIn();
        }
        Object times = times(request.get("oids"));
        if (times instanceof Reply) {
            return (Reply) times;
        }
        List<JsonObject> lessons = new ArrayList<>();
        double total = 0;
        for (JsonObject slot : (List<JsonObject>) times) {
            JsonObject lesson = lesson(slot, request.get("live"));
            lesson.addProperty("project", request.get("subjects"));
            total += Double.parseDouble(lesson.get("price").getAsString());
            lessons.add(lesson);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", lessons.size());
        data.addProperty("price", total);
        data.add("lists", byDate(lessons));
        return Reply.ok(data);
    }

    /** An Alipay order for the times; they are booked when Alipay tells that it is paid. */
    @SuppressWarnings("unchecked")
    private Reply buy(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        Object times = times(request.get("oids"));
        if (times instanceof Reply) {
            return (Reply) times;
        }
        if (!"alipay".equals(request.get("type"))) {
            return Reply.error(400, "请选择支付方式");
        }
        double total = 0;
        for (JsonObject slot : (List<JsonObject>) times) {
            total += Double.parseDouble(price(slot, request.get("live")));
        }
        String tradeNo = UUID.randomUUID().toString().replace("-", "");
        JsonObject order = new JsonObject();
        order.addProperty("uid", user.get("uid").getAsInt());
        order.addProperty("oids", request.get("oids"));
        order.addProperty("subjects", request.get("subjects"));
        orders.put(tradeNo, order);
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", tradeNo);
        biz.addProperty("total_amount", String.format("%.2f", total));
        biz.addProperty("subject", "陪练课");
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        JsonObject data = new JsonObject();
        data.addProperty("data", "app_id=sparring&biz_content=" + encode(biz.toString()) + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&notify_url=" + encode(server.baseUrl() + "index/Teaching/o_notify")
                + "&timestamp=" + System.currentTimeMillis() / 1000 + "&version=1.0");
        return Reply.ok(data);
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /** Alipay's notice of a paid order: its times are booked, unless one was taken meanwhile. */
    @SuppressWarnings("unchecked")
    private Reply paid(Request request) {
        JsonObject order = orders.remove(request.get("out_trade_no"));
        if (order == null || !"TRADE_SUCCESS".equals(request.get("trade_status"))) {
            return Reply.error(400, "fail");
        }
        Object times = times(order.get("oids").getAsString());
        if (times instanceof Reply) {
            return (Reply) times;
        }
        JsonObject student = server.users.get(order.get("uid").getAsInt());
        for (JsonObject slot : (List<JsonObject>) times) {
            slot.addProperty("project", text(order, "subjects"));
            server.schedule.book(slot, student);
            JsonObject sale = new JsonObject();
            sale.addProperty("tid", slot.get("tid").getAsInt());
            sale.addProperty("uname", text(student, "nickname"));
            sale.addProperty("project", text(order, "subjects"));
            sale.addProperty("price", price(slot, null));
            sale.addProperty("datetime", text(slot, "date") + " " + text(slot, "time"));
            server.teacherCourses.sparringSales.add(sale);
        }
        return new Reply(200, "success", null);
    }

    /** The student's booked lessons by date: all, those not yet over, or those going on now. */
    private Reply myLessons(Request request, String which) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        List<JsonObject> lessons = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject slot : bookedBy(user.get("uid").getAsInt())) {
            boolean over = !end(slot).isAfter(now);
            boolean going = !start(slot).isAfter(now) && !over;
            if ("all".equals(which) || "wait".equals(which) && !over || "teaching".equals(which) && going) {
                JsonObject lesson = lesson(slot, null);
                lesson.addProperty("is_q", over ? 0 : 1);
                lesson.addProperty("tip", going ? "正在上课" : over ? "已结束" : "待上课");
                lessons.add(lesson);
            }
        }
        return Reply.ok(byDate(lessons));
    }

    /** The free times of the teacher of booked time oid, by date. */
    private Reply freeTimesOfTeacher(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject booked = slot(request.getInt("oid"));
        if (booked == null || booked.get("sid").getAsInt() != user.get("uid").getAsInt()) {
            return Reply.error(404, "课程不存在");
        }
        List<JsonObject> slots = new ArrayList<>();
        for (JsonObject slot : server.schedule.times) {
            if (slot.get("tid").equals(booked.get("tid")) && free(slot)) {
                slots.add(slot);
            }
        }
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject slot : sorted(slots)) {
            lessons.add(lesson(slot, null));
        }
        return Reply.ok(byDate(lessons));
    }

    /** Moves a booked lesson to another free time of its teacher. */
    private Reply move(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject old = slot(request.getInt("oldoid"));
        JsonObject chosen = slot(request.getInt("newoid"));
        if (old == null || old.get("sid").getAsInt() != user.get("uid").getAsInt()) {
            return Reply.error(404, "课程不存在");
        }
        if (chosen == null || !chosen.get("tid").equals(old.get("tid"))) {
            return Reply.error(400, "请选择该老师的上课时间");
        }
        if (!free(chosen)) {
            return Reply.error(400, "该时间已被预约");
        }
        int room = ScheduleRoutes.ROOMS + old.get("id").getAsInt();
        server.classroom.classes.remove(room);
        server.classroom.students.remove(room);
        old.addProperty("sid", 0);
        if (old.has("project")) {
            chosen.add("project", old.remove("project"));
        }
        server.schedule.book(chosen, user);
        return new Reply(200, "修改成功", new JsonObject());
    }
}
