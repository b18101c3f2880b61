package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import server.AppServer.Reply;
import server.AppServer.Request;

/**
 * Online classes and the live classroom: a teacher's students, the classes a teacher creates for
 * them (listed as today's, waiting or closed by their date), entering a class in its time, the
 * video call rooms, recordings, and the whiteboard's rooms and cloud files.
 * <p>
 * Other areas read and add to the public maps: a lesson that opens a classroom goes into
 * {@link #classes} under its id (teid) with its "uid" (teacher), "date" (y-M-d), "time" (H:m[:s]),
 * "duration" (minutes) and "student" (the ids of {@link #students} entries), so that
 * IsEnterRoomApi and the call room answer for it as for an online class. An instant class (see
 * {@link #instantClass}) is one too, open from its invitation on and listed nowhere.
 */
public final class ClassroomRoutes {

    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("y-M-d");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("H:m[:s]");

    private final AppServer server;
    /** Classes by id (teid). */
    public final Map<Integer, JsonObject> classes = new LinkedHashMap<>();
    /** Students teachers have added, by id: "id", "uid" (their teacher), "sname", "umobile". */
    public final Map<Integer, JsonObject> students = new LinkedHashMap<>();
    /** Open call rooms by class id: "roomid", "teid" and "people" (the user ids holding a token). */
    public final Map<Integer, JsonObject> rooms = new LinkedHashMap<>();
    /** Recordings by task id: "TaskId", "roomid", "UserId", "uid", "recording". */
    public final Map<String, JsonObject> recordings = new LinkedHashMap<>();
    /** Whiteboard rooms by the class id they were asked for. */
    public final Map<String, JsonObject> boardRooms = new LinkedHashMap<>();
    /** Whiteboard cloud files by id, each with its "uid" (owner) and converted pages ("list"). */
    public final Map<Integer, JsonObject> boardFiles = new LinkedHashMap<>();
    private int nextId = 1;

    public ClassroomRoutes(AppServer server) {
        this.server = server;
        server.route("index/Teaching/student_list", this::studentList);
        server.route("index/Teaching/add_student", this::addStudent);
        server.route("index/Teaching/add_online", this::addOnline);
        server.route("index/Teaching/del_online", this::delOnline);
        server.route("index/Teaching/teach_today", r -> teacherList(r, 0));
        server.route("index/Teaching/teach_wait", r -> teacherList(r, 1));
        server.route("index/Teaching/teach_closed", r -> teacherList(r, -1));
        server.route("index/Teaching/online_today", r -> studentClasses(r, 0));
        server.route("index/Teaching/online_wait", r -> studentClasses(r, 1));
        server.route("index/Teaching/online_closed", r -> studentClasses(r, -1));
        server.route("index/Teaching/is_enter_room", this::isEnterRoom);
        server.route("index/Teacher/is_teacher", this::isTeacher);
        server.route("index/Nertc/create_room", this::createRoom);
        server.route("index/Nertc/token", this::roomToken);
        server.route("index/Nertc/room_info", this::roomInfo);
        server.route("index/Nertc/del_room", this::delRoom);
        server.route("index/Teaching/start_recording", this::startRecording);
        server.route("index/Teaching/and_recording", this::stopRecording);
        server.route("index/whiteboard/rooms", this::boardRoom);
        server.route("index/whiteboard/initiate_convert", this::convert);
        server.route("index/whiteboard/get_iclist", this::convertResult);
        server.route("index/whiteboard/get_icall", this::boardFileList);
        server.route("index/whiteboard/del_ic", this::delBoardFile);
    }

    /** The start of a class, or null when its date or time can't be read. */
    public static LocalDateTime startOf(JsonObject course) {
        try {
            return LocalDateTime.of(LocalDate.parse(course.get("date").getAsString(), DATE),
                    LocalTime.parse(course.get("time").getAsString(), TIME));
        } catch (DateTimeParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * A teacher's instant class with the student invited ("sid", the student's uid): open from now
     * on, for the two of them; answers its id, which the invitation carries as its room id.
     */
    public int instantClass(JsonObject teacher, JsonObject student) {
        JsonObject course = new JsonObject();
        course.addProperty("id", nextId++);
        course.addProperty("uid", teacher.get("uid").getAsInt());
        course.addProperty("sid", student.get("uid").getAsInt());
        course.addProperty("instant", true);
        course.add("student", new JsonArray());
        classes.put(course.get("id").getAsInt(), course);
        return course.get("id").getAsInt();
    }

    /** Whether the user teaches the class or is one of its students (by the phone they were added with). */
    public boolean takesPart(JsonObject course, JsonObject user) {
        if (course.get("uid").getAsInt() == user.get("uid").getAsInt()
                || course.has("sid") && course.get("sid").getAsInt() == user.get("uid").getAsInt()) {
            return true;
        }
        for (JsonElement id : course.getAsJsonArray("student")) {
            JsonObject student = students.get(id.getAsInt());
            if (student != null && student.get("umobile").getAsString().equals(user.get("mobile").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private Reply studentList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (JsonObject student : students.values()) {
            if (student.get("uid").getAsInt() == user.get("uid").getAsInt()) {
                list.add(student);
            }
        }
        return Reply.ok(list);
    }

    private Reply addStudent(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String name = request.get("sname");
        String mobile = request.get("umobile");
        if (name == null || name.trim().isEmpty() || mobile == null || !mobile.matches("1\\d{10}")) {
            return Reply.error(400, "请填写学生姓名和正确的手机号");
        }
        for (JsonObject student : students.values()) {
            if (student.get("uid").getAsInt() == user.get("uid").getAsInt()
                    && student.get("umobile").getAsString().equals(mobile)) {
                return Reply.error(400, "该学生已添加");
            }
        }
        JsonObject student = new JsonObject();
        student.addProperty("id", nextId++);
        student.addProperty("uid", user.get("uid").getAsInt());
        student.addProperty("sname", name.trim());
        student.addProperty("umobile", mobile);
        students.put(student.get("id").getAsInt(), student);
        return Reply.ok(student);
    }

    private Reply addOnline(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String title = request.get("title");
        if (title == null || title.trim().isEmpty()) {
            return Reply.error(400, "请输入课程名称");
        }
        JsonObject course = new JsonObject();
        course.addProperty("id", nextId++);
        course.addProperty("uid", user.get("uid").getAsInt());
        course.addProperty("title", title.trim());
        course.addProperty("date", request.get("date"));
        course.addProperty("time", request.get("time"));
        course.addProperty("duration", request.getInt("duration"));
        if (startOf(course) == null || request.getInt("duration") <= 0) {
            return Reply.error(400, "请选择上课日期、时间和时长");
        }
        JsonArray invited = new JsonArray();
        for (String id : request.get("student") == null ? new String[0] : request.get("student").split(",")) {
            JsonObject student = id.trim().matches("\\d+") ? students.get(Integer.parseInt(id.trim())) : null;
            if (student == null || student.get("uid").getAsInt() != user.get("uid").getAsInt()) {
                return Reply.error(400, "请选择学生");
            }
            invited.add(student.get("id").getAsInt());
        }
        if (invited.size() == 0) {
            return Reply.error(400, "请选择学生");
        }
        course.add("student", invited);
        classes.put(course.get("id").getAsInt(), course);
        return Reply.ok(course);
    }

    private Reply delOnline(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject course = classes.get(request.getInt("teid"));
        if (course == null || course.get("uid").getAsInt() != user.get("uid").getAsInt()) {
            return Reply.error(404, "课程不存在");
        }
        classes.remove(request.getInt("teid"));
        rooms.remove(request.getInt("teid"));
        return Reply.ok(null);
    }

    /** -1, 0 or 1 as the class's date is before, on or after today. */
    private static int when(JsonObject course) {
        LocalDateTime start = startOf(course);
        return start == null ? -1 : start.toLocalDate().compareTo(LocalDate.now()) < 0 ? -1
                : start.toLocalDate().equals(LocalDate.now()) ? 0 : 1;
    }

    private List<JsonObject> page(Request request, Predicate<JsonObject> filter) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject course : classes.values()) {
            if (!course.has("instant") && filter.test(course)) {
                all.add(course);
            }
        }
        all.sort((a, b) -> startOf(a).compareTo(startOf(b)));
        int page = Math.max(1, request.getInt("page"));
        return all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE));
    }

    private Reply teacherList(Request request, int when) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (JsonObject course : page(request, c -> c.get("uid").getAsInt() == user.get("uid").getAsInt() && when(c) == when)) {
            JsonObject row = course.deepCopy();
            row.addProperty("time", course.get("date").getAsString() + " " + course.get("time").getAsString());
            JsonArray names = new JsonArray();
            for (JsonElement id : course.getAsJsonArray("student")) {
                JsonObject name = new JsonObject();
                name.addProperty("name", students.containsKey(id.getAsInt())
                        ? students.get(id.getAsInt()).get("sname").getAsString() : "");
                names.add(name);
            }
            row.add("student", names);
            list.add(row);
        }
        return Reply.ok(list);
    }

    private Reply studentClasses(Request request, int when) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (JsonObject course : page(request, c -> c.get("uid").getAsInt() != user.get("uid").getAsInt()
                && takesPart(c, user) && when(c) == when)) {
            JsonObject row = course.deepCopy();
            row.remove("student");
            JsonObject teacher = server.users.get(course.get("uid").getAsInt());
            row.addProperty("tname", ProfileRoutes.teacherName(teacher));
            list.add(row);
        }
        return Reply.ok(list);
    }

    /** A user is a teacher once the teacher profile they sent for review is approved. */
    private Reply isTeacher(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ifTeacher", HomeRoutes.isTeacher(user) ? 1 : 0);
        return Reply.ok(answer);
    }

    private Reply isEnterRoom(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject answer = new JsonObject();
        String refused = refusal(classes.get(request.getInt("teid")), user);
        answer.addProperty("ifX", refused == null ? 1 : 0);
        answer.addProperty("txt", refused == null ? "可以进入教室" : refused);
        return Reply.ok(answer);
    }

    /** Why the user can't be in the class's classroom now, or null in the class's time. */
    public String refusal(JsonObject course, JsonObject user) {
        if (course == null || !takesPart(course, user)) {
            return "课程不存在";
        } else if (course.has("instant")) {
            return null;
        }
        LocalDateTime start = startOf(course);
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(start)) {
            return "还未到上课时间";
        } else if (!now.isBefore(start.plusMinutes(course.get("duration").getAsInt()))) {
            return "课程已结束";
        }
        return null;
    }

    /** The class the request names, if the user takes part in it. */
    private JsonObject classOf(Request request, JsonObject user) {
        JsonObject course = classes.get(request.getInt("teid"));
        return course != null && takesPart(course, user) ? course : null;
    }

    private Reply createRoom(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String refused = refusal(classes.get(request.getInt("teid")), user);
        if (refused != null) {
            return Reply.error(403, refused);
        }
        JsonObject room = rooms.computeIfAbsent(request.getInt("teid"), teid -> {
            JsonObject created = new JsonObject();
            created.addProperty("teid", teid);
            created.addProperty("roomid", "room" + teid + "-" + UUID.randomUUID().toString().substring(0, 8));
            created.add("people", new JsonArray());
            return created;
        });
        JsonObject answer = new JsonObject();
        answer.addProperty("roomid", room.get("roomid").getAsString());
        return Reply.ok(answer);
    }

    /** The open room of the request's class, when the request names it by its room name. */
    private JsonObject roomOf(Request request, JsonObject user) {
        JsonObject room = classOf(request, user) == null ? null : rooms.get(request.getInt("teid"));
        String name = request.get("roomid");
        return room != null && (name == null || name.equals(room.get("roomid").getAsString())) ? room : null;
    }

    private Reply roomToken(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject room = roomOf(request, user);
        if (room == null) {
            return Reply.error(404, "房间不存在");
        }
        JsonArray people = room.getAsJsonArray("people");
        if (!people.contains(user.get("uid"))) {
            people.add(user.get("uid").getAsInt());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("token", UUID.randomUUID().toString());
        return Reply.ok(answer);
    }

    private Reply roomInfo(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject room = roomOf(request, user);
        if (room == null) {
            return Reply.error(404, "房间不存在");
        }
        JsonArray people = new JsonArray();
        for (JsonElement uid : room.getAsJsonArray("people")) {
            JsonObject person = new JsonObject();
            person.addProperty("cname", room.get("roomid").getAsString());
            person.addProperty("uid", uid.getAsInt());
            JsonObject member = server.users.get(uid.getAsInt());
            person.addProperty("mobile", member == null ? "" : member.get("mobile").getAsString());
            people.add(person);
        }
        return Reply.ok(people);
    }

    /** The class's teacher leaving ends the room; anyone else leaving only leaves it. */
    private Reply delRoom(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject room = roomOf(request, user);
        if (room == null) {
            return Reply.error(404, "房间不存在");
        }
        if (classes.get(request.getInt("teid")).get("uid").getAsInt() == user.get("uid").getAsInt()) {
            rooms.remove(request.getInt("teid"));
        } else {
            room.getAsJsonArray("people").remove(user.get("uid"));
        }
        return Reply.ok(null);
    }

    private Reply startRecording(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject room = rooms.get(request.getInt("roomid"));
        if (room == null || classOf(request.getInt("roomid"), user) == null) {
            return Reply.error(404, "房间不存在");
        }
        JsonObject recording = new JsonObject();
        recording.addProperty("TaskId", UUID.randomUUID().toString());
        recording.addProperty("roomid", request.getInt("roomid"));
        recording.addProperty("UserId", request.getInt("UserId"));
        recording.addProperty("uid", user.get("uid").getAsInt());
        recording.addProperty("recording", true);
        recordings.put(recording.get("TaskId").getAsString(), recording);
        return Reply.ok(recording);
    }

    private JsonObject classOf(int teid, JsonObject user) {
        JsonObject course = classes.get(teid);
        return course != null && takesPart(course, user) ? course : null;
    }

    private Reply stopRecording(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject recording = request.get("TaskId") == null ? null : recordings.get(request.get("TaskId"));
        if (recording == null || recording.get("uid").getAsInt() != user.get("uid").getAsInt()
                || !recording.get("recording").getAsBoolean()) {
            return Reply.error(404, "录制任务不存在");
        }
        recording.addProperty("recording", false);
        return Reply.ok(null);
    }

    private Reply boardRoom(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String teid = request.get("teid");
        if (teid == null || !teid.matches("\\d+") || classOf(Integer.parseInt(teid), user) == null) {
            return Reply.error(404, "课程不存在");
        }
        JsonObject room = boardRooms.computeIfAbsent(teid, key -> {
            JsonObject created = new JsonObject();
            created.addProperty("uuid", UUID.randomUUID().toString().replace("-", ""));
            created.addProperty("Room_Token", UUID.randomUUID().toString());
            return created;
        });
        return Reply.ok(room);
    }

    /**
     * Converting a file makes its cloud file entry: one page, the uploaded file itself (no document
     * renderer is at hand to split a document into pages).
     */
    private Reply convert(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String url = request.get("url");
        if (url == null || url.isEmpty() || request.get("name") == null || request.get("name").isEmpty()) {
            return Reply.error(400, "请先上传文件");
        }
        JsonObject file = new JsonObject();
        int id = nextId++;
        file.addProperty("id", id);
        file.addProperty("uid", user.get("uid").getAsInt());
        file.addProperty("uuid", UUID.randomUUID().toString().replace("-", ""));
        file.addProperty("name", request.get("name"));
        file.addProperty("type", request.get("type"));
        file.addProperty("url", url);
        file.addProperty("status", "Finished");
        JsonObject page = new JsonObject();
        page.addProperty("id", 1);
        page.addProperty("icid", id);
        page.addProperty("uid", user.get("uid").getAsInt());
        page.addProperty("sign", request.get("name"));
        page.addProperty("url", url);
        JsonArray pages = new JsonArray();
        pages.add(page);
        file.add("list", pages);
        boardFiles.put(id, file);
        return Reply.ok(file);
    }

    private JsonObject boardFile(String uuid, JsonObject user) {
        for (JsonObject file : boardFiles.values()) {
            if (file.get("uuid").getAsString().equals(uuid) && file.get("uid").getAsInt() == user.get("uid").getAsInt()) {
                return file;
            }
        }
        return null;
    }

    private Reply convertResult(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject file = boardFile(request.get("uuid"), user);
        return file == null ? Reply.error(404, "暂时无数据") : Reply.ok(file);
    }

    private Reply boardFileList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (JsonObject file : boardFiles.values()) {
            if (file.get("uid").getAsInt() == user.get("uid").getAsInt()) {
                list.add(file);
            }
        }
        return Reply.ok(list);
    }

    private Reply delBoardFile(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject file = boardFiles.get(request.getInt("icid"));
        if (file == null || file.get("uid").getAsInt() != user.get("uid").getAsInt()) {
            return Reply.error(404, "文件不存在");
        }
        boardFiles.remove(request.getInt("icid"));
        return Reply.ok(null);
    }
}
