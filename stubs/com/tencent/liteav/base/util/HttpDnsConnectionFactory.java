package com.tencent.liteav.base.util;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Plain stand-in for the LiteAV base library's HTTP-DNS connections (the player SDK is not
 * served): there is no HTTP-DNS here, so the URL gets a plain connection.
 */
public final class HttpDnsConnectionFactory {

    private HttpDnsConnectionFactory() {
    }

    public static URLConnection createConnection(String url, String host) throws IOException {
        // The host argument goes unused here.
        return new URL(url).openConnection();
    }
}
