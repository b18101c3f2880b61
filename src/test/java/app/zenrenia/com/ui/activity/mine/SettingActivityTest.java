/*
 * Tests the settings screen for a user logged in before each test. Each row's click must start its
 * screen, and the update row must toast the no-update string. The cache row must empty the cache
 * directory after a confirm dialog, and logout must clear the login and start the home screen. tap
 * clicks a view, drains the main looper and consumes the next recorded launch; confirm clicks the
 * newest dialog's confirm button.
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
import android.widget.TextView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.ui.activity.AboutActivity;
import app.zenrenia.com.ui.activity.BrowserActivity;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.activity.RichTextActivity;
import app.zenrenia.com.utils.LoginUtils;
import app.zenrenia.com.utils.MMKVUtils;

import com.hjq.widget.layout.SettingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The settings screen: its rows, clearing the cache, logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTestSupport {

    private SettingActivity screen;

    @Before
    public void open() {
        logIn("13800000001");
        screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private Intent tap(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when the click started nothing, as for the update row, which is tapped only
        // for its toast.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The text the bar shows at its right end. */
    private static String rightText(SettingBar bar) {
        // Scans children from last to first and returns the last TextView's text as the right-hand
        // text; with no TextView the result is an empty string.
        for (int i = bar.getChildCount() - 1; i >= 0; i--) {
            View child = bar.getChildAt(i);
            if (child instanceof TextView) {
                return ((TextView) child).getText().toString();
            }
        }
        return "";
    }

    private void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails early if the newest dialog is already dismissed, so a stale dialog is never
        // clicked.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
    }

    @Test
    public void eachRowOpensItsScreen() {
        assertEquals(NotifySettingsActivity.class.getName(), tap(R.id.setting_sb_notify).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), tap(R.id.setting_sb_about).getComponent().getClassName());
        Intent agreement = tap(R.id.setting_sb_agreement);
        assertEquals(RichTextActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("fwxy", agreement.getStringExtra("sign"));
        assertEquals(BrowserActivity.class.getName(), tap(R.id.setting_sb_private).getComponent().getClassName());
        assertEquals(LeavingMsgActivity.class.getName(), tap(R.id.setting_sb_message).getComponent().getClassName());
        tap(R.id.setting_sb_update);
        assertEquals(screen.getString(R.string.update_no_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws IOException {
        // The 4096-byte file is written before a second instance is built, because the first
        // instance from open() already shows the earlier cache size.
        File cached = new File(screen.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingBar shown = screen.findViewById(R.id.setting_sb_cache);
        // 0K is the text expected for an empty cache, so the size must differ before clearing and
        // match it afterwards.
        assertFalse("0K".equals(rightText(shown)));
        shown.performClick();
        confirm();
        waitUntil(() -> "0K".equals(rightText(shown)));
        assertFalse(cached.exists());
    }

    @Test
    public void loggingOutClearsTheLoginAndGoesHome() {
        tap(R.id.setting_btn_login_out);
        confirm();
        // Draining the looper again lets whatever the confirm click queued run before the login
        // state, the stored uid of 0 and the home launch are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginUtils.isLogin());
        assertEquals(0, MMKVUtils.getInstance().getUid());
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }
}
