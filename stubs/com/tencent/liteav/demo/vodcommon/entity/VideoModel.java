package com.tencent.liteav.demo.vodcommon.entity;

/**
 * Plain stand-in for the SuperPlayer demo's video entry (the SuperPlayer demo module is not
 * served); the player screens add the fields they use.
 */
public class VideoModel {
}
