/*
 * Drives a student's purchase of another user's course. Each test seeds a course, logs in a
 * second, registered user, opens the loaded course page and goes through payFor to the payment
 * screen. The outcome is checked on screen (toast, finishing, result code, buy label) and in the
 * test server's bought record for that uid and cid. A payment is answered as unpaid unless
 * PayTask.answerNextPaid is called first, which is the only difference between the first two
 * tests.
 */
package app.zenrenia.com.ui.activity.course;

import static app.zenrenia.com.ui.activity.course.CoursePageTest.addCourse;
import static app.zenrenia.com.ui.activity.course.CoursePageTest.confirmLatestDialog;
import static app.zenrenia.com.ui.activity.course.CoursePageTest.openLoadedCourse;
import static app.zenrenia.com.ui.activity.course.CoursePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyCourseTest extends AppTestSupport {

    /** From the course page's buy button through its confirm dialog to the payment screen. */
    private static PaymentActivity payFor(SuperPlayerActivity page, int cid) {
        page.findViewById(R.id.player_vod_tv_buy).performClick();
        confirmLatestDialog();
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so payFor reads each buy click only once. The payment screen is built from exactly this
        // intent and its status and course_id extras.
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("status"));
        assertEquals(cid, pay.getIntExtra("course_id", 0));
        return Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
    }

    @Test
    public void unpaidAnswerKeepsTheCourseUnbought() {
        // Seller and buyer are distinct server users, and uid is the buyer's, so the bought checks
        // below ask about the student.
        int cid = addCourse(server.newUser("13800000001"), "古筝入门", "99");
        int uid = CoursePageTest.logInRegistered(server, "13900000002").get("uid").getAsInt();
        SuperPlayerActivity page = openLoadedCourse(cid);
        PaymentActivity payment = payFor(page, cid);
        // The payment screen shows the title of the course it was opened for.
        assertEquals("古筝入门", ((android.widget.TextView) payment.findViewById(R.id.payment_tv_course_title)).getText().toString());

        // With no paid answer queued, paying fails: the screen stays open and the server records
        // nothing bought.
        payment.findViewById(R.id.payment_tv_immediate_recharge).performClick();
        waitUntil(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(payment.isFinishing());
        assertFalse(server.courseRoutes.bought(uid, cid));
    }

    @Test
    public void paidAnswerMakesTheCourseBought() {
        int cid = addCourse(server.newUser("13800000001"), "古筝入门", "99");
        int uid = CoursePageTest.logInRegistered(server, "13900000002").get("uid").getAsInt();
        SuperPlayerActivity page = openLoadedCourse(cid);
        PaymentActivity payment = payFor(page, cid);

        // Queues a paid answer for the next payment only, so it must come before the pay click.
        PayTask.answerNextPaid();
        payment.findViewById(R.id.payment_tv_immediate_recharge).performClick();
        waitUntil(payment::isFinishing);
        assertTrue(server.courseRoutes.bought(uid, cid));
        // After a paid answer the payment screen finishes with result code 1008, and the next step
        // hands that same code back to the course page.
        assertEquals(1008, shadowOf(payment).getResultCode());

        // The payment screen was also queued as started for a result, so its request is still
        // there after payFor read the plain started intent. receiveResult delivers 1008 with no
        // data, and the buy label then changes to the bought text.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, 1008, null);
        waitUntil(() -> text(page, R.id.player_vod_tv_buy).equals("已购买"));
    }

    @Test
    public void weChatPayWithoutWeChatSaysSo() {
        int cid = addCourse(server.newUser("13800000001"), "古筝入门", "99");
        int uid = CoursePageTest.logInRegistered(server, "13900000002").get("uid").getAsInt();
        PaymentActivity payment = payFor(openLoadedCourse(cid), cid);
        // The WeChat option is selected before paying. The test environment has no WeChat client,
        // so the pay click only shows the not-installed toast and nothing is bought.
        payment.findViewById(R.id.payment_ll_wechat).performClick();
        payment.findViewById(R.id.payment_tv_immediate_recharge).performClick();
        waitUntil(() -> "您还没有安装微信客户端".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(server.courseRoutes.bought(uid, cid));
    }
}
