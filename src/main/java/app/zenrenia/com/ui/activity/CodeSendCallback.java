package app.zenrenia.com.ui.activity;

import app.zenrenia.com.R;
import app.zenrenia.com.http.model.HttpData;

import e.l.d.r.e_2;

/**
 * Both callbacks end by calling b() on the register countdown view. Only f shows the send hint.
 */
public class CodeSendCallback implements e_2<HttpData<Void>> {
    RegisterActivity activity;
    public CodeSendCallback(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(Throwable e) {
        RegisterActivity.getCountdownView(activity).b();
    }

    @Override
    public void f(HttpData<Void> data) {
        activity.q(R.string.common_code_send_hint);
        RegisterActivity.getCountdownView(activity).b();
    }
}
