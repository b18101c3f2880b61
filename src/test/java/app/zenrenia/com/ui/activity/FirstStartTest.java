/*
 * Covers the first-launch path. SplashActivity hands over to ProtocolActivity while no consent is
 * stored, and the consent notice arrives from the server with two clickable titles. Accepting
 * stores the flag in MMKV and opens HomeActivity, while declining toasts and finishes without
 * storing it. Other tests check that stored consent sends the splash straight home, that a stopped
 * server leaves the notice empty with a toast, and that HomeActivity's five-item bottom navigation
 * tracks the tapped item.
 */
package app.zenrenia.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.utils.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest extends AppTestSupport {

    /**
     * Consumes the next recorded start of the given activity and fails, with a message, when there
     * was none or it targets another class. It returns the intent so the started activity can be
     * built from it.
     */
    private static Intent startedBy(android.app.Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private ProtocolActivity openProtocolFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of simulated main-looper time is enough for the first-run splash to move on;
        // the later-run test idles three seconds instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        Intent next = startedBy(splash, ProtocolActivity.class);
        return Robolectric.buildActivity(ProtocolActivity.class, next).setup().get();
    }

    private static CharSequence contentOf(ProtocolActivity protocol) {
        return ((TextView) protocol.findViewById(R.id.protocol_tv_ui_content)).getText();
    }

    @Test
    public void firstRunShowsTheServersConsentNotice() {
        ProtocolActivity protocol = openProtocolFromSplash();
        // The agreement title appearing shows the notice has arrived, and only then is the rest of
        // the text checked.
        waitUntil(() -> contentOf(protocol).toString().contains("《服务协议》"));
        assertTrue(contentOf(protocol).toString().contains("欢迎使用禅音课堂"));
    }

    @Test
    public void noticeLinksOpenTheAgreementAndThePolicy() {
        ProtocolActivity protocol = openProtocolFromSplash();
        waitUntil(() -> contentOf(protocol).toString().contains("《隐私政策》"));
        Spanned content = (Spanned) contentOf(protocol);
        // Collects every clickable span. URLSpans are skipped so that only the app's own handlers
        // are tried, and each remaining link is identified by the text it covers.
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        String text = content.toString();
        int opened = 0;
        for (ClickableSpan link : links) {
            if (link instanceof URLSpan) {
                continue;
            }
            String title = text.substring(content.getSpanStart(link), content.getSpanEnd(link));
            // onClick is called directly with the content view, because performClick on the
            // TextView would not reach a particular span.
            link.onClick(protocol.findViewById(R.id.protocol_tv_ui_content));
            opened++;
            if (title.equals("《服务协议》")) {
                Intent agreement = startedBy(protocol, RichTextActivity.class);
                // The agreement opens RichTextActivity with sign fwxy; its body arrives
                // asynchronously, so the test waits for it before checking the title.
                assertEquals("fwxy", agreement.getStringExtra("sign"));
                RichTextActivity rich = Robolectric.buildActivity(RichTextActivity.class, agreement).setup().get();
                TextView body = rich.findViewById(R.id.rich_text_tv_web);
                waitUntil(() -> body.getText().toString().contains("本协议是您与禅音课堂"));
                assertEquals("服务协议", rich.getTitle().toString());
            } else {
                Intent policy = startedBy(protocol, BrowserActivity.class);
                assertTrue(policy.getStringExtra("url").endsWith("policy.htm"));
            }
        }
        // Exactly two non-URL links must exist. Any title other than the agreement falls into the
        // policy branch and must open BrowserActivity on a url ending in policy.htm, and a lost
        // link lowers this count.
        assertEquals(2, opened);
    }

    @Test
    public void acceptingStoresConsentAndOpensHome() {
        ProtocolActivity protocol = openProtocolFromSplash();
        protocol.findViewById(R.id.protocol_tv_ui_confirm).performClick();
        startedBy(protocol, HomeActivity.class);
        assertTrue(protocol.isFinishing());
        assertTrue(MMKVUtils.getInstance().getProtocol());
    }

    @Test
    public void decliningToastsAndCloses() {
        // a phone whose notifications are on shows the app's toasts as system toasts
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        ProtocolActivity protocol = openProtocolFromSplash();
        protocol.findViewById(R.id.protocol_tv_ui_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(protocol.getString(R.string.you_need_to_obtain_your_consent_before_you_can_continue_to_use_the_app),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertTrue(protocol.isFinishing());
        // Declining must leave the consent flag false, so the splash keeps routing to the notice
        // on the next start.
        assertFalse(MMKVUtils.getInstance().getProtocol());
        assertNull(shadowOf(protocol).getNextStartedActivity());
    }

    @Test
    public void laterRunsGoFromSplashToHome() {
        // Setting the stored consent flag first sends the splash to HomeActivity instead of
        // ProtocolActivity.
        MMKVUtils.getInstance().setProtocol(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        startedBy(splash, HomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverDownToastsTheFailureAndKeepsTheScreen() {
        // With the server stopped, the consent request fails: the screen must stay, show a toast,
        // and leave the content text empty.
        server.stop();
        server = null;
        ProtocolActivity protocol = openProtocolFromSplash();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(protocol.isFinishing());
        assertEquals("", contentOf(protocol).toString());
    }

    @Test
    public void homeShowsFiveTabsAndSelectsTheTappedOne() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView navigation = home.findViewById(R.id.rv_home_navigation);
        // The RecyclerView has no children until it is measured and laid out. A 320×100 layout
        // binds all five items, so getChildAt(4) exists.
        navigation.measure(0, 0);
        navigation.layout(0, 0, 320, 100);
        assertEquals(5, navigation.getAdapter().getItemCount());
        TextView first = navigation.getChildAt(0).findViewById(R.id.tv_home_navigation_title);
        TextView last = navigation.getChildAt(4).findViewById(R.id.tv_home_navigation_title);
        assertEquals("首页", first.getText().toString());
        assertTrue(first.isSelected());
        navigation.getChildAt(4).performClick();
        // Layout runs again after the click so the rows reflect the new selection, and the last
        // title view is looked up afresh because the rows may have been rebound.
        navigation.measure(0, 0);
        navigation.layout(0, 0, 320, 100);
        last = navigation.getChildAt(4).findViewById(R.id.tv_home_navigation_title);
        assertEquals("我的", last.getText().toString());
        assertTrue(last.isSelected());
        assertFalse(((TextView) navigation.getChildAt(0).findViewById(R.id.tv_home_navigation_title)).isSelected());
    }
}
