/*
 * Robolectric tests of the class-invitation pop-up a student sees on opening the app from an
 * invitation notice. invitationPopUp makes a teacher named 王老师, sends an invitation to the
 * student's number through the test server, launches HomeActivity with the notice as an extra and
 * finds the pop-up among the shown dialogs. It fills the teacher, invitation and home fields that
 * the tests read afterward. Each test must first log in 13900000021, the number the invitation
 * goes to.
 */
package app.zenrenia.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.ui.fragment.mastercourses.CoursesFragment;
import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.FixTeacherDataApi;
import app.zenrenia.com.http.api.mine.online.InviteStudentApi;
import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;


@RunWith(RobolectricTestRunner.class)
public class ClassInvitationTest extends AppTestSupport {

    /** The rotating-text timers alive now. */
    private static Set<Thread> timers() {
        // java.util.Timer names its thread Timer- plus a counter, so live threads with that prefix
        // are the running timers; the tests compare two such snapshots.
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && thread.isAlive()) {
                timers.add(thread);
            }
        }
        return timers;
    }

    private JsonObject teacher;
    private JsonObject invitation;
    private HomeActivity home;

    /** The invitation pop-up HomeActivity shows on opening from the notification of 王老师's invitation. */
    private Dialog invitationPopUp() {
        teacher = server.newUser("13800000021");
        becomeTeacher(teacher, new FixTeacherDataApi().setTname("王老师"));
        send(new InviteStudentApi().setUid(teacher.get("uid").getAsInt())
                .setToken(teacher.get("token").getAsString()).setUmobile("13900000021"));
        // The server's record of the sent invitation, fetched by 1; its notice text becomes the
        // notification's extra_message.
        invitation = server.homeRoutes.invitations.get(1);
        Intent notification = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fragmentClass", CoursesFragment.class)
                .putExtra("extra_message", invitation.get("notice").getAsString());
        home = Robolectric.buildActivity(HomeActivity.class, notification).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Other dialogs may be open, so the pop-up is the showing one that holds the teacher-name
        // view.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.dialog_role_tv_teacher) != null) {
                return shown;
            }
        }
        throw new AssertionError("no invitation pop-up");
    }

    @Test
    public void invitationPopUpClosedWithBackStopsItsRotatingText() {
        logIn("13900000021");
        Set<Thread> before = timers();
        Dialog popUp = invitationPopUp();
        // At least one timer thread is missing from the earlier snapshot, so opening the pop-up
        // started its text rotation.
        assertTrue(!before.containsAll(timers()));
        popUp.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Polls because a cancelled timer's thread ends on its own schedule; it passes once no
        // timer remains beyond the earlier snapshot.
        waitUntil(() -> before.containsAll(timers()));
    }

    @Test
    public void invitationPopUpOpensOnTheNotificationAndItsConfirmEntersTheClass() {
        JsonObject student = logIn("13900000021");
        Dialog popUp = invitationPopUp();
        assertNotNull(popUp);
        assertEquals("王老师", ((TextView) popUp.findViewById(R.id.dialog_role_tv_teacher)).getText().toString());

        popUp.findViewById(R.id.dialog_role_tv_student_enter).performClick();
        // Entering the class may go through a request, so the test waits for the started activity
        // rather than checking at once.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(NerTcVideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("1", call.getStringExtra("room_id"));
        assertEquals(teacher.get("uid").getAsString(), call.getStringExtra("teacher_id"));
        assertEquals(student.get("uid").getAsString(), call.getStringExtra("student_id"));
        assertEquals("2", call.getStringExtra("whereFrom"));
        // The server marks the invitation as entered by the student.
        assertTrue(invitation.get("studentEntered").getAsBoolean());
    }
}
