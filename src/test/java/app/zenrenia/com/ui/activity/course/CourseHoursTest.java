/*
 * Robolectric tests of the course-hours screen on a course made by CoursePageTest.addCourse, which
 * starts with two hours. addHour opens the add screen for a result, taps upload, hands a small
 * .mp4 file to the picture selector's result listener, types the title and confirms. The tests
 * then check the list and the test server's section array. They cover adding an hour with a video,
 * renaming it and removing its video, and paging past the first ten hours.
 */
package app.zenrenia.com.ui.activity.course;

import static app.zenrenia.com.ui.activity.course.CourseManagementTest.confirmDialog;
import static app.zenrenia.com.ui.activity.course.CourseManagementTest.loadMore;
import static app.zenrenia.com.ui.activity.course.CourseManagementTest.openForResult;
import static app.zenrenia.com.ui.activity.course.CourseManagementTest.returnResult;
import static app.zenrenia.com.ui.activity.course.CourseManagementTest.row;
import static app.zenrenia.com.ui.activity.course.CourseManagementTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.course.AddCourseHoursApi;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CourseHoursTest extends AppTestSupport {

    /**
     * Rows the list's adapter holds, whether or not they are laid out.
     */
    private static int count(CourseHoursActivity hours) {
        RecyclerView list = hours.findViewById(R.id.course_hours_recycler_view);
        return list.getAdapter().getItemCount();
    }

    /**
     * The section at index in the server's stored JSON for a course, where the screen's edits
     * land.
     */
    private static JsonObject section(JsonObject course, int index) {
        return course.getAsJsonArray("section").get(index).getAsJsonObject();
    }

    /** The teacher's course (with two hours) open on its course-hours screen. */
    private CourseHoursActivity openHours(JsonObject teacher) {
        int cid = CoursePageTest.addCourse(teacher, "古筝入门", "99");
        CourseHoursActivity hours = Robolectric.buildActivity(CourseHoursActivity.class,
                new Intent().putExtra("course_id", cid)).setup().get();
        // The new course comes with two hours, so a count of 2 means the first load finished.
        waitUntil(() -> count(hours) == 2);
        return hours;
    }

    /** Adds a course hour with a video picked from the phone's gallery. */
    private static void addHour(CourseHoursActivity hours, String title) throws Exception {
        hours.findViewById(R.id.course_hours_tv_add).performClick();
        AddCourseHoursActivity add = openForResult(hours, AddCourseHoursActivity.class);
        // the picker takes a tap within 600 ms of its clock's start for a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        add.findViewById(R.id.add_course_hours_tv_upload).performClick();
        File video = File.createTempFile("lesson", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        LocalMedia media = new LocalMedia();
        // Both the path and the real path point at the file, so the screen finds it whichever one
        // it reads.
        media.setPath(video.getPath());
        media.setRealPath(video.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        ((EditText) add.findViewById(R.id.add_course_hours_edt_title)).setText(title);
        add.findViewById(R.id.add_course_hours_tv_confirm).performClick();
        returnResult(hours, add);
    }

    @Test
    public void aCourseHourAddedWithAVideoLists() throws Exception {
        JsonObject teacher = logIn("13800000021");
        CourseHoursActivity hours = openHours(teacher);
        addHour(hours, "第三课 摇指");
        waitUntil(() -> count(hours) == 3);
        assertEquals("第三课 摇指", text(row(hours, R.id.course_hours_recycler_view, 2), R.id.item_course_hours_tv_name));
        // The only course on the server is this test's, so the first value is that course; index 2
        // is the hour after the two the course began with.
        JsonObject added = section(server.courseRoutes.courses.values().iterator().next(), 2);
        assertTrue(added.get("url").getAsString().endsWith(".mp4"));
        // A non-empty fileId shows that the upload gave the video an id alongside its address.
        assertTrue(!added.get("fileId").getAsString().isEmpty());
    }

    @Test
    public void aCourseHourIsEditedAndItsVideoDeleted() throws Exception {
        JsonObject teacher = logIn("13800000022");
        CourseHoursActivity hours = openHours(teacher);
        addHour(hours, "第三课 摇指");
        waitUntil(() -> count(hours) == 3);
        JsonObject course = server.courseRoutes.courses.values().iterator().next();

        row(hours, R.id.course_hours_recycler_view, 2).findViewById(R.id.item_course_hours_img_fix).performClick();
        // Editing reuses the add screen, opened prefilled with the hour's title.
        AddCourseHoursActivity fix = openForResult(hours, AddCourseHoursActivity.class);
        assertEquals("第三课 摇指", ((EditText) fix.findViewById(R.id.add_course_hours_edt_title)).getText().toString());
        ((EditText) fix.findViewById(R.id.add_course_hours_edt_title)).setText("第三课 摇指练习");
        fix.findViewById(R.id.add_course_hours_tv_confirm).performClick();
        returnResult(hours, fix);
        waitUntil(() -> text(row(hours, R.id.course_hours_recycler_view, 2), R.id.item_course_hours_tv_name).equals("第三课 摇指练习"));

        row(hours, R.id.course_hours_recycler_view, 2).findViewById(R.id.item_course_hours_img_del).performClick();
        confirmDialog();
        // Deleting the video only clears its address and file id; the hour itself stays, as the
        // count of 3 below checks.
        waitUntil(() -> section(course, 2).get("url").getAsString().isEmpty());
        assertEquals("", section(course, 2).get("fileId").getAsString());
        assertEquals(3, count(hours));
    }

    @Test
    public void loadingMoreAddsTheNextPageOfHours() {
        JsonObject teacher = logIn("13800000023");
        int cid = CoursePageTest.addCourse(teacher, "古筝入门", "99");
        // Hours 3 to 11 join the course's two, making eleven: one past the first page of ten.
        for (int hour = 3; hour <= 11; hour++) {
            send(new AddCourseHoursApi().setUid(teacher.get("uid").getAsInt())
                    .setToken(teacher.get("token").getAsString()).setCid(cid).setTitle("第" + hour + "课"));
        }
        CourseHoursActivity hours = Robolectric.buildActivity(CourseHoursActivity.class,
                new Intent().putExtra("course_id", cid)).setup().get();
        RecyclerView list = loadMore(hours, R.id.course_hours_refresh_layout, R.id.course_hours_recycler_view);
        assertEquals(11, count(hours));
        // Brings position 10 into the laid-out window so row can find its holder.
        list.scrollToPosition(10);
        assertEquals("第11课", text(row(hours, R.id.course_hours_recycler_view, 10), R.id.item_course_hours_tv_name));
    }
}
