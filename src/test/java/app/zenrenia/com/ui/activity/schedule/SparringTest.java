/*
 * Robolectric tests of the student's sparring screens, run against the in-process server. Teachers
 * are made as approved profiles with sparring data attached; students log in with the first-login
 * step marked done. Tests move from screen to screen by taking the intent each screen starts and
 * opening it with `open`. Calendars are tapped through computed touches, and lists are read after
 * a forced layout. Payment goes through `PayTask`, which fails unless `answerNextPaid` was called,
 * and bookings are checked on the server's slot objects through their "sid".
 */
package app.zenrenia.com.ui.activity.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.ui.activity.AboutActivity;
import app.zenrenia.com.ui.activity.ScheduleAllTeacherActivity;
import app.zenrenia.com.http.api.index.LoginApi;
import app.zenrenia.com.http.api.mine.FixTeacherDataApi;
import app.zenrenia.com.ui.activity.common.LoginAccountActivity;
import app.zenrenia.com.utils.MMKVUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;
import app.zenrenia.com.ui.activity.course.PaymentActivity;

import com.alipay.sdk.app.PayTask;
import com.hjq.http.EasyConfig;
import com.hjq.widget.view.SimpleRatingBar;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Sparring lessons: the hub, the teachers and their filter, favourites, a teacher's details,
 * booking and paying, the booked lessons.
 */
@RunWith(RobolectricTestRunner.class)
public class SparringTest extends AppTestSupport {

    /**
     * A teacher: a user whose teacher profile was sent and approved, with its sparring data
     * (subject, style by its title, prices of 45 minutes) as the profile area keeps it, "teaching".
     */
    private JsonObject teacher(String mobile, String name, String style, String subject) {
        JsonObject user = server.newUser(mobile);
        // Sends the teacher profile for this user and has it approved, as its comment says.
        becomeTeacher(user, new FixTeacherDataApi().setTname(name).setUndergraduate("音乐学院").setEducation("本科").setIntro(name + "的介绍"));
        JsonObject teaching = new JsonObject();
        // Prices are strings in minutes-keyed entries; a "100" price shows as 100.0 on the order
        // screen.
        teaching.addProperty("support", 0);
        teaching.addProperty("practiceProject", subject);
        teaching.addProperty("teachingStyle", style);
        JsonArray prices = new JsonArray();
        JsonObject price = new JsonObject();
        price.addProperty("mins", 45);
        price.addProperty("price", "100");
        prices.add(price);
        teaching.add("priceList", prices);
        // An empty example list is kept so `addVideo` has an array to add to.
        teaching.add("exampleList", new JsonArray());
        user.add("teaching", teaching);
        return user;
    }

    /** Logs a student in who has filled in the basic data (register 2: past the first login). */
    private JsonObject student(String mobile) {
        JsonObject user = logIn(mobile);
        LoginApi.Bean login = MMKVUtils.getInstance().getLoginBean();
        // The edited bean is written back so screens reading the login see the later register
        // state.
        login.setRegister(2);
        MMKVUtils.getInstance().setLoginBean(login);
        return user;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // `setup()` takes the activity to resumed, so its first requests are already sent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Class<?> nextStarted(Activity activity) {
        // `getNextStartedActivity` removes the intent it returns, so each call sees the next
        // screen started, or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : shadowOf(next).getIntentClass();
    }

    /** The texts of the views with id textId in each row of a list. */
    private static List<String> rows(RecyclerView list, int textId) {
        // lists inside pages get no size of their own under Robolectric: lay them out on a phone's
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Only children laid out inside the 4000 px height are read, so very long lists are cut
        // there.
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    @Test
    public void theHubLeadsToItsThreeScreens() {
        student("13900000001");
        SparringOnlineActivity hub = open(SparringOnlineActivity.class, new Intent());
        hub.findViewById(R.id.sparring_online_fl_reserved).performClick();
        // Each click starts one screen, and `nextStarted` consumes it before the next click.
        assertEquals(ScheduledCoursesActivity.class, nextStarted(hub));
        hub.findViewById(R.id.sparring_online_tv_teacher_num).performClick();
        assertEquals(SparringTeacherActivity.class, nextStarted(hub));
        hub.findViewById(R.id.sparring_online_tv_appoint).performClick();
        assertEquals(SparringAllTeacherActivity.class, nextStarted(hub));
    }

    @Test
    public void aboutOpens() {
        student("13900000001");
        ScheduledCoursesActivity booked = open(ScheduledCoursesActivity.class, new Intent());
        booked.findViewById(R.id.scheduled_courses_img_about).performClick();
        Intent about = shadowOf(booked).getNextStartedActivity();
        assertEquals(AboutActivity.class, shadowOf(about).getIntentClass());
        AboutActivity screen = open(AboutActivity.class, about);
        // The about screen must build its content view from the intent the booked screen sent.
        assertTrue(screen.findViewById(android.R.id.content) instanceof ViewGroup);
    }

    /** The teachers screen of a student, with 王老师 (耐心细致, 钢琴) and 李老师 (严格规范, 小提琴) listed. */
    private SparringAllTeacherActivity twoTeachersListed() {
        // Teachers are made before the student logs in, so the student is the login the screen
        // uses.
        teacher("13900000002", "王老师", "耐心细致", "钢琴");
        teacher("13900000003", "李老师", "严格规范", "小提琴");
        student("13900000001");
        SparringAllTeacherActivity screen = open(SparringAllTeacherActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.sparring_teachers_rv);
        waitUntil(() -> rows(list, R.id.item_sparring_all_teacher_tv_name).size() == 2);
        return screen;
    }

    @Test
    public void theTeacherListShowsTheTeachers() {
        SparringAllTeacherActivity screen = twoTeachersListed();
        RecyclerView list = screen.findViewById(R.id.sparring_teachers_rv);
        assertEquals(List.of("王老师", "李老师"), rows(list, R.id.item_sparring_all_teacher_tv_name));
        // the screen's own list below the tabs lists them too, as it opens
        RecyclerView own = screen.findViewById(R.id.sparring_appoint_rv);
        waitUntil(() -> rows(own, R.id.item_sparring_all_teacher_tv_name).size() == 2);
    }

    @Test
    public void aLessonBookedForTodayShowsAboveTheTeachers() {
        JsonObject wang = teacher("13900000002", "王老师", "耐心细致", "钢琴");
        JsonObject slot = server.schedule.addTime(wang.get("uid").getAsInt(), LocalDate.now().toString(), "23:00", 45);
        // `student` logs the student in and returns the user the slot is booked for.
        server.schedule.book(slot, student("13900000001"));
        SparringAllTeacherActivity screen = open(SparringAllTeacherActivity.class, new Intent());
        RecyclerView lessons = screen.findViewById(R.id.sparring_new_online_rv_class);
        // Today's booked lesson fills the list above the teachers, and its block becomes visible.
        waitUntil(() -> rows(lessons, R.id.item_sparring_today_tv_time).size() == 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sparring_new_online_ll_today).getVisibility());
    }

    @Test
    public void notLoggedInGoesToLogin() {
        SparringAllTeacherActivity screen = open(SparringAllTeacherActivity.class, new Intent());
        RecyclerView tabs = screen.findViewById(R.id.sparring_new_online_rv_tab);
        // Two tabs are loaded; without a login the second one sends to the login screen.
        waitUntil(() -> tabs.getChildCount() == 2);
        tabs.getChildAt(1).performClick();
        assertEquals(LoginAccountActivity.class, nextStarted(screen));
    }

    /** Lays a view tree out on a phone's screen, as a shown window would be. */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    /** The views under root whose text is text, after laying root out. */
    private static List<View> withText(View root, String text) {
        layOut(root);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps a view where the window shows it, as a finger does: the view on top there takes the touch. */
    private static void tap(View view) {
        // Moving the clock 100 ms lets posted layout and show work run, so the location read below
        // is current.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The touch goes to the root, so a view covered by another never gets it, unlike
        // `performClick`.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theTeachersTabsFilterOpensWithTwoTeachersListed() {
        SparringAllTeacherActivity screen = twoTeachersListed();
        tap(screen.findViewById(R.id.sparring_teachers_tv_screen));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !withText(dialogView(), "小提琴").isEmpty());
    }

    /** The one teacher of 王老师 (耐心细致, 钢琴) and 李老师 (严格规范, 小提琴) left after picking a value in the filter dialog. */
    private List<String> filteredBy(String value) {
        SparringAllTeacherActivity screen = twoTeachersListed();
        // This is the filter button of the lower list, not the one over the tabs.
        tap(screen.findViewById(R.id.sparring_appoint_tv_screen));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !withText(dialogView(), value).isEmpty());
        // Tapping the first view showing the value selects it; both filters use the same dialog.
        withText(dialogView(), value).get(0).performClick();
        dialogView().findViewById(R.id.dialog_sparring_screen_tv_confirm).performClick();
        RecyclerView list = screen.findViewById(R.id.sparring_appoint_rv);
        // Confirming reloads the lower list, polled until one teacher is left.
        waitUntil(() -> rows(list, R.id.item_sparring_all_teacher_tv_name).size() == 1);
        return rows(list, R.id.item_sparring_all_teacher_tv_name);
    }

    @Test
    public void theFilterDialogNarrowsTheTeachers() {
        assertEquals(List.of("李老师"), filteredBy("小提琴"));
    }

    @Test
    public void theStyleFilterFindsTheTeachersOfThatStyle() {
        assertEquals(List.of("王老师"), filteredBy("耐心细致"));
    }

    private SparringTeacherDetailsActivity details(JsonObject teacher) {
        // The details screen loads the teacher given by "teacher_id"; its name field fills when
        // the answer arrives.
        Intent intent = new Intent().putExtra("teacher_id", teacher.get("uid").getAsInt());
        SparringTeacherDetailsActivity screen = open(SparringTeacherDetailsActivity.class, intent);
        TextView name = screen.findViewById(R.id.sparring_teacher_details_tv_name);
        waitUntil(() -> name.getText().length() > 0);
        return screen;
    }

    /** Taps the heart of a teacher's details until it shows the icon of the answered tap. */
    private static void favour(SparringTeacherDetailsActivity details, int icon) {
        android.widget.ImageView heart = details.findViewById(R.id.sparring_teacher_details_img_collect);
        heart.performClick();
        // The icon changes only after the server answers, so the drawable's resource id tells the
        // tap took effect.
        waitUntil(() -> heart.getDrawable() != null && shadowOf(heart.getDrawable()).getCreatedFromResId() == icon);
    }

    @Test
    public void aFavouriteTeacherListsUnderFavouritesUntilUnfavoured() {
        JsonObject wang = teacher("13900000002", "王老师", "耐心细致", "钢琴");
        student("13900000001");
        // The pressed icon marks a favourite, and the plain icon shows it removed.
        favour(details(wang), R.mipmap.icon_collect_per);

        SparringTeacherActivity mine = open(SparringTeacherActivity.class, new Intent());
        RecyclerView list = mine.findViewById(R.id.sparring_teacher_rv);
        // Waiting for non-null adapter data lets an empty answer be told from one still loading.
        waitUntil(() -> ((app.zenrenia.com.app.AppAdapter<?>) list.getAdapter()).getData() != null);
        assertEquals(List.of("王老师"), rows(list, R.id.item_sparring_teacher_tv_name));

        favour(details(wang), R.mipmap.icon_collect_nor);
        SparringTeacherActivity again = open(SparringTeacherActivity.class, new Intent());
        RecyclerView emptied = again.findViewById(R.id.sparring_teacher_rv);
        waitUntil(() -> ((app.zenrenia.com.app.AppAdapter<?>) emptied.getAdapter()).getData() != null);
        assertTrue(rows(emptied, R.id.item_sparring_teacher_tv_name).isEmpty());
    }

    /** Adds an example video to a teacher's sparring data. */
    private static void addVideo(JsonObject teacher) {
        JsonObject video = new JsonObject();
        video.addProperty("fileId", "v1");
        video.addProperty("videoUrl", "http://127.0.0.1/v1.mp4");
        teacher.getAsJsonObject("teaching").getAsJsonArray("exampleList").add(video);
    }

    @Test
    public void aTeachersDetailsShowDatesReviewsAndVideoAndEvaluatingSendsStarsAndText() {
        JsonObject wang = teacher("13900000002", "王老师", "耐心细致", "钢琴");
        addVideo(wang);
        server.schedule.addTime(wang.get("uid").getAsInt(), LocalDate.now().plusDays(1).toString(), "19:00", 45);
        student("13900000001");
        SparringTeacherDetailsActivity screen = details(wang);
        RecyclerView dates = screen.findViewById(R.id.sparring_teacher_details_rv_appointment);
        // The dates list shows seven days.
        waitUntil(() -> rows(dates, R.id.item_appointment_tv_week).size() == 7);
        RecyclerView videoList = screen.findViewById(R.id.sparring_teacher_details_rv_example);
        layOut(videoList);
        // The one example video gives one row.
        assertEquals(1, videoList.getChildCount());

        screen.findViewById(R.id.sparring_teacher_details_tv_evaluate).performClick();
        View dialog = dialogView();
        ((SimpleRatingBar) dialog.findViewById(R.id.dialog_evaluate_bar_scores)).setGrade(4);
        ((EditText) dialog.findViewById(R.id.dialog_evaluate_edt_content)).setText("讲得很清楚");
        dialog.findViewById(R.id.dialog_evaluate_tv_submit).performClick();
        // The rating and text reach the server as "score" and "content".
        waitUntil(() -> !server.sparring.evaluations.isEmpty());
        assertEquals(4, server.sparring.evaluations.get(0).get("score").getAsInt());
        assertEquals("讲得很清楚", server.sparring.evaluations.get(0).get("content").getAsString());

        SparringTeacherDetailsActivity reopened = details(wang);
        RecyclerView reviews = reopened.findViewById(R.id.sparring_teacher_details_rv_assess);
        // A reopened details screen lists the new review.
        waitUntil(() -> rows(reviews, R.id.item_student_evaluate_tv_content).size() == 1);
        assertEquals(List.of("讲得很清楚"), rows(reviews, R.id.item_student_evaluate_tv_content));
    }

    @Test
    public void theSparringPricesATeacherSetsReachTheStudentAsSparringPrices() {
        JsonObject wang = teacher("13900000002", "王老师", "耐心细致", "钢琴");
        addVideo(wang);
        // Logs in as the teacher to edit the sparring data.
        logIn(wang);
        ScheduleDataActivity data = open(ScheduleDataActivity.class, new Intent());
        TextView subject = data.findViewById(R.id.schedule_data_tv_practice_project);
        // The subject text fills once the stored data arrives; editing before that could be
        // overwritten.
        waitUntil(() -> subject.getText().length() > 0);
        ((EditText) data.findViewById(R.id.schedule_data_edt_short_price)).setText("70.5");
        ((EditText) data.findViewById(R.id.schedule_data_edt_long_price)).setText("120");
        data.findViewById(R.id.schedule_data_tv_confirm).performClick();
        waitUntil(data::isFinishing);

        student("13900000001");
        SparringAllTeacherActivity teachers = open(SparringAllTeacherActivity.class, new Intent());
        RecyclerView list = teachers.findViewById(R.id.sparring_teachers_rv);
        waitUntil(() -> rows(list, R.id.item_sparring_all_teacher_tv_name).size() == 1);
        // The student sees the prices as typed, with 元 added; "70.5" is kept as is.
        assertEquals(List.of("70.5元"), rows(list, R.id.item_sparring_all_teacher_tv_short_price));
        assertEquals(List.of("120元"), rows(list, R.id.item_sparring_all_teacher_tv_long_price));
        // Within the list row, the block with id `item_sparring_all_teacher_ll_teaching` is
        // hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.item_sparring_all_teacher_ll_teaching).getVisibility());

        SparringTeacherDetailsActivity screen = details(wang);
        assertEquals("70.5元", ((TextView) screen.findViewById(R.id.sparring_teacher_details_tv_short_price)).getText().toString());
        assertEquals("120元", ((TextView) screen.findViewById(R.id.sparring_teacher_details_tv_long_price)).getText().toString());
    }

    @Test
    public void aTeachersDaysShowEachPartOfTheDayBookableOrFull() {
        JsonObject wang = teacher("13900000002", "王老师", "耐心细致", "钢琴");
        int tid = wang.get("uid").getAsInt();
        String tomorrow = LocalDate.now().plusDays(1).toString();
        server.schedule.addTime(tid, tomorrow, "19:00", 45);
        server.schedule.addTime(tid, tomorrow, "20:00", 45);
        // Tomorrow has two free evening times and one booked morning time.
        server.schedule.book(server.schedule.addTime(tid, tomorrow, "09:00", 45), server.newUser("13900000009"));
        student("13900000001");
        SparringTeacherDetailsActivity screen = details(wang);
        RecyclerView dates = screen.findViewById(R.id.sparring_teacher_details_rv_appointment);
        waitUntil(() -> rows(dates, R.id.item_appointment_tv_week).size() == 7);
        // The dates list starts at today, so row 1 is tomorrow: night still bookable, morning
        // full.
        assertEquals(screen.getString(R.string.reducible), rows(dates, R.id.item_appointment_tv_night).get(1));
        assertEquals(screen.getString(R.string.about_full), rows(dates, R.id.item_appointment_tv_morning).get(1));
    }

    /** Taps a day on the calendar showing its month: six weeks of cells from the Sunday before the 1st. */
    private static void tapDay(View calendar, LocalDate day) {
        View month = ((ViewGroup) calendar).getChildAt(0);
        // Laying out the whole tree gives the month view a size to aim at.
        layOut(calendar.getRootView());
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        // The grid is computed from the tapped day's month, not the current one, so it still fits
        // after the calendar turns.
        LocalDate first = day.withDayOfMonth(1);
        LocalDate start = first.minusDays(first.getDayOfWeek().getValue() % 7);
        int index = (int) (day.toEpochDay() - start.toEpochDay());
        float x = (index % 7 + 0.5f) * month.getWidth() / 7;
        float y = (index / 7 + 0.5f) * month.getHeight() / 6;
        long now = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A day whose hours are all to come: tomorrow. */
    private static LocalDate bookableDay() {
        return LocalDate.now().plusDays(1);
    }

    /** Turns a screen's calendar to the month of day by its next-month arrow and lets that month's days arrive. */
    private static void turnTo(Activity screen, int arrow, LocalDate day) {
        // Tomorrow is at most one month ahead, so one tap of the arrow is enough.
        if (YearMonth.from(day).isAfter(YearMonth.now())) {
            screen.findViewById(arrow).performClick();
            // the month's answer sends further requests: all of them are answered first
            Dispatcher requests = EasyConfig.getInstance().getClient().dispatcher();
            // The main looper is idled on both sides of each count. A call started by work run
            // during the idle is thus seen, and the wait ends only when no call runs before or
            // after.
            waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                boolean quiet = requests.runningCallsCount() == 0;
                shadowOf(Looper.getMainLooper()).idle();
                return quiet && requests.runningCallsCount() == 0;
            });
        }
    }

    /** Picks the teacher's free time on its day, confirms it and opens the payment of the order. */
    private PaymentActivity orderOf(JsonObject teacher, LocalDate day) {
        // The subject extra names the subject the screen offers for this teacher.
        Intent intent = new Intent().putExtra("teacher_id", teacher.get("uid").getAsInt()).putExtra("subjects", "钢琴");
        ScheduleTeacherActivity calendar = open(ScheduleTeacherActivity.class, intent);
        View calendarView = calendar.findViewById(R.id.schedule_teacher_calendar_view);
        // the screen loads the month's days, then today's times, behind its wait dialog
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        turnTo(calendar, R.id.schedule_teacher_img_next_page, day);
        // The day is tapped only after the month is loaded and turned, so its times load for that
        // day.
        tapDay(calendarView, day);
        RecyclerView times = calendar.findViewById(R.id.schedule_teacher_recycler_time);
        waitUntil(() -> {
            layOut(times);
            return times.getChildCount() > 0;
        });
        RecyclerView slots = times.getChildAt(0).findViewById(R.id.item_appoint_time_rv_slot);
        layOut(slots);
        ((CheckBox) slots.getChildAt(0).findViewById(R.id.item_appoint_timeslot_cb_time)).performClick();
        withText(calendar.findViewById(R.id.schedule_teacher_recycler_project), "钢琴").get(0).performClick();
        // The confirm button shows a count once both a time and a subject are chosen.
        waitUntil(() -> ((TextView) calendar.findViewById(R.id.schedule_teacher_tv_confirm)).getText().toString().contains("1"));
        calendar.findViewById(R.id.schedule_teacher_tv_confirm).performClick();
        Intent confirm = shadowOf(calendar).getNextStartedActivity();
        assertEquals(SparringConfirmOrderActivity.class, shadowOf(confirm).getIntentClass());

        SparringConfirmOrderActivity order = open(SparringConfirmOrderActivity.class, confirm);
        TextView price = order.findViewById(R.id.sparring_confirm_order_tv_price);
        // One 45-minute lesson at price "100" shows as "100.0".
        waitUntil(() -> price.getText().toString().equals("100.0"));
        order.findViewById(R.id.sparring_confirm_order_tv_pay).performClick();
        Intent pay = shadowOf(order).getNextStartedActivity();
        PaymentActivity payment = open(PaymentActivity.class, pay);
        // Alipay is chosen as the way to pay before the pay button is used.
        payment.findViewById(R.id.payment_ll_alipay).performClick();
        return payment;
    }

    @Test
    public void bookingATeachersTimeBooksNothingUnpaidAndBooksItPaid() {
        JsonObject wang = teacher("13900000002", "王老师", "耐心细致", "钢琴");
        // A late time on tomorrow, so it is still ahead whenever the test runs.
        JsonObject slot = server.schedule.addTime(wang.get("uid").getAsInt(), bookableDay().toString(), "23:00", 45);
        JsonObject student = student("13900000001");
        PaymentActivity payment = orderOf(wang, bookableDay());

        // The first payment fails, and the slot stays free with sid 0.
        payment.findViewById(R.id.payment_tv_immediate_recharge).performClick();
        waitUntil(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, slot.get("sid").getAsInt());

        // Makes the next Alipay answer paid, so the next tap books the slot for this student.
        PayTask.answerNextPaid();
        payment.findViewById(R.id.payment_tv_immediate_recharge).performClick();
        // the payment's toast comes after Alipay has told the server
        waitUntil(() -> "支付成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(student.get("uid").getAsInt(), slot.get("sid").getAsInt());
    }

    @Test
    public void aTakenTimeCantBeBookedTwice() {
        JsonObject wang = teacher("13900000002", "王老师", "耐心细致", "钢琴");
        JsonObject slot = server.schedule.addTime(wang.get("uid").getAsInt(), bookableDay().toString(), "23:00", 45);
        student("13900000001");
        PaymentActivity payment = orderOf(wang, bookableDay());
        JsonObject other = server.newUser("13900000009");
        // Another user books the slot after the order was made and before paying.
        server.schedule.book(slot, other);
        payment.findViewById(R.id.payment_tv_immediate_recharge).performClick();
        // The server refuses the second booking with a toast ending in 已被预约, and the other user
        // keeps the slot.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("已被预约"));
        assertEquals(other.get("uid").getAsInt(), slot.get("sid").getAsInt());
    }

    /** Opens the booked lessons once the first is listed. */
    private RecyclerView bookedLessons() {
        ScheduledCoursesActivity screen = open(ScheduledCoursesActivity.class, new Intent());
        RecyclerView days = screen.findViewById(R.id.scheduled_stay_recycler_view);
        waitUntil(() -> {
            layOut(days);
            return days.getChildCount() > 0;
        });
        // Lessons are grouped by day; the first day's inner list holds the bookings.
        RecyclerView lessons = days.getChildAt(0).findViewById(R.id.item_scheduled_common_recycler_view);
        layOut(lessons);
        return lessons;
    }

    @Test
    public void bookedLessonsListThePaidBookingAndRescheduleMovesIt() {
        JsonObject wang = teacher("13900000002", "王老师", "耐心细致", "钢琴");
        int tid = wang.get("uid").getAsInt();
        JsonObject booked = server.schedule.addTime(tid, LocalDate.now().plusDays(2).toString(), "10:00", 45);
        JsonObject other = server.schedule.addTime(tid, LocalDate.now().plusDays(3).toString(), "11:00", 45);
        JsonObject student = student("13900000001");
        server.schedule.book(booked, student);
        RecyclerView lessons = bookedLessons();
        assertEquals(List.of("10:00-10:45"), rows(lessons, R.id.item_scheduled_classroom_tv_timeslot));

        // The change button offers the teacher's other free times in a dialog.
        lessons.getChildAt(0).findViewById(R.id.item_scheduled_classroom_tv_change).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !withText(dialogView(), "11:00-11:45").isEmpty());
        withText(dialogView(), "11:00-11:45").get(0).performClick();
        dialogView().findViewById(R.id.dialog_change_time_tv_confirm).performClick();
        // Confirming moves the booking: the new slot gets the student, and the old one is freed
        // with sid 0.
        waitUntil(() -> other.get("sid").getAsInt() != 0);
        assertEquals(student.get("uid").getAsInt(), other.get("sid").getAsInt());
        assertEquals(0, booked.get("sid").getAsInt());
    }

    @Test
    public void aBookedLessonIsEnteredInItsTimeOnly() {
        JsonObject wang = teacher("13900000002", "王老师", "耐心细致", "钢琴");
        // The same start rule as a lesson running now: one minute back, or the day's 00:00 just
        // after midnight.
        LocalDateTime start = LocalDateTime.now().minusMinutes(1).truncatedTo(ChronoUnit.MINUTES);
        if (!start.toLocalDate().equals(LocalDate.now())) {
            start = LocalDate.now().atStartOfDay();
        }
        JsonObject now = server.schedule.addTime(wang.get("uid").getAsInt(), start.toLocalDate().toString(),
                start.toLocalTime().toString(), 45);
        JsonObject student = student("13900000001");
        server.schedule.book(now, student);
        RecyclerView lessons = bookedLessons();
        lessons.getChildAt(0).findViewById(R.id.item_scheduled_classroom_tv_enter).performClick();
        // The list's context is the booked lessons screen, whose started intents are checked.
        Activity screen = (Activity) lessons.getContext();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(NerTcVideoCallActivity.class, nextStarted(screen));
    }

    @Test
    public void aBookingOutsideItsTimeCantBeEntered() {
        JsonObject wang = teacher("13900000002", "王老师", "耐心细致", "钢琴");
        JsonObject later = server.schedule.addTime(wang.get("uid").getAsInt(), LocalDate.now().plusDays(2).toString(), "10:00", 45);
        JsonObject student = student("13900000001");
        server.schedule.book(later, student);
        RecyclerView lessons = bookedLessons();
        // A lesson two days ahead only toasts when entered, and no screen starts.
        lessons.getChildAt(0).findViewById(R.id.item_scheduled_classroom_tv_enter).performClick();
        waitUntil(() -> "还未到上课时间".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf((Activity) lessons.getContext()).getNextStartedActivity());
    }

    @Test
    public void bookingAcrossTeachersOnSeveralDatesBooksThemWhenPaid() {
        JsonObject wang = teacher("13900000002", "王老师", "耐心细致", "钢琴");
        JsonObject li = teacher("13900000003", "李老师", "耐心细致", "钢琴");
        LocalDate firstDay = bookableDay();
        // When tomorrow is the last day of its month, both times go on that day so one calendar
        // page holds both.
        LocalDate secondDay = firstDay.plusDays(1).getMonth() == firstDay.getMonth() ? firstDay.plusDays(1) : firstDay;
        JsonObject first = server.schedule.addTime(wang.get("uid").getAsInt(), firstDay.toString(), "22:00", 45);
        JsonObject second = server.schedule.addTime(li.get("uid").getAsInt(), secondDay.toString(), "23:00", 45);
        JsonObject student = student("13900000001");
        ScheduleAllTeacherActivity screen = open(ScheduleAllTeacherActivity.class, new Intent());
        View calendar = screen.findViewById(R.id.schedule_all_teacher_calendar_view);
        RecyclerView teachers = screen.findViewById(R.id.schedule_all_teacher_recycler_teacher);
        TextView confirm = screen.findViewById(R.id.schedule_all_teacher_tv_confirm);
        // the screen loads the subjects, the month's days, then the first day's teachers
        waitUntil(() -> ((app.zenrenia.com.app.AppAdapter<?>) teachers.getAdapter()).getData() != null);
        turnTo(screen, R.id.schedule_all_teacher_img_next_page, firstDay);
        LocalDate[] days = {firstDay, secondDay};
        String[] names = {"王老师", "李老师"};
        for (int i = 0; i < 2; i++) {
            String name = names[i];
            // The second day is tapped only when it differs from the first; otherwise both
            // teachers come from the same day's list.
            if (i == 0 || !days[1].equals(days[0])) {
                tapDay(calendar, days[i]);
            }
            waitUntil(() -> rows(teachers, R.id.item_schedule_all_teacher_tv_name).contains(name));
            int row = rows(teachers, R.id.item_schedule_all_teacher_tv_name).indexOf(name);
            teachers.getChildAt(row).findViewById(R.id.item_schedule_all_teacher_ll_select).performClick();
            // The confirm text counts the picked times: "(1)" after the first, "(2)" after the
            // second.
            String count = "(" + (i + 1) + ")";
            waitUntil(() -> confirm.getText().toString().contains(count));
        }
        confirm.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        SparringConfirmOrderActivity order = open(SparringConfirmOrderActivity.class, next);
        TextView price = order.findViewById(R.id.sparring_confirm_order_tv_price);
        // Two lessons of 100 each give 200.0.
        waitUntil(() -> price.getText().toString().equals("200.0"));
        order.findViewById(R.id.sparring_confirm_order_tv_pay).performClick();
        PaymentActivity payment = open(PaymentActivity.class, shadowOf(order).getNextStartedActivity());
        payment.findViewById(R.id.payment_ll_alipay).performClick();
        payment.findViewById(R.id.payment_tv_immediate_recharge).performClick();
        waitUntil(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the failed payment neither slot has a student, so the two sids sum to zero.
        assertEquals(0, first.get("sid").getAsInt() + second.get("sid").getAsInt());

        PayTask.answerNextPaid();
        payment.findViewById(R.id.payment_tv_immediate_recharge).performClick();
        // the payment's toast comes after Alipay has told the server
        waitUntil(() -> "支付成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(student.get("uid").getAsInt(), first.get("sid").getAsInt());
        assertEquals(student.get("uid").getAsInt(), second.get("sid").getAsInt());
    }
}
