/*
 * Opens the address passed to start in a BrowserView, inside a pull-to-refresh layout and a status
 * layout. initData shows the loading state, installs the two clients and loads the page. When the
 * page finishes, the view client hides the progress bar, ends any refresh and clears the status;
 * on error it shows an error view whose retry reloads. The chrome client feeds the title and the
 * progress bar. The back key walks the page history before leaving the screen.
 */
package app.zenrenia.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.action.StatusAction;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.widget.BrowserView;
import app.zenrenia.com.widget.StatusLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.aspectj.lang.JoinPoint;

/**
 * 浏览器界面：在 WebView 中打开一个网址
 */
public final class BrowserActivity extends AppActivity implements StatusAction, OnRefreshListener {

    private static final String INTENT_KEY_IN_URL = "url";

    private StatusLayout statusLayout;
    private ProgressBar progressBar;
    private SmartRefreshLayout refreshLayout;
    private BrowserView browserView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(INTENT_KEY_IN_URL, url);
        // Starting an activity from a non-activity context needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The body of start, as a woven advice's closure runs it. */
    public static void startAroundBody(Context context, String url, JoinPoint joinPoint) {
        start(context, url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    protected void initView() {
        statusLayout = findViewById(R.id.hl_browser_hint);
        progressBar = findViewById(R.id.pb_browser_progress);
        refreshLayout = findViewById(R.id.sl_browser_refresh);
        browserView = findViewById(R.id.wv_browser_view);
        browserView.setLifecycleOwner(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        showLoading();
        browserView.setBrowserViewClient(new AppBrowserViewClient());
        browserView.setBrowserChromeClient(new AppBrowserChromeClient(browserView));
        // Reads back the address that start stored under the same key.
        browserView.loadUrl(getString(INTENT_KEY_IN_URL));
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while there is one; only after that does the screen
        // handle back itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && browserView.canGoBack()) {
            browserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void reload() {
        browserView.reload();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        reload();
    }

    private final class AppBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Deferred with post rather than shown inside the callback; the error view's retry
            // reloads the same page.
            post(() -> showError(layout -> reload()));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            // Ends the pull-to-refresh spinner that onRefresh started, then swaps the loading or
            // error view for the page.
            refreshLayout.finishRefresh();
            showComplete();
        }
    }

    private final class AppBrowserChromeClient extends BrowserView.BrowserChromeClient {

        private AppBrowserChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A null title leaves the current one in place.
            if (title != null) {
                setTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs from 0 to 100, as the WebView reports it.
            progressBar.setProgress(newProgress);
        }
    }
}
