/*
 * Shows a consent screen whose title and HTML body come from the server, and records whether the
 * user accepts. initData sets the sign and calls requestNotice. On success, the title and parsed
 * HTML fill the two text views, and a callback registered on the shared HtmlUtils instance routes
 * taps on links inside the HTML to a rich-text page or a browser page. Confirm stores consent in
 * MMKV and opens HomeActivity. Cancel, and back without stored consent, switch off JCollectionAuth
 * collection and show a toast.
 */
package app.zenrenia.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.zenrenia.com.R;
import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.http.api.index.NoticeApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.utils.HtmlUtils;
import app.zenrenia.com.utils.MMKVUtils;

import cn.jiguang.api.utils.JCollectionAuth;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.widget.view.SmartTextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import timber.log.Timber;

public class ProtocolActivity extends AppActivity {

    /**
     * Holds the sign sent with the notice request: initData sets it before the request, and link
     * taps overwrite it with the key passed to the next screen.
     */
    private String protocolType;   //协议类型  fwxy(服务协议)  yszc(隐私政策)
    private SmartTextView titleView;
    private TextView contentView;

    private static final String TAG = ProtocolActivity.class.getSimpleName();
    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.protocol_tv_ui_title);
        contentView = findViewById(R.id.protocol_tv_ui_content);
        setOnClickListener(R.id.protocol_tv_ui_cancel, R.id.protocol_tv_ui_confirm);
    }

    @Override
    public void initData() {

        // Must be assigned before requestNotice, because requestNotice copies this field into the
        // api's sign when it builds the request.
        protocolType = "yszcgl";
        requestNotice();
    }
    /**
     * 网络请求
     */
    public void requestNotice(){
        NoticeApi api = new NoticeApi();
        api.setSign(protocolType);
        // The request is bound to this activity, so the callbacks below update this screen's views
        // directly.
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<NoticeApi.Bean>>() {

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求获取公告API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                    }

                    @Override
                    public void onHttpSuccess(HttpData<NoticeApi.Bean> data) {
                        // A null wrapper or a null payload returns before any view is touched, so
                        // the title and content keep whatever the layout gave them.
                        if (data == null){
                            return;
                        }

                        NoticeApi.Bean noticeBean = data.getData();
                        if (noticeBean == null){
                            return;
                        }

                        //当前协议标题和内容
                        String title = noticeBean.getTitle(), content = noticeBean.getVal();

                        titleView.setText(title);
                        contentView.setText(HtmlUtils.getInstance(ProtocolActivity.this).fromHtml(content));
                        // Without LinkMovementMethod the link spans produced by fromHtml would
                        // show but not respond to taps, and onLinkClick would never run.
                        contentView.setMovementMethod(LinkMovementMethod.getInstance());
                        //协议点击回调
                        HtmlUtils.getInstance(ProtocolActivity.this).setCallback(new HtmlUtils.OnLinkClickListener() {
                            @Override
                            public void onLinkClick(String url) {
                                // Every link tap first turns off collection. The URL is then
                                // matched by substring: one containing "fwxy" opens
                                // RichTextActivity with that key, and one containing "yszz" or
                                // "yszc" opens BrowserActivity on a fixed page. Any other URL only
                                // changes the auth setting.
                                JCollectionAuth.setAuth(ProtocolActivity.this, false);
                                if (url.contains("fwxy")){  //服务协议
                                    protocolType = "fwxy";
                                    RichTextActivity.start(ProtocolActivity.this, protocolType);
                                } else if (url.contains("yszz")
                                        || url.contains("yszc")){  //隐私政策
                                    protocolType = "yszc";
                                    BrowserActivity.start(ProtocolActivity.this, "https://www.app-host.example/tp5/public/policy.htm");
                                }
                            }
                        });
                    }
                });
    }
    /**
     * Writes msg at debug level under this class's tag.
     */
    public void logMessage(String msg){
        Timber.tag(TAG).d(msg);
    }
    @SingleClick
    @Override
    public void onClick(View v) {
        // Cancel leaves the MMKV consent flag untouched, turns off collection and closes the
        // screen.
        if (v.getId() == R.id.protocol_tv_ui_cancel) {

            ToastUtils.showLong(getResources().getString(R.string.you_need_to_obtain_your_consent_before_you_can_continue_to_use_the_app));

            JCollectionAuth.setAuth(ProtocolActivity.this, false);

            finish();
        }

        // The consent flag is written before HomeActivity starts, so later getProtocol reads
        // return true. The two ids differ, so at most one of these branches runs per click.
        if (v.getId() == R.id.protocol_tv_ui_confirm) {
            MMKVUtils.getInstance().setProtocol(true);
            startActivity(new Intent(ProtocolActivity.this, HomeActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The stored flag picks the branch. Without consent, collection is switched off and the
        // toast shown. With consent, finish is called. super.onBackPressed runs after either
        // branch.
        if (!MMKVUtils.getInstance().getProtocol()) {
            JCollectionAuth.setAuth(ProtocolActivity.this, false);
            ToastUtils.showLong(getResources().getString(R.string.you_need_to_obtain_your_consent_before_you_can_continue_to_use_the_app));
        }else {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView runs right after super.onCreate, so its findViewById calls see the content view
        // that is in place at that point.
        super.onCreate(savedInstanceState);
        initView();
    }
}
