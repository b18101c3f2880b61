/*
 * Tests the course page, SuperPlayerActivity, as a student sees it, and provides the seeding
 * helpers the buy tests reuse. addCourse creates a course with two hours through the app's own
 * request classes, and logInRegistered stores a registered login for a new server user.
 * openLoadedCourse opens the page and waits for its details to arrive. The tests then check the
 * details, the hours directory, purchase gating, login redirects, downloads, collecting, questions
 * and a server error, reading both the page's views and the test server's course routes.
 */
package app.zenrenia.com.ui.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.course.AddCourseAnnexApi;
import app.zenrenia.com.http.api.course.AddCourseApi;
import app.zenrenia.com.http.api.course.AddCourseHoursApi;
import app.zenrenia.com.http.api.index.LoginApi;
import app.zenrenia.com.http.api.mine.FixTeacherDataApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.utils.MMKVUtils;
import app.zenrenia.com.ui.activity.common.LoginAccountActivity;

import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class CoursePageTest extends AppTestSupport {

    /** Logs in a user who has finished registering (register 0), as the course pages ask. */
    static JsonObject logInRegistered(AppServer server, String mobile) {
        // The user exists only on the test server until the bean is saved. Storing it through
        // MMKVUtils makes the app see a logged-in user.
        JsonObject user = server.newUser(mobile);
        LoginApi.Bean bean = new LoginApi.Bean();
        bean.setUid(user.get("uid").getAsInt());
        bean.setToken(user.get("token").getAsString());
        bean.setMobile(mobile);
        bean.setRegister(0);
        MMKVUtils.getInstance().setLoginBean(bean);
        return user;
    }

    /** A teacher adds a course with two hours through the app's own requests; answers its id. */
    static int addCourse(JsonObject teacher, String title, String price) {
        AtomicReference<HttpData<AddCourseApi.Bean>> added = new AtomicReference<>();
        // The request is sent with a null owner, and the listener stores the answer in an
        // AtomicReference so the test thread can wait on it.
        EasyHttp.post(null).api(new AddCourseApi().setUid(teacher.get("uid").getAsInt())
                .setToken(teacher.get("token").getAsString()).setTitle(title).setBlurb("从零开始")
                .setType("古筝,入门").setPrice(price)).request(new OnHttpListener<HttpData<AddCourseApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<AddCourseApi.Bean> result) {
                added.set(result);
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                // A failed add throws an AssertionError from the callback, and no answer is ever
                // stored.
                throw new AssertionError(throwable);
            }
        });
        waitUntil(() -> added.get() != null);
        // The new course id comes from the add answer's data, and the hour requests below need it.
        int cid = added.get().getData().getCid();
        for (String hour : new String[]{"第一课 坐姿", "第二课 指法"}) {
            // Hours are sent in array order, and the directory test expects the first of them at
            // position 0. Each url is built from its title's hash.
            send(new AddCourseHoursApi().setUid(teacher.get("uid").getAsInt())
                    .setToken(teacher.get("token").getAsString()).setCid(cid).setTitle(hour)
                    .setUrl("http://127.0.0.1/" + hour.hashCode() + ".mp4"));
        }
        return cid;
    }

    static SuperPlayerActivity openCourse(int cid) {
        Intent intent = new Intent().putExtra("course_id", cid).putExtra("status", cid);
        return Robolectric.buildActivity(SuperPlayerActivity.class, intent).setup().get();
    }

    static String text(SuperPlayerActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** What the player shows playing. */
    static String playing(SuperPlayerActivity page) {
        // The player view's first child is a TextView whose text names the hour playing; an empty
        // text means nothing plays.
        return ((TextView) ((ViewGroup) page.findViewById(R.id.player_vod_super_player_view)).getChildAt(0)).getText().toString();
    }

    static RecyclerView list(SuperPlayerActivity page, int id) {
        RecyclerView list = page.findViewById(id);
        // A 480 by 800 layout pass makes the list create its item views, which findViewByPosition
        // needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Unlike CourseManagementTest.confirmDialog this does not idle, so callers wait for any
        // posted result themselves.
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
    }

    static SuperPlayerActivity openLoadedCourse(int cid) {
        SuperPlayerActivity page = openCourse(cid);
        // A non-empty course name shows that the details answer has been applied to the page.
        waitUntil(() -> !text(page, R.id.player_vod_tv_course_name).isEmpty());
        return page;
    }

    @Test
    public void courseOpensFromItsIdWithDetailsTeacherAndTabs() {
        JsonObject teacher = server.newUser("13800000001");
        becomeTeacher(teacher, new FixTeacherDataApi().setTname("王老师").setIntro("古筝演奏家"));
        int cid = addCourse(teacher, "古筝入门", "99");
        logInRegistered(server, "13900000002");

        SuperPlayerActivity page = openCourse(cid);
        waitUntil(() -> text(page, R.id.player_vod_tv_course_name).equals("古筝入门"));
        // The stored price 99 is shown with a 元 suffix.
        assertEquals("99元", text(page, R.id.player_vod_tv_price));
        assertEquals("王老师", text(page, R.id.player_vod_tv_teacher_name));
        assertEquals("古筝演奏家", text(page, R.id.player_vod_tv_teacher_brief));
        assertEquals(page.getString(R.string.label_buy), text(page, R.id.player_vod_tv_buy));
        RecyclerView tabs = list(page, R.id.player_vod_rv_tab);
        // There are four tabs, and the first is the directory; the download list sits on the
        // fourth page.
        assertEquals(4, tabs.getAdapter().getItemCount());
        assertEquals("目录", ((TextView) tabs.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_tab_short_title)).getText().toString());
    }

    @Test
    public void directoryListsTheHoursAndTheFreeFirstOnePlays() {
        int cid = addCourse(server.newUser("13800000001"), "古筝入门", "99");
        logInRegistered(server, "13900000002");
        SuperPlayerActivity page = openLoadedCourse(cid);
        RecyclerView hours = list(page, R.id.course_hours_directory_rv);
        assertEquals(2, hours.getAdapter().getItemCount());
        View first = hours.getLayoutManager().findViewByPosition(0);
        assertEquals("第一课 坐姿", ((TextView) first.findViewById(R.id.item_course_hours_directory_tv_name)).getText().toString());

        // The first hour plays without a purchase, so its title shows in the player.
        first.performClick();
        assertEquals("第一课 坐姿", playing(page));
    }

    @Test
    public void anUnboughtLaterHourAsksToBuyAndPlaysNothing() {
        int cid = addCourse(server.newUser("13800000001"), "古筝入门", "99");
        logInRegistered(server, "13900000002");
        SuperPlayerActivity page = openLoadedCourse(cid);
        // The second hour needs a purchase, so nothing plays and a dialog is shown instead.
        list(page, R.id.course_hours_directory_rv).getLayoutManager().findViewByPosition(1).performClick();
        assertEquals("", playing(page));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void notLoggedInTheLaterHourAndCollectGoToLogin() {
        int cid = addCourse(server.newUser("13800000001"), "古筝入门", "99");
        // No login is stored here, so the second hour and the collect button each start the login
        // screen, and the server records no collect.
        SuperPlayerActivity page = openLoadedCourse(cid);
        list(page, R.id.course_hours_directory_rv).getLayoutManager().findViewByPosition(1).performClick();
        assertEquals(LoginAccountActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.player_vod_tv_collect).performClick();
        assertEquals(LoginAccountActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.courseRoutes.collects.isEmpty());
    }

    @Test
    public void downloadTabListsTheFilesAndDownloadsOne() throws Exception {
        JsonObject teacher = server.newUser("13800000001");
        int cid = addCourse(teacher, "古筝入门", "99");
        String url = server.saveFile("score.txt", "1=C 4/4".getBytes(StandardCharsets.UTF_8));
        // The server must answer the annex add with code 200 before the student opens the page.
        assertEquals(200, send(new AddCourseAnnexApi().setUid(teacher.get("uid").getAsInt())
                .setToken(teacher.get("token").getAsString()).setCid(cid).setTitle("曲谱.txt").setUrl(url)).getCode());
        JsonObject student = logInRegistered(server, "13900000002");
        // The purchase is written straight into the server's purchases map, so the student counts
        // as having bought the course without going through payment.
        server.courseRoutes.purchases.computeIfAbsent(student.get("uid").getAsInt(), k -> new java.util.HashSet<>()).add(cid);

        SuperPlayerActivity page = openLoadedCourse(cid);
        ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.player_vod_vp_pager)).setCurrentItem(3);
        // Idling after the page switch lets the pager create the fourth page and load its list
        // before the list is measured.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView files = list(page, R.id.course_hours_data_download_rv);
        assertEquals(1, files.getAdapter().getItemCount());
        View row = files.getLayoutManager().findViewByPosition(0);
        assertEquals("曲谱.txt", ((TextView) row.findViewById(R.id.item_course_hours_data_download_tv_name)).getText().toString());

        row.findViewById(R.id.item_course_hours_directory_img_down).performClick();
        // The download is saved under external storage, with the annex title as its file name.
        File file = new File(Environment.getExternalStorageDirectory(), "曲谱.txt");
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载完成"));
        // The downloaded bytes match what the server stored.
        assertEquals("1=C 4/4", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void collectAndUncollect() {
        int cid = addCourse(server.newUser("13800000001"), "古筝入门", "99");
        int uid = logInRegistered(server, "13900000002").get("uid").getAsInt();
        SuperPlayerActivity page = openLoadedCourse(cid);
        page.findViewById(R.id.player_vod_tv_collect).performClick();
        // Collecting toggles: the label and the server's collects set for this uid change
        // together.
        waitUntil(() -> text(page, R.id.player_vod_tv_collect).equals("已收藏"));
        assertTrue(server.courseRoutes.collects.get(uid).contains(cid));

        page.findViewById(R.id.player_vod_tv_collect).performClick();
        waitUntil(() -> text(page, R.id.player_vod_tv_collect).equals("收藏"));
        assertFalse(server.courseRoutes.collects.get(uid).contains(cid));
    }

    @Test
    public void aQuestionReachesTheServer() {
        int cid = addCourse(server.newUser("13800000001"), "古筝入门", "99");
        logInRegistered(server, "13900000002");
        SuperPlayerActivity page = openLoadedCourse(cid);
        page.findViewById(R.id.player_vod_tv_question).performClick();
        // The question is typed into the input dialog and sent with its confirm button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.tv_input_message)).setText("指甲怎么缠？");
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        waitUntil(() -> "提问成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The first post recorded by the server holds the typed text.
        assertEquals("指甲怎么缠？", server.courseRoutes.posts.get(0).get("post").getAsString());
    }

    @Test
    public void anUnknownCourseShowsTheServersError() {
        // No course exists in this test, so opening the page for id 4242 shows the server's
        // course-not-found message as a toast.
        openCourse(4242);
        waitUntil(() -> "课程不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
