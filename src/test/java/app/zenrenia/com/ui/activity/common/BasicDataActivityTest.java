/*
 * Checks the basic data screen shown after a first login: a filled form reaches the server's user,
 * a picked avatar is uploaded and its address stored, and an empty nickname is refused. fillIn is
 * public and static, so any test that holds the activity can use it. It types a nickname, taps
 * male, confirms the birthday dialog at its opening date and plays back a city pick. The picker
 * library keeps the time of its last open in a static field, which is reset before and after each
 * test.
 */
package app.zenrenia.com.ui.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BasicDataActivityTest extends AppTestSupport {

    /** The picker ignores an open within 600 ms of the last one, kept across tests, whose clocks restart. */
    @Before
    @After
    public void forgetThePickersLastOpen() {
        // Zero puts the last open far in the past, so the first open in a test is not ignored.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    /** Enters a nickname, picks the male gender, the birthday the picker opens on and a city. */
    public static void fillIn(BasicDataActivity activity) {
        ((EditText) activity.findViewById(R.id.basic_data_edt_nickname)).setText("小明");
        activity.findViewById(R.id.basic_data_ll_male).performClick();
        activity.findViewById(R.id.basic_data_tv_birthday).performClick();
        // The date dialog appears only after posted work, so the looper is drained before its
        // confirm button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_date_tv_confirm).performClick();
        activity.findViewById(R.id.basic_data_tv_habitation).performClick();
        // The screen opens the city list for a result. The reply below uses CityActivity's code
        // 1004, with the city in the habitation extra.
        Intent city = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CityActivity.class.getName(), city.getComponent().getClassName());
        shadowOf(activity).receiveResult(city, 1004, new Intent().putExtra("habitation", "杭州"));
    }

    @Test
    public void basicDataReachTheServersUser() {
        JsonObject user = logIn("13800000010");
        BasicDataActivity activity = Robolectric.buildActivity(BasicDataActivity.class).setup().get();
        fillIn(activity);
        assertEquals("杭州", ((TextView) activity.findViewById(R.id.basic_data_tv_habitation)).getText().toString());
        activity.findViewById(R.id.basic_data_tv_confirm).performClick();

        waitUntil(activity::isFinishing);
        // 1013 is the result code the screen finishes with after saving.
        assertEquals(1013, shadowOf(activity).getResultCode());
        assertEquals("小明", user.get("nickname").getAsString());
        // Tapping the male option sends this gender string to the server.
        assertEquals("男", user.get("gender").getAsString());
        // the picker opens thirty years back on today's month and day
        assertEquals(LocalDate.now().minusYears(30).toString(), user.get("birthday").getAsString());
        assertEquals("杭州", user.get("city").getAsString());
    }

    @Test
    public void aPickedAvatarIsUploadedAndItsAddressStored() throws Exception {
        JsonObject user = logIn("13800000011");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        BasicDataActivity activity = Robolectric.buildActivity(BasicDataActivity.class).setup().get();
        // Tapping the avatar opens the image source dialog.
        activity.findViewById(R.id.basic_data_rl_head).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the picker takes no tap within 600 ms of the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Choosing the album opens the library's picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_image_tv_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the picker hands back the picked picture
        File picture = File.createTempFile("avatar", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        // Calls the picker's result listener directly with one picked item, whose real path is the
        // temp file the screen then uploads.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));

        fillIn(activity);
        activity.findViewById(R.id.basic_data_tv_confirm).performClick();
        waitUntil(activity::isFinishing);
        String head = user.get("head").getAsString();
        // The stored head must be a server file address ending in the temp file's name. The
        // message shows the stored value if the check fails.
        assertTrue(head, head.contains("/files/") && head.endsWith(picture.getName()));
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        JsonObject user = logIn("13800000012");
        BasicDataActivity activity = Robolectric.buildActivity(BasicDataActivity.class).setup().get();
        activity.findViewById(R.id.basic_data_tv_confirm).performClick();
        // The refusal toast appears at once, before any request, and no nickname reaches the
        // server.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(!user.has("nickname"));
    }
}
