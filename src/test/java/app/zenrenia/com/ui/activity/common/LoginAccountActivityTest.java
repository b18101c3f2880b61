/*
 * Checks the login screen's phone code path, and its QQ and WeChat paths, against the server.
 * openLogin starts the screen with the agreement box ticked. sendCode asks for a code, waits for
 * the code-sent toast, checks that the send button is disabled, and returns the code the server
 * stored. logInWith types a code and taps the login button. The tests then follow where the screen
 * goes: to basic data for a new account, to an immediate finish for an account with data, to phone
 * binding for a QQ account with no phone, or to a toast for each refusal. 1016 is the result code
 * the screen finishes with once logged in.
 */
package app.zenrenia.com.ui.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.LoginApi;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.activity.PhoneResetActivity;
import app.zenrenia.com.utils.MMKVUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginAccountActivityTest extends AppTestSupport {

    private LoginAccountActivity openLogin() {
        LoginAccountActivity activity = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.login_account_cb_agree)).setChecked(true);
        return activity;
    }

    /** Asks for a code for the phone and answers the one the server sent it. */
    private String sendCode(LoginAccountActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.login_account_edt_phone)).setText(phone);
        activity.findViewById(R.id.login_account_tv_send_code).performClick();
        waitUntil(() -> activity.getString(R.string.common_code_send_hint).equals(ShadowToast.getTextOfLatestToast()));
        // The send button is disabled after a successful send. The offline test below checks that
        // it is enabled again after a failed one.
        assertFalse(activity.findViewById(R.id.login_account_tv_send_code).isEnabled());
        return server.accounts.smsCodes.get(phone);
    }

    private void logInWith(LoginAccountActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.login_account_edt_code)).setText(code);
        activity.findViewById(R.id.login_account_tv_into).performClick();
    }

    @Test
    public void aCodeAskedForWhileTheServerIsOutOfReachTellsWhy() {
        LoginAccountActivity activity = openLogin();
        // With the server stopped, the code request fails. A toast must appear, and the send
        // button must be usable again.
        server.stop();
        server = null;
        ((EditText) activity.findViewById(R.id.login_account_edt_phone)).setText("13800000001");
        activity.findViewById(R.id.login_account_tv_send_code).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(activity.findViewById(R.id.login_account_tv_send_code).isEnabled());
    }

    @Test
    public void aFirstPhoneLoginFillsInBasicDataThenReturnsLoggedIn() {
        LoginAccountActivity activity = openLogin();
        logInWith(activity, sendCode(activity, "13800000001"));

        // A new account is sent on to basic data, started for a result.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent basicData = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BasicDataActivity.class.getName(), basicData.getComponent().getClassName());
        JsonObject user = server.users.get(1);
        // The token is already stored before basic data is filled in.
        assertEquals(user.get("token").getAsString(), MMKVUtils.getInstance().getToken());

        // Playing back basic data's code 1013, with no data, makes the login screen finish with
        // 1016.
        shadowOf(activity).receiveResult(basicData, 1013, null);
        assertTrue(activity.isFinishing());
        assertEquals(1016, shadowOf(activity).getResultCode());
        LoginApi.Bean login = MMKVUtils.getInstance().getLoginBean();
        // The stored login bean reports register 0 and the phone, and the push alias is set to the
        // phone.
        assertEquals(0, login.getRegister());
        assertEquals("13800000001", login.getMobile());
        assertEquals("13800000001", JPushInterface.getAlias(activity));
    }

    @Test
    public void aLaterLoginReturnsLoggedInAtOnce() {
        JsonObject user = server.newUser("13800000002");
        // A nickname makes the account count as having data, so no basic data screen is started.
        user.addProperty("nickname", "小明");
        LoginAccountActivity activity = openLogin();
        logInWith(activity, sendCode(activity, "13800000002"));

        waitUntil(activity::isFinishing);
        assertEquals(1016, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(user.get("token").getAsString(), MMKVUtils.getInstance().getToken());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        LoginAccountActivity activity = openLogin();
        String code = sendCode(activity, "13800000003");
        // Chooses a code that is sure to differ from the real one, whichever of the two the server
        // sent.
        logInWith(activity, code.equals("123456") ? "654321" : "123456");

        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // No account is created for a refused code.
        assertTrue(server.users.isEmpty());
    }

    @Test
    public void anEmptyPhoneOrCodeIsRefusedByTheScreen() {
        LoginAccountActivity activity = openLogin();
        // With the phone empty, the screen refuses before any request, with a toast asking for the
        // phone.
        logInWith(activity, "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.login_account_edt_phone)).setText("13800000004");
        logInWith(activity, "");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Neither tap reached the server, so it stores no code for any phone.
        assertTrue(server.accounts.smsCodes.isEmpty());
    }

    @Test
    public void aQqAccountWithNoPhoneGoesOnToBindOne() {
        LoginAccountActivity activity = openLogin();
        // The QQ tap logs in without a phone, and the server creates an account whose mobile is
        // empty.
        activity.findViewById(R.id.login_account_img_qq).performClick();

        waitUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneResetActivity.class.getName(), next.getComponent().getClassName());
        JsonObject user = server.users.get(1);
        assertEquals("", user.get("mobile").getAsString());
        assertEquals(user.get("token").getAsString(), MMKVUtils.getInstance().getToken());
    }

    @Test
    public void aQqAccountWithAPhoneAndDataGoesHome() {
        // A first QQ login creates the account. Giving it a phone and a nickname before the second
        // login sends that login home.
        LoginAccountActivity first = openLogin();
        first.findViewById(R.id.login_account_img_qq).performClick();
        waitUntil(first::isFinishing);
        server.users.get(1).addProperty("mobile", "13800000005");
        server.users.get(1).addProperty("nickname", "小红");

        LoginAccountActivity activity = openLogin();
        activity.findViewById(R.id.login_account_img_qq).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1016, shadowOf(activity).getResultCode());
        // The push alias is set to the account's phone.
        assertEquals("13800000005", JPushInterface.getAlias(activity));
    }

    @Test
    public void weChatLoginWithoutWeChatInstalledSaysSo() {
        LoginAccountActivity activity = openLogin();
        activity.findViewById(R.id.login_account_img_wechat).performClick();
        // No WeChat client is installed on the test device, so the screen answers at once with a
        // toast and stays open.
        assertEquals(activity.getString(R.string.you_haven_t_installed_the_wechat_client_yet), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
