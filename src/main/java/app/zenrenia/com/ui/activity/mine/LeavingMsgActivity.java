/*
 * A message form for contacting customer service. Tapping the title bar's right button hides the
 * keyboard, trims the text and either toasts the field's hint when the text is empty or shows the
 * wait dialog and posts LeavingMsgApi. A reply with code 200 closes the screen; any other reply
 * shows the server message. The dialog is dismissed on every outcome.
 */
package app.zenrenia.com.ui.activity.mine;

import android.text.TextUtils;
import android.widget.EditText;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.LeavingMsgApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.helper.KeyboardHelper;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import timber.log.Timber;

/**
 * 联系客服的留言页面
 * @see R.layout#activity_leaving_msg
 */
public class LeavingMsgActivity extends AppActivity {

    private EditText contentEdit;
    /**
     * Filled in onRightClick just before the request; requestLeavingMsg reads this field rather
     * than the EditText.
     */
    private String content;
    private BaseDialog loadingDialog;
    private int uid;
    private String token;
    private final static String TAG=LeavingMsgActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_leaving_msg;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    @Override
    public void initView() {
        contentEdit = (EditText) findViewById(R.id.release_dynamics_edt_content);
    }

    @Override
    public void initData() {
        // Read once when the screen opens and reused for every send from this screen.
        uid= MMKVUtils.getInstance().getUid();
        token=MMKVUtils.getInstance().getToken();
    }

    @Override
    @SingleClick
    public void onRightClick(TitleBar titleBar) {
        // @SingleClick is applied to this handler. The keyboard is hidden before validation, so it
        // is gone whether or not the send goes ahead.
        KeyboardHelper.hideKeyboard(this, titleBar);
        content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            // The EditText's own hint text doubles as the empty-input prompt.
            toast(contentEdit.getHint().toString());
            return;
        }
        // The dialog appears before the request and is closed by both callbacks.
        showWaitDialog();
        requestLeavingMsg();
    }

    private void requestLeavingMsg(){
        EasyHttp.post(this)
                .api(new LeavingMsgApi()
                        .setToken(token)
                        .setUid(uid)
                        .setMessage(content))
                .request(new OnHttpListener<HttpData<LeavingMsgApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(getClassTag()).d("请求客服留言Api接口失败原因：%s",e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<LeavingMsgApi.Bean> result) {
                        // The dialog is closed before finish, so it is not still showing while the
                        // activity goes away.
                        dismissWaitDialog();
                        if (result!=null&&result.getCode()==200){
                            finish();
                        }else {
                            toast(result.getMessage());
                        }
                    }
                });
    }

    public static String getClassTag() {
        return TAG;
    }

    public void showWaitDialog() {
        if (!isFinishing()){
            // Lazily built and reused; a dialog already showing is dismissed and shown again
            // rather than stacked.
            if (loadingDialog==null){
                loadingDialog=new WaitDialog.Builder(this)
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            loadingDialog.show();
        }
    }

    public void dismissWaitDialog() {
        // Does nothing once finishing. A throwing dismiss drops the reference so the next
        // showWaitDialog builds a new dialog.
        if (!isFinishing()){
            try {
                if (loadingDialog!=null&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }catch (Exception e){
                loadingDialog=null;
                e.printStackTrace();
            }
        }
    }
}
