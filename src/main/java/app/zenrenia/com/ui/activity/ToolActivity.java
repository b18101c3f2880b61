/*
 * Hosts a JavaScript-bridge WebView that opens the URL passed in the "url" extra and keeps a
 * loading dialog up until page loads settle. ToolWebViewClient decides whether each navigation
 * stays in the WebView or goes to an external app, and counts loads so the dialog closes only when
 * they finish. ToolCallback tracks the page title and answers microphone and file-chooser requests
 * from the page. The chooser callback is stored in a field and answered later in onActivityResult.
 * Back and title-bar navigation walk the page history first, and destroy the WebView only once
 * there is nothing left to go back to.
 */
package app.zenrenia.com.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;
import app.zenrenia.com.aop.CheckNet;
import app.zenrenia.com.aop.LogTrace;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.other.PermissionInterceptor;
import app.zenrenia.com.ui.dialog.WaitDialog;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.permissions.XXPermissions;

import app.ui.launch.PermissionRequestListener;

import org.aspectj.lang.JoinPoint;

import java.util.List;

/**
 * desc   : 工具网页界面
 */
public class ToolActivity extends AppActivity {
    /**
     * Request code shared by every chooser launch; onActivityResult routes results by matching it.
     */
    private final static int FILE_CHOOSER_REQUEST_CODE = 0;
    private BridgeWebView webView;

    private String pageTitle;

    /**
     * Created once on first show and reused; set back to null if dismissing it throws, so the next
     * show builds a new one.
     */
    private BaseDialog loadingDialog;

    /**
     * Set by the openFileChooser hooks and answered in onActivityResult on devices below Lollipop.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Set by onShowFileChooser and answered in onActivityResult on Lollipop and later.
     */
    private ValueCallback<Uri[]> uploadMessageArray;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.tool_web_view);
        initWebView();
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Inverts the base activity's choice of status-bar font colour for this screen.
        return !super.isStatusBarDarkFont();
    }

    @Override
    public void initData() {
        // The dialog is shown before loading starts; ToolWebViewClient.onPageFinished dismisses it
        // when its load count reaches zero.
        showWaitDialog();
        // The key matches the extra that startBody puts on the intent.
        webView.loadUrl(getString("url"));
    }

    @SuppressLint({"ObsoleteSdkInt", "SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        //支持加载图片
        settings.setLoadsImagesAutomatically(true);
        //缓存
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);//设置可以访问文件
        //设置支持多媒体（播放视频）的手势
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        settings.setJavaScriptEnabled(true);
        //设置支持打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持缩放
        settings.setSupportZoom(true);
        //支持内置缩放控件
        settings.setBuiltInZoomControls(true);
        //隐藏原生缩放控件
        settings.setDisplayZoomControls(false);
        //文字自动缩放以适配屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        //优先使用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //适配允许https与http混合使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(0);
        }
        settings.setAllowFileAccessFromFileURLs(false);// 不允许通过file url加载的Js代码读取其他的本地文件
        settings.setAllowUniversalAccessFromFileURLs(false);//不允许通过file url加载的Js代码访问任意来源
        settings.setPluginState(WebSettings.PluginState.ON);//开启插件
        webView.setVerticalScrollBarEnabled(false);

        // The chrome client handles titles, permissions and file choosing, while the bridge view
        // client handles navigation and load counting.
        ToolCallback toolCallback = new ToolCallback();
        webView.setWebChromeClient(toolCallback);
        ToolWebViewClient toolWebViewClient = new ToolWebViewClient(webView);
        webView.setWebViewClient(toolWebViewClient);
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.white)); // 设置背景色

    }

    private void showWaitDialog() {
        // Skipped while finishing, because showing a dialog on a finishing activity can fail.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();
        }

        // Dismissing first means a second call restarts the same dialog instead of stacking
        // another one.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        loadingDialog.show();
    }

    private void dismissWaitDialog() {
        if (isFinishing()) {
            return;
        }
        // Errors while dismissing are swallowed and the reference is dropped, so loading never
        // crashes the screen.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            loadingDialog = null;
            e.printStackTrace();
        }
    }

    @Override
    public void onLeftClick(final TitleBar titleBar) {
        // Steps back through page history first; the WebView is cleared and destroyed only when
        // there is no earlier page, just before the activity finishes.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (webView != null) {
                webView.clearCache(true);
                //WebView使用完毕后调用destroy销毁，避免内存泄露
                webView.destroy();
            }
            finish();//销毁
        }

    }

    @Override
    public void onBackPressed() {
        // Mirrors onLeftClick so the system back key and the title-bar button behave the same.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (webView != null) {
                webView.clearCache(true);
                //WebView使用完毕后调用destroy销毁，避免内存泄露
                webView.destroy();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != webView) {
            // Forwards the pause to the WebView so page processing is paused along with the
            // activity.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != webView) {
            webView.onResume();
        }
    }

    /**
     * Routes navigations and counts page loads so the loading dialog closes only when every load
     * has finished.
     */
    public class ToolWebViewClient extends BridgeWebViewClient {
        /**
         * Raised once per intercepted navigation, kept at least 1 by onPageStarted and lowered by
         * onPageFinished. For example, after two overrides and two finishes it goes 1, 2, 1, 0,
         * and the dialog is dismissed only at 0.
         */
        public int pendingLoads = 0;

        public ToolWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            pendingLoads++;
            WebView.HitTestResult hr = view.getHitTestResult();
            // Navigations whose hit-test result has a non-empty extra and a non-zero type pass
            // silently; all others are logged under the redirect tag together with the view's
            // current and original URLs.
            if (!TextUtils.isEmpty(hr.getExtra()) && hr.getType() != 0) {
            } else {
                LogUtils.e("重定向", "重定向: " + hr.getType() + " && EXTRA（）" + hr.getExtra() + "------");
                String getUlr = view.getUrl();
                String getOriginalUrl = view.getOriginalUrl();
                LogUtils.e("重定向", "GetURL: " + getUlr + "\n" + "getOriginalUrl()" + getOriginalUrl);
                LogUtils.d("重定向", "URL: " + url);
            }
            // Web URLs are loaded in this WebView. Any other scheme is handed to the system as an
            // ACTION_VIEW intent, and if no app can take it the exception is only printed.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return false;
            } else {//处理非网络url
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    ToolActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }
        }

        @SuppressLint("ObsoleteSdkInt")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // On Lollipop and later, the bridge client's String-based check gets first claim on
            // the URL. Next, non-web schemes go to an external app, and web URLs are loaded here.
            // Returning true stops the WebView from handling the URL again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String url = request.getUrl().toString();
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                if (!url.startsWith("http://") && !url.startsWith("https://")) {//处理非网络url
                    try {
                        ToolActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                view.loadUrl(url);
            } else {
                // Below Lollipop the request object's string form is loaded instead of a URL taken
                // from it.
                view.loadUrl(request.toString());
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时终止加载
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A load that starts without passing through shouldOverrideUrlLoading, such as the
            // first loadUrl, still counts as one pending load.
            pendingLoads = Math.max(pendingLoads, 1);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //页面加载完成
            super.onPageFinished(view, url);
            pendingLoads--;
            if (pendingLoads == 0) {
                // Dismissing only at exactly zero keeps the dialog up while redirected or chained
                // loads are still in progress.
                dismissWaitDialog();
            }
        }

    }

    /**
     * Supplies the page title and answers microphone and file-chooser requests for pages in this
     * WebView.
     */
    public class ToolCallback extends WebChromeClient {

        private ToolCallback() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            // Microphone access is requested only when the last received title equals one of the
            // two tuner titles, so this depends on onReceivedTitle having already run. For any
            // other page the request is not acted on.
            if (!TextUtils.isEmpty(pageTitle) && (TextUtils.equals(pageTitle, getString(R.string.tool_tuner)) || TextUtils.equals(pageTitle, getString(R.string.tool_online_tuner)))) {
                // Asks for RECORD_AUDIO at runtime, and the listener is given the WebView request
                // so the page's permission can be answered once the user decides.
                XXPermissions.with(ToolActivity.this).permission(Manifest.permission.RECORD_AUDIO).interceptor(new PermissionInterceptor()).request(new PermissionRequestListener(request));
            }

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCb, WebChromeClient.FileChooserParams fileChooserParams) {
            // Callback：回调对象
            uploadMessageArray = filePathCb;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            // Every chooser variant uses the same request code, so onActivityResult cannot tell
            // them apart and relies on the SDK level to pick the callback.
            startActivityForResult(Intent.createChooser(intent, "File Browser"), FILE_CHOOSER_REQUEST_CODE);
            // 返回 true 表明处理 “选择文件” 。
            // 若返回 false，则表明不处理，不注册 Callback ，同时回调 null。
            return true;
        }

        /**
         * Not an override: older WebViews look up these openFileChooser hooks by name. This
         * variant and the one-argument variant limit the picker to images, while the two-argument
         * variant allows any type.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Callback：回调对象
            uploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_REQUEST_CODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            // Callback：回调对象
            uploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), FILE_CHOOSER_REQUEST_CODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Callback：回调对象
            uploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_REQUEST_CODE);
        }

        /**
         * Grants every resource the page asked for only when all requested permissions were given;
         * otherwise it asks the user, by toast, to grant the microphone manually.
         */
        public static void handlePermissionResult(PermissionRequest request, List<String> permissions, boolean all) {
            if (all) {
                request.grant(request.getResources());
            } else {
                ToastUtils.showLong("麦克风权限申请失败，请手动申请");
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            //设置标题
            pageTitle = title;
            setTitle(title);
        }

    }

    //结果处理
    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri result;
        // A cancelled or failed pick still answers the pending callback with null, which lets the
        // page start another chooser.
        if (RESULT_OK != resultCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                uploadMessageArray.onReceiveValue(null);
            } else {
                uploadMessage.onReceiveValue(null);
            }
            return;
        }
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                result = intent.getData();
                // Only the single URI from getData is wrapped, so one file reaches the page even
                // when the array form could hold several.
                Uri[] results = new Uri[]{result};
                uploadMessageArray.onReceiveValue(results);
            } else {
                result = intent.getData();
                uploadMessage.onReceiveValue(result);

            }
        }
    }

    /**
     * The call runs under the CheckNet and LogTrace annotations; the launch itself happens in
     * startBody.
     */
    @CheckNet
    @LogTrace
    public static void start(Context context, String url) {
        startBody(context, url, null);
    }

    public static void startBody(Context context, String url, JoinPoint joinPoint) {
        // An empty or null URL launches nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(context, ToolActivity.class);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            // A context that isn't an Activity, such as an application or service context, has no
            // task of its own, so a new task is needed to start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
