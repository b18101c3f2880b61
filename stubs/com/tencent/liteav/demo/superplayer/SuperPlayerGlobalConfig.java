package com.tencent.liteav.demo.superplayer;

/**
 * Plain stand-in for the SuperPlayer demo's global settings: it only holds what the app sets.
 */
public class SuperPlayerGlobalConfig {

    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    public boolean enableFloatWindow = true;
    public TXRect floatViewRect;
    public int maxCacheItem;
    public boolean enableHWAcceleration;
    public int renderMode;
    public String playShiftDomain;

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }

    /** A float window's place and size. */
    public static final class TXRect {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
