package com.tencent.rtmp.downloader;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the LiteAV download SDK's manager: no download service runs, so it holds
 * only the tasks it has been given.
 */
public class TXVodDownloadManager {

    private static final TXVodDownloadManager INSTANCE = new TXVodDownloadManager();

    private final List<TXVodDownloadMediaInfo> mediaInfos = new ArrayList<>();

    public static TXVodDownloadManager getInstance() {
        return INSTANCE;
    }

    public List<TXVodDownloadMediaInfo> getDownloadMediaInfoList() {
        // Always empty here, unlike the SDK, which lists saved downloads.
        return new ArrayList<>(mediaInfos);
    }
}
