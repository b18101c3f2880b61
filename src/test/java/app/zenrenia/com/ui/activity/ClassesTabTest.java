/*
 * Exercises the teacher's classes tab and what follows from it. It covers the minutes counter, the
 * teacher-enter button leading to HomeStudentActivity, inviting a student by mobile number into
 * NerTcVideoCallActivity, and buying minutes through VideoDurationActivity and PaymentActivity.
 * Users are the server fixture's JsonObjects, and properties set on them, such as minute, are what
 * the screens later show, so each test sets them before opening a screen. The homeOn and find
 * helpers from HomeTabsTest open the home screen on a tab and reach fragments nested inside it.
 */
package app.zenrenia.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.fragment.mastercourses.CoursesFragment;
import app.ui.fragment.mastercourses.HomeTeachVideoFragment;
import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.FixTeacherDataApi;
import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;
import app.zenrenia.com.ui.activity.course.PaymentActivity;
import app.zenrenia.com.ui.activity.course.VideoDurationActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClassesTabTest extends AppTestSupport {

    /** A teacher whose profile passed review, with minutes left. */
    private JsonObject teacherWithMinutes(String mobile, int minutes) {
        // Logs in first so the teacher is the current user, then passes review through
        // becomeTeacher, and only then sets minute on the returned record. It must run before
        // homeOn, so the tab reads the count when it loads.
        JsonObject teacher = logIn(mobile);
        becomeTeacher(teacher, new FixTeacherDataApi());
        teacher.addProperty("minute", minutes);
        return teacher;
    }

    private static TextView minutes(HomeActivity home) {
        // Uses the recursive find, because the minutes fragment may live in a child fragment
        // manager rather than the activity's own.
        HomeTeachVideoFragment classes = HomeTabsTest.find(home.getSupportFragmentManager(), HomeTeachVideoFragment.class);
        return classes.getView().findViewById(R.id.home_teach_video_tv_minute);
    }

    @Test
    public void classesTabShowsTheMinutesLeftAndLeadsToInvitingAStudentIntoTheClassroom() {
        JsonObject teacher = teacherWithMinutes("13800000011", 45);
        JsonObject student = server.newUser("13900000011");
        HomeActivity home = HomeTabsTest.homeOn(CoursesFragment.class);
        // Polls until the count has arrived and been shown. An immediate read could see the label
        // before it is filled.
        waitUntil(() -> "45".equals(minutes(home).getText().toString()));

        home.findViewById(R.id.home_teach_video_tv_teacher_enter).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent invite = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeStudentActivity.class.getName(), invite.getComponent().getClassName());

        HomeStudentActivity students = Robolectric.buildActivity(HomeStudentActivity.class, invite).setup().get();
        ((TextView) students.findViewById(R.id.home_student_edt_mobile)).setText("13900000011");
        students.findViewById(R.id.home_student_tv_invite_student).performClick();
        waitUntil(() -> shadowOf(students).peekNextStartedActivity() != null);
        Intent call = shadowOf(students).getNextStartedActivity();
        assertEquals(NerTcVideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(student.get("uid").getAsString(), call.getStringExtra("student_id"));
        assertEquals("1", call.getStringExtra("whereFrom"));
        // After a successful invite the invite page must also be finishing, not just have started
        // the call.
        assertTrue(students.isFinishing());

        // the invitation's class opens its room to the teacher
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Robolectric.buildActivity(NerTcVideoCallActivity.class, call).setup();
        int room = Integer.parseInt(call.getStringExtra("room_id"));
        // The room counts as joined when the fixture has a room under the parsed room_id whose
        // people array holds the teacher's uid. JsonArray.contains compares elements by value, so
        // a new JsonPrimitive with the same uid matches.
        waitUntil(() -> server.classroom.rooms.containsKey(room)
                && server.classroom.rooms.get(room).getAsJsonArray("people").contains(teacher.get("uid")));
    }

    @Test
    public void aStudentWithMinutesIsToldToApplyToTeach() {
        // A plain user with 10 minutes but no teacher review: the count still shows, yet entering
        // must only toast the apply-to-teach message and start nothing.
        logIn("13800000012").addProperty("minute", 10);
        HomeActivity home = HomeTabsTest.homeOn(CoursesFragment.class);
        waitUntil(() -> "10".equals(minutes(home).getText().toString()));
        home.findViewById(R.id.home_teach_video_tv_teacher_enter).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(home.getString(R.string.please_apply_to_be_a_teacher), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void invitingAnUnknownNumberStaysOnTheInvitePage() {
        teacherWithMinutes("13800000013", 45);
        HomeStudentActivity students = Robolectric.buildActivity(HomeStudentActivity.class).setup().get();
        ((TextView) students.findViewById(R.id.home_student_edt_mobile)).setText("13900000099");
        students.findViewById(R.id.home_student_tv_invite_student).performClick();
        // This path gives no success signal to wait for, so the test waits a fixed 1.5 s (end =
        // now + 1500 ms) for any request to finish. It then checks that no invitation was stored,
        // no call was started and the page stayed open.
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertTrue(server.homeRoutes.invitations.isEmpty());
        assertNull(shadowOf(students).getNextStartedActivity());
        assertFalse(students.isFinishing());
    }

    @Test
    public void buyingMinutesAnswersUnpaidAndAddsNone() {
        JsonObject teacher = teacherWithMinutes("13800000014", 0);
        VideoDurationActivity durations = Robolectric.buildActivity(VideoDurationActivity.class).setup().get();
        RecyclerView list = durations.findViewById(R.id.video_duration_rv);
        // Confirm is only clicked once the three duration options have loaded into the list.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        durations.findViewById(R.id.video_duration_tv_confirm).performClick();
        Intent pay = shadowOf(durations).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // With no item tapped, confirm hands PaymentActivity status 4 and minute 60.
        assertEquals("4", pay.getStringExtra("status"));
        assertEquals("60", pay.getStringExtra("minute"));

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        payment.findViewById(R.id.payment_ll_alipay).performClick();
        payment.findViewById(R.id.payment_tv_immediate_recharge).performClick();
        waitUntil(() -> server.homeRoutes.minuteOrders.size() == 1);
        // Twenty idle passes drain main-thread work queued after the order reply, such as a
        // callback that might finish the page. Only after them can the page be asserted still open
        // and the teacher's minute still 0.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(payment.isFinishing());
        assertEquals(0, teacher.get("minute").getAsInt());
    }
}
