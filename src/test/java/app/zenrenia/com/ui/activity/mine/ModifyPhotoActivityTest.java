/*
 * Drives the avatar change from tap to upload. The title bar's right button opens a dialog, its
 * confirm opens a picker dialog, and the camera entry must fire an image capture intent. The test
 * then feeds the picker's result callback a cropped JPEG. It expects the logged-in user's head
 * field to end with the cropped file's name and the activity to finish with result code 1006.
 * Camera permission and a resolvable camera app are set up first so the capture intent can start.
 */
package app.zenrenia.com.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ModifyPhotoActivityTest extends AppTestSupport {

    /**
     * Runs every task queued on the main looper, so posted clicks, dialogs and callbacks take
     * effect before the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(int id) {
        // Always acts on the newest dialog, so calls must follow the order in which the screen
        // opens its dialogs.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void aPhotoTakenCroppedAndUploadedBecomesTheUsersAvatar() throws Exception {
        JsonObject user = logIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // the phone's camera app
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.android.camera";
        cameraApp.activityInfo.name = "com.android.camera.Camera";
        // Registering the camera app for ACTION_IMAGE_CAPTURE lets the package manager resolve the
        // capture intent the picker sends.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPhotoActivity.class)
                .putExtra("img_url", "")
                .putExtra("status", "personal");
        ActivityController<ModifyPhotoActivity> controller = Robolectric.buildActivity(ModifyPhotoActivity.class, intent).setup();
        ModifyPhotoActivity activity = controller.get();

        activity.getTitleBar().getRightView().performClick();
        idle();
        click(R.id.tv_ui_confirm);
        // the picker takes taps within 600 ms of the last one for double taps, counting from an earlier test's tap too
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // Advancing the clock one second, past the 600 ms window, makes the camera tap count as a
        // fresh tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(R.id.dialog_select_image_tv_camera);

        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the camera was not opened", camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app took the photo and the picker's crop cut it: the picker hands the result over
        File photo = File.createTempFile("photo", ".jpg");
        File cut = File.createTempFile("photo-cut", ".jpg");
        try (OutputStream out = new FileOutputStream(cut)) {
            // A real 30 by 30 JPEG is written into the cut file, so whatever reads or uploads it
            // finds a valid image.
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        media.setCutPath(cut.getPath());
        // Calls the result listener on the picker's shared selector config, the path the picker
        // itself takes after cropping, with a one-item media list.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));

        // The upload is asynchronous, so the test waits for the head field; assertTrue's message
        // shows the actual path on failure.
        waitUntil(() -> user.has("head"));
        String head = user.get("head").getAsString();
        assertTrue(head, head.endsWith(cut.getName()));
        waitUntil(activity::isFinishing);
        assertEquals(1006, shadowOf(activity).getResultCode());
    }
}
