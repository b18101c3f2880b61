/*
 * Drives the personal data screen of a logged-in user and checks that each edit reaches both the
 * server's user record and the screen. The setup logs in, gives the returned record a nickname,
 * opens the activity and waits until that nickname is shown, so every test starts from a loaded
 * screen. The helpers read a view's text, drain the main looper, tap a view, and wait for the
 * newest showing dialog to hold a given view before returning it.
 */
package app.zenrenia.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.ui.activity.common.CityActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest extends AppTestSupport {

    /**
     * The server's record for the logged-in account. Tests read it after each action to see what
     * the screen sent.
     */
    private JsonObject user;
    private PersonalDataActivity activity;

    @Before
    public void openPersonalData() {
        user = logIn("13800000004");
        user.addProperty("nickname", "小明");
        activity = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        // Seeing the seeded nickname proves the screen has fetched the user, so later taps act on
        // loaded data.
        waitUntil(() -> text(R.id.personal_data_tv_nickname).equals("小明"));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so the work a click posts, such as showing a
        // dialog, is done before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static <V extends View> V dialogView(int id) {
        // A dialog may appear only after posted work or a network reply, so this polls until the
        // latest dialog is showing and contains the view. An earlier dialog without that view is
        // never returned.
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void nicknameGenderBirthdayAndCityAreStoredAndShown() {
        tap(R.id.personal_data_tv_nickname);
        EditText edit = dialogView(R.id.dialog_plain_text_edt_reply);
        edit.setText("小红");
        dialogView(R.id.dialog_plain_text_btn_send).performClick();
        waitUntil(() -> text(R.id.personal_data_tv_nickname).equals("小红"));
        assertEquals("小红", user.get("nickname").getAsString());

        tap(R.id.personal_data_img_female);
        waitUntil(() -> user.has("gender"));
        assertEquals(activity.getString(R.string.female), user.get("gender").getAsString());

        tap(R.id.personal_data_tv_age);
        // Confirms the date at which the picker opens, without changing it.
        dialogView(R.id.dialog_date_tv_confirm).performClick();
        // the dialog opens thirty years back
        waitUntil(() -> text(R.id.personal_data_tv_age).equals("30") || text(R.id.personal_data_tv_age).equals("29"));
        // Only the year is checked. The stored birthday is split on '-', and its first part must
        // be thirty years before the current year.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 30,
                Integer.parseInt(user.get("birthday").getAsString().split("-")[0]));

        tap(R.id.personal_data_tv_city);
        Intent city = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), city.getComponent().getClassName());
        // Plays back CityActivity's reply: result code 1004 with the picked city in the habitation
        // extra, the form CityActivityTest shows it sends.
        shadowOf(activity).receiveResult(city, 1004, new Intent().putExtra("habitation", "成都"));
        waitUntil(() -> text(R.id.personal_data_tv_city).equals("成都"));
        assertEquals("成都", user.get("city").getAsString());
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        tap(R.id.personal_data_tv_nickname);
        EditText edit = dialogView(R.id.dialog_plain_text_edt_reply);
        // Whitespace alone counts as empty.
        edit.setText("  ");
        dialogView(R.id.dialog_plain_text_btn_send).performClick();
        idle();
        // Neither the server's record nor the shown nickname may change.
        assertEquals("小明", user.get("nickname").getAsString());
        assertEquals("小明", text(R.id.personal_data_tv_nickname));
        // The edit dialog must still be open, so the user can type again.
        assertFalse(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
