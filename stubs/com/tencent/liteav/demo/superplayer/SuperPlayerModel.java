package com.tencent.liteav.demo.superplayer;

import com.tencent.liteav.demo.superplayer.model.entity.DynamicWaterConfig;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.liteav.demo.superplayer.model.entity.VipWatchModel;

import java.util.List;

/**
 * Plain stand-in for the SuperPlayer demo's play model: what to play and how to show it.
 */
public class SuperPlayerModel {
    public int appId;
    public String url;
    public String title;
    public String placeholderImage;
    public String coverPictureUrl;
    public int duration;
    public int playAction;
    public boolean isEnableCache;
    public SuperPlayerVideoId videoId;
    public List<SuperPlayerURL> multiURLs;
    public VipWatchModel vipWatchMode;
    public DynamicWaterConfig dynamicWaterConfig;
    public List<VideoQuality> videoQualityList;

    /** One address of a multi-quality video. */
    public static class SuperPlayerURL {
        public String url;
        public String qualityName;

        public SuperPlayerURL(String url, String qualityName) {
            this.url = url;
            this.qualityName = qualityName;
        }
    }
}
