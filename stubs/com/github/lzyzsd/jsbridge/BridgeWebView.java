package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Replacement for JsBridge's BridgeWebView (not served).
 */
public class BridgeWebView extends WebView {

    /**
     * Installs no BridgeWebViewClient itself, unlike JsBridge's BridgeWebView, which sets one when
     * built.
     */
    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
