/*
 * Covers the learner's own lists: collected courses, browsed courses, purchased courses and course
 * reviews. Courses are added on the in-process server, then screens are built with Robolectric.
 * Rows are found by their visible text: shown lays out the window to a fixed size and searches
 * depth-first, and row climbs from the match to its list item. Some tests seed the server's
 * purchase map directly instead of paying, and then check server state as well as the screen.
 */
package app.zenrenia.com.ui.activity.course;

import static app.zenrenia.com.ui.activity.course.CoursePageTest.addCourse;
import static app.zenrenia.com.ui.activity.course.CoursePageTest.confirmLatestDialog;
import static app.zenrenia.com.ui.activity.course.CoursePageTest.logInRegistered;
import static app.zenrenia.com.ui.activity.course.CoursePageTest.openLoadedCourse;
import static app.zenrenia.com.ui.activity.course.CoursePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.ui.activity.mine.MyCoursesActivity;
import app.zenrenia.com.ui.activity.mine.PurchasedCoursesActivity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.hjq.widget.view.SimpleRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MyLearningTest extends AppTestSupport {

    /** The shown view of the window's tree that holds the text, after a layout pass; or null. */
    static View shown(View root, String text) {
        // A fixed 480×800 pass makes the lists create their child rows, which a search of the tree
        // could not find otherwise.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return find(root, text);
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose whole text equals
     * the given text, so a partial match never counts.
     */
    private static View find(View view, String text) {
        // A view that isn't shown ends the search of its whole subtree, so text in hidden views or
        // hidden tabs is never returned.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View shown(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text);
    }

    /** The row (the item view of the innermost list) that holds the view. */
    static View row(View view) {
        // Stops at the first RecyclerView ancestor, so for nested lists the row comes from the
        // innermost one; the view must sit inside a RecyclerView.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static MyCoursesActivity openMyCourses(int page) {
        // The fragment_index extra picks the page: the tests use 0 for collected courses and 1 for
        // browsed courses.
        return Robolectric.buildActivity(MyCoursesActivity.class, new Intent().putExtra("fragment_index", page)).setup().get();
    }

    /** Buys the course on its page, paying through the Alipay stand-in told to answer paid. */
    private static void buy(int cid) {
        SuperPlayerActivity page = openLoadedCourse(cid);
        page.findViewById(R.id.player_vod_tv_buy).performClick();
        // The buy click shows a confirm dialog first; the payment screen is started only after
        // confirming.
        confirmLatestDialog();
        // The payment screen is built from the intent the course page started, so it gets whatever
        // extras the page put there.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        PayTask.answerNextPaid();
        payment.findViewById(R.id.payment_tv_immediate_recharge).performClick();
        // Waiting for the payment screen to finish makes sure the purchase has been recorded
        // before the caller reads the lists.
        waitUntil(payment::isFinishing);
    }

    private static CourseCommentsActivity openReviews(int cid) {
        return Robolectric.buildActivity(CourseCommentsActivity.class, new Intent().putExtra("course_id", cid)).setup().get();
    }

    /** Writes a review in the evaluate dialog of the reviews screen and submits it. */
    private static void review(CourseCommentsActivity reviews, int stars, String text) {
        reviews.findViewById(R.id.course_comments_tv_write).performClick();
        // The dialog is only fetched after the click, because getLatestDialog returns whichever
        // dialog was created last.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SimpleRatingBar) dialog.findViewById(R.id.dialog_evaluate_bar_scores)).setGrade(stars);
        ((TextView) dialog.findViewById(R.id.dialog_evaluate_edt_content)).setText(text);
        dialog.findViewById(R.id.dialog_evaluate_tv_submit).performClick();
    }

    /** The text of the latest toast, which the dialog shows through utilcode's ToastUtils in a view of its own. */
    private static String latestToast() {
        // Idling the main looper runs the queued toast, so the latest toast exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void collectedCoursesListWhatWasCollectedAndUncollectingRemovesOne() {
        int cid = addCourse(server.newUser("13800000001"), "古筝入门", "99");
        int uid = logInRegistered(server, "13900000002").get("uid").getAsInt();
        SuperPlayerActivity page = openLoadedCourse(cid);
        page.findViewById(R.id.player_vod_tv_collect).performClick();
        // The collect request is asynchronous, so the test waits until the button's label changes
        // before opening the list.
        waitUntil(() -> text(page, R.id.player_vod_tv_collect).equals("已收藏"));

        MyCoursesActivity mine = openMyCourses(0);
        waitUntil(() -> shown(mine, "古筝入门") != null);
        row(shown(mine, "古筝入门")).findViewById(R.id.item_collect_course_common_tv_cancel).performClick();
        // The row disappears only after the uncollect call has answered. The server's collect set
        // for this uid is checked as well, so the change is known to be stored, not only hidden.
        waitUntil(() -> shown(mine, "古筝入门") == null);
        assertFalse(server.courseRoutes.collects.get(uid).contains(cid));
    }

    @Test
    public void browsedCoursesListWhatWasOpenedAndLeadBackToIt() {
        int cid = addCourse(server.newUser("13800000001"), "古筝入门", "99");
        addCourse(server.newUser("13800000003"), "二胡入门", "59");
        logInRegistered(server, "13900000002");
        openLoadedCourse(cid);

        MyCoursesActivity mine = openMyCourses(1);
        waitUntil(() -> shown(mine, "古筝入门") != null);
        // The second course was never opened, so it must be absent from the browsed list.
        assertNull(shown(mine, "二胡入门"));
        row(shown(mine, "古筝入门")).findViewById(R.id.item_browse_course_common_ll_main).performClick();
        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertEquals(SuperPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(cid, opened.getIntExtra("course_id", 0));
    }

    @Test
    public void purchasedCoursesListABoughtCourseAndLeadToItsPageAndItsReviews() {
        int cid = addCourse(server.newUser("13800000001"), "古筝入门", "99");
        logInRegistered(server, "13900000002");
        buy(cid);

        PurchasedCoursesActivity purchased = Robolectric.buildActivity(PurchasedCoursesActivity.class).setup().get();
        waitUntil(() -> shown(purchased, "古筝入门") != null);
        View row = row(shown(purchased, "古筝入门"));
        row.findViewById(R.id.item_purchased_courses_ll_main).performClick();
        Intent opened = shadowOf(purchased).getNextStartedActivity();
        assertEquals(SuperPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(cid, opened.getIntExtra("course_id", 0));

        // A long click on the same row opens the course's reviews, with the same course_id.
        row.performLongClick();
        opened = shadowOf(purchased).getNextStartedActivity();
        assertEquals(CourseCommentsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(cid, opened.getIntExtra("course_id", 0));
    }

    @Test
    public void aReviewWithStarsAndTextListsUnderTheCourse() {
        int cid = addCourse(server.newUser("13800000001"), "古筝入门", "99");
        JsonObject buyer = logInRegistered(server, "13900000002");
        // Records the purchase directly in the server's map, creating the user's set on first use,
        // so the review can be written without paying.
        server.courseRoutes.purchases.computeIfAbsent(buyer.get("uid").getAsInt(), k -> new HashSet<>()).add(cid);
        CourseCommentsActivity reviews = openReviews(cid);
        // The empty view showing means the first (empty) review load has finished before the test
        // writes a review.
        waitUntil(() -> reviews.findViewById(R.id.course_comments_ll_empty).getVisibility() == View.VISIBLE);

        review(reviews, 4, "讲得清楚，指法示范很细");
        waitUntil(() -> shown(reviews, "讲得清楚，指法示范很细") != null);
        View row = row(shown(reviews, "讲得清楚，指法示范很细"));
        // The four stars show as the decimal text 4.0, and the reviewer's name shows as their
        // mobile number.
        assertEquals("4.0", ((TextView) row.findViewById(R.id.item_course_comments_tv_scores)).getText().toString());
        assertEquals("13900000002", ((TextView) row.findViewById(R.id.item_course_comments_tv_name)).getText().toString());
    }

    @Test
    public void myReviewsWithoutACourseListTheUsersOwnReviews() {
        int cid = addCourse(server.newUser("13800000001"), "古筝入门", "99");
        JsonObject buyer = logInRegistered(server, "13900000002");
        server.courseRoutes.purchases.computeIfAbsent(buyer.get("uid").getAsInt(), k -> new HashSet<>()).add(cid);
        review(openReviews(cid), 4, "讲得清楚，指法示范很细");
        // The server must hold the review before the second screen loads, or that screen could
        // load an empty list.
        waitUntil(() -> !server.courseRoutes.comments.isEmpty());

        // Built without a course_id extra, the reviews screen lists the logged-in user's own
        // reviews.
        CourseCommentsActivity mine = Robolectric.buildActivity(CourseCommentsActivity.class).setup().get();
        waitUntil(() -> shown(mine, "讲得清楚，指法示范很细") != null);
    }

    @Test
    public void aReviewWithoutStarsOrTextIsRefused() {
        int cid = addCourse(server.newUser("13800000001"), "古筝入门", "99");
        logInRegistered(server, "13900000002");
        CourseCommentsActivity reviews = openReviews(cid);

        review(reviews, 0, "讲得清楚");
        // Zero stars is refused with the course_comments string, and the dialog stays open for
        // another try.
        assertEquals(reviews.getString(R.string.course_comments), latestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The first dialog is dismissed so the next review call works on a new latest dialog.
        ShadowDialog.getLatestDialog().dismiss();

        review(reviews, 5, "");
        assertEquals(reviews.getString(R.string.write_comment), latestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Neither refused review reached the server's comment store.
        assertTrue(server.courseRoutes.comments.isEmpty());
    }

    @Test
    public void aCourseNotBoughtIsNotInThePurchasedList() {
        int bought = addCourse(server.newUser("13800000001"), "古筝入门", "99");
        addCourse(server.newUser("13800000003"), "二胡入门", "59");
        JsonObject buyer = logInRegistered(server, "13900000002");
        // Only the first course is seeded as bought; the second exists but must not be listed.
        server.courseRoutes.purchases.computeIfAbsent(buyer.get("uid").getAsInt(), k -> new HashSet<>()).add(bought);

        PurchasedCoursesActivity purchased = Robolectric.buildActivity(PurchasedCoursesActivity.class).setup().get();
        waitUntil(() -> shown(purchased, "古筝入门") != null);
        assertNull(shown(purchased, "二胡入门"));
    }
}
