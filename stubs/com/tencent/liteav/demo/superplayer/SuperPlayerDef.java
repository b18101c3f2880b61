package com.tencent.liteav.demo.superplayer;

/**
 * Plain stand-in for the SuperPlayer demo's player states and modes.
 */
public class SuperPlayerDef {

    public enum PlayerMode {
        WINDOW, FULLSCREEN, FLOAT
    }

    public enum PlayerState {
        INIT, PLAYING, PAUSE, LOADING, END
    }
}
