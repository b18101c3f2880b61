/*
 * Checks the phone binding screen for an account that has no phone number yet. openWithoutPhone
 * creates such an account on the server and stores its uid and token as the login bean before
 * opening the screen, so the screen's requests run as that user. sendCode types the number, asks
 * for a code, waits for the code-sent toast and returns the code the server recorded for that
 * number. submit types a code and taps the bind button. The tests then follow the screen on to
 * basic data, on to home, or to a refusal.
 */
package app.zenrenia.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.LoginApi;
import app.zenrenia.com.ui.activity.common.BasicDataActivity;
import app.zenrenia.com.utils.MMKVUtils;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneResetActivityTest extends AppTestSupport {

    /** Logs in as an account with no phone, as after a QQ or WeChat login, and opens the screen. */
    private PhoneResetActivity openWithoutPhone() {
        // An empty mobile is what marks the account as having no phone.
        JsonObject user = server.newUser("");
        LoginApi.Bean bean = new LoginApi.Bean();
        bean.setUid(user.get("uid").getAsInt());
        bean.setToken(user.get("token").getAsString());
        MMKVUtils.getInstance().setLoginBean(bean);
        return Robolectric.buildActivity(PhoneResetActivity.class).setup().get();
    }

    private String sendCode(PhoneResetActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.phone_reset_edt_phone)).setText(phone);
        activity.findViewById(R.id.phone_reset_tv_send_code).performClick();
        waitUntil(() -> activity.getString(R.string.common_code_send_hint).equals(ShadowToast.getTextOfLatestToast()));
        // The code comes from the server's own store, so the bind request carries the code that
        // was really sent.
        return server.accounts.smsCodes.get(phone);
    }

    private void submit(PhoneResetActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.phone_reset_edt_code)).setText(code);
        activity.findViewById(R.id.phone_reset_tv_into).performClick();
    }

    @Test
    public void bindingAPhoneGoesOnToBasicData() {
        PhoneResetActivity activity = openWithoutPhone();
        submit(activity, sendCode(activity, "13800000020"));

        // The screen opens basic data for a result, so the check peeks at started-for-result
        // intents rather than plain starts.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(BasicDataActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The account at key 1 is taken to be the one openWithoutPhone made, the only one in this
        // test. The bound number must reach both that account and the locally stored login bean.
        assertEquals("13800000020", server.users.get(1).get("mobile").getAsString());
        assertEquals("13800000020", MMKVUtils.getInstance().getLoginBean().getMobile());
    }

    @Test
    public void anAccountWithDataGoesHomeOnceBound() {
        PhoneResetActivity activity = openWithoutPhone();
        // Giving the account a nickname before binding makes its data count as filled in, so the
        // screen goes home rather than to basic data.
        server.users.get(1).addProperty("nickname", "小红");
        submit(activity, sendCode(activity, "13800000021"));

        waitUntil(activity::isFinishing);
        // 1017 is the result code the screen finishes with on this route.
        assertEquals(1017, shadowOf(activity).getResultCode());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongCodeBindsNothing() {
        PhoneResetActivity activity = openWithoutPhone();
        String code = sendCode(activity, "13800000022");
        // Chooses a code that is sure to differ from the real one. If the server sent 123456, the
        // wrong code is 654321; otherwise it is 123456.
        submit(activity, code.equals("123456") ? "654321" : "123456");

        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The mobile is still the empty string that openWithoutPhone gave it.
        assertEquals("", server.users.get(1).get("mobile").getAsString());
    }
}
