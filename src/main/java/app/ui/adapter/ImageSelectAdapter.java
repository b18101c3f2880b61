/*
 * Shows image paths in a three-column grid, loading each thumbnail with Glide and ticking its
 * checkbox when the path is in the list given to the constructor. The list is stored as passed, so
 * changes the caller makes to it show on the next bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;

import com.hjq.base.BaseAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 *    desc   : 图片选择适配器
 */
public final class ImageSelectAdapter extends AppAdapter<String> {
    /**
     * Static access to the private list, used by the inner holder to test membership.
     */
    public static List getImages(ImageSelectAdapter adapter) {
        return adapter.images;
    }

    /** 图片数据 */
    private final List<String> images;

    public ImageSelectAdapter(Context context , List<String> images) {
        super(context);
        this.images = images;
    }

    @Override
    @NonNull
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new GridLayoutManager(context, 3);
    }

    /**
     * Inner, not static, so each holder reaches its adapter's items and context through
     * ImageSelectAdapter.this; the super constructor inflates the layout before the two views are
     * looked up.
     */
    public final class ImageViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView imageView;
        private final CheckBox checkBox;

        private ImageViewHolder() {
            super(R.layout.image_select_item);
            imageView = findViewById(R.id.iv_image_select_image);
            checkBox = findViewById(R.id.iv_image_select_check);
        }

        @Override
        public void onBindView(int position) {
            String path = ImageSelectAdapter.this.getItem(position);
            // asBitmap makes Glide decode a still image, even for animated files.
            Glide.with(ImageSelectAdapter.this.getContext()).asBitmap()
                    .load(path)
                    .into(imageView);
            checkBox.setChecked(getImages(ImageSelectAdapter.this).contains(path));
        }
    }
}
