/*
 * Drives MyJPushMessageService.onNotifyMessageOpened with hand-built NotificationMessage objects,
 * then reads back from the application's Robolectric shadow which activity the service started. A
 * fresh service is built before each test. The logged-in state comes from logIn in AppTestSupport,
 * and logInRegistered clears the register flag first. When logged out, opening a notification must
 * start nothing and leave push stopped.
 */
package app.zenrenia.com.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import app.ui.fragment.mastercourses.CoursesFragment;
import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.activity.schedule.ScheduledCoursesActivity;
import app.zenrenia.com.utils.MMKVUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import com.hjq.base.FragmentPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push notification handed to the app's JPush service opens what its extras name.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestSupport {

    /**
     * Extras of type T whose var object carries a room id, teacher ids and a name. The started
     * HomeActivity intent must forward this exact string as extra_message, so it is compared
     * verbatim.
     */
    private static final String INVITATION = "{\"type\":\"T\",\"var\":{\"roomid\":\"r1\",\"teid\":\"7\",\"tid\":\"2\",\"tname\":\"王老师\",\"tpic\":\"\"}}";

    private MyJPushMessageService service;

    @Before
    public void service() {
        service = Robolectric.buildService(MyJPushMessageService.class).create().get();
    }

    /** Logs in as a user who has filled in the basic data (not a new registration). */
    private void logInRegistered() {
        logIn("13800000001");
        // The login bean is read, given register 0 and stored again through setLoginBean, so the
        // app sees a user who is not a new registration.
        app.zenrenia.com.http.api.index.LoginApi.Bean bean = MMKVUtils.getInstance().getLoginBean();
        bean.setRegister(0);
        MMKVUtils.getInstance().setLoginBean(bean);
    }

    private static NotificationMessage notification(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        return message;
    }

    /**
     * Takes the oldest activity start recorded on the application and returns null when there is
     * none, which the logged-out test asserts.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void anInvitationOpensTheClassesTabWithIt() {
        logInRegistered();
        service.onNotifyMessageOpened(service, notification(INVITATION));
        Intent intent = nextStarted();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(INVITATION, intent.getStringExtra("extra_message"));
        // The forwarded intent is then fed to HomeActivity, whose pager must open on the
        // CoursesFragment page.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        assertTrue(((FragmentPagerAdapter<?>) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof CoursesFragment);
    }

    @Test
    public void aBookingNoticeOpensTheScheduledCourses() {
        logInRegistered();
        service.onNotifyMessageOpened(service, notification("{\"type\":\"P\"}"));
        assertEquals(ScheduledCoursesActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aNotificationWhileLoggedOutStopsPushAndOpensNothing() {
        // Push is resumed first, so the later isPushStopped check can only pass if opening the
        // notification stopped it.
        JPushInterface.resumePush(service);
        service.onNotifyMessageOpened(service, notification(INVITATION));
        assertNull(nextStarted());
        assertTrue(JPushInterface.isPushStopped(service));
    }
}
