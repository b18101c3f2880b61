/*
 * Plays a video full screen on a PlayerView, using options carried in a Parcelable Builder sent
 * under PARAMETERS_KEY. Builder.start picks the Landscape, Portrait or base class from the
 * orientation value, and initData reads the Builder back, set up the player and shows a loading
 * dialog until playback starts. During playback the position is written back into the same
 * Builder, which is saved with the instance state. After the activity is recreated, the next
 * onPlayStart seeks to that position. At the end of playback the Builder's flags decide whether to
 * loop, close or stay.
 */
package app.zenrenia.com.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.widget.PlayerView;

import com.hjq.base.BaseDialog;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;

public class VideoPlayActivity extends AppActivity implements PlayerView.OnPlayListener {

  /**
   * Empty subclasses give Builder.start separate activity classes to target for orientation 0 and
   * 1.
   */
  public static final class Landscape extends VideoPlayActivity {}

  public static final class Portrait extends VideoPlayActivity {}

    public static final String PARAMETERS_KEY = "parameters";

    private PlayerView playerView;
    private Builder builder;

    private BaseDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.video_play_activity;
    }

    @Override
    public void initView() {
        playerView = findViewById(R.id.pv_video_play_view);
        playerView.setLifecycleOwner(this);
        playerView.setOnPlayListener(this);
    }

    @Override
    public void initData() {
        // This Builder holds the shared state: the player callbacks read and update it, and
        // onSaveInstanceState persists it.
        builder = getParcelable(PARAMETERS_KEY);

        if (builder == null) {
            // The screen cannot run without its Builder, so a launch without the extra fails at
            // once.
            throw new IllegalArgumentException("are you ok?");
        }

        playerView.setVideoTitle(builder.getTitle());
        playerView.setVideoSource(builder.getUrl());
        playerView.setControlsVisible(builder.isControlsVisible());

        // Stays visible until onPlayStart dismisses it.
        showWaitDialog();

        if (builder.isAutoStart()) {
            playerView.start();
        }
    }

    /**
     * {@link PlayerView.OnPlayListener}
     */

    @Override
    public void onClickBack(PlayerView player) {
        onBackPressed();
    }

    @Override
    public void onPlayStart(PlayerView player) {
        int progress = builder.getProgress();
        // Zero means play from the beginning, so the player seeks only to a position that was
        // stored earlier.
        if (progress > 0) {
            playerView.setProgress(progress);
        }
        dismissWaitDialog();
    }

    @Override
    public void onPlayProgress(PlayerView player) {
        // Saves the latest position so a recreated activity resumes near where playback stopped.
        builder.setProgress(player.getProgress());
    }

    @Override
    public void onPlayEnd(PlayerView player) {
        // Looping is checked first, so it wins when finishOnComplete is also set; with neither
        // flag the activity stays open.
        if (builder.isLooping()) {
            playerView.setProgress(0);
            playerView.start();
        } else if (builder.isFinishOnComplete()) {
            finish();
        }
    }


    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the Builder read from the intent with the saved one, which carries the latest
        // progress.
        builder = savedInstanceState.getParcelable(PARAMETERS_KEY);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(PARAMETERS_KEY, builder);
    }

    /**
     * 实现新的沉浸式体验
     */
    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        // Hides both the status bar and the navigation bar for full-screen playback.
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR);
    }

    public void dismissWaitDialog() {
        if (isFinishing()) {
            return;
        }
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            loadingDialog = null;
            e.printStackTrace();
        }
    }

    public void showWaitDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
    }

    /**
     * Holds the playback options, launches the matching activity class and travels inside the
     * intent as a Parcelable.
     */
    public static final class Builder implements Parcelable {

        private String url;

        private String title;

        private int orientation;
        private int progress;

        private boolean controlsVisible;

        private boolean looping;
        private boolean autoStart;

        private boolean finishOnComplete;

        /**
         * Defaults: controls shown, autoplay on, close when playback ends, no looping, and
         * orientation -1, which starts the base VideoPlayActivity.
         */
        public Builder() {
            controlsVisible = true;

            looping = false;
            autoStart = true;

            finishOnComplete = true;

            // Any value other than 0 or 1 falls to the default branch of start.
            orientation = -1;
        }

        public Builder setOrientation(int o) {
            orientation = o;
            return this;
        }

        public Builder setFinishOnComplete(boolean f) {
            finishOnComplete = f;
            return this;
        }

        public Builder setAutoStart(boolean a) {
            autoStart = a;
            return this;
        }

        public Builder setControlsVisible(boolean v) {
            controlsVisible = v;
            return this;
        }

        public Builder setLooping(boolean l) {
            looping = l;
            return this;
        }

        public Builder setProgress(int p) {
            progress = p;
            return this;
        }

        public Builder setUrlFromFile(File f) {
            url = f.getPath();

            // The file name becomes the title only if no title was set before this call. For
            // example, a file at videos/clip.mp4 gives the URL "videos/clip.mp4" and the title
            // "clip.mp4".
            if (title == null) {
                title = f.getName();
            }

            return this;
        }

        public Builder setUrl(String u) {
            url = u;
            return this;
        }

        public Builder setTitle(String t) {
            title = t;
            return this;
        }

        public void start(Context context) {

            final Intent intent = new Intent();

            switch (orientation) {
                case 0: {
                    intent.setClass(context, Landscape.class);
                    break;
                }
                case 1: {
                    intent.setClass(context, Portrait.class);
                    break;
                }
                default: {
                    intent.setClass(context, VideoPlayActivity.class);
                    break;
                }
            }

            // The whole Builder is put into the intent, and initData reads it back under the same
            // key.
            intent.putExtra(PARAMETERS_KEY, this);

            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        }

        private int getProgress() {
            return progress;
        }

        private String getUrl() {
            return url;
        }

        private String getTitle() {
            return title;
        }

        private boolean isControlsVisible() {
            return controlsVisible;
        }

        private boolean isFinishOnComplete() {
            return finishOnComplete;
        }

        private boolean isLooping() {
            return looping;
        }
        public boolean isAutoStart() {
            return autoStart;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in a fixed order that the Parcel constructor must read in exactly
            // the same order; booleans are stored as bytes 1 or 0.
            dest.writeString(this.url);
            dest.writeString(this.title);
            dest.writeInt(this.orientation);
            dest.writeInt(this.progress);
            dest.writeByte(this.controlsVisible ? (byte) 1 : (byte) 0);
            dest.writeByte(this.looping ? (byte) 1 : (byte) 0);
            dest.writeByte(this.autoStart ? (byte) 1 : (byte) 0);
            dest.writeByte(this.finishOnComplete ? (byte) 1 : (byte) 0);
        }

        private Builder(Parcel in) {
            this.url = in.readString();
            this.title = in.readString();
            this.orientation = in.readInt();
            this.progress = in.readInt();
            // Any non-zero byte reads as true, matching the 1 that writeToParcel writes for true.
            this.controlsVisible = in.readByte() != 0;
            this.looping = in.readByte() != 0;
            this.autoStart = in.readByte() != 0;
            this.finishOnComplete = in.readByte() != 0;
        }

        /**
         * Android needs this CREATOR to rebuild the Builder from the intent extra and from saved
         * instance state.
         */
        public static final Parcelable.Creator<Builder> CREATOR = new Parcelable.Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel source) {return new Builder(source);}

            @Override
            public Builder[] newArray(int size) {return new Builder[size];}
        };
    }
}
