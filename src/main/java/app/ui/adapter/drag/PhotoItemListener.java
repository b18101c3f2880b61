/*
 * Callbacks a photo grid item uses to pass work to its host: deleting, item actions, image
 * loading, custom binding and preview, mostly keyed by url and position.
 */
package app.ui.adapter.drag;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public interface PhotoItemListener {

    /**
     * 删除选中项
     *
     * @param pos 位置
     */
    void onDeleteItem(int pos);


    void onPhotoAction(String url, int position);

    /**
     * 加载图片
     */
    void loadImage(Context context, String url, ImageView imageView);

    void bindItemView(RecyclerView.ViewHolder viewHolder, String url, int position);

    void onPreview(String url, int position);
}
