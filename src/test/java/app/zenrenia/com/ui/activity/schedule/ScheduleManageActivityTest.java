/*
 * Robolectric tests of the teacher's schedule list against the in-process server. Times are put
 * straight into `server.schedule`, sometimes booked for another user. The activity is then opened,
 * and each test polls the first day's rows, which `firstDay` flattens to text, until the answer
 * has been drawn. One test also switches to a student login and calls the appointment api through
 * EasyHttp, checking that the free time is offered for booking.
 */
package app.zenrenia.com.ui.activity.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.schedule.ScheduleAppointmentApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;
import app.zenrenia.com.utils.MMKVUtils;

import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ScheduleRoutes;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The teacher's schedule list: free times and arrangements, deleting a free time, entering the
 * classroom of an arrangement.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleManageActivityTest extends AppTestSupport {

    /**
     * The teacher's uid, set by `teacherLogIn`; tests read it when adding times.
     */
    private int teacher;

    private ScheduleManageActivity open() {
        return Robolectric.buildActivity(ScheduleManageActivity.class).setup().get();
    }

    /** The rows of the first day listed: each its time range, and the button it offers. */
    private static String firstDay(ScheduleManageActivity activity) {
        RecyclerView days = activity.findViewById(R.id.schedule_manage_recycler_view);
        // An empty string means nothing is listed yet, which the tests poll on.
        if (days.getChildCount() == 0) {
            return "";
        }
        View day = days.getChildAt(0);
        RecyclerView slots = day.findViewById(R.id.item_schedule_manage_recycler_view);
        StringBuilder text = new StringBuilder(((TextView) day.findViewById(R.id.item_schedule_manage_tv_date)).getText());
        for (int i = 0; i < slots.getChildCount(); i++) {
            View slot = slots.getChildAt(i);
            // A visible enter button marks a booked time; any other row counts as deletable. A
            // booked slot thus reads "<date> 09:00-09:45 enter".
            text.append(" ").append(((TextView) slot.findViewById(R.id.item_schedule_tv_time_slot)).getText())
                    .append(slot.findViewById(R.id.item_schedule_tv_enter).getVisibility() == View.VISIBLE ? " enter" : " delete");
        }
        return text.toString();
    }

    private JsonObject teacherLogIn() {
        JsonObject user = logIn("13900000002");
        teacher = user.get("uid").getAsInt();
        return user;
    }

    @Test
    public void freeTimesListByDayAndAreOfferedToStudents() {
        teacherLogIn();
        String tomorrow = LocalDate.now().plusDays(1).toString();
        server.schedule.addTime(teacher, tomorrow, "09:00", 45);
        ScheduleManageActivity activity = open();
        waitUntil(() -> !firstDay(activity).isEmpty());
        assertEquals(tomorrow + " 09:00-09:45 delete", firstDay(activity));

        // The request below runs as a new student, so it sees what students are offered.
        logIn("13900000003");
        AtomicReference<ScheduleAppointmentApi.Bean> offered = new AtomicReference<>();
        // `tomorrow.substring(0, 7)` is the "yyyy-MM" part of the ISO date, which selects the
        // month asked for.
        EasyHttp.post(activity).api(new ScheduleAppointmentApi().setUid(MMKVUtils.getInstance().getUid())
                .setToken(MMKVUtils.getInstance().getToken()).setTid(teacher).setYm(tomorrow.substring(0, 7)))
                .request(new OnHttpListener<HttpData<ScheduleAppointmentApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<ScheduleAppointmentApi.Bean> result) {
                        offered.set(result.getData());
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                    }
                });
        waitUntil(() -> offered.get() != null);
        assertEquals(tomorrow, offered.get().getPrebook().get(0).getDate());
        assertEquals(1, offered.get().getPrebook().get(0).getOptional());
    }

    @Test
    public void aConfirmedDeleteRemovesTheFreeTime() {
        teacherLogIn();
        server.schedule.addTime(teacher, LocalDate.now().plusDays(1).toString(), "09:00", 45);
        ScheduleManageActivity activity = open();
        waitUntil(() -> !firstDay(activity).isEmpty());
        RecyclerView days = activity.findViewById(R.id.schedule_manage_recycler_view);
        days.getChildAt(0).findViewById(R.id.item_schedule_tv_delete).performClick();
        // The delete only happens after the confirm button of the dialog the tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        waitUntil(() -> firstDay(activity).isEmpty());
        assertTrue(server.schedule.times.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.schedule_manage_ll_empty).getVisibility());
    }

    /** A booked time starting now (or at midnight, in the day's first minute) for 45 minutes. */
    private JsonObject bookedNow() {
        // One minute back, truncated, puts the start already past so the lesson is running. Just
        // after midnight that would fall on yesterday, so the day's 00:00 is used instead.
        // `toLocalTime().toString()` gives "HH:mm" since seconds are zero.
        LocalDateTime start = LocalDateTime.now().minusMinutes(1).truncatedTo(ChronoUnit.MINUTES);
        if (!start.toLocalDate().equals(LocalDate.now())) {
            start = LocalDate.now().atStartOfDay();
        }
        JsonObject slot = server.schedule.addTime(teacher, start.toLocalDate().toString(),
                start.toLocalTime().toString(), 45);
        server.schedule.book(slot, server.newUser("13900000004"));
        return slot;
    }

    @Test
    public void aBookedTimeListsAsAnArrangementAndItsClassroomOpensInItsTime() {
        teacherLogIn();
        JsonObject slot = bookedNow();
        ScheduleManageActivity activity = open();
        RecyclerView arrangements = activity.findViewById(R.id.schedule_manage_rv_appointment);
        // Both lists load separately; the day row ends with "enter" once the booking is shown.
        waitUntil(() -> arrangements.getChildCount() > 0 && firstDay(activity).endsWith("enter"));
        int hour = Integer.parseInt(slot.get("time").getAsString().substring(0, 2));
        // Hours before 12 count as morning, 12 to 17 as noon, later as night; a 14:05 start reads
        // in the noon column.
        int period = hour < 12 ? R.id.item_appointment_tv_morning : hour < 18 ? R.id.item_appointment_tv_noon : R.id.item_appointment_tv_night;
        // The period cell shows the booking count followed by a space.
        assertEquals("1 ", ((TextView) arrangements.getChildAt(0).findViewById(period)).getText().toString());

        RecyclerView days = activity.findViewById(R.id.schedule_manage_recycler_view);
        days.getChildAt(0).findViewById(R.id.item_schedule_tv_enter).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent classroom = shadowOf(activity).getNextStartedActivity();
        assertEquals(NerTcVideoCallActivity.class.getName(), classroom.getComponent().getClassName());
        // The room id is `ScheduleRoutes.ROOMS` plus the slot id, as decimal text.
        assertEquals(String.valueOf(ScheduleRoutes.ROOMS + slot.get("id").getAsInt()), classroom.getStringExtra("room_id"));
    }

    @Test
    public void aClassroomDoesNotOpenBeforeItsTime() {
        teacherLogIn();
        JsonObject slot = server.schedule.addTime(teacher, LocalDate.now().plusDays(1).toString(), "09:00", 45);
        server.schedule.book(slot, server.newUser("13900000004"));
        ScheduleManageActivity activity = open();
        waitUntil(() -> firstDay(activity).endsWith("enter"));
        RecyclerView days = activity.findViewById(R.id.schedule_manage_recycler_view);
        days.getChildAt(0).findViewById(R.id.item_schedule_tv_enter).performClick();
        // A booked time that has not started only toasts; no activity is started.
        waitUntil(() -> "还未到上课时间".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
