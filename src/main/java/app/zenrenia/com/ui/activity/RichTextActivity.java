/*
 * Shows one notice: start passes a sign string as an Intent extra, initData reads it back and
 * loadNotice posts it through NoticeApi, and the success callback sets the activity title and
 * renders the returned content as HTML in the text view. Failures are logged under the class's
 * simple name and shown as a toast. The text view assigned in initView must exist by the time a
 * response arrives, because the callback writes into it.
 */
package app.zenrenia.com.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import app.zenrenia.com.R;
import app.zenrenia.com.aop.CheckNet;
import app.zenrenia.com.aop.LogTrace;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.http.api.index.NoticeApi;
import app.zenrenia.com.http.model.HttpData;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.orhanobut.logger.Logger;

import org.aspectj.lang.JoinPoint;

public final class RichTextActivity extends AppActivity {

    private TextView richTextView;
    private String className = RichTextActivity.class.getSimpleName();

    private String sign;


    public static TextView getRichTextView(RichTextActivity richTextActivity) {
        return richTextActivity.richTextView;
    }

    public static String getClassName(RichTextActivity richTextActivity) {
        return richTextActivity.className;
    }


    /**
     * 启动公告详情页面，启动前检查网络并记录日志
     *
     * @param context 上下文对象
     * @param sign    请求公告用的标识
     */
    @CheckNet
    @LogTrace
    public static void start(Context context, String sign) {
        Intent intent = new Intent(context, RichTextActivity.class);
        intent.putExtra("sign", sign);
        // Starting an activity from a non-Activity context such as the application context
        // requires FLAG_ACTIVITY_NEW_TASK, since there is no existing task for it to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The body of start, as the closure of the CheckNet and LogTrace advice runs it. */
    public static void launchIntent(Context context, String sign, JoinPoint joinPoint) {
        start(context, sign);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_rich_text;
    }

    @Override
    public void initData() {
        // getExtras() is non-null only when the Intent carries extras, so this activity must be
        // launched with the "sign" extra that start puts; otherwise this line throws before any
        // request is sent.
        sign = getIntent().getExtras().getString("sign");
        loadNotice();
    }

    @Override
    public void initView() {
        richTextView = (TextView) findViewById(R.id.rich_text_tv_web);
    }


    @Override
    public boolean isStatusBarDarkFont() {
        // Inverts whatever the base class chooses, so this page uses the opposite status bar font
        // shade from the default.
        return !super.isStatusBarDarkFont();
    }

    public void loadNotice() {
        NoticeApi api = new NoticeApi();
        api.setSign(sign);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<NoticeApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable t) {
                        Logger.t(getClassName(RichTextActivity.this)).d("请求获取公告API接口失败原因：%s", t.getMessage());
                        toast(t.getMessage());
                    }

                    @Override
                    public void onHttpSuccess(HttpData<NoticeApi.Bean> data) {
                        NoticeApi.Bean item = data.getData();

                        // A successful response with no data body leaves the title and the text
                        // unchanged rather than clearing them.
                        if (item != null) {
                            String title = item.getTitle();
                            String content = item.getContent();
                            setTitle(title);
                            getRichTextView(RichTextActivity.this).setText(Html.fromHtml(content));
                        }
                    }
                });
    }
}
