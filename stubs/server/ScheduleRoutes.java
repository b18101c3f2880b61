/*
 * Keeps every teacher's free times in one in-memory list of JSON objects and each teacher's lesson
 * template in a map keyed by uid, and registers handlers on the AppServer that read and change
 * them. Every handler but get_prebook needs a logged-in user and works on that user's uid. addTime
 * gives each new time the next id from a counter. book marks a time with the student's uid and
 * puts a pupil and a lesson under room ROOMS + id into the server's classroom maps. The listing
 * handlers sort a teacher's times by the start parsed from date and time, then group them by date
 * or count them per part of the day.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Reply;
import server.AppServer.Request;

/**
 * The teacher's schedule (index/Teaching/...): the free times a teacher sets, which students book
 * (a booked time is one of the teacher's arrangements, whose classroom ClassroomRoutes opens in its
 * time), and the teacher's template of lesson times.
 */
public final class ScheduleRoutes {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /** Room ids of booked times: ROOMS + the time's id, apart from ClassroomRoutes' own ids. */
    public static final int ROOMS = 100000;

    /**
     * Every teacher's free times, in the order set: id, tid (the teacher's uid), date
     * ("yyyy-MM-dd"), time ("HH:mm"), mins, and sid: the uid of the student who booked it (see
     * {@link #book}), 0 while it is free.
     */
    public final List<JsonObject> times = new ArrayList<>();
    /** Each teacher's template by uid: its lessons, each with startTime ("HH:mm") and min. */
    public final Map<Integer, List<JsonObject>> templates = new LinkedHashMap<>();
    private int nextId = 1;
    private final AppServer server;

    public ScheduleRoutes(AppServer server) {
        this.server = server;
        server.route("index/Teaching/add_schedule", this::addSchedule);
        server.route("index/Teaching/system", this::system);
        server.route("index/Teaching/manage", this::manage);
        server.route("index/Teaching/manage_del", this::delete);
        server.route("index/Teaching/arrangement", this::arrangement);
        server.route("index/Teaching/get_prebook", this::prebook);
        server.route("index/Teaching/add_mould", this::addTemplate);
        server.route("index/Teaching/get_mould", this::template);
    }

    /** Adds a free time to a teacher's schedule. */
    public JsonObject addTime(int tid, String date, String time, int mins) {
        JsonObject slot = new JsonObject();
        slot.addProperty("id", nextId++);
        slot.addProperty("tid", tid);
        slot.addProperty("date", date);
        slot.addProperty("time", time);
        slot.addProperty("mins", mins);
        slot.addProperty("sid", 0);
        times.add(slot);
        return slot;
    }

    /**
     * Books a free time for a student: it becomes the teacher's arrangement, and its classroom, a
     * class of ClassroomRoutes under the room id ROOMS + the time's id, admits the teacher and the
     * student (added to the teacher's students by phone).
     */
    public void book(JsonObject slot, JsonObject student) {
        int room = ROOMS + slot.get("id").getAsInt();
        slot.addProperty("sid", student.get("uid").getAsInt());
        JsonObject pupil = new JsonObject();
        pupil.addProperty("id", room);
        pupil.addProperty("uid", slot.get("tid").getAsInt());
        pupil.addProperty("sname", student.get("mobile").getAsString());
        pupil.addProperty("umobile", student.get("mobile").getAsString());
        server.classroom.students.put(room, pupil);
        JsonObject lesson = new JsonObject();
        lesson.addProperty("id", room);
        lesson.addProperty("uid", slot.get("tid").getAsInt());
        lesson.addProperty("title", "陪练课");
        lesson.addProperty("date", slot.get("date").getAsString());
        lesson.addProperty("time", slot.get("time").getAsString());
        lesson.addProperty("duration", slot.get("mins").getAsInt());
        JsonArray students = new JsonArray();
        students.add(room);
        lesson.add("student", students);
        server.classroom.classes.put(room, lesson);
    }

    private static LocalDateTime start(JsonObject slot) {
        return LocalDateTime.parse(slot.get("date").getAsString() + " " + slot.get("time").getAsString(), DATE_TIME);
    }

    private static LocalDateTime end(JsonObject slot) {
        return start(slot).plusMinutes(slot.get("mins").getAsInt());
    }

    private static boolean booked(JsonObject slot) {
        return slot.get("sid").getAsInt() != 0;
    }

    private List<JsonObject> timesOf(int tid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject slot : times) {
            if (slot.get("tid").getAsInt() == tid) {
                list.add(slot);
            }
        }
        list.sort(Comparator.comparing(ScheduleRoutes::start));
        return list;
    }

    /** dates "yyyy-MM-dd,...", and the lessons of each date as start times and their minutes. */
    private Reply addSchedule(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String dates = request.get("dates");
        String mins = request.get("mins");
        String startTimes = request.get("times");
        if (dates == null || dates.isEmpty() || mins == null || mins.isEmpty() || startTimes == null || startTimes.isEmpty()) {
            return Reply.error(400, "请选择约课日期和上课时段");
        }
        String[] minList = mins.split(",");
        String[] timeList = startTimes.split(",");
        if (minList.length != timeList.length) {
            return Reply.error(400, "上课时段有误");
        }
        try {
            for (String date : dates.split(",")) {
                LocalDate.parse(date);
                for (int i = 0; i < timeList.length; i++) {
                    LocalTime.parse(timeList[i]);
                    Integer.parseInt(minList[i]);
                }
            }
            for (String date : dates.split(",")) {
                for (int i = 0; i < timeList.length; i++) {
                    addTime(user.get("uid").getAsInt(), date, timeList[i], Integer.parseInt(minList[i]));
                }
            }
        } catch (DateTimeParseException | NumberFormatException e) {
            return Reply.error(400, "上课时段有误");
        }
        return Reply.ok(new JsonObject());
    }

    /** One free time from startDate to endDate ("yyyy-MM-dd HH:mm"), the same day. */
    private Reply system(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        LocalDateTime start;
        LocalDateTime end;
        try {
            start = LocalDateTime.parse(request.get("startDate"), DATE_TIME);
            end = LocalDateTime.parse(request.get("endDate"), DATE_TIME);
        } catch (DateTimeParseException | NullPointerException e) {
            return Reply.error(400, "请选择开始和结束时间");
        }
        if (!end.isAfter(start)) {
            return Reply.error(400, "结束时间须晚于开始时间");
        }
        addTime(user.get("uid").getAsInt(), start.toLocalDate().toString(), start.toLocalTime().toString(),
                (int) java.time.Duration.between(start, end).toMinutes());
        return Reply.ok(new JsonObject());
    }

    /** The teacher's times by date; already=1 keeps the booked ones only. */
    private Reply manage(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        boolean bookedOnly = request.getInt("already") == 1;
        Map<String, JsonArray> byDate = new LinkedHashMap<>();
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject slot : timesOf(user.get("uid").getAsInt())) {
            if (bookedOnly && !booked(slot)) {
                continue;
            }
            String date = slot.get("date").getAsString();
            String time = slot.get("time").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("id", slot.get("id").getAsInt());
            item.addProperty("teid", ROOMS + slot.get("id").getAsInt());
            item.addProperty("startDate", date);
            item.addProperty("endDate", date);
            item.addProperty("time_slot", time + "-" + end(slot).toLocalTime());
            item.addProperty("o_time", time);
            item.addProperty("optional", booked(slot) ? 0 : 1);
            item.addProperty("mins", slot.get("mins").getAsInt());
            item.addProperty("is_q", now.isBefore(start(slot)) ? 0 : now.isBefore(end(slot)) ? 1 : -1);
            byDate.computeIfAbsent(date, k -> new JsonArray()).add(item);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> entry : byDate.entrySet()) {
            JsonObject day = new JsonObject();
            day.addProperty("date", entry.getKey());
            day.add("list", entry.getValue());
            data.add(day);
        }
        return Reply.ok(data);
    }

    /** Removes one of the teacher's free times; a booked one stays. */
    private Reply delete(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        for (JsonObject slot : times) {
            if (slot.get("id").getAsInt() == request.getInt("oid")
                    && slot.get("tid").getAsInt() == user.get("uid").getAsInt()) {
                if (booked(slot)) {
                    return Reply.error(400, "该时段已有学员预约，不能删除");
                }
                times.remove(slot);
                return Reply.ok(new JsonObject());
            }
        }
        return Reply.error(404, "该时段不存在");
    }

    /** The teacher's booked lessons over the coming seven days, counted by morning, afternoon and night. */
    private Reply arrangement(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        List<JsonObject> mine = timesOf(user.get("uid").getAsInt());
        JsonArray data = new JsonArray();
        for (LocalDate date = LocalDate.now(); date.isBefore(LocalDate.now().plusDays(7)); date = date.plusDays(1)) {
            int[] counts = new int[3];
            for (JsonObject slot : mine) {
                if (booked(slot) && start(slot).toLocalDate().equals(date)) {
                    int hour = start(slot).getHour();
                    counts[hour < 12 ? 0 : hour < 18 ? 1 : 2]++;
                }
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", date.toString());
            day.addProperty("morning", counts[0]);
            day.addProperty("afternoon", counts[1]);
            day.addProperty("night", counts[2]);
            day.addProperty("w", WEEK[date.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue()]);
            day.addProperty("rq", date.format(DateTimeFormatter.ofPattern("MM-dd")));
            data.add(day);
        }
        return Reply.ok(data);
    }

    /**
     * The days of month ym ("yyyy-MM") on which teacher tid has times from today on: optional 1
     * while one is free, 0 when all are booked; proximo tells whether there are times after it.
     */
    private Reply prebook(Request request) {
        YearMonth month;
        try {
            month = YearMonth.parse(request.get("ym"));
        } catch (DateTimeParseException | NullPointerException e) {
            return Reply.error(400, "月份有误");
        }
        Map<LocalDate, Boolean> days = new LinkedHashMap<>();
        boolean later = false;
        for (JsonObject slot : timesOf(request.getInt("tid"))) {
            LocalDate date = start(slot).toLocalDate();
            if (date.isBefore(LocalDate.now())) {
                continue;
            }
            if (YearMonth.from(date).isAfter(month)) {
                later = true;
            } else if (YearMonth.from(date).equals(month)) {
                days.merge(date, !booked(slot), Boolean::logicalOr);
            }
        }
        JsonArray prebook = new JsonArray();
        for (Map.Entry<LocalDate, Boolean> day : days.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("proximo", later);
            item.addProperty("optional", day.getValue() ? 1 : 0);
            item.addProperty("y", String.valueOf(day.getKey().getYear()));
            item.addProperty("m", String.format("%02d", day.getKey().getMonthValue()));
            item.addProperty("d", String.format("%02d", day.getKey().getDayOfMonth()));
            item.addProperty("date", day.getKey().toString());
            prebook.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("proximo", later);
        data.add("prebook", prebook);
        return Reply.ok(data);
    }

    /** Replaces the teacher's template with the lessons sent: start times and their minutes. */
    private Reply addTemplate(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String mins = request.get("mins");
        String startTimes = request.get("times");
        if (mins == null || mins.isEmpty() || startTimes == null || startTimes.isEmpty()
                || mins.split(",").length != startTimes.split(",").length) {
            return Reply.error(400, "上课时段有误");
        }
        List<JsonObject> lessons = new ArrayList<>();
        String[] minList = mins.split(",");
        String[] timeList = startTimes.split(",");
        try {
            for (int i = 0; i < timeList.length; i++) {
                JsonObject lesson = new JsonObject();
                lesson.addProperty("startTime", LocalTime.parse(timeList[i]).toString());
                lesson.addProperty("min", Integer.parseInt(minList[i]));
                lessons.add(lesson);
            }
        } catch (DateTimeParseException | NumberFormatException e) {
            return Reply.error(400, "上课时段有误");
        }
        templates.put(user.get("uid").getAsInt(), lessons);
        return Reply.ok(new JsonObject());
    }

    private Reply template(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int uid = user.get("uid").getAsInt();
        JsonArray data = new JsonArray();
        int id = 1;
        for (JsonObject lesson : templates.getOrDefault(uid, new ArrayList<>())) {
            String startTime = lesson.get("startTime").getAsString();
            int min = lesson.get("min").getAsInt();
            String endTime = LocalTime.parse(startTime).plusMinutes(min).toString();
            JsonObject item = new JsonObject();
            item.addProperty("id", id++);
            item.addProperty("uid", uid);
            item.addProperty("tid", uid);
            item.addProperty("min", min);
            item.addProperty("minute", String.valueOf(min));
            item.addProperty("startTime", startTime);
            item.addProperty("endTime", endTime);
            item.addProperty("timeSlot", startTime + "-" + endTime);
            data.add(item);
        }
        return Reply.ok(data);
    }
}
