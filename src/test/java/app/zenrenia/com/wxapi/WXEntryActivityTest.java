/*
 * Runs WXEntryActivity under Robolectric with a hand-built WeChat sign-in response, against the
 * test server and waitUntil from AppTestSupport, and checks the screen each account reaches: an
 * unknown code leaves a server user with an empty mobile and goes to phone binding, a phone
 * without a nickname goes through BasicDataActivity, and a nickname goes straight to HomeActivity.
 */
package app.zenrenia.com.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.activity.PhoneResetActivity;
import app.zenrenia.com.ui.activity.common.BasicDataActivity;
import app.zenrenia.com.ui.activity.common.LoginAccountActivity;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest extends AppTestSupport {

    /** The intent WeChat opens the callback screen with after the user allowed the sign-in. */
    private static Intent signInFromWeChat(String code) {
        // errCode 0 is the SDK's ERR_OK, an allowed sign-in; the code is what these tests match
        // against a server user's wechat field.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "com.lht.bridge.session";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // These extras copy what the WeChat app sends to a callback activity; the checksum comes
        // from the SDK's own a.b.a over the same content, version and package, so the SDK's intent
        // check accepts it.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    /**
     * The next screen may be started after setup returns, so this waits for finishing first; if
     * nothing was started, the chained call throws a NullPointerException.
     */
    private static String nextScreen(WXEntryActivity activity) {
        waitUntil(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aNewWeChatAccountBindsAPhoneFirst() {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, signInFromWeChat("wx-code-1")).setup().get();
        assertEquals(PhoneResetActivity.class.getName(), nextScreen(activity));
        assertEquals("", server.users.get(1).get("mobile").getAsString());
    }

    @Test
    public void anAccountWithAPhoneFillsInBasicDataThenTheLoginScreenGoesHome() {
        // Opened first with its agreement ticked: the test expects this screen, not the WeChat
        // one, to finish toward HomeActivity with result 1016 once basic data is confirmed.
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.login_account_cb_agree)).setChecked(true);
        JsonObject user = server.newUser("13800000030");
        user.addProperty("wechat", "wx-code-2");

        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, signInFromWeChat("wx-code-2")).setup().get();
        waitUntil(activity::isFinishing);
        Intent basicData = shadowOf(activity).getNextStartedActivity();
        assertEquals(BasicDataActivity.class.getName(), basicData.getComponent().getClassName());
        assertEquals("1", basicData.getStringExtra("whereFrom"));

        // The recorded intent is replayed into a real BasicDataActivity, so it gets the extras the
        // WeChat screen sent.
        BasicDataActivity data = Robolectric.buildActivity(BasicDataActivity.class, basicData).setup().get();
        app.zenrenia.com.ui.activity.common.BasicDataActivityTest.fillIn(data);
        data.findViewById(R.id.basic_data_tv_confirm).performClick();
        waitUntil(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1016, shadowOf(login).getResultCode());
        // The server user now has a nickname, so confirm sent the basic data.
        assertTrue(user.has("nickname"));
    }

    @Test
    public void anAccountWithAPhoneAndDataGoesHome() {
        JsonObject user = server.newUser("13800000031");
        user.addProperty("wechat", "wx-code-3");
        // A set nickname is what skips the basic-data step, unlike the previous test.
        user.addProperty("nickname", "小红");
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, signInFromWeChat("wx-code-3")).setup().get();
        assertEquals(HomeActivity.class.getName(), nextScreen(activity));
    }
}
