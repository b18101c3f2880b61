/*
 * Configures a WebView with JavaScript and DOM storage turned on. Once given a lifecycle owner, it
 * resumes, pauses and destroys itself along with that owner. The two client classes are thin
 * subclasses that the screen passes in through the typed setters, and the chrome client keeps the
 * view it belongs to for its subclasses.
 */
package app.zenrenia.com.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A WebView that follows its owner's lifecycle.
 */
public final class BrowserView extends WebView implements LifecycleEventObserver {

    public BrowserView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /**
     * Without this call the view is never paused or destroyed along with the screen.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_DESTROY:
                // The observer is removed before destroy so no later event reaches a destroyed
                // WebView; the view must not be used after this.
                owner.getLifecycle().removeObserver(this);
                destroy();
                break;
            default:
                break;
        }
    }

    /** Loads the pages of the browser inside it. */
    public static class BrowserViewClient extends WebViewClient {
    }

    /** Follows the progress and titles of the pages of a BrowserView. */
    public static class BrowserChromeClient extends WebChromeClient {

        /**
         * Held so subclasses can reach the view through getWebView.
         */
        private final BrowserView webView;

        public BrowserChromeClient(BrowserView view) {
            webView = view;
        }

        protected BrowserView getWebView() {
            return webView;
        }
    }
}
