package com.tencent.rtmp.downloader;

/**
 * Plain stand-in for the LiteAV download SDK's download task: what was cached, where, and how far.
 */
public class TXVodDownloadMediaInfo {

    public static final int STATE_INIT = 0;
    public static final int STATE_START = 1;
    public static final int STATE_STOP = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_FINISH = 4;

    private final String url;
    private final String playPath;
    private final int duration;
    private final float progress;
    private final int downloadState;
    private final int qualityId;

    public TXVodDownloadMediaInfo(String url, String playPath, int duration, float progress, int downloadState, int qualityId) {
        this.url = url;
        this.playPath = playPath;
        this.duration = duration;
        this.progress = progress;
        this.downloadState = downloadState;
        this.qualityId = qualityId;
    }

    public String getUrl() {
        return url;
    }

    public String getPlayPath() {
        return playPath;
    }

    public int getDuration() {
        return duration;
    }

    public float getProgress() {
        return progress;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public int getQualityId() {
        return qualityId;
    }
}
