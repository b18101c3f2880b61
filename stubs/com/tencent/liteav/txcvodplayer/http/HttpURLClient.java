package com.tencent.liteav.txcvodplayer.http;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the LiteAV player's HTTP client (the player SDK is not served): the callback
 * of a request and the reply's headers as name to value (several values joined with ",").
 */
public class HttpURLClient {

    public interface ResponseCallback {

        void onResponse(String body, Map<String, String> headers);

        void onFailure();
    }

    public static Map<String, String> convertHeaders(Map<String, List<String>> headerFields) {
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
            if (entry.getKey() != null) {
                headers.put(entry.getKey(), String.join(",", entry.getValue()));
            }
        }
        return headers;
    }
}
