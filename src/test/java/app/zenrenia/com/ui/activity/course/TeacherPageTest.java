/*
 * Covers the teacher page reached from a course page: its name, collecting and uncollecting the
 * teacher, the intro video and album, and the login gate for a new user. Each test turns a server
 * user into a named teacher, adds a course for them, and logs in a second user.
 * openTeacherFromCourse follows the course page's teacher link and waits until the name has
 * loaded. Assertions read the server's teacherCollects map as well as the screen.
 */
package app.zenrenia.com.ui.activity.course;

import static app.zenrenia.com.ui.activity.course.CoursePageTest.addCourse;
import static app.zenrenia.com.ui.activity.course.CoursePageTest.openLoadedCourse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.FixTeacherDataApi;
import app.zenrenia.com.ui.activity.EncryptVideoPlayActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ProfileRoutes;

@RunWith(RobolectricTestRunner.class)
public class TeacherPageTest extends AppTestSupport {

    /**
     * Registers or logs in through the course tests' helper and keeps only the uid, which is the
     * key of the server's collect map.
     */
    private int logInRegistered(String mobile) {
        return CoursePageTest.logInRegistered(server, mobile).get("uid").getAsInt();
    }

    private TeacherDetailsActivity openTeacherFromCourse(int cid) {
        SuperPlayerActivity page = openLoadedCourse(cid);
        page.findViewById(R.id.player_vod_ll_teacher_details).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        // Checks that the click started the teacher screen before that intent is used to build it.
        assertEquals(TeacherDetailsActivity.class.getName(), intent.getComponent().getClassName());
        TeacherDetailsActivity teacherPage = Robolectric.buildActivity(TeacherDetailsActivity.class, intent).setup().get();
        // An empty name means the details request hasn't answered yet; callers get the page only
        // after it has.
        waitUntil(() -> ((TextView) teacherPage.findViewById(R.id.teacher_details_tv_name)).getText().length() > 0);
        return teacherPage;
    }

    @Test
    public void teachersPageFromTheCourseRowShowsTheTeacherAndCollects() {
        JsonObject teacher = server.newUser("13800000001");
        becomeTeacher(teacher, new FixTeacherDataApi().setTname("王老师"));
        int tid = teacher.get("uid").getAsInt();
        int cid = addCourse(teacher, "古筝入门", "99");
        int uid = logInRegistered("13900000002");

        TeacherDetailsActivity teacherPage = openTeacherFromCourse(cid);
        assertEquals("王老师", ((TextView) teacherPage.findViewById(R.id.teacher_details_tv_name)).getText().toString());
        teacherPage.findViewById(R.id.teacher_details_img_collect).performClick();
        // getOrDefault with an empty set avoids a null before the user's first collect creates the
        // entry.
        waitUntil(() -> server.courseRoutes.teacherCollects.getOrDefault(uid, java.util.Set.of()).contains(tid));
        // Waits for the latest dialog to close, so the first request has finished on the screen
        // before the second click is made.
        waitUntil(() -> !((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).isShowing());

        teacherPage.findViewById(R.id.teacher_details_img_collect).performClick();
        // The same button toggles, so the second click removes the teacher from the existing set.
        waitUntil(() -> !server.courseRoutes.teacherCollects.get(uid).contains(tid));
    }

    @Test
    public void aCollectedTeacherShowsCollectedOnTheFirstLoad() {
        JsonObject teacher = server.newUser("13800000001");
        becomeTeacher(teacher, new FixTeacherDataApi().setTname("王老师"));
        int cid = addCourse(teacher, "古筝入门", "99");
        int uid = logInRegistered("13900000002");
        // Seeds the collect before the page opens, so the collected state must come from the first
        // details load, not from a click.
        server.courseRoutes.teacherCollects.put(uid, new java.util.HashSet<>(java.util.Set.of(teacher.get("uid").getAsInt())));

        TeacherDetailsActivity teacherPage = openTeacherFromCourse(cid);
        ImageView collect = teacherPage.findViewById(R.id.teacher_details_img_collect);
        // The drawable's source resource shows which icon the button holds.
        assertEquals(R.mipmap.icon_collect_per, shadowOf(collect.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theIntroVideoAndAlbumShowAndTheVideoPlaysInThePlayerScreen() {
        JsonObject teacher = server.newUser("13800000001");
        becomeTeacher(teacher, new FixTeacherDataApi().setTname("王老师"));
        // ProfileRoutes.teacher returns the server's stored teacher object, so these additions
        // show in the details reply.
        ProfileRoutes.teacher(teacher).addProperty("vidurl", "http://127.0.0.1/intro.mp4");
        JsonObject photo = new JsonObject();
        photo.addProperty("pic", "http://127.0.0.1/photo.png");
        ProfileRoutes.teacher(teacher).getAsJsonArray("album").add(photo);
        int cid = addCourse(teacher, "古筝入门", "99");
        logInRegistered("13900000002");

        TeacherDetailsActivity teacherPage = openTeacherFromCourse(cid);
        // Both sections are visible only because a video URL and one album picture were set above.
        assertEquals(View.VISIBLE, teacherPage.findViewById(R.id.teacher_details_rl_video).getVisibility());
        assertEquals(View.VISIBLE, teacherPage.findViewById(R.id.teacher_details_banner).getVisibility());
        teacherPage.findViewById(R.id.teacher_details_img_video).performClick();
        Intent play = shadowOf(teacherPage).getNextStartedActivity();
        assertEquals(EncryptVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1/intro.mp4", play.getStringExtra("video_url"));
    }

    @Test
    public void aNewUserIsSentToLoginToCollect() {
        JsonObject teacher = server.newUser("13800000001");
        becomeTeacher(teacher, new FixTeacherDataApi().setTname("王老师"));
        int cid = addCourse(teacher, "古筝入门", "99");
        // Logged in with logIn instead of logInRegistered, this user counts as new, and a collect
        // click is sent to the login screen.
        logIn("13900000002");
        TeacherDetailsActivity teacherPage = openTeacherFromCourse(cid);
        teacherPage.findViewById(R.id.teacher_details_img_collect).performClick();
        assertEquals("app.zenrenia.com.ui.activity.common.LoginAccountActivity",
                shadowOf(teacherPage).getNextStartedActivity().getComponent().getClassName());
        // No collect reached the server, and the teacher page stays open behind the login screen.
        assertTrue(server.courseRoutes.teacherCollects.isEmpty());
        assertFalse(teacherPage.isFinishing());
    }
}
