/*
 * Binds the widget_player_view layout, a FrameLayout root holding thirteen required views: a
 * VideoView, a seek bar, text views, images, a Lottie animation view, a card and two shape
 * layouts. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * every ID in a fixed order, casts each result to its field's class and calls the private
 * constructor once all are present. The first missing ID stops the lookups and is reported in a
 * NullPointerException; a view of the wrong class fails its cast instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.widget.view.PlayButton;
import com.hjq.widget.view.SmartTextView;

/**
 * The class sets no listeners, text or state on the views; it only keeps references to them.
 */
public final class WidgetPlayerViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView messageCard;

    @NonNull
    public final PlayButton controlButton;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final ShapeImageView lockImage;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * bottomLayout is typed ShapeLinearLayout and topLayout ShapeFrameLayout, matching the casts
     * in bind. Changing a view's class in the layout means changing its field, constructor
     * parameter and cast together.
     */
    @NonNull
    public final ShapeLinearLayout bottomLayout;

    @NonNull
    public final ShapeFrameLayout topLayout;

    @NonNull
    public final AppCompatSeekBar progressSeekBar;

    @NonNull
    public final SmartTextView messageText;

    @NonNull
    public final AppCompatTextView playTimeText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView totalTimeText;

    /**
     * The VideoView is the last lookup in bind, so it is reported missing only when all twelve
     * other views were found.
     */
    @NonNull
    public final VideoView videoView;

    /**
     * Thirteen views plus the root, passed in lookup order. Several share AppCompatTextView, so
     * their argument positions must stay aligned with the field assignments below.
     */
    private WidgetPlayerViewBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cvPlayerViewMessage, @NonNull PlayButton ivPlayerViewControl,
            @NonNull AppCompatImageView ivPlayerViewLeft, @NonNull ShapeImageView ivPlayerViewLock,
            @NonNull LottieAnimationView lavPlayerViewLottie,
            @NonNull ShapeLinearLayout llPlayerViewBottom,
            @NonNull ShapeFrameLayout llPlayerViewTop,
            @NonNull AppCompatSeekBar sbPlayerViewProgress,
            @NonNull SmartTextView tvPlayerViewMessage,
            @NonNull AppCompatTextView tvPlayerViewPlayTime,
            @NonNull AppCompatTextView tvPlayerViewTitle,
            @NonNull AppCompatTextView tvPlayerViewTotalTime, @NonNull VideoView vvPlayerViewVideo) {
        // Maps the ID-derived parameter names to shorter fields, e.g. ivPlayerViewControl to
        // controlButton and llPlayerViewTop to topLayout.
        this.rootView = rootView;
        this.messageCard = cvPlayerViewMessage;
        this.controlButton = ivPlayerViewControl;
        this.leftImage = ivPlayerViewLeft;
        this.lockImage = ivPlayerViewLock;
        this.lottieView = lavPlayerViewLottie;
        this.bottomLayout = llPlayerViewBottom;
        this.topLayout = llPlayerViewTop;
        this.progressSeekBar = sbPlayerViewProgress;
        this.messageText = tvPlayerViewMessage;
        this.playTimeText = tvPlayerViewPlayTime;
        this.titleText = tvPlayerViewTitle;
        this.totalTimeText = tvPlayerViewTotalTime;
        this.videoView = vvPlayerViewVideo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root carries no LayoutParams from its XML until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the root itself; parent, if given, only
        // shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.widget_player_view, parent, false);
        // Requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetPlayerViewBinding bind(@NonNull View rootView) {
        // Tracks the current lookup's ID so the code after the labeled block knows which view was
        // missing.
        int id;
        missingId: {
            // Lookups run from cv_player_view_message down to vv_player_view_video. For example,
            // with both iv_player_view_lock and tv_player_view_title absent, the break happens at
            // iv_player_view_lock and only that ID is reported.
            id = R.id.cv_player_view_message;
            CardView cvPlayerViewMessage = (CardView) rootView.findViewById(id);
            if (cvPlayerViewMessage == null) {
                break missingId;
            }

            id = R.id.iv_player_view_control;
            // A view under this ID that is not a PlayButton throws ClassCastException here rather
            // than reaching the missing-ID path.
            PlayButton ivPlayerViewControl = (PlayButton) rootView.findViewById(id);
            if (ivPlayerViewControl == null) {
                break missingId;
            }

            id = R.id.iv_player_view_left;
            AppCompatImageView ivPlayerViewLeft = (AppCompatImageView) rootView.findViewById(id);
            if (ivPlayerViewLeft == null) {
                break missingId;
            }

            id = R.id.iv_player_view_lock;
            ShapeImageView ivPlayerViewLock = (ShapeImageView) rootView.findViewById(id);
            if (ivPlayerViewLock == null) {
                break missingId;
            }

            id = R.id.lav_player_view_lottie;
            LottieAnimationView lavPlayerViewLottie = (LottieAnimationView) rootView.findViewById(id);
            if (lavPlayerViewLottie == null) {
                break missingId;
            }

            id = R.id.ll_player_view_bottom;
            ShapeLinearLayout llPlayerViewBottom = (ShapeLinearLayout) rootView.findViewById(id);
            if (llPlayerViewBottom == null) {
                break missingId;
            }

            id = R.id.ll_player_view_top;
            ShapeFrameLayout llPlayerViewTop = (ShapeFrameLayout) rootView.findViewById(id);
            if (llPlayerViewTop == null) {
                break missingId;
            }

            id = R.id.sb_player_view_progress;
            AppCompatSeekBar sbPlayerViewProgress = (AppCompatSeekBar) rootView.findViewById(id);
            if (sbPlayerViewProgress == null) {
                break missingId;
            }

            id = R.id.tv_player_view_message;
            SmartTextView tvPlayerViewMessage = (SmartTextView) rootView.findViewById(id);
            if (tvPlayerViewMessage == null) {
                break missingId;
            }

            id = R.id.tv_player_view_play_time;
            AppCompatTextView tvPlayerViewPlayTime = (AppCompatTextView) rootView.findViewById(id);
            if (tvPlayerViewPlayTime == null) {
                break missingId;
            }

            id = R.id.tv_player_view_title;
            AppCompatTextView tvPlayerViewTitle = (AppCompatTextView) rootView.findViewById(id);
            if (tvPlayerViewTitle == null) {
                break missingId;
            }

            id = R.id.tv_player_view_total_time;
            AppCompatTextView tvPlayerViewTotalTime = (AppCompatTextView) rootView.findViewById(id);
            if (tvPlayerViewTotalTime == null) {
                break missingId;
            }

            id = R.id.vv_player_view_video;
            VideoView vvPlayerViewVideo = (VideoView) rootView.findViewById(id);
            if (vvPlayerViewVideo == null) {
                break missingId;
            }

            // Casting the root last means a root that is not a FrameLayout is detected only once
            // every child lookup has passed.
            return new WidgetPlayerViewBinding((FrameLayout) rootView, cvPlayerViewMessage,
                    ivPlayerViewControl, ivPlayerViewLeft, ivPlayerViewLock, lavPlayerViewLottie,
                    llPlayerViewBottom, llPlayerViewTop, sbPlayerViewProgress, tvPlayerViewMessage,
                    tvPlayerViewPlayTime, tvPlayerViewTitle, tvPlayerViewTotalTime, vvPlayerViewVideo);
        }
        // getResourceName resolves the numeric ID to its package:id/entry name for the message. It
        // runs only after a break, never on success.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
