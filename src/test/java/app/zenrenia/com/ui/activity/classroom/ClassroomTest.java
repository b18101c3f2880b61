package app.zenrenia.com.ui.activity.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class ClassroomTest extends AppTestSupport {

    /** A class of the teacher's, on the server, that started a few minutes ago. */
    private int classNow(JsonObject teacher) {
        LocalDateTime start = LocalDateTime.now().minusMinutes(5);
        JsonObject course = new JsonObject();
        int id = 900 + server.classroom.classes.size();
        course.addProperty("id", id);
        course.addProperty("uid", teacher.get("uid").getAsInt());
        course.addProperty("title", "视唱练耳");
        course.addProperty("date", start.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        course.addProperty("time", start.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        course.addProperty("duration", 60);
        course.add("student", new JsonArray());
        server.classroom.classes.put(id, course);
        return id;
    }

    private NerTcVideoCallActivity enter(JsonObject user, int teid) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NerTcVideoCallActivity.class);
        intent.putExtra("room_id", String.valueOf(teid));
        intent.putExtra("user_id", String.valueOf(user.get("uid").getAsInt()));
        intent.putExtra("whereFrom", "3");
        return Robolectric.buildActivity(NerTcVideoCallActivity.class, intent).setup().get();
    }

    private boolean inRoom(int teid, JsonObject user) {
        JsonObject room = server.classroom.rooms.get(teid);
        return room != null && room.getAsJsonArray("people").contains(user.get("uid"));
    }

    /** Waits until the call has joined its channel (joining binds the recording service). */
    private static void waitUntilJoined() {
        waitUntil(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void enteringJoinsTheServersRoomAndLeavingEndsIt() {
        JsonObject teacher = logIn("13800000001");
        int teid = classNow(teacher);
        NerTcVideoCallActivity call = enter(teacher, teid);
        waitUntilJoined();
        assertTrue(inRoom(teid, teacher));

        call.findViewById(R.id.nertc_video_call_ll_close).performClick();
        waitUntil(call::isFinishing);
        assertFalse(server.classroom.rooms.containsKey(teid));
    }
}
