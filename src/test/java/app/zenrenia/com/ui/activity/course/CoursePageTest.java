package app.zenrenia.com.ui.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.course.AddCourseApi;
import app.zenrenia.com.http.api.course.AddCourseHoursApi;
import app.zenrenia.com.http.model.HttpData;

import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CoursePageTest extends AppTestSupport {

    /** A teacher adds a course with two hours through the app's own requests; answers its id. */
    static int addCourse(JsonObject teacher, String title, String price) {
        AtomicReference<HttpData<AddCourseApi.Bean>> added = new AtomicReference<>();
        EasyHttp.post(null).api(new AddCourseApi().setUid(teacher.get("uid").getAsInt())
                .setToken(teacher.get("token").getAsString()).setTitle(title).setBlurb("从零开始")
                .setType("古筝,入门").setPrice(price)).request(new OnHttpListener<HttpData<AddCourseApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<AddCourseApi.Bean> result) {
                added.set(result);
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        });
        waitUntil(() -> added.get() != null);
        int cid = added.get().getData().getCid();
        for (String hour : new String[]{"第一课 坐姿", "第二课 指法"}) {
            AtomicReference<Object> done = new AtomicReference<>();
            EasyHttp.post(null).api(new AddCourseHoursApi().setUid(teacher.get("uid").getAsInt())
                    .setToken(teacher.get("token").getAsString()).setCid(cid).setTitle(hour)
                    .setUrl("http://127.0.0.1/" + hour.hashCode() + ".mp4")).request(new OnHttpListener<HttpData<Object>>() {
                @Override
                public void onHttpSuccess(HttpData<Object> result) {
                    done.set(result);
                }

                @Override
                public void onHttpFail(Throwable throwable) {
                    throw new AssertionError(throwable);
                }
            });
            waitUntil(() -> done.get() != null);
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

    @Test
    public void courseOpensFromItsIdWithDetailsTeacherAndTabs() {
        JsonObject teacher = server.newUser("13800000001");
        teacher.addProperty("tname", "王老师");
        teacher.addProperty("intro", "古筝演奏家");
        int cid = addCourse(teacher, "古筝入门", "99");
        logIn("13900000002");

        SuperPlayerActivity page = openCourse(cid);
        waitUntil(() -> text(page, R.id.player_vod_tv_course_name).equals("古筝入门"));
        assertEquals("99元", text(page, R.id.player_vod_tv_price));
        assertEquals("王老师", text(page, R.id.player_vod_tv_teacher_name));
        assertEquals("古筝演奏家", text(page, R.id.player_vod_tv_teacher_brief));
        assertEquals(page.getString(R.string.label_buy), text(page, R.id.player_vod_tv_buy));
        RecyclerView tabs = page.findViewById(R.id.player_vod_rv_tab);
        assertNotNull(tabs.getAdapter());
        assertTrue(tabs.getAdapter().getItemCount() >= 2);
    }
}
