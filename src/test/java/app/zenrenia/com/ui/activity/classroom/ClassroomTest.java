/*
 * Exercises the online classroom: entering a class from the teacher's class list, joining and
 * leaving the server's room from the video call screen, the time window for entering, recording,
 * and whiteboard files. classAt writes a class straight into the server's classroom store, so each
 * test sets its own schedule. tapEnter opens the class list with camera and microphone granted and
 * taps the first row's enter button. enterCall chains these steps, builds the call activity from
 * the intent the list started, and waits until a service is bound, which the tests take as the
 * sign that the call has joined. The tests then act on the call screen and check the server's
 * rooms, recordings and board files.
 */
package app.zenrenia.com.ui.activity.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.ui.activity.mine.OnlineTeachActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class ClassroomTest extends AppTestSupport {

    /** A class of the teacher's on the server, with the given start and length. */
    private int classAt(JsonObject teacher, LocalDateTime start, int minutes) {
        JsonObject course = new JsonObject();
        // Ids count up from 900 by the number of classes already stored, so two classes in one
        // test get 900 and then 901. The same id keys the class's room, which room() reads.
        int id = 900 + server.classroom.classes.size();
        course.addProperty("id", id);
        course.addProperty("uid", teacher.get("uid").getAsInt());
        course.addProperty("title", "视唱练耳");
        // The start is stored as two strings, a date and a time of day, with the duration in
        // minutes beside them.
        course.addProperty("date", start.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        course.addProperty("time", start.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        course.addProperty("duration", minutes);
        // No students are enrolled, so the teacher enters alone.
        course.add("student", new JsonArray());
        server.classroom.classes.put(id, course);
        return id;
    }

    private static View firstRow(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        // The list gets no real layout pass in the test. Measuring it and laying it out at
        // 1080x1920 is what binds its first row; without this, findViewHolderForAdapterPosition
        // returns null.
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
        return view.findViewHolderForAdapterPosition(0).itemView;
    }

    private static int rows(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        // A list that is not found, or has no adapter yet, reports -1, so waits that compare with
        // 0 or 1 keep polling instead of throwing.
        return view == null || view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
    }

    /** Opens the teacher's class list and taps the first class's enter button. */
    private OnlineTeachActivity tapEnter() {
        // Both permissions are granted up front, so the enter tap is not stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        OnlineTeachActivity teach = Robolectric.buildActivity(OnlineTeachActivity.class).setup().get();
        // Waits until the list has loaded exactly the one class the test stored.
        waitUntil(() -> rows(teach, R.id.teach_today_rv) == 1);
        firstRow(teach, R.id.teach_today_rv).findViewById(R.id.item_common_online_teaching_tv_enter).performClick();
        return teach;
    }

    /** Enters the teacher's class now in time from the class list, and waits until the call has joined its channel. */
    private NerTcVideoCallActivity enterCall(JsonObject teacher) {
        // The class started five minutes ago and lasts sixty minutes, so the current time falls
        // inside it.
        classAt(teacher, LocalDateTime.now().minusMinutes(5), 60);
        OnlineTeachActivity teach = tapEnter();
        waitUntil(() -> shadowOf(teach).peekNextStartedActivity() != null);
        Intent intent = shadowOf(teach).getNextStartedActivity();
        assertEquals(NerTcVideoCallActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records started activities and never launches them, so the call is
        // built by hand from the intent the list asked for.
        NerTcVideoCallActivity call = Robolectric.buildActivity(NerTcVideoCallActivity.class, intent).setup().get();
        // joining binds the recording service
        waitUntil(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        // Drains the work queued after joining, so the call screen has settled before the test
        // taps it.
        shadowOf(Looper.getMainLooper()).idle();
        return call;
    }

    private JsonObject room(int teid) {
        return server.classroom.rooms.get(teid);
    }

    @Test
    public void enteringAClassJoinsTheServersRoomAndLeavingEndsIt() {
        JsonObject teacher = logIn("13800000001");
        NerTcVideoCallActivity call = enterCall(teacher);
        // Only one class exists in this test, so the first key is its id.
        int teid = server.classroom.classes.keySet().iterator().next();
        assertTrue(room(teid).getAsJsonArray("people").contains(teacher.get("uid")));

        call.findViewById(R.id.nertc_video_call_ll_personnel).performClick();
        // Tapping personnel shows a waiting dialog while the list loads. The dialog closing with
        // no toast at all means the request did not fail.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        waitUntil(() -> !wait.isShowing());
        assertNull(ShadowToast.getLatestToast());
        call.findViewById(R.id.nertc_video_call_ll_close).performClick();
        waitUntil(call::isFinishing);
        // When the teacher leaves, the room is removed from the server.
        assertFalse(server.classroom.rooms.containsKey(teid));
    }

    @Test
    public void leavingACallStartedFromTheInviteScreenAsksFirstThenEndsTheRoom() {
        JsonObject teacher = logIn("13800000001");
        int teid = classAt(teacher, LocalDateTime.now().minusMinutes(5), 60);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NerTcVideoCallActivity.class);
        // Starts the call directly with the extras of a call begun from the invite screen, marked
        // by whereFrom "1", with the class id as the room.
        intent.putExtra("room_id", String.valueOf(teid));
        intent.putExtra("user_id", teacher.get("uid").getAsString());
        intent.putExtra("teacher_id", teacher.get("uid").getAsString());
        intent.putExtra("whereFrom", "1");
        NerTcVideoCallActivity call = Robolectric.buildActivity(NerTcVideoCallActivity.class, intent).setup().get();
        waitUntil(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        call.findViewById(R.id.nertc_video_call_ll_close).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // On this route, leaving asks first. The confirm dialog shows and the call stays open
        // until its confirm button is tapped.
        assertFalse(call.isFinishing());
        confirm.findViewById(R.id.tv_ui_confirm).performClick();
        waitUntil(call::isFinishing);
        assertFalse(server.classroom.rooms.containsKey(teid));
    }

    @Test
    public void aStudentLeavingLeavesTheRoomOpenForTheTeacher() {
        JsonObject teacher = server.newUser("13800000001");
        JsonObject student = logIn("13900000001");
        // instantClass sets up a class between the two accounts on the server and returns its id,
        // which keys the room.
        int teid = server.classroom.instantClass(teacher, student);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NerTcVideoCallActivity.class);
        intent.putExtra("room_id", String.valueOf(teid));
        intent.putExtra("student_id", student.get("uid").getAsString());
        // whereFrom "2" together with a student id opens the call as the student.
        intent.putExtra("whereFrom", "2");
        NerTcVideoCallActivity call = Robolectric.buildActivity(NerTcVideoCallActivity.class, intent).setup().get();
        waitUntil(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The teacher is added to the room's people by hand, so the test can see that the
        // student's leaving keeps others in the room.
        room(teid).getAsJsonArray("people").add(teacher.get("uid").getAsInt());

        call.findViewById(R.id.nertc_video_call_ll_close).performClick();
        waitUntil(call::isFinishing);
        assertFalse(room(teid).getAsJsonArray("people").contains(student.get("uid")));
        // Only the student is removed, and the room itself stays.
        assertTrue(room(teid).getAsJsonArray("people").contains(teacher.get("uid")));
    }

    @Test
    public void aClassOutsideItsTimeCannotBeEntered() {
        JsonObject teacher = logIn("13800000001");
        LocalDateTime now = LocalDateTime.now();
        // today, either over (from midnight, one minute long) or not begun (at 23:00)
        LocalDateTime start = now.getHour() >= 1 ? now.toLocalDate().atStartOfDay() : now.toLocalDate().atTime(23, 0);
        // The class lasts one minute.
        classAt(teacher, start, 1);
        OnlineTeachActivity teach = tapEnter();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The expected message follows the same hour check that chose the start time.
        assertEquals(now.getHour() >= 1 ? "课程已结束" : "还未到上课时间", ShadowToast.getTextOfLatestToast());
        // When the time check fails, no call is started.
        assertNull(shadowOf(teach).getNextStartedActivity());
    }

    @Test
    public void recordingStartsAndStopsOnTheServer() {
        JsonObject teacher = logIn("13800000001");
        NerTcVideoCallActivity call = enterCall(teacher);
        call.findViewById(R.id.nertc_video_call_ll_record).performClick();
        // Lets four seconds of delayed main-thread work run before the icon is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ImageView icon = call.findViewById(R.id.nertc_video_call_img_record);
        // The record icon switching to the recording drawable shows that the screen received the
        // server's reply to the start request.
        waitUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_iesson_recording);
        // Exactly one recording entry exists, and it is flagged as recording.
        assertEquals(1, server.classroom.recordings.size());
        assertTrue(server.classroom.recordings.values().iterator().next().get("recording").getAsBoolean());

        call.findViewById(R.id.nertc_video_call_ll_record).performClick();
        // A second tap stops recording. The same entry's flag turns false, and a completion toast
        // follows.
        waitUntil(() -> !server.classroom.recordings.values().iterator().next().get("recording").getAsBoolean());
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(call.getString(R.string.recording_completed_please_go_to_the_history_view), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWhiteboardListsUploadsAndDeletesItsFiles() throws IOException {
        JsonObject teacher = logIn("13800000001");
        NerTcVideoCallActivity call = enterCall(teacher);
        call.findViewById(R.id.nertc_video_call_ll_whiteboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the whiteboard creates exactly one board room on the server.
        waitUntil(() -> server.classroom.boardRooms.size() == 1);

        call.findViewById(R.id.cloud).performClick();
        waitUntil(() -> call.findViewById(R.id.cloud_files_controller).getVisibility() == View.VISIBLE);
        // The file panel starts with no rows.
        assertEquals(0, rows(call, R.id.cloud_files));

        // Grants the storage permissions of both older and newer Android versions, so the file
        // pick is not held up by a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        call.findViewById(R.id.cloud_add).performClick();
        // The add button starts a content picker, whose reply is played back below with a file
        // URI.
        Intent pick = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(call.getCacheDir(), "scale.png");
        // Three bytes are enough for the upload. The server records the name scale.png and the
        // type png, from the file's extension.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(call).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitUntil(() -> rows(call, R.id.cloud_files) == 1);
        JsonObject uploaded = server.classroom.boardFiles.values().iterator().next();
        assertEquals("scale.png", uploaded.get("name").getAsString());
        assertEquals("png", uploaded.get("type").getAsString());

        // A long press on the first row deletes that file from both the list and the server.
        firstRow(call, R.id.cloud_files).performLongClick();
        waitUntil(() -> rows(call, R.id.cloud_files) == 0);
        assertTrue(server.classroom.boardFiles.isEmpty());
    }
}
