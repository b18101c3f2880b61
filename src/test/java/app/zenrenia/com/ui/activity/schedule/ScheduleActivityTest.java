/*
 * Robolectric tests of the teacher's schedule screen. Each test logs a teacher in and builds the
 * activity. It picks days by sending touch events at computed cells of the month view and sets
 * times in the wheel picker dialog. It then submits and compares `server.schedule.times`, rendered
 * as "date time mins", with what was chosen. Lessons on the screen are read from its list after a
 * forced layout.
 */
package app.zenrenia.com.ui.activity.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;

import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's schedule screen: days picked on the calendar and lesson times become free times.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest extends AppTestSupport {

    private ScheduleActivity open() {
        logIn("13900000001");
        return Robolectric.buildActivity(ScheduleActivity.class).setup().get();
    }

    /** Taps a day of the month on show: six weeks of cells from the Sunday before the 1st. */
    private static void tapDay(ScheduleActivity activity, LocalDate day) {
        // The calendar's first child is the month view that takes the touches.
        View month = ((ViewGroup) activity.findViewById(R.id.schedule_calendar_view)).getChildAt(0);
        // Drawing once into a bitmap gives the month view a draw pass before any touch lands on
        // it.
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // `getValue()` runs Monday 1 to Sunday 7, so `% 7` gives Sunday 0. If the 1st is a
        // Wednesday, the grid starts 3 days before it.
        LocalDate start = first.minusDays(first.getDayOfWeek().getValue() % 7);
        // Continuing that example, the 10th has index 12: column 5, row 1, so the tap lands at
        // 5.5/7 of the width and 1.5/6 of the height. The day must lie in the current month's
        // six-week grid.
        int index = (int) (day.toEpochDay() - start.toEpochDay());
        float x = (index % 7 + 0.5f) * month.getWidth() / 7;
        float y = (index / 7 + 0.5f) * month.getHeight() / 6;
        long now = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Finds views whose text contains the given text; `get(0)` throws if nothing matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Sets the time picker that is showing and confirms it. */
    private static void pickTime(int hour, int minute) {
        // The latest dialog must be the time picker; wheel 0 is the hour and wheel 1 the minute.
        TimePicker picker = (TimePicker) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.getWheelLayout().getChildAt(0)).setValue(hour);
        ((NumberPicker) picker.getWheelLayout().getChildAt(1)).setValue(minute);
        click(picker.getWindow().getDecorView(), "确定");
    }

    /** Adds a 45-minute lesson at 09:00 through the teaching time dialog. */
    private static void addLesson(ScheduleActivity activity) {
        activity.findViewById(R.id.schedule_tv_teaching_time).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The long option is chosen before the start time; the tests expect it to give 45-minute
        // lessons.
        dialog.findViewById(R.id.dialog_teaching_time_ll_long_period).performClick();
        dialog.findViewById(R.id.dialog_teaching_time_tv_start).performClick();
        pickTime(9, 0);
        dialog.findViewById(R.id.dialog_teaching_time_tv_add).performClick();
    }

    private static String lessonsShown(ScheduleActivity activity) {
        RecyclerView list = activity.findViewById(R.id.schedule_recycler_view);
        // Without measure and layout the list has no children to read. The texts are joined with
        // no separator, so two lessons would read "09:00-09:4510:00-10:45".
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(((TextView) list.getChildAt(i).findViewById(R.id.item_schedule_template_tv_time_slot)).getText());
        }
        return text.toString();
    }

    private List<String> freeTimes() {
        List<String> list = new ArrayList<>();
        for (JsonObject slot : server.schedule.times) {
            // One entry per stored time, e.g. today's date + " 09:00 45".
            list.add(slot.get("date").getAsString() + " " + slot.get("time").getAsString() + " " + slot.get("mins").getAsInt());
        }
        return list;
    }

    @Test
    public void pickedDaysAndALessonTimeAreSavedAsFreeTimes() {
        ScheduleActivity activity = open();
        LocalDate today = LocalDate.now();
        tapDay(activity, today);
        tapDay(activity, today.plusDays(1));
        addLesson(activity);
        assertEquals("09:00-09:45", lessonsShown(activity));

        activity.findViewById(R.id.schedule_tv_submit).performClick();
        waitUntil(activity::isFinishing);
        // On a successful submit the screen finishes with result code 1019.
        assertEquals(1019, shadowOf(activity).getResultCode());
        assertEquals(List.of(today + " 09:00 45", today.plusDays(1) + " 09:00 45"), freeTimes());
    }

    @Test
    public void aSavedTemplateIsAppliedToOtherDays() {
        ScheduleActivity activity = open();
        addLesson(activity);
        activity.findViewById(R.id.schedule_tv_storage).performClick();
        // Storing the template empties the lesson list on screen, and importing it brings the same
        // lesson back.
        waitUntil(() -> lessonsShown(activity).isEmpty());

        activity.findViewById(R.id.schedule_tv_import_template).performClick();
        waitUntil(() -> lessonsShown(activity).equals("09:00-09:45"));
        LocalDate day = LocalDate.now().plusDays(1);
        // Only this day is tapped, and only this day gets a free time on submit.
        tapDay(activity, day);
        activity.findViewById(R.id.schedule_tv_submit).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(List.of(day + " 09:00 45"), freeTimes());
    }

    @Test
    public void theNextMonthArrowTurnsToALaterMonthThatHoldsTimes() {
        JsonObject teacher = logIn("13900000001");
        LocalDate later = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        server.schedule.addTime(teacher.get("uid").getAsInt(), later.toString(), "09:00", 45);
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        TextView month = activity.findViewById(R.id.schedule_tv_current_month);
        String next = later.getYear() + "年" + later.getMonthValue() + "月";
        // The arrow is tapped on every poll until the heading shows the next month as year, 年,
        // month number without padding, 月.
        waitUntil(() -> {
            activity.findViewById(R.id.schedule_img_next_page).performClick();
            return month.getText().toString().equals(next);
        });
    }

    @Test
    public void anEndTimeLessThan45MinutesAfterTheStartIsRefused() {
        ScheduleActivity activity = open();
        TextView endTime = activity.findViewById(R.id.schedule_tv_end_time);
        activity.findViewById(R.id.schedule_tv_start_time).performClick();
        pickTime(10, 0);
        activity.findViewById(R.id.schedule_tv_end_time).performClick();
        // An end at 9:30 against a 10:00 start is refused with the interval toast, and the end
        // stays unset. Generating then asks for an end time.
        pickTime(9, 30);
        assertEquals("间隔时间不少于45分钟", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.schedule_tv_generate).performClick();
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.schedule_tv_end_time).performClick();
        // 10:45 is exactly 45 minutes after the start and is accepted.
        pickTime(10, 45);
        assertEquals("10:45", endTime.getText().toString());
        activity.findViewById(R.id.schedule_tv_generate).performClick();
        waitUntil(() -> !server.schedule.times.isEmpty());
        // With no day tapped, the generated time goes to today.
        assertEquals(List.of(LocalDate.now() + " 10:00 45"), freeTimes());
    }
}
