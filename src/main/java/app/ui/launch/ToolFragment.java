/*
 * Shows a tools menu web page and also fetches a tool list over HTTP. The list's metronome and
 * tuner entries set the labels and target URLs of two native buttons, and tapping either button
 * opens its URL in BrowserActivity. One shared wait dialog is shown before each load and closed by
 * whichever finishes first: the web page, once ToolWebViewClient's counter returns to zero, or the
 * HTTP reply. Pull-to-refresh repeats both loads after a one-second delay. File pickers requested
 * by the page keep the WebView callback in a field, and onActivityResult answers it.
 */
package app.ui.launch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.home.ToolApi;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.BrowserActivity;
import app.zenrenia.com.ui.activity.ToolActivity;
import app.zenrenia.com.ui.dialog.WaitDialog;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import timber.log.Timber;

import java.util.List;

public class ToolFragment extends AppFragment<AppActivity> implements OnRefreshListener {


    /**
     * Log tag for the failure branch of requestToolList.
     */
    private static final String TAG = ToolFragment.class.getSimpleName();


    private SmartRefreshLayout refreshLayout;

    private BridgeWebView webView;

    /**
     * Single-Uri callback stored by the openFileChooser variants; onActivityResult answers it
     * below Lollipop.
     */
    private ValueCallback<Uri> uploadMessage;

    /**
     * Multi-Uri callback stored by onShowFileChooser. On Lollipop and above, onActivityResult
     * answers it with either the picked Uri or null.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Built on the first showWaitDialog call and reused after that. It is reset to null if
     * dismissing it throws, so the next show builds a fresh one.
     */
    private BaseDialog waitDialog;

    /**
     * The one request code used by every chooser launch; onActivityResult delivers a picked file
     * only for this code.
     */
    private static final int REQUEST_FILE_CHOOSER = 0;

    private LinearLayout metronomeLayout;
    private ImageView metronomeIcon;
    private TextView metronomeText;

    private LinearLayout tunerLayout;
    private ImageView tunerIcon;
    private TextView tunerText;

    /**
     * These stay null until requestToolList receives a matching entry; until then onClick ignores
     * taps on that tool.
     */
    private String metronomeUrl;
    private String metronomeName;
    private String tunerUrl;
    private String tunerName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.fragment_tool_refresh);
        refreshLayout.setOnRefreshListener(this);

        webView = findViewById(R.id.fragment_tool_web_view);
        initWebSettings();

        metronomeLayout = findViewById(R.id.tool_ll_metronome);
        metronomeIcon = findViewById(R.id.tool_img_metronome);
        metronomeText = findViewById(R.id.tool_tv_metronome);

        tunerLayout = findViewById(R.id.tool_ll_tuner);
        tunerIcon = findViewById(R.id.tool_img_tuner);
        tunerText = findViewById(R.id.tool_tv_tuner);

        // Each tool's layout, icon and text all get the same listener, so onClick treats a tap on
        // any of the three alike.
        setOnClickListener(metronomeLayout, metronomeIcon, metronomeText, tunerLayout, tunerIcon, tunerText);
    }

    @Override
    public void initData() {
        // The dialog is shown before both loads start, so either completion can close it; an HTTP
        // reply that arrives before the page finishes closes it early.
        showWaitDialog();
        webView.loadUrl("https://www.tools-host.example/move/toolMenu/");
        requestToolList();
    }

    /**
     * File access is enabled, but file-URL pages are denied access to other files and origins.
     * LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even an expired one, so a
     * reload may show stale menu content.
     */
    @SuppressLint({"ObsoleteSdkInt", "SetJavaScriptEnabled"})
    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);                 // 设置 DOM Storage 缓存
        webSettings.setAllowFileAccess(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webSettings.setUseWideViewPort(true);                   // 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // setMixedContentMode exists only from Lollipop on; compatibility mode lets an HTTPS page
        // load some HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(new ToolChromeClient());
        // BridgeWebViewClient is built around the bridge view, so the same webView is handed in.
        webView.setWebViewClient(new ToolWebViewClient(webView));
        webView.setBackgroundColor(ContextCompat.getColor(getAttachActivity(), R.color.white));
    }

    @Override
    public void onClick(View v) {
        // Each branch opens BrowserActivity only after requestToolList has set a non-empty URL for
        // that tool.
        if (v.equals(metronomeLayout) || v.equals(metronomeIcon) || v.equals(metronomeText)) {
            if (!TextUtils.isEmpty(metronomeUrl)) {
                BrowserActivity.start(getAttachActivity(), metronomeUrl);
            }
        } else if (v.equals(tunerLayout) || v.equals(tunerIcon) || v.equals(tunerText)) {
            if (!TextUtils.isEmpty(tunerUrl)) {
                BrowserActivity.start(getAttachActivity(), tunerUrl);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator keeps spinning for about one second, because finishRefresh runs
        // inside loadToolMenu only when the delay ends.
        postDelayed(() -> {
            loadToolMenu();
        }, 1000);
    }

    /**
     * Repeats the steps of initData and also closes the pull-to-refresh indicator.
     */
    private void loadToolMenu(){
        refreshLayout.finishRefresh();
        showWaitDialog();
        webView.loadUrl("https://www.tools-host.example/move/toolMenu/");
        requestToolList();
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, whatever its request code, answers the pending chooser with null, so
        // the page gets an empty selection instead of no answer.
        if (resultCode != Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                uploadMessageAboveL.onReceiveValue(null);
            } else {
                uploadMessage.onReceiveValue(null);
            }
            return;
        }
        // Only the single Uri from getData is read. On Lollipop and above it is wrapped in a
        // one-element array, so one picked file becomes {uri}.
        if (requestCode == REQUEST_FILE_CHOOSER) {
            Uri finalResultUri = data.getData();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri[] results = { finalResultUri };
                uploadMessageAboveL.onReceiveValue(results);
            } else {
                uploadMessage.onReceiveValue(finalResultUri);
            }
        }
    }

    /**
     * The constructor is private, so instances come only from initWebSettings.
     */
    public class ToolChromeClient extends WebChromeClient {

        private ToolChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * Stores the callback for onActivityResult and opens a chooser for any file type.
         * fileChooserParams is not read, and returning true tells the WebView the app will answer
         * the callback.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), REQUEST_FILE_CHOOSER);
            return true;
        }

        /**
         * Stores the single-Uri callback and limits the picker to images.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_CHOOSER);
        }

        /**
         * Works like openFileChooser but allows any type; acceptType is not used to choose the
         * MIME filter.
         */
        public void openFileChooserAccept(ValueCallback<Uri> uploadMsg, String acceptType) {
            uploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), REQUEST_FILE_CHOOSER);
        }

        /**
         * Limited to images like openFileChooser; acceptType and capture are ignored.
         */
        public void openFileChooserCapture(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_CHOOSER);
        }
    }

    public class ToolWebViewClient extends BridgeWebViewClient {

        public ToolWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        /**
         * Counts page loads in flight. On the first load, onPageStarted raises 0 to 1, then
         * onPageFinished drops it back to 0 and closes the wait dialog.
         */
        public int pageLoadCount = 0;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Math.max stops a start that follows an increment in shouldOverrideUrlLoading from
            // being counted twice: a count of 1 stays 1 rather than becoming 2.
            pageLoadCount = Math.max(pageLoadCount, 1);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling refuses pages with certificate errors instead of loading them.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            pageLoadCount--;
            if (pageLoadCount == 0) {
                dismissWaitDialog();
            }
        }

        @SuppressLint("ObsoleteSdkInt")
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // URLs the bridge recognises are handled first by BridgeWebViewClient; every other URL
            // goes to the String overload below.
            String url = request.getUrl().toString();
            if (super.shouldOverrideUrlLoading(webView, url)) {
                return true;
            }
            return shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // Counts the navigation. Because this method always returns true, the WebView never
            // loads the URL itself.
            pageLoadCount++;
            final WebView.HitTestResult hitTestResult = view.getHitTestResult();
            // Logging only: runs when the hit test has no extra data or has type 0, which is
            // WebView.HitTestResult.UNKNOWN_TYPE.
            if (TextUtils.isEmpty(hitTestResult.getExtra()) || hitTestResult.getType() == 0) {
                LogUtils.e("重定向", "重定向: " + hitTestResult.getType() + " && EXTRA（）" + hitTestResult.getExtra() + "------");
                LogUtils.e("重定向", "GetURL: " + view.getUrl() + "\n" + "getOriginalUrl()" + view.getOriginalUrl());
                LogUtils.d("重定向", "URL: " + url);
            }
            /*
             * http/https 链接交给 ToolActivity 打开
             */
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // Web links open in a new ToolActivity, so the menu page stays where it is.
                ToolActivity.start(getAttachActivity(), url);
            }
            else { // 加载的url如果是其他协议，则直接用手机程序打开
                // Other schemes go to any app that handles ACTION_VIEW. If no app does,
                // startActivity throws and the error is only printed.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }

    /**
     * Skipped when the fragment has no live activity. A dialog that is already showing is
     * dismissed and shown again, so calling this twice still leaves a single visible dialog.
     */
    private void showWaitDialog() {
        if (getAttachActivity() == null || getAttachActivity().isFinishing()) return;
        if (this.waitDialog == null) {
            this.waitDialog =
                    new WaitDialog.Builder(getAttachActivity())
                            .setMessage(getString(R.string.common_loading))
                            .create();
        }
        if (this.waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        this.waitDialog.show();
    }

    /**
     * Skipped when the activity is gone or finishing. If dismiss throws, the dialog reference is
     * dropped so showWaitDialog rebuilds it.
     */
    private void dismissWaitDialog() {
        if (getAttachActivity() == null) return;
        if (getAttachActivity().isFinishing()) return;
        try {
            if (waitDialog == null) return;
            if (waitDialog.isShowing()) waitDialog.dismiss();
        } catch (Exception e) {
            waitDialog = null;
            e.printStackTrace();
        }
    }

    /**
     * Posts ToolApi. On code 200 with a non-empty list, each entry whose name equals the localized
     * metronome or tuner string fills that tool's URL and label. Other names are skipped, and a
     * later duplicate overwrites an earlier one.
     */
    public void requestToolList() {
        EasyHttp.post(getAttachActivity())
                .api(new ToolApi())
                .request(new OnHttpListener<HttpListData<ToolApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<ToolApi.Bean> result) {
                        if (result != null && result.getCode() == 200) {
                            List<ToolApi.Bean> beans = result.getData();
                            if (beans != null && beans.size() != 0) {
                                for (ToolApi.Bean bean : beans) {
                                    String name = bean.getName();
                                    if (TextUtils.equals(name, getString(R.string.tool_metronome))) {
                                        metronomeUrl = bean.getUrl();
                                        metronomeName = bean.getName();
                                        metronomeText.setText(metronomeName);
                                    } else if (TextUtils.equals(name, getString(R.string.tool_tuner))) {
                                        tunerUrl = bean.getUrl();
                                        tunerName = bean.getName();
                                        tunerText.setText(tunerName);
                                    }
                                }
                            }
                        }
                        // Runs for every successful reply, including non-200 codes and empty
                        // lists, so a reply of any code closes the dialog.
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // On failure, the message is logged, the dialog is closed and the same
                        // message is shown as a toast.
                        Timber.tag(TAG).d("请求工具API接口失败原因：%s", throwable.getMessage());
                        dismissWaitDialog();
                        toast(throwable.getMessage());
                    }
                });
    }
}
