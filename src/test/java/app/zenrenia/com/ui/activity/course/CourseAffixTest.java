/*
 * Robolectric tests of the course attachment screen, run against the test server. The first test
 * adds a picture attachment by typing a title, choosing the album in the image-source dialog and
 * handing a real JPEG to the picture selector's result listener, then deletes it. The second
 * checks that loading more brings the eleventh attachment after a first page of ten. Screens
 * started for a result go through CourseManagementTest's openForResult and returnResult, in that
 * order.
 */
package app.zenrenia.com.ui.activity.course;

import static app.zenrenia.com.ui.activity.course.CourseManagementTest.confirmDialog;
import static app.zenrenia.com.ui.activity.course.CourseManagementTest.idle;
import static app.zenrenia.com.ui.activity.course.CourseManagementTest.loadMore;
import static app.zenrenia.com.ui.activity.course.CourseManagementTest.openForResult;
import static app.zenrenia.com.ui.activity.course.CourseManagementTest.returnResult;
import static app.zenrenia.com.ui.activity.course.CourseManagementTest.row;
import static app.zenrenia.com.ui.activity.course.CourseManagementTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.course.AddCourseAnnexApi;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CourseAffixTest extends AppTestSupport {

    @Test
    public void anAttachmentIsAddedWithAPictureAndDeleted() throws Exception {
        JsonObject teacher = logIn("13800000031");
        // Granted up front so that tapping the album choice does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        int cid = CoursePageTest.addCourse(teacher, "古筝入门", "99");
        CourseAffixActivity affix = Robolectric.buildActivity(CourseAffixActivity.class,
                new Intent().putExtra("course_id", cid)).setup().get();
        // A new course has no attachments; waiting for the empty view also ensures the first load
        // ended before the upload tap.
        waitUntil(() -> affix.findViewById(R.id.course_affix_ll_empty).getVisibility() == View.VISIBLE);

        affix.findViewById(R.id.course_affix_tv_upload).performClick();
        AddCourseAnnexActivity add = openForResult(affix, AddCourseAnnexActivity.class);
        ((EditText) add.findViewById(R.id.add_course_annex_edt_title)).setText("指法图");
        // the picker takes a tap within 600 ms of its clock's start for a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        add.findViewById(R.id.add_course_annex_tv_upload).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_image_tv_album).performClick();
        idle();
        // A real 30 by 30 JPEG file, so the picked path points at decodable image bytes.
        File picture = File.createTempFile("fingering", ".jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        // Delivers the picked file straight to the selector's result listener, as the gallery does
        // when a picture is chosen.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        add.findViewById(R.id.add_course_annex_tv_confirm).performClick();
        // Waits for the add screen to finish, then hands its result back; the list then shows the
        // new row.
        returnResult(affix, add);
        waitUntil(() -> affix.findViewById(R.id.course_affix_recycler_view).getVisibility() == View.VISIBLE);
        assertEquals("指法图", text(row(affix, R.id.course_affix_recycler_view, 0), R.id.item_course_annex_tv_name));
        JsonObject annex = server.courseRoutes.courses.get(cid).getAsJsonArray("annex").get(0).getAsJsonObject();
        // The stored address ends with the temporary file's name, so the uploaded file kept its
        // name.
        assertTrue(annex.get("url").getAsString().endsWith(picture.getName()));

        // Deleting asks for confirmation first; confirmDialog taps its confirm button.
        row(affix, R.id.course_affix_recycler_view, 0).findViewById(R.id.item_course_annex_img_del).performClick();
        confirmDialog();
        waitUntil(() -> affix.findViewById(R.id.course_affix_ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, server.courseRoutes.courses.get(cid).getAsJsonArray("annex").size());
    }

    @Test
    public void loadingMoreAddsTheNextPageOfAttachments() {
        JsonObject teacher = logIn("13800000032");
        int cid = CoursePageTest.addCourse(teacher, "古筝入门", "99");
        // Eleven attachments, one more than the first page's ten, so exactly one arrives on
        // loading more.
        for (int sheet = 1; sheet <= 11; sheet++) {
            send(new AddCourseAnnexApi().setUid(teacher.get("uid").getAsInt()).setToken(teacher.get("token").getAsString())
                    .setCid(cid).setTitle("曲谱" + sheet).setUrl("http://127.0.0.1/" + sheet + ".pdf"));
        }
        CourseAffixActivity affix = Robolectric.buildActivity(CourseAffixActivity.class,
                new Intent().putExtra("course_id", cid)).setup().get();
        RecyclerView list = loadMore(affix, R.id.course_affix_refresh_layout, R.id.course_affix_recycler_view);
        assertEquals(11, list.getAdapter().getItemCount());
        // Brings position 10 into the laid-out window; row finds only holders that are laid out.
        list.scrollToPosition(10);
        assertEquals("曲谱11", text(row(affix, R.id.course_affix_recycler_view, 10), R.id.item_course_annex_tv_name));
    }
}
