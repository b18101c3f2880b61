/*
 * Shows picked media as square image tiles, each one third of the screen width less 32dp. While
 * showAddButton is on and the photo count differs from maxCount, one extra trailing add tile is
 * shown. getItemCount adds that tile, getItem answers its position with an empty LocalMedia, and
 * bindPhoto tells it apart by checking position == getDataCount(). Every tile tap goes to the
 * PhotoItemListener: the add tile reports how many more photos fit, a photo tap asks for a
 * preview, and a long press hands over the holder.
 */
package app.zenrenia.com.ui.adapter.photo;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;

import app.ui.adapter.drag.PhotoItemListener;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.luck.picture.lib.entity.LocalMedia;

public class PhotoPublishAdapter extends BaseRecyclerViewAdapter<LocalMedia> {


    private boolean showAddButton = true;

    private PhotoItemListener listener;
    /**
     * Defaults to 1, so with the add button on, a single photo fills the grid and the add tile is
     * hidden.
     */
    private int maxCount=1;

    public PhotoPublishAdapter(@NonNull Context context) {
        super(context);
    }
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;


        private PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
        }

        public static ImageView getImageView(PhotoViewHolder holder) {
            return holder.imageView;
        }
    }

    private void bindPhoto(final PhotoViewHolder holder, String data, int position) {
        int width = ScreenUtils.getScreenWidth();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) PhotoViewHolder.getImageView(holder).getLayoutParams();
        // Example: on a 1080px-wide screen where 32dp is 96px, each side is (1080 - 96) / 3 =
        // 328px, and integer division drops any remainder.
        params.width = (width - SizeUtils.dp2px(32)) / 3;
        params.height = (width - SizeUtils.dp2px(32)) / 3;
        PhotoViewHolder.getImageView(holder).setLayoutParams(params);
        // The only position equal to the data count is the add tile appended by getItemCount.
        if (position == getDataCount()) {
            PhotoViewHolder.getImageView(holder).setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.bg_add_photo));
            // The listener goes on the ImageView, not on itemView, where the base class puts its
            // own click handler.
            PhotoViewHolder.getImageView(holder).setOnClickListener(this::onAddClick);
        } else {
            if (listener != null) {
                listener.loadImage(getContext(), data, PhotoViewHolder.getImageView(holder));
            }
            PhotoViewHolder.getImageView(holder).setOnClickListener(v -> onPhotoClick(data, holder, v));
            PhotoViewHolder.getImageView(holder).setOnLongClickListener(v -> onPhotoLongClick(holder, data, v));
        }
    }

    private void onAddClick(View v) {
        if (listener != null) {
            // Passes the remaining capacity: with maxCount 9 and 4 photos the value is 5.
            listener.onDeleteItem(maxCount-getDataCount());
        }
    }

    /**
     * 点击查看图片
     *
     * @param v View
     */
    private void onPhotoClick(String data, PhotoViewHolder holder, View v) {
        if (listener != null) {
            // Reads the holder's position at click time, so it stays correct after rows shift,
            // unlike the bind-time position.
            listener.onPreview(data, holder.getAbsoluteAdapterPosition());
        }
    }

    private boolean onPhotoLongClick(PhotoViewHolder holder, String data, View v) {
        if (listener != null) {
            listener.bindItemView(holder, data, holder.getAbsoluteAdapterPosition());
        }
        return true;
    }
    public void setShowAddButton(boolean needAddBtn) {
        this.showAddButton = needAddBtn;
    }

    public void setPhotoListener(PhotoItemListener listener) {
        this.listener = listener;
    }

    /**
     * Returns a fresh empty LocalMedia rather than null at the add-tile position, so onBindItem
     * goes on to bind that tile.
     */
    @Override
    public LocalMedia getItem(int position) {
        if (position != getDataCount()) {
            return super.getItem(position);
        } else {
            return new LocalMedia(); // 最后一个显示添加图片
        }
    }

    /**
     * Example with the add button on and maxCount 9: 4 photos give 5 rows, and 9 photos give 9
     * rows with no add tile.
     */
    @Override
    public int getItemCount() {
        if (!showAddButton) {
            return super.getItemCount();
        } else {
            // 显示添加图片的情况需要特殊处理
            // 判断逻辑：当已存在数据的个数等于最大数量时，不显示添加图片
            if (super.getItemCount() == maxCount) {
                return super.getItemCount();
            } else {
                // 当已存在数据的个数不等于最大数量时，显示添加图片
                return super.getItemCount() + 1;
            }

        }
    }

    @Override
    public void onBindItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        LocalMedia data = getItem(position);
        if (data == null) {
            return;
        }
        // For the add tile, bindPhoto does not read the path, so the empty LocalMedia's path is
        // never used.
        bindPhoto((PhotoViewHolder) holder, data.getPath(), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(inflate2(parent, R.layout.item_nine_grid_layout));
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
