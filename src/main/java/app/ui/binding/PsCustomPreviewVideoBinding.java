/*
 * Binds the ps_custom_preview_video layout, a FrameLayout root holding a play ImageView, a
 * PhotoView and a ProgressBar, into final fields. Both inflate overloads pass the inflated root to
 * bind. bind requires all three views and otherwise throws a NullPointerException naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.luck.picture.lib.photoview.PhotoView;

public final class PsCustomPreviewVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView playVideoImage;

    @NonNull
    public final PhotoView previewImage;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Parameter names follow the IDs and differ from the fields: ivPlayVideo becomes
     * playVideoImage and progress becomes progressBar.
     */
    private PsCustomPreviewVideoBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivPlayVideo, @NonNull PhotoView previewImage,
            @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.playVideoImage = ivPlayVideo;
        this.previewImage = previewImage;
        this.progressBar = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PsCustomPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsCustomPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ps_custom_preview_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsCustomPreviewVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked in the order iv_play_video, preview_image, progress. The first null decides
            // which ID the error reports.
            id = R.id.iv_play_video;
            ImageView ivPlayVideo = (ImageView) rootView.findViewById(id);
            if (ivPlayVideo == null) {
                break missingId;
            }

            id = R.id.preview_image;
            // The cast requires a PhotoView or a subclass under preview_image; a plain ImageView
            // there throws ClassCastException.
            PhotoView previewImage = (PhotoView) rootView.findViewById(id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            // Reached only after all three views were found, and the root must be a FrameLayout
            // for this cast to pass.
            return new PsCustomPreviewVideoBinding((FrameLayout) rootView, ivPlayVideo, previewImage, progress);
        }
        // id still holds the ID of the lookup that returned null. It is resolved to its resource
        // name only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
