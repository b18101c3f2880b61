package com.tencent.liteav.demo.vodcommon.entity;

import android.content.Context;

/**
 * Plain stand-in for the SuperPlayer demo's VOD list loader, which the download helper holds.
 */
public class SuperVodListLoader {

    public SuperVodListLoader(Context context) {
    }
}
