/*
 * Keeps the user's uid and token from MMKVUtils, and holds submitAttestation, which posts
 * AddAttestationApi with them. When the response code is not 200 the server message is toasted,
 * and the wait dialog is dismissed in every outcome. The layout comes from getLayoutId, and
 * initView sets nothing up.
 */
package app.zenrenia.com.ui.activity.mine;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.AddAttestationApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;

import com.hjq.base.BaseDialog;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;

import timber.log.Timber;

public class AttestationActivity extends AppActivity {
    private int uid;
    private String token;
    private static final String TAG = AttestationActivity.class.getSimpleName();
    private BaseDialog waitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // These values are read once here, and every request afterwards uses the cached copies.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Inverts the AppActivity default for swipe-back on this screen.
        return !super.isSwipeBackEnabled();
    }

    private void submitAttestation() {
        PostRequest request = EasyHttp.post(this);
        AddAttestationApi api = new AddAttestationApi();
        api.setToken(token);
        api.setUid(uid);

        request.api(api).request(new OnHttpListener<HttpData<AddAttestationApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<AddAttestationApi.Bean> beanHttpData) {
                // A non-200 code only shows the message. Unlike a failed request, it does nothing
                // else apart from dismissing the dialog below.
                if(beanHttpData == null || beanHttpData.getCode() != 200) {
                    toast(beanHttpData.getMessage());
                }
                dismissWaitDialog();
            }

            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求添加用户认证API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }
        });
    }

    public void dismissWaitDialog() {
        if (isFinishing()) {
            return;
        }
        // If dismissing throws, the reference is dropped so that showWaitDialog builds a new
        // dialog.
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            waitDialog = null;
            e.printStackTrace();
        }
    }

    public void showWaitDialog() {
        if (isFinishing()) {
            return;
        }
        // The dialog is built once and reused. If it is already visible it is dismissed and shown
        // again.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }
}
