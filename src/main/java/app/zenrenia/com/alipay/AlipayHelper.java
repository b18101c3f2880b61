/*
 * Starts the whole payment in its constructor: a worker thread runs Alipay's blocking pay call,
 * then the result is handled on the UI thread.
 */
package app.zenrenia.com.alipay;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import app.zenrenia.com.R;
import app.zenrenia.com.ui.entity.AlipayPayBean;

import com.alipay.sdk.app.PayTask;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 支付宝支付: pays the server's signed order with Alipay off the main thread, then tells the
 * outcome and posts the result status to the paying screen.
 */
public class AlipayHelper {

    public AlipayHelper(Activity activity, String orderInfo) {
        new Thread(() -> {
            // payV2 blocks until the user finishes or leaves the Alipay page, hence the worker
            // thread; true asks Alipay to show its loading UI.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // Toasts must be shown on the UI thread, and EventBus delivers to default subscribers
            // on the posting thread, so the post happens here too.
            activity.runOnUiThread(() -> {
                AlipayPayBean bean = new AlipayPayBean();
                bean.setResultStatus(result.get("resultStatus"));
                // 9000 is Alipay's only "paid"; every other status leaves the order unpaid
                boolean paid = TextUtils.equals(bean.getResultStatus(), "9000");
                Toast.makeText(activity, paid ? R.string.pay_success : R.string.pay_failed, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(bean);
            });
        }).start();
    }
}
