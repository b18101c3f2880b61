package com.tencent.liteav.demo.superplayer.model.entity;

/**
 * Plain stand-in for the SuperPlayer demo's VideoQuality type, which the app only passes along.
 */
public class VideoQuality {
}
