/*
 * Shows each advert bean as one image row, loading the bean's image URL with Glide into one
 * ImageView per holder.
 */
package app.zenrenia.com.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.index.AdvertMapApi;

import com.bumptech.glide.Glide;

/**
 * 广告位图片列表
 */
public final class AdvertMapAdapter extends AppAdapter<AdvertMapApi.Bean> {

    /** 广告位的样式（各样式的图片显示相同） */
    private String style;

    public AdvertMapAdapter(Context context) {
        super(context);
    }

    public void setStyle(String style) {
        this.style = style;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdvertViewHolder();
    }

    private final class AdvertViewHolder extends ViewHolder {

        private final ImageView imageView;

        private AdvertViewHolder() {
            super(R.layout.item_advert_map);
            imageView = findViewById(R.id.item_advert_map_img);
        }

        @Override
        public void onBindView(int position) {
            // Glide shows the loading drawable until the image arrives and the error drawable if
            // the load fails. Loading into the same ImageView again on rebind replaces that view's
            // earlier request, so a recycled row does not end up with a stale image.
            Glide.with(getContext())
                    .load(getItem(position).getImageUrl())
                    .placeholder(R.drawable.image_loading_ic)
                    .error(R.drawable.image_error_ic)
                    .into(imageView);
        }
    }
}
