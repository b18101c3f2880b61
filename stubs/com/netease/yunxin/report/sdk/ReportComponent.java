package com.netease.yunxin.report.sdk;

import com.netease.yunxin.report.extra.ReportEventData;

/**
 * Plain stand-in for the NetEase report SDK's component (the SDK is not served): where it reports
 * to, its key in the logs, and the cache of events that failed to go out.
 */
public interface ReportComponent {

    String getServer();

    String uniqueKey();

    interface CacheCallback {

        void saveData(String data, long timestamp);

        ReportEventData popData();
    }
}
