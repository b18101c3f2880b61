package app.zenrenia.com.ui.activity;

import app.zenrenia.com.R;
import app.zenrenia.com.http.model.HttpData;

import com.hjq.http.listener.OnHttpListener;

/**
 * Both callbacks end by starting the register countdown view. Only f shows the send hint.
 */
public class CodeSendCallback implements OnHttpListener<HttpData<Void>> {
    RegisterActivity activity;
    public CodeSendCallback(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onHttpFail(Throwable e) {
        RegisterActivity.getCountdownView(activity).start();
    }

    @Override
    public void onHttpSuccess(HttpData<Void> data) {
        activity.toast(R.string.common_code_send_hint);
        RegisterActivity.getCountdownView(activity).start();
    }
}
