/*
 * Resolves the views of one cache video list item once, so callers reach its cover image, five
 * text views and status indicator through final fields instead of repeated lookups. Both inflate
 * overloads hand the inflated root to bind, which searches beneath it in a fixed order. bind
 * either builds the binding or throws, naming the first missing id. The root must be a
 * ConstraintLayout because bind casts it, and the private constructor leaves bind as the only way
 * to obtain an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

/**
* A view binding for the layout.cache_video_list_item_layout layout file.
* <p>
* This class holds direct references to {@link android.view.View View} objects from
* that layout file.</p>
*/
public final class CacheVideoItemBinding implements ViewBinding {
    /**
     * The same View that bind received; getRoot hands it back typed as ConstraintLayout, so
     * callers can use layout-specific methods without casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view in the layout.cache_video_list_item_layout layout
     */
    @NonNull
    public final ImageView coverImage;

    /**
     * A view in the layout.cache_video_list_item_layout layout
     */
    @NonNull
    public final TextView progressText;

    /**
     * A view in the layout.cache_video_list_item_layout layout
     */
    @NonNull
    public final TextView statusText;

    /**
     * A view in the layout.cache_video_list_item_layout layout
     */
    @NonNull
    public final TextView durationText;

    /**
     * A view in the layout.cache_video_list_item_layout layout
     */
    @NonNull
    public final TextView qualityText;

    /**
     * A view in the layout.cache_video_list_item_layout layout
     */
    @NonNull
    public final TextView titleText;

    /**
     * A view in the layout.cache_video_list_item_layout layout
     */
    @NonNull
    public final View statusIndicator;

    private CacheVideoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cacheIvCacheVideoCover, @NonNull TextView cacheTvCacheProgress,
            @NonNull TextView cacheTvStatusText, @NonNull TextView cacheTvVideoDuration,
            @NonNull TextView cacheTvVideoQuality, @NonNull TextView cacheTvVideoTitle,
            @NonNull View cacheVStatusIndicator) {
        this.rootView = rootView;
        this.coverImage = cacheIvCacheVideoCover;
        this.progressText = cacheTvCacheProgress;
        this.statusText = cacheTvStatusText;
        this.durationText = cacheTvVideoDuration;
        this.qualityText = cacheTvVideoQuality;
        this.titleText = cacheTvVideoTitle;
        this.statusIndicator = cacheVStatusIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot turn the root's layout attributes into LayoutParams for
     * a container; the three-argument overload with a parent avoids this.
     */
    @NonNull
    public static CacheVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CacheVideoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's LayoutParams from
        // parent while leaving the add to the next step; if attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.cache_video_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, so the ids may sit at any depth. A
     * caller either gets a binding with every view set or an exception, never a binding with a
     * null field.
     */
    @NonNull
    public static CacheVideoItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.cache_iv_cache_video_cover;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.cache_tv_cache_progress;
            TextView progressText = rootView.findViewById(id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.cache_tv_status_text;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.cache_tv_video_duration;
            TextView durationText = rootView.findViewById(id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.cache_tv_video_quality;
            TextView qualityText = rootView.findViewById(id);
            if (qualityText == null) {
                break missingId;
            }

            id = R.id.cache_tv_video_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cache_v_status_indicator;
            View statusIndicator = rootView.findViewById(id);
            if (statusIndicator == null) {
                break missingId;
            }

            return new CacheVideoItemBinding((ConstraintLayout) rootView, coverImage, progressText,
                    statusText, durationText, qualityText, titleText, statusIndicator);
        }
        // For example, if the cover and progress views are found but the status text is not, id
        // still holds R.id.cache_tv_status_text and the message ends in id/cache_tv_status_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
