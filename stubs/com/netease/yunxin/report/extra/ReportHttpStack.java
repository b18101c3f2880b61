package com.netease.yunxin.report.extra;

import java.util.Map;

/**
 * Plain stand-in for the NetEase report SDK's HTTP sender (the SDK is not served): nothing is sent
 * to the report server, so no response comes back.
 */
public final class ReportHttpStack {

    /** A reply: its body. */
    public static class HttpStackResponse {
        public String result;
    }

    private ReportHttpStack() {
    }

    public static HttpStackResponse doPost(String url, Map<String, String> headers, byte[] body, int timeoutMs) {
        return null;
    }
}
