/*
 * Robolectric tests that drive the teacher profile screen against the in-process `server` from
 * `AppTestSupport`. Each test logs a fixed mobile in, gives its teacher record an avatar, opens
 * the activity and waits for the audit line to load. The tests then click views, choose entries in
 * the screen's dialogs and hand over picker results. Afterwards they read the server's teacher
 * record to see what the screen sent, and reopen the screen to see what it loads back.
 */
package app.zenrenia.com.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.ui.activity.common.CityActivity;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import server.ProfileRoutes;

@RunWith(RobolectricTestRunner.class)
public class TeacherDataActivityTest extends AppTestSupport {

    /**
     * The logged-in user; its uid is what `approveTeacher` needs in the review step.
     */
    private JsonObject user;
    /**
     * The server's record of this teacher, which requests from the screen fill in. Tests poll its
     * keys with `waitUntil` because saving happens after the request is answered.
     */
    private JsonObject teacher;
    private TeacherDataActivity activity;

    @Before
    public void openTeacherData() {
        user = logIn("13800000003");
        teacher = ProfileRoutes.teacher(user);
        // the avatar chosen earlier on the photo screen
        teacher.addProperty("pic", server.saveFile("head.jpg", new byte[] {1}));
        // `setup()` runs the activity through create, start and resume, so its first requests are
        // already under way when this returns.
        activity = Robolectric.buildActivity(TeacherDataActivity.class).setup().get();
        TextView audit = activity.findViewById(R.id.teacher_data_tv_audit);
        // The audit line stays empty until the profile answer arrives, so no test taps a
        // half-loaded screen.
        waitUntil(() -> audit.getText().length() > 0);
    }

    private static void idle() {
        // Runs everything already posted to the main thread without moving the clock, so click
        // handlers and dialog shows take effect before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picker takes taps within 600 ms of the last one for double taps, counting from an earlier test's tap too. */
    private static void pause() {
        // The static field outlives a single test, so zeroing it clears an earlier test's tap; the
        // one-second idle then clears a tap made earlier in this test.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Waits for the dialog holding the view, then returns that view. */
    private static <V extends View> V dialogView(int id) {
        // Polls the latest dialog, because a dialog can be created before it shows or before its
        // layout holds the view.
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * Education and professional title open the same list dialog, so one helper picks a row by
     * position and confirms.
     */
    private static void pickProfessional(int position) {
        RecyclerView list = dialogView(R.id.dialog_professional_rv_title);
        // Rows are only bound after a layout pass; without this idle
        // `findViewHolderForAdapterPosition` returns null.
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_common_checked_ll_status).performClick();
        idle();
        dialogView(R.id.dialog_professional_tv_confirm).performClick();
        idle();
    }

    private static void type(TeacherDataActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(TeacherDataActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Hands the picker's result over, as the picker does once files are picked. */
    private static void pick(File... files) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(file.getPath());
            media.setPath(file.getPath());
            result.add(media);
        }
        // Calls the listener the screen put on the shared selector config when it opened the
        // picker, so this must follow the tap that opens the album or video picker.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    private static File file(String name) throws IOException {
        // The suffix is taken from the first dot, so "intro.mp4" gives ".mp4" and the name before
        // it is the prefix. Three bytes are written so the upload carries content.
        File file = File.createTempFile(name, name.substring(name.indexOf('.')));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        return file;
    }

    @Test
    public void theTeacherFillsTheProfileAndSubmitsItForReview() {
        // The prompt a profile that was never submitted shows.
        assertEquals("请完善资料后提交审核", text(activity, R.id.teacher_data_tv_audit));
        type(activity, R.id.teacher_data_edt_name, "王芳");
        tap(R.id.teacher_data_ll_female);

        tap(R.id.teacher_data_tv_education);
        // In that dialog, row 1 of the education list reads 本科; the title list below gives 教授 at
        // row 3.
        pickProfessional(1);
        assertEquals("本科", text(activity, R.id.teacher_data_tv_education));
        tap(R.id.teacher_data_tv_professional_title);
        pickProfessional(3);
        assertEquals("教授", text(activity, R.id.teacher_data_tv_professional_title));

        tap(R.id.teacher_data_tv_professional_direction);
        RecyclerView types = dialogView(R.id.dialog_filter_all_rv_screen);
        idle();
        // Each subject type row holds its own branch list; the first branch of the first type is
        // 钢琴.
        RecyclerView branches = types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_course_types_rv_branch);
        branches.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_common_checked_tv_name).performClick();
        idle();
        dialogView(R.id.dialog_filter_all_tv_confirm).performClick();
        idle();
        assertEquals("钢琴", text(activity, R.id.teacher_data_tv_professional_direction));

        tap(R.id.teacher_data_tv_target_crowd);
        ViewGroup container = dialogView(R.id.ll_ui_container);
        // The second child of the container is the list of target groups; row 1 is 小学.
        RecyclerView crowds = (RecyclerView) container.getChildAt(1);
        idle();
        crowds.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        dialogView(R.id.tv_ui_confirm).performClick();
        // The target group is sent as soon as the dialog confirms, before any apply tap, so the
        // record is polled here.
        waitUntil(() -> teacher.has("target"));
        assertEquals("小学", teacher.get("target").getAsString());

        tap(R.id.teacher_data_ll_have);
        // The overseas choice is sent at once too; the final check expects "1" for this option.
        waitUntil(() -> teacher.has("is_overseas"));
        tap(R.id.teacher_data_tv_city);
        Intent city = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), city.getComponent().getClassName());
        // Answers the city screen with request code 1004 and the chosen city in "habitation", as
        // `onActivityResult` expects it.
        shadowOf(activity).receiveResult(city, 1004, new Intent().putExtra("habitation", "杭州"));
        idle();

        type(activity, R.id.teacher_data_edt_wechat, "wangfang");
        type(activity, R.id.teacher_data_edt_phone, "13800000003");
        type(activity, R.id.teacher_data_edt_undergraduate, "中央音乐学院");
        type(activity, R.id.teacher_data_edt_introduction, "从事钢琴教学十年");
        tap(R.id.teacher_data_tv_apply);

        // The screen finishes only after the apply request is answered, so the record is complete
        // once this returns.
        waitUntil(activity::isFinishing);
        assertEquals("王芳", teacher.get("tname").getAsString());
        assertEquals("女", teacher.get("gender").getAsString());
        assertEquals("本科", teacher.get("education").getAsString());
        assertEquals("教授", teacher.get("technical_title").getAsString());
        assertEquals("钢琴", teacher.get("direction").getAsString());
        assertEquals("杭州", teacher.get("city").getAsString());
        assertEquals("1", teacher.get("is_overseas").getAsString());
        assertEquals("从事钢琴教学十年", teacher.get("intro").getAsString());
        // A fresh screen reads the stored profile back: the audit line switches to pending review
        // and the intro field is filled again.
        TeacherDataActivity again = Robolectric.buildActivity(TeacherDataActivity.class).setup().get();
        waitUntil(() -> text(again, R.id.teacher_data_tv_audit).equals("资料已提交，正在审核"));
        assertEquals("从事钢琴教学十年", text(again, R.id.teacher_data_edt_introduction));

        // Approval happens on the server only; the next screen opened must show the approved text.
        server.approveTeacher(user.get("uid").getAsInt());
        TeacherDataActivity approved = Robolectric.buildActivity(TeacherDataActivity.class).setup().get();
        waitUntil(() -> text(approved, R.id.teacher_data_tv_audit).equals("资料审核已通过"));
    }

    @Test
    public void anEmptyNameIsRefusedWithItsHint() {
        tap(R.id.teacher_data_tv_apply);
        // With no name typed, apply shows the name field's own hint as the toast and sends
        // nothing, so the record never gets "audit".
        assertEquals(((TextView) activity.findViewById(R.id.teacher_data_edt_name)).getHint().toString(),
                ShadowToast.getTextOfLatestToast());
        assertFalse(teacher.has("audit"));
    }

    @Test
    public void albumPicturesAreAddedAndDeleted() throws IOException {
        tap(R.id.teacher_data_tv_upload_photo);
        // The album button opens the picker, which would otherwise drop the tap as a double tap.
        pause();
        dialogView(R.id.dialog_select_image_tv_album).performClick();
        pick(file("a.jpg"), file("b.jpg"));
        RecyclerView album = activity.findViewById(R.id.teacher_data_rv_album);
        // The screen uploads both files and then saves them into the teacher's "album" array.
        waitUntil(() -> album.getAdapter().getItemCount() == 2);
        assertEquals(2, teacher.getAsJsonArray("album").size());

        idle();
        // The delete icon of the first picture removes it from both the list and the server array.
        album.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_teacher_album_img_del).performClick();
        waitUntil(() -> album.getAdapter().getItemCount() == 1);
        assertEquals(1, teacher.getAsJsonArray("album").size());
    }

    @Test
    public void theIntroVideoIsUploadedThenDeleted() throws IOException {
        pause();
        // The selector config is replaced when the picker opens, so keeping the old one lets the
        // next wait see the new one.
        Object before = SelectorProviders.getInstance().getSelectorConfig();
        tap(R.id.teacher_data_tv_upload_video);
        File video = file("intro.mp4");
        // the signature comes first, then the picker opens
        waitUntil(() -> SelectorProviders.getInstance().getSelectorConfig() != before);
        pick(video);
        waitUntil(() -> teacher.has("vidurl"));
        // The stored video url ends with the uploaded file's name, as the temp file name is
        // unique.
        assertTrue(teacher.get("vidurl").getAsString().endsWith(video.getName()));
        // The delete button shows only while a video is stored, and is gone again after deleting.
        waitUntil(() -> activity.findViewById(R.id.teacher_data_tv_del_video).getVisibility() == View.VISIBLE);

        tap(R.id.teacher_data_tv_del_video);
        waitUntil(() -> !teacher.has("vidurl"));
        waitUntil(() -> activity.findViewById(R.id.teacher_data_tv_del_video).getVisibility() == View.GONE);
    }

    @Test
    public void leavingAsksFirstAndCancelLeavesWithoutSaving() {
        // An unsaved edit makes the back press ask before leaving.
        type(activity, R.id.teacher_data_edt_name, "未保存的名字");
        activity.onBackPressed();
        idle();
        ViewGroup container = dialogView(R.id.ll_ui_container);
        // The message sits as the second child of the dialog's container.
        TextView message = (TextView) container.getChildAt(1);
        assertEquals(activity.getString(R.string.keep_this_edit), message.getText().toString());
        assertFalse(activity.isFinishing());

        dialogView(R.id.tv_ui_cancel).performClick();
        idle();
        // Cancel leaves without sending, so the record never gets "tname".
        assertTrue(activity.isFinishing());
        assertFalse(teacher.has("tname"));
    }
}
