/*
 * Exercises the online class screens against the test server's classroom maps, which hold students
 * and classes by id. Helpers log in a teacher, seed a student with a class, check which activity
 * was started, count and lay out list rows, and confirm the newest dialog. Robolectric only
 * records started activities, so each test builds the next screen from the recorded intent and
 * hands results back with receiveResult, in the order a user would go.
 */
package app.zenrenia.com.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.FixTeacherDataApi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ClassroomRoutes;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class OnlineClassesTest extends AppTestSupport {

    /**
     * Logs in a fixed mobile and applies becomeTeacher with a FixTeacherDataApi request, returning
     * that user's record.
     */
    private JsonObject teacher() {
        JsonObject teacher = logIn("13800000001");
        becomeTeacher(teacher, new FixTeacherDataApi());
        return teacher;
    }

    /** A student of the teacher's and a class for it on the server, starting at the given time. */
    private int classFor(JsonObject teacher, String studentMobile, String title, LocalDateTime start, int minutes) {
        JsonObject student = new JsonObject();
        // Ids are 500 plus the current student count, so the first seeded student gets 500 and the
        // next 501; uid ties the student to the teacher.
        int studentId = 500 + server.classroom.students.size();
        student.addProperty("id", studentId);
        student.addProperty("uid", teacher.get("uid").getAsInt());
        student.addProperty("sname", "小明");
        student.addProperty("umobile", studentMobile);
        server.classroom.students.put(studentId, student);
        JsonObject course = new JsonObject();
        // Class ids use the same scheme from 800, and start is split into separate yyyy-MM-dd and
        // HH:mm:ss strings with seconds kept.
        int id = 800 + server.classroom.classes.size();
        course.addProperty("id", id);
        course.addProperty("uid", teacher.get("uid").getAsInt());
        course.addProperty("title", title);
        course.addProperty("date", start.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        course.addProperty("time", start.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        course.addProperty("duration", minutes);
        JsonArray invited = new JsonArray();
        invited.add(studentId);
        course.add("student", invited);
        server.classroom.classes.put(id, course);
        return id;
    }

    private static Intent started(Activity activity, Class<?> screen) {
        // getNextStartedActivity consumes the recorded intent, so each launch can be checked only
        // once; if nothing was started, next is null and the call fails.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static int rows(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        // A list whose adapter is not yet set counts as empty, so polling may begin before data
        // arrives.
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        // The list is measured and laid out in a 1080 by 1920 frame so view holders exist; a
        // position with no bound holder gives null and fails.
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirmLatestDialog(int confirm) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void teacherCreatesAClassWithAPickedStudentAndItListsToday() {
        teacher();
        OnlineTeachActivity teach = Robolectric.buildActivity(OnlineTeachActivity.class).setup().get();
        teach.findViewById(R.id.online_teach_tv_add).performClick();
        waitUntil(() -> shadowOf(teach).peekNextStartedActivity() != null);
        Intent addIntent = started(teach, AddOnlineCourseActivity.class);
        AddOnlineCourseActivity add = Robolectric.buildActivity(AddOnlineCourseActivity.class, addIntent).setup().get();

        ((EditText) add.findViewById(R.id.add_online_course_edt_name)).setText("视唱练耳");
        add.findViewById(R.id.add_online_course_tv_start_date).performClick();
        // The date and time dialogs are confirmed with their defaults, and the later check expects
        // that default date to be today.
        confirmLatestDialog(R.id.dialog_choose_date_tv_confirm);
        add.findViewById(R.id.add_online_course_tv_start_time).performClick();
        confirmLatestDialog(R.id.dialog_time_tv_confirm);
        ((EditText) add.findViewById(R.id.add_online_course_edt_duration)).setText("45");

        add.findViewById(R.id.add_online_course_tv_student).performClick();
        Intent pickIntent = started(add, StudentActivity.class);
        StudentActivity pick = Robolectric.buildActivity(StudentActivity.class, pickIntent).setup().get();
        pick.findViewById(R.id.student_tv_add).performClick();
        Dialog addStudent = ShadowDialog.getLatestDialog();
        ((EditText) addStudent.findViewById(R.id.dialog_add_student_edt_name)).setText("小明");
        ((EditText) addStudent.findViewById(R.id.dialog_add_student_edt_mobile)).setText("13900000002");
        addStudent.findViewById(R.id.tv_ui_confirm).performClick();
        waitUntil(() -> rows(pick, R.id.student_recycler_view) == 1);
        // Tapping the row's status area selects the student, and the right title bar action
        // returns the selection as the picker's result.
        row(pick, R.id.student_recycler_view, 0).findViewById(R.id.item_student_ll_status).performClick();
        pick.onRightClick(pick.getTitleBar());
        // Hands the picker's result code and intent back to the add screen, as the system would on
        // return.
        shadowOf(add).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("小明", ((TextView) add.findViewById(R.id.add_online_course_tv_student)).getText().toString());

        add.findViewById(R.id.add_online_course_tv_submit).performClick();
        waitUntil(add::isFinishing);
        // The server held no classes before, so the only value is the class just created.
        JsonObject course = server.classroom.classes.values().iterator().next();
        assertEquals("视唱练耳", course.get("title").getAsString());
        assertEquals(45, course.get("duration").getAsInt());
        // startOf combines the stored date and time fields; only the date part is compared with
        // today.
        assertEquals(LocalDate.now(), ClassroomRoutes.startOf(course).toLocalDate());

        // Only the result code is passed back, so the teaching screen must reload its today list
        // itself, which the wait below checks.
        shadowOf(teach).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        waitUntil(() -> rows(teach, R.id.teach_today_rv) == 1);
        assertEquals("视唱练耳", ((TextView) row(teach, R.id.teach_today_rv, 0)
                .findViewById(R.id.item_common_online_teaching_tv_name)).getText().toString());
    }

    @Test
    public void aClassOnALaterDateListsUnderWaitingNotToday() {
        JsonObject teacher = teacher();
        // Starting a year from now keeps the class off today's list whenever the test runs.
        classFor(teacher, "13900000002", "乐理", LocalDateTime.now().plusYears(1), 45);
        OnlineTeachActivity teach = Robolectric.buildActivity(OnlineTeachActivity.class).setup().get();
        waitUntil(() -> teach.findViewById(R.id.teach_today_rv).getVisibility() == View.GONE);
        ((ViewPager) teach.findViewById(R.id.online_teach_vp_pager)).setCurrentItem(1);
        // The waiting page's list may not exist until the pager creates that page, so the lookup
        // is null-checked while polling.
        waitUntil(() -> teach.findViewById(R.id.teach_waiting_rv) != null && rows(teach, R.id.teach_waiting_rv) == 1);
        assertEquals(0, rows(teach, R.id.teach_today_rv));
    }

    @Test
    public void anInvitedStudentSeesTheClassAndOthersDoNot() {
        JsonObject teacher = teacher();
        classFor(teacher, "13900000002", "视唱练耳", LocalDateTime.now(), 45);
        // The class invites only 13900000002, so this other user, 13900000003, must find the today
        // list hidden.
        logIn("13900000003");
        OnlineCoursesActivity other = Robolectric.buildActivity(OnlineCoursesActivity.class).setup().get();
        waitUntil(() -> other.findViewById(R.id.courses_today_rv).getVisibility() == View.GONE);

        logIn("13900000002");
        OnlineCoursesActivity invited = Robolectric.buildActivity(OnlineCoursesActivity.class).setup().get();
        waitUntil(() -> rows(invited, R.id.courses_today_rv) == 1);
        assertEquals("视唱练耳", ((TextView) row(invited, R.id.courses_today_rv, 0)
                .findViewById(R.id.item_common_online_course_tv_name)).getText().toString());
    }

    @Test
    public void teacherCancelsAClassAndItLeavesTheList() {
        JsonObject teacher = teacher();
        int teid = classFor(teacher, "13900000002", "视唱练耳", LocalDateTime.now(), 45);
        OnlineTeachActivity teach = Robolectric.buildActivity(OnlineTeachActivity.class).setup().get();
        waitUntil(() -> rows(teach, R.id.teach_today_rv) == 1);
        // Cancelling asks for confirmation; after confirming, both the row and the server's entry
        // must be gone.
        row(teach, R.id.teach_today_rv, 0).findViewById(R.id.item_common_online_teaching_tv_cancel).performClick();
        confirmLatestDialog(R.id.tv_ui_confirm);
        waitUntil(() -> rows(teach, R.id.teach_today_rv) == 0);
        assertFalse(server.classroom.classes.containsKey(teid));
    }

    @Test
    public void anEmptyDateIsRefusedWithItsHint() {
        teacher();
        AddOnlineCourseActivity add = Robolectric.buildActivity(AddOnlineCourseActivity.class).setup().get();
        // Although the name is empty too, the date view's hint is the toast, so the date is
        // checked first.
        add.findViewById(R.id.add_online_course_tv_submit).performClick();
        assertEquals(((TextView) add.findViewById(R.id.add_online_course_tv_start_date)).getHint().toString(),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyClassNameIsRefused() {
        teacher();
        AddOnlineCourseActivity add = Robolectric.buildActivity(AddOnlineCourseActivity.class).setup().get();
        add.findViewById(R.id.add_online_course_tv_start_date).performClick();
        confirmLatestDialog(R.id.dialog_choose_date_tv_confirm);
        add.findViewById(R.id.add_online_course_tv_start_time).performClick();
        confirmLatestDialog(R.id.dialog_time_tv_confirm);
        ((EditText) add.findViewById(R.id.add_online_course_edt_duration)).setText("45");
        // Instead of running the picker, its result is made by hand: a one-item StudentApi.Bean
        // list under the student extra, delivered with code 1011.
        Intent picked = new Intent();
        JsonObject student = new JsonObject();
        student.addProperty("id", 1);
        student.addProperty("sname", "小明");
        java.util.ArrayList<app.zenrenia.com.http.api.mine.online.StudentApi.Bean> list = new java.util.ArrayList<>();
        list.add(new com.google.gson.Gson().fromJson(student, app.zenrenia.com.http.api.mine.online.StudentApi.Bean.class));
        picked.putExtra("student", list);
        add.findViewById(R.id.add_online_course_tv_student).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 1011, picked);

        add.findViewById(R.id.add_online_course_tv_submit).performClick();
        // Everything but the name is filled, so the refusal must come from the name check, with
        // the screen left open and no class stored.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入课程名称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(server.classroom.classes.isEmpty());
    }
}
