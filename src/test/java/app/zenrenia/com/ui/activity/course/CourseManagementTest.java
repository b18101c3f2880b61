/*
 * Robolectric tests of the teacher's course management screen, plus helpers that the attachment
 * and hours tests reuse. A course is added through the real screens: the empty list, the add
 * screen started for a result, the filled fields, a type picked in the filter dialog, then the
 * returned result that makes the list show it. openForResult keeps the intent it pops in a static
 * field that returnResult later uses, so each screen opened must have its result returned before
 * the next openForResult. The tests also cover editing, shelving, deleting, previewing, the
 * screen's refusal of empty fields and paging.
 */
package app.zenrenia.com.ui.activity.course;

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

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CourseManagementTest extends AppTestSupport {

    /**
     * Runs every task queued on the main looper, so posted UI work and callbacks happen before the
     * next check.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list, laid out as on a phone's screen. */
    static View row(Activity activity, int listId, int position) {
        // Measures and lays out the list at 1080 by 1920 so it binds view holders; without layout
        // the lookup finds none. A position outside the laid-out window still has no holder, hence
        // the scrollToPosition before asking for row 10.
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls a screen's full first page (ten rows) up for more; answers the list once more rows came in. */
    static <A extends Activity & OnRefreshLoadMoreListener> RecyclerView loadMore(A screen, int refreshId, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // The first page is expected to hold exactly ten rows before more are asked for.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // Calls the screen's load-more handler directly, as a pull-up on the refresh layout would.
        screen.onLoadMore(screen.findViewById(refreshId));
        // Advances the clock a second so that delayed posts from the load run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitUntil(() -> list.getAdapter().getItemCount() > 10);
        return list;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Confirms the last dialog shown, the confirmation that deleting and shelving ask for.
     */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        idle();
    }

    /**
     * Set by openForResult and read by returnResult; it holds the request code and intent that the
     * caller expects its result under.
     */
    private static ShadowActivity.IntentForResult started;

    /** Runs the screen that the activity started for a result; returnResult hands its result back. */
    static <A extends Activity> A openForResult(Activity caller, Class<A> screen) {
        // Takes the caller's next activity started for a result and checks that it is the expected
        // screen, then builds that screen from the same intent, extras included.
        started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    static void returnResult(Activity caller, Activity screen) {
        // The screen finishes once its save succeeds; the caller then gets the screen's result
        // code and data under the recorded request.
        waitUntil(screen::isFinishing);
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    static CourseManagementActivity openManagement() {
        return Robolectric.buildActivity(CourseManagementActivity.class).setup().get();
    }

    /**
     * Fills the title, a fixed introduction and the price; an empty string leaves a field blank
     * for the refusal test.
     */
    static void fillCourse(AddCourseActivity add, String title, String price) {
        ((EditText) add.findViewById(R.id.add_course_edt_name)).setText(title);
        ((EditText) add.findViewById(R.id.add_course_edt_introduce)).setText("从零开始学古筝");
        ((EditText) add.findViewById(R.id.add_course_edt_price)).setText(price);
    }

    /** Picks the first branch of the first group in the server's course types. */
    static void pickType(AddCourseActivity add) {
        add.findViewById(R.id.add_course_tv_type).performClick();
        // The type dialog opens after the types load, so the test waits for a dialog holding the
        // type list.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_filter_all_rv_screen) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Lets the nested branch lists bind before their rows are looked up.
        idle();
        RecyclerView types = dialog.findViewById(R.id.dialog_filter_all_rv_screen);
        RecyclerView branches = types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_course_types_rv_branch);
        branches.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_common_checked_tv_name).performClick();
        idle();
        dialog.findViewById(R.id.dialog_filter_all_tv_confirm).performClick();
        idle();
    }

    /** A teacher adds a course from the management screen; answers the screen, listing it. */
    static CourseManagementActivity addCourse(String title) {
        CourseManagementActivity management = openManagement();
        // A fresh server holds no courses, so the empty view shows first and marks the first load
        // done.
        waitUntil(() -> management.findViewById(R.id.course_management_ll_empty).getVisibility() == View.VISIBLE);
        management.findViewById(R.id.course_management_tv_add).performClick();
        AddCourseActivity add = openForResult(management, AddCourseActivity.class);
        fillCourse(add, title, "99");
        pickType(add);
        add.findViewById(R.id.add_course_tv_confirm).performClick();
        returnResult(management, add);
        waitUntil(() -> management.findViewById(R.id.course_management_rv).getVisibility() == View.VISIBLE);
        return management;
    }

    @Test
    public void anAddedCourseListsInManagement() {
        logIn("13800000011");
        CourseManagementActivity management = addCourse("古筝入门");
        View row = row(management, R.id.course_management_rv, 0);
        assertEquals("古筝入门", text(row, R.id.item_course_tv_name));
        // 钢琴 is the name that pickType's first branch carries on the test server.
        assertEquals("钢琴", text(row, R.id.item_course_tv_types));
        assertTrue(text(row, R.id.item_course_tv_price).startsWith("99"));
        assertEquals("已上架", text(row, R.id.item_course_tv_status));
    }

    @Test
    public void anEditedCourseListsWithItsNewTitle() {
        logIn("13800000012");
        CourseManagementActivity management = addCourse("古筝入门");
        row(management, R.id.course_management_rv, 0).findViewById(R.id.item_course_tv_edit).performClick();
        AddCourseActivity edit = openForResult(management, AddCourseActivity.class);
        assertEquals("古筝入门", ((EditText) edit.findViewById(R.id.add_course_edt_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.add_course_edt_name)).setText("古筝进阶");
        edit.findViewById(R.id.add_course_tv_confirm).performClick();
        returnResult(management, edit);
        waitUntil(() -> text(row(management, R.id.course_management_rv, 0), R.id.item_course_tv_name).equals("古筝进阶"));
    }

    @Test
    public void aCourseGoesOffAndOnTheShelf() {
        logIn("13800000013");
        CourseManagementActivity management = addCourse("古筝入门");
        JsonObject course = server.courseRoutes.courses.values().iterator().next();
        row(management, R.id.course_management_rv, 0).findViewById(R.id.item_course_tv_out).performClick();
        confirmDialog();
        waitUntil(() -> text(row(management, R.id.course_management_rv, 0), R.id.item_course_tv_status).equals("已下架"));
        // The server stores -1 for off the shelf and 1 for on, while the row shows 已下架 or 已上架.
        assertEquals(-1, course.get("shelve").getAsInt());
        row(management, R.id.course_management_rv, 0).findViewById(R.id.item_course_tv_out).performClick();
        confirmDialog();
        waitUntil(() -> text(row(management, R.id.course_management_rv, 0), R.id.item_course_tv_status).equals("已上架"));
        assertEquals(1, course.get("shelve").getAsInt());
    }

    @Test
    public void aDeletedCourseLeavesTheList() {
        logIn("13800000014");
        CourseManagementActivity management = addCourse("古筝入门");
        row(management, R.id.course_management_rv, 0).findViewById(R.id.item_course_tv_del).performClick();
        confirmDialog();
        waitUntil(() -> management.findViewById(R.id.course_management_ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aCourseIsPreviewedOnItsCoursePage() {
        logIn("13800000015");
        CourseManagementActivity management = addCourse("古筝入门");
        row(management, R.id.course_management_rv, 0).performClick();
        Intent page = shadowOf(management).getNextStartedActivity();
        // Tapping a row previews the course on the player screen, passing its id as course_id.
        assertEquals(SuperPlayerActivity.class.getName(), page.getComponent().getClassName());
        int cid = server.courseRoutes.courses.keySet().iterator().next();
        assertEquals(cid, page.getIntExtra("course_id", 0));
        SuperPlayerActivity course = Robolectric.buildActivity(SuperPlayerActivity.class, page).setup().get();
        waitUntil(() -> CoursePageTest.text(course, R.id.player_vod_tv_course_name).equals("古筝入门"));
    }

    @Test
    public void anEmptyTitleOrPriceIsRefusedByTheScreen() {
        logIn("13800000016");
        AddCourseActivity add = Robolectric.buildActivity(AddCourseActivity.class,
                new Intent().putExtra("status", "add")).setup().get();
        fillCourse(add, "", "99");
        ((TextView) add.findViewById(R.id.add_course_tv_type)).setText("钢琴");
        add.findViewById(R.id.add_course_tv_confirm).performClick();
        // The refusal toast shows the empty field's hint as its text.
        assertEquals(((EditText) add.findViewById(R.id.add_course_edt_name)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        fillCourse(add, "古筝入门", "");
        add.findViewById(R.id.add_course_tv_confirm).performClick();
        assertEquals(((EditText) add.findViewById(R.id.add_course_edt_price)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        idle();
        // Neither refusal finished the screen or saved a course on the server.
        assertFalse(add.isFinishing());
        assertTrue(server.courseRoutes.courses.isEmpty());
    }

    @Test
    public void loadingMoreAddsTheNextPageOfCourses() {
        JsonObject teacher = logIn("13800000017");
        // Eleven courses, one past the first page of ten.
        for (int course = 1; course <= 11; course++) {
            CoursePageTest.addCourse(teacher, "课程" + course, "99");
        }
        CourseManagementActivity management = openManagement();
        RecyclerView list = loadMore(management, R.id.course_management_refresh, R.id.course_management_rv);
        assertEquals(11, list.getAdapter().getItemCount());
        list.scrollToPosition(10);
        assertEquals("课程11", text(row(management, R.id.course_management_rv, 10), R.id.item_course_tv_name));
    }
}
