/*
 * Fragment that shows one web page in a BrowserView, with pull-to-refresh and a status layout for
 * errors. newInstance stores the URL in the arguments, initView finds and wires the views, and
 * initData attaches the clients and loads that URL, so initView must run first. A finished page
 * ends the refresh and shows the content, and a load error shows an error view whose retry
 * reloads. Link taps inside the page never navigate in place: http and https links open a fixed
 * page in BrowserActivity.
 */
package app.mine.personalcenter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.ui.activity.BrowserActivity;
import app.zenrenia.com.widget.BrowserView;
import app.zenrenia.com.widget.StatusLayout;

import app.zenrenia.com.action.StatusAction;
import app.zenrenia.com.aop.CheckNet;
import app.zenrenia.com.aop.LogTrace;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 浏览器
 *
 */
public final class BrowserFragment extends AppFragment<AppActivity>
        implements StatusAction, OnRefreshListener {

    /**
     * The key is shared by newInstance and initData, so changing it on only one side leaves the
     * URL unread.
     */
    private static final String ARG_URL = "url";

    @LogTrace
    public static BrowserFragment newInstance(String url) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** 状态布局 */
    private StatusLayout statusLayout;
    /** 刷新控件 */
    private SmartRefreshLayout refreshLayout;
    /** 浏览器视图 */
    private BrowserView browserView;

    @Override
    public int getLayoutId() {
        return R.layout.browser_fragment;
    }

    @Override
    public void initView() {
        statusLayout = findViewById(R.id.hl_browser_hint);
        refreshLayout = findViewById(R.id.sl_browser_refresh);
        browserView = findViewById(R.id.wv_browser_view);
        browserView.setLifecycleOwner(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        browserView.setBrowserViewClient(new BrowserClient());
        browserView.setBrowserChromeClient(new BrowserView.BrowserChromeClient(browserView));
        // Loads the URL that newInstance stored under ARG_URL.
        browserView.loadUrl(getString(ARG_URL));
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * 下拉刷新时重新加载网页
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reload();
    }

    private final class BrowserClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {}

        @Override
        public void onPageFinished(WebView view, String url) {
            // Ends the refresh spinner whether the load came from a pull or from initData, then
            // switches the status layout to content.
            refreshLayout.finishRefresh();
            showComplete();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The error view is shown through post, so it runs on a later pass of the main thread
            // rather than inside the WebView callback.
            post(this::setupRetry);
        }

        /**
         * 显示错误页面，点击重试时重新加载
         */
        private void setupRetry() {
            showError(layout -> reload());
        }

        /**
         * 拦截所有链接，http 和 https 链接改为打开视频页面
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // A URL with no scheme is blocked outright. The scheme is lower-cased so HTTPS or Http
            // also match. Every branch returns true, so the WebView never follows a link itself:
            // web links open the fixed page in a new BrowserActivity, and other schemes do
            // nothing.
            final String scheme = Uri.parse(url).getScheme();
            if (scheme == null) {
                return true;
            }
            final String lowerScheme = scheme.toLowerCase();
            if (lowerScheme.equals("http") || lowerScheme.equals("https")) {
                BrowserActivity.start(getAttachActivity(), "https://www.media.example/index.php/index/index/get_video");
            }
            return true;
        }
    }

    /**
     * 重新加载网页
     */
    @CheckNet
    private void reload() {
        // Shared by pull-to-refresh and the error view's retry.
        browserView.reload();
    }
}
