package com.tencent.liteav.demo.superplayer.model.utils;

/**
 * Plain stand-in for the SuperPlayer demo's quality names: the stand-in has no quality names.
 */
public class VideoQualityUtils {

    public static Integer getNameByCacheQualityId(int qualityId) {
        return null;
    }
}
