package com.netease.yunxin.report.extra;

/**
 * Plain stand-in for the NetEase report SDK's cached event (the SDK is not served): how the cache
 * answered (0 to 2 end, 3 wait, 4 an event), the event's JSON and its time.
 */
public class ReportEventData {

    private final int popType;
    private final String data;
    private final long timestamp;

    public ReportEventData(int popType, String data, long timestamp) {
        this.popType = popType;
        this.data = data;
        this.timestamp = timestamp;
    }

    public int getPopType() {
        return popType;
    }

    public String getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "ReportEventData{popType=" + popType + ", timestamp=" + timestamp + "}";
    }
}
