package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Plain stand-in for the Tencent SuperPlayer view: it decodes nothing; playing a model shows the
 * model's title (or its address) in the view and puts the player in the playing state.
 */
public class SuperPlayerView extends RelativeLayout {

    private final TextView titleView;
    private OnSuperPlayerViewCallback callback;
    private SuperPlayerDef.PlayerState state = SuperPlayerDef.PlayerState.END;
    private SuperPlayerDef.PlayerMode mode = SuperPlayerDef.PlayerMode.WINDOW;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        addView(titleView);
    }

    /** The player's callbacks to its screen. */
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onPlaying();

        void onError(int code);

        void onPlayEnd();

        void onClickHandleVip();

        void onShowCacheListClick();
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void playWithModelNeedLicence(SuperPlayerModel model) {
        String shown = model.title;
        if (shown == null || shown.isEmpty()) {
            shown = model.url != null && !model.url.isEmpty() ? model.url
                    : model.videoId != null ? model.videoId.fileId : null;
        }
        titleView.setText(shown);
        state = SuperPlayerDef.PlayerState.PLAYING;
        if (callback != null) {
            // Only onPlaying is ever called back here; onError, onPlayEnd and the screen-mode
            // callbacks never fire, unlike the real player.
            callback.onPlaying();
        }
    }

    public void setQualityVisible(boolean visible) {
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return state;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mode;
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode playerMode) {
        // Records the mode only; no fullscreen or float window is entered and no callback fires.
        mode = playerMode;
    }

    public void resetPlayer() {
        state = SuperPlayerDef.PlayerState.END;
        titleView.setText(null);
    }

    public void onPause() {
        if (state == SuperPlayerDef.PlayerState.PLAYING) {
            state = SuperPlayerDef.PlayerState.PAUSE;
        }
    }

    public void onResume() {
        if (state == SuperPlayerDef.PlayerState.PAUSE) {
            state = SuperPlayerDef.PlayerState.PLAYING;
        }
    }

    public void setNeedToPause(boolean needToPause) {
    }

    public void showPIPIV(boolean show) {
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
    }

    public boolean isShowingVipView() {
        return false;
    }

    /**
     * Empty: there is no player to free.
     */
    public void release() {
    }
}
