/*
 * Shows one zoomable PhotoView per image string and loads the picture with Glide each time a
 * position is bound.
 */
package app.zenrenia.com.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.bumptech.glide.Glide;

public final class ImagePreviewAdapter extends AppAdapter<String> {

    public ImagePreviewAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ImagePreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImagePreviewViewHolder();
    }

    public final class ImagePreviewViewHolder extends AppAdapter<String>.ViewHolder {

        private final PhotoView photoView;

        private ImagePreviewViewHolder() {
            super(R.layout.image_preview_item);
            // The layout's root view is cast straight to PhotoView, so image_preview_item must
            // have a PhotoView as its root or this throws ClassCastException.
            photoView = (PhotoView) getItemView();
        }

        @Override
        public void onBindView(int position) {
            // Glide is tied to the holder's context, and the new request replaces any earlier one
            // on this recycled view.
            Glide.with(getContext())
                    .load(getItem(position))
                    .into(photoView);
        }
    }
}
