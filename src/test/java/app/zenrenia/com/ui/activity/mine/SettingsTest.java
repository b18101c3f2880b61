/*
 * Tests the notification settings and message screens for a user logged in before each test. The
 * notice value on the user record must follow the switch and be read back by a new screen. A
 * message must reach the server trimmed and tagged with the user's id, and a blank one must be
 * refused with the field's hint.
 */
package app.zenrenia.com.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;

import com.google.gson.JsonObject;
import com.hjq.widget.view.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings: the notification switch, leaving a message.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {

    private JsonObject me;

    @Before
    public void user() {
        me = logIn("13800000001");
    }

    @Test
    public void notificationSwitchIsStoredOnTheServerAndReadBack() {
        // A notice of 0 sets the starting state, which the screen must load as unchecked.
        me.addProperty("notice", 0);
        NotifySettingsActivity screen = Robolectric.buildActivity(NotifySettingsActivity.class).setup().get();
        SwitchButton switchButton = screen.findViewById(R.id.notify_settings_sb_status);
        // The screen shows a dialog while loading, so that dialog closing marks the end of the
        // load.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(switchButton.isChecked());
        // Tapping the row, not the switch itself, must check the switch and write notice 1 to the
        // user record.
        screen.findViewById(R.id.notify_settings_sb_no).performClick();
        waitUntil(() -> me.get("notice").getAsInt() == 1);
        assertTrue(switchButton.isChecked());

        // A fresh screen reading the stored value must show the switch checked.
        NotifySettingsActivity again = Robolectric.buildActivity(NotifySettingsActivity.class).setup().get();
        SwitchButton shown = again.findViewById(R.id.notify_settings_sb_status);
        waitUntil(shown::isChecked);
    }

    @Test
    public void messageLeftReachesTheServerAndClosesTheScreen() {
        LeavingMsgActivity screen = Robolectric.buildActivity(LeavingMsgActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.release_dynamics_edt_content)).setText("  希望增加夜间模式  ");
        // The right title bar action sends the text, whose leading and trailing spaces must be
        // trimmed before it is stored.
        screen.getTitleBar().getRightView().performClick();
        waitUntil(screen::isFinishing);
        assertEquals(1, server.me.messages.size());
        assertEquals("希望增加夜间模式", server.me.messages.get(0).get("message").getAsString());
        assertEquals(me.get("id").getAsInt(), server.me.messages.get(0).get("uid").getAsInt());
    }

    @Test
    public void emptyMessageIsRefusedWithTheHint() {
        LeavingMsgActivity screen = Robolectric.buildActivity(LeavingMsgActivity.class).setup().get();
        EditText content = screen.findViewById(R.id.release_dynamics_edt_content);
        // Spaces alone count as empty, so no message is stored and the screen stays open.
        content.setText("   ");
        screen.getTitleBar().getRightView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(content.getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(server.me.messages.isEmpty());
    }
}
