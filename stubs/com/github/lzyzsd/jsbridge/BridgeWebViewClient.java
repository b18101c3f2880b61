package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

/**
 * Replacement for JsBridge's BridgeWebViewClient (not served): the web view client of a
 * BridgeWebView; the app overrides only the framework's WebViewClient callbacks.
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    /**
     * Unlike JsBridge's client, this one intercepts no bridge URLs.
     */
    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    public BridgeWebView getWebView() {
        return webView;
    }
}
