/*
 * Binds the ps_custom_preview_image layout to a FrameLayout root holding two image views: a
 * SubsamplingScaleImageView and a PhotoView. inflate takes the layout from the picture library's
 * resource class. bind then looks up both views by id and throws if either is missing, naming the
 * first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * 图片预览
 */
public final class PsCustomPreviewImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds big_preview_image.
     */
    @NonNull
    public final SubsamplingScaleImageView bigImage;

    /**
     * Holds preview_image.
     */
    @NonNull
    public final PhotoView previewImage;

    private PsCustomPreviewImageBinding(@NonNull FrameLayout rootView, @NonNull SubsamplingScaleImageView bigPreviewImage, @NonNull PhotoView previewImage) {
        this.rootView = rootView;
        this.bigImage = bigPreviewImage;
        this.previewImage = previewImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PsCustomPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsCustomPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id comes from com.luck.picture.lib.R, while bind looks up child ids through
        // app.zenrenia.com.R. Both classes must therefore resolve those ids to the same values for
        // the lookups to succeed.
        View root = inflater.inflate(com.luck.picture.lib.R.layout.ps_custom_preview_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsCustomPreviewImageBinding bind(@NonNull View rootView) {
        int id;
        // big_preview_image is looked up before preview_image, so when both are absent only
        // big_preview_image is reported.
        missingId:
        {
            id = R.id.big_preview_image;
            SubsamplingScaleImageView bigPreviewImage = rootView.findViewById(id);
            if (bigPreviewImage == null) {
                break missingId;
            }

            id = R.id.preview_image;
            PhotoView previewImage = rootView.findViewById(id);
            if (previewImage == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new PsCustomPreviewImageBinding((FrameLayout) rootView, bigPreviewImage,
                    previewImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
