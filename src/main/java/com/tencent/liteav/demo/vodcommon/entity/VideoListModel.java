/*
 * Groups videos under one icon and title with a download flag; addVideoModel appends to a list
 * that starts empty.
 */
package com.tencent.liteav.demo.vodcommon.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 视图列表对应的 model
 */
public class VideoListModel {
    public String icon;
    public String title;
    public List<VideoModel> videoModelList = new ArrayList<>();

    public boolean isEnableDownload;

    public void addVideoModel(VideoModel model) {
        videoModelList.add(model);
    }
}
