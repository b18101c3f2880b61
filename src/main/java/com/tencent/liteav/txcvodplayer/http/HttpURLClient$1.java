/*
 * Fetches a text body over HTTP and reports it through the callback, with retries. Each attempt
 * gets a URL from the UrlProvider and opens a connection through the custom DNS factory when
 * enabled, or a plain URLConnection otherwise. It then reads all lines and passes the body and
 * converted headers to onResponse. An IOException leads to retry, which calls run again on the
 * same stack.
 */
package com.tencent.liteav.txcvodplayer.http;

import com.tencent.liteav.base.Log;
import com.tencent.liteav.base.util.HttpDnsConnectionFactory;
import com.tencent.liteav.base.util.LiteavLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class HttpURLClient$1 implements Runnable {
    private String url;
    public final HttpURLClient httpURLClient;
    public final HttpURLClient.ResponseCallback val$callback;
    public final UrlProvider val$urlProvider;
    private int retryCount = 0;
    /**
     * When true, openConnection tries the custom DNS connection first; it is cleared after an SSL
     * peer failure and restored on success.
     */
    private boolean useCustomDns = true;

    public HttpURLClient$1(HttpURLClient httpURLClient, HttpURLClient.ResponseCallback responseCallback, UrlProvider urlProvider) {
        this.httpURLClient = httpURLClient;
        this.val$callback = responseCallback;
        this.val$urlProvider = urlProvider;
    }

    /**
     * Increments retryCount, then checks the old value. Old values 0, 1 and 2 rerun the request,
     * so there are at most four attempts. At old value 3, onFailure is called, or nothing happens
     * if the callback is null.
     */
    private void retry() {
        int previousCount = this.retryCount;
        this.retryCount++;
        if (previousCount >= 3) {
            HttpURLClient.ResponseCallback responseCallback = this.val$callback;
            if (responseCallback == null) {
                return;
            }
            responseCallback.onFailure();
            return;
        }
        if (this.retryCount == 3) {
            this.url = this.val$urlProvider.getUrl(true);
        }
        LiteavLog.i("TXCHttpURLClient", "http request failed, starting retry, retry count " + this.retryCount + ", url:" + this.url);
        run();
    }

    /**
     * Takes a fresh non-forced URL each attempt; any exception from the DNS factory is logged and
     * the plain connection is used instead.
     */
    private URLConnection openConnection() throws IOException {
        this.url = this.val$urlProvider.getUrl(false);
        URL url = new URL(this.url);
        if (this.useCustomDns) {
            try {
                return HttpDnsConnectionFactory.createConnection(this.url, url.getHost());
            } catch (Exception e) {
                LiteavLog.w("TXCHttpURLClient", "createConnectionUseCustomHttpDNS failed. error: " + Log.getStackTraceString(e));
            }
        }
        return url.openConnection();
    }

    @Override // java.lang.Runnable
    public final void run() {
        BufferedReader bufferedReader = null;
        try {
            URLConnection openConnection = openConnection();
            // Fifteen-second connect and read timeouts turn a stalled attempt into an IOException,
            // which goes to retry.
            openConnection.setConnectTimeout(15000);
            openConnection.setReadTimeout(15000);
            openConnection.connect();
            InputStream inputStream = openConnection.getInputStream();
            // A null stream is reported as failure at once, without retry.
            if (inputStream == null) {
                HttpURLClient.ResponseCallback responseCallback = this.val$callback;
                if (responseCallback != null) {
                    responseCallback.onFailure();
                }
                return;
            }
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // readLine strips terminators, so every line, the last included, gets a newline.
                sb.append(readLine);
                sb.append("\n");
            }
            this.useCustomDns = true;
            if (this.val$callback != null) {
                this.val$callback.onResponse(sb.toString(), HttpURLClient.convertHeaders(openConnection.getHeaderFields()));
            }
        } catch (SSLPeerUnverifiedException e) {
            LiteavLog.w("TXCHttpURLClient", "playcgi get failed SSLPeerUnverifiedException. error: " + Log.getStackTraceString(e));
            // Retry without the custom DNS connection
            this.useCustomDns = false;
            retry();
        } catch (IOException e) {
            LiteavLog.w("TXCHttpURLClient", "playcgi get failed. error: " + Log.getStackTraceString(e));
            retry();
        } finally {
            // A close error is swallowed, so it cannot escape run after a response.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
