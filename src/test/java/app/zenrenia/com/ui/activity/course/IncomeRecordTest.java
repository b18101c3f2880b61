/*
 * Checks the teacher's income screen against orders made straight through the HTTP layer. Two
 * students order one course at 99, and only the first payment is told to succeed. The totals the
 * screen shows must therefore count one sale. The test then lays out the tab list by hand, so it
 * can click the second tab and wait for that tab's empty view.
 */
package app.zenrenia.com.ui.activity.course;

import static app.zenrenia.com.ui.activity.course.CourseManagementTest.idle;
import static app.zenrenia.com.ui.activity.course.CourseManagementTest.row;
import static app.zenrenia.com.ui.activity.course.CourseManagementTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.AppTestSupport;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.display.PurchaseCourseApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.mine.IncomeRecordActivity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class IncomeRecordTest extends AppTestSupport {

    /** A student orders the course with Alipay; the payment is paid only when the test says so. */
    private static void buy(JsonObject student, int cid, boolean paid) {
        AtomicReference<HttpData<PurchaseCourseApi.Bean>> order = new AtomicReference<>();
        // The lifecycle owner passed is null, and the order is posted as the student, with that
        // student's uid and token read from the login JSON.
        EasyHttp.post(null).api(new PurchaseCourseApi().setUid(student.get("uid").getAsInt())
                .setToken(student.get("token").getAsString()).setCid(cid).setType("alipay"))
                .request(new OnHttpListener<HttpData<PurchaseCourseApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<PurchaseCourseApi.Bean> result) {
                        order.set(result);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // A failed order becomes an assertion error instead of leaving the wait
                        // below to time out.
                        throw new AssertionError(throwable);
                    }
                });
        // The request answers asynchronously, so the order data is only read after the listener
        // has stored it.
        waitUntil(() -> order.get() != null);
        if (paid) {
            // The paid answer must be armed before payV2, because it applies to the next payment
            // only; an unarmed order stays unpaid.
            PayTask.answerNextPaid();
        }
        // The outer getData is the response wrapper's bean, and the inner getData is the order
        // string that payV2 takes.
        new PayTask(null).payV2(order.get().getData().getData(), false);
    }

    private static String shown(IncomeRecordActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void incomeShowsThePaidVideoSalesAndTheSparringTab() {
        JsonObject teacher = logIn("13800000041");
        int cid = CoursePageTest.addCourse(teacher, "古筝入门", "99");
        buy(server.newUser("13800000042"), cid, true);
        buy(server.newUser("13800000043"), cid, false);

        IncomeRecordActivity income = Robolectric.buildActivity(IncomeRecordActivity.class).setup().get();
        // Only the paid order counts: two orders at 99 still total 99.00, and waiting on this
        // value also waits for the income request to load.
        waitUntil(() -> shown(income, R.id.income_record_tv_total_sales).equals("99.00"));
        assertEquals("99.00", shown(income, R.id.income_record_tv_video_sales));
        // The share is 0.7 of the sales: 99.00 × 0.7 = 69.30.
        assertEquals("69.30", shown(income, R.id.income_record_tv_video_share));
        assertEquals("0.00", shown(income, R.id.income_record_tv_sparring_sales));
        RecyclerView sales = income.findViewById(R.id.courses_video_rv);
        waitUntil(() -> sales.getVisibility() == View.VISIBLE && sales.getAdapter() != null
                && sales.getAdapter().getItemCount() == 1);
        assertEquals("古筝入门", text(row(income, R.id.courses_video_rv, 0), R.id.item_income_record_tv_course_name));

        RecyclerView tabs = income.findViewById(R.id.income_record_rv_tab);
        // The RecyclerView creates no view holders until it is measured and laid out, so without
        // this pass findViewHolderForAdapterPosition would find nothing.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 1080, 200);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // The sparring view may not exist right after the click, so the null check comes before
        // the visibility check.
        waitUntil(() -> income.findViewById(R.id.courses_sparring_ll_empty) != null
                && income.findViewById(R.id.courses_sparring_ll_empty).getVisibility() == View.VISIBLE);
    }
}
