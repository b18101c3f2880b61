package com.tencent.liteav.demo.vodcommon.entity;

import com.tencent.liteav.demo.superplayer.model.entity.DynamicWaterConfig;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.liteav.demo.superplayer.model.entity.VipWatchModel;

import java.util.List;

/**
 * Plain stand-in for the SuperPlayer demo's video entry (the SuperPlayer demo module is not
 * served); the player screens add the fields they use.
 */
public class VideoModel {
    public int appid;
    public String fileid;
    public String pSign;
    public String title;
    public String videoURL;
    public String placeholderImage;
    public String coverPictureUrl;
    public int duration;
    public int playAction;
    public boolean isEnableDownload;
    public VipWatchModel vipWatchModel;
    public DynamicWaterConfig dynamicWaterConfig;
    public List<VideoPlayerURL> multiVideoURLs;
    public List<VideoQuality> videoQualityList;

    /** One address of a multi-quality video. */
    public static class VideoPlayerURL {
        public String title;
        public String url;
    }
}
