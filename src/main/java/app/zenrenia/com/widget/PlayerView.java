/*
 * Builds its two children in code, a VideoView filling the frame and a title bar at the top. It
 * turns their events into OnPlayListener calls for a title tap, the video being prepared and
 * playback completing. Once given a lifecycle owner, it pauses the video on pause and stops it on
 * destroy. The screen sets the source, calls start, and can read or seek the position in
 * milliseconds.
 */
package app.zenrenia.com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The video player view of the video play screen: a video view under its title; a tap on the
 * title goes back. It pauses with its lifecycle owner and stops when the owner is destroyed.
 */
public class PlayerView extends FrameLayout implements LifecycleEventObserver {

    private final VideoView videoView;
    private final TextView titleView;
    private OnPlayListener listener;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        // The title is added after the video so it is drawn above it.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickBack(this);
            }
        });
        // Each callback checks the listener at the time of the event, so the listener can be set
        // after construction.
        videoView.setOnPreparedListener(mp -> {
            if (listener != null) {
                listener.onPlayStart(this);
            }
        });
        videoView.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onPlayEnd(this);
            }
        });
    }

    /** What the player tells its screen. */
    public interface OnPlayListener {
        void onClickBack(PlayerView player);

        void onPlayStart(PlayerView player);

        void onPlayProgress(PlayerView player);

        void onPlayEnd(PlayerView player);
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    public void setVideoTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setVideoSource(String source) {
        videoView.setVideoPath(source);
    }

    public void setControlsVisible(boolean visible) {
        // Hides only the title; an INVISIBLE view gets no taps, so back works only while the
        // controls show.
        titleView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void start() {
        videoView.start();
    }

    public int getProgress() {
        return videoView.getCurrentPosition();
    }

    public void setProgress(int progress) {
        videoView.seekTo(progress);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            videoView.pause();
            if (listener != null) {
                // onPlayProgress is called only here, after pausing, so the screen can read
                // getProgress at that point.
                listener.onPlayProgress(this);
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Other lifecycle events, including resume, leave playback as it is; the screen must
            // call start again.
            videoView.stopPlayback();
        }
    }
}
