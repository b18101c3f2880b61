/*
 * Drives MMKVUtils and LogoutUtils under Robolectric: each test stores a LoginApi.Bean through
 * login, then either reads its values back or logs out from an open RichTextActivity and checks
 * that the uid and token are cleared, that screen finishes and HomeActivity is started.
 */
package app.zenrenia.com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.zenrenia.com.http.api.index.LoginApi;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.activity.RichTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The signed-in user as MMKVUtils keeps it, and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {

    /**
     * Register and mobile are fixed, so only the token and uid vary between tests.
     */
    private static LoginApi.Bean login(String token, int uid) {
        LoginApi.Bean bean = new LoginApi.Bean();
        bean.setToken(token);
        bean.setUid(uid);
        bean.setRegister(1);
        bean.setMobile("13800000000");
        MMKVUtils.getInstance().setLoginBean(bean);
        return bean;
    }

    @Test
    public void theStoredTokenIsSentOnlyWithAUid() {
        // With uid 0 the stored token is not returned: getToken gives "Curriculum", the same value
        // it gives after logout, and only the second store, with uid 7, returns the real token.
        login("t-1", 0);
        assertEquals("Curriculum", MMKVUtils.getInstance().getToken());
        login("t-1", 7);
        assertEquals("t-1", MMKVUtils.getInstance().getToken());
    }

    @Test
    public void theLoginIsReadBackAsStored() {
        login("t-2", 8);
        assertEquals(8, MMKVUtils.getInstance().getUid());
        assertEquals(1, MMKVUtils.getInstance().getRegister());
        assertEquals("13800000000", MMKVUtils.getInstance().getLoginBean().getMobile());
    }

    @Test
    public void logoutForgetsTheUserClosesTheScreensAndOpensHome() {
        login("t-3", 9);
        // The screen is only created, never resumed, and logout must still mark it finishing.
        RichTextActivity open = Robolectric.buildActivity(RichTextActivity.class,
                new Intent().putExtra("sign", "fwxy")).create().get();
        new LogoutUtils(open).logout();
        assertEquals(0, MMKVUtils.getInstance().getUid());
        assertEquals("Curriculum", MMKVUtils.getInstance().getToken());
        assertTrue(open.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
    }
}
