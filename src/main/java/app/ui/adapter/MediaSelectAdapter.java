/*
 * Lists picked media in a grid and, while fewer than maxSelect are held, appends one extra tile at
 * the end that calls OnAddListener. Content tiles show a thumbnail from the cut, compressed or
 * original path, a duration label, and a delete button whose visibility follows the status string;
 * taps, long presses and deletes go to listeners set by the caller. The media list is shared by
 * reference through setData and getData, and setMaxSelect and setStatus only take effect on the
 * next layout or bind.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>desc   : 图片选择适配器
 */

public class MediaSelectAdapter extends RecyclerView.Adapter<MediaSelectAdapter.MediaViewHolder> {
    /**
     * 日志输出标志
     */
    public static final String TAG = "j";
    /**
     * 点击添加图片回调
     */
    private final OnAddListener addListener;
    private final OnDeleteListener deleteListener;
    /**
     * Values returned by getItemViewType; onCreateViewHolder inflates the same layout for both.
     */
    public final static int ITEM_TYPE_ADD = 1;
    public final static int ITEM_TYPE_CONTENT = 2;
    private final LayoutInflater inflater;
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Scratch slot for the media being bound; each content bind overwrites it.
     */
    private LocalMedia currentMedia;

    /**
     * 适配器
     */
    public MediaSelectAdapter(Context context, OnAddListener mOnAddPicClickListener, OnDeleteListener mOnDelPicClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.addListener = mOnAddPicClickListener;
        this.deleteListener = mOnDelPicClickListener;
    }

    /**
     * 条目点击回调
     */
    private OnItemClickListener itemClickListener;

    /**
     * 是否是添加图片item
     */
    private boolean isAddItem(int position) {
        // The add tile always sits at index size(), just after the last media; with an empty list
        // that is index 0, the only item.
        return position == (mediaList.size() == 0 ? 0 : mediaList.size());
    }

    /**
     * 点击添加图片
     */
    private void onAddClick(View view) {
        addListener.onAdd();
    }

    /**
     * 点击删除按钮
     */
    private void onDeleteClick(MediaViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // Position is read at click time rather than at bind, so it stays right after earlier
        // removals; NO_POSITION means the holder is no longer bound and the click is dropped.
        if (position == RecyclerView.NO_POSITION) return;
        removeAt(position);
        // The listener runs after removal, so it gets the old index while the list is already one
        // shorter.
        deleteListener.onDelete(position);
    }

    /**
     * 点击预览图片
     */
    private void onPreviewClick(MediaViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // Only wired in onBindViewHolder when a listener is set; position may be NO_POSITION if
        // the holder was just removed.
        itemClickListener.onItemClick(position, view);
    }

    /**
     * 图片条目的 ViewHolder
     */
    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView deleteButton;
        public TextView duration;

        public MediaViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.fiv);
            deleteButton = itemView.findViewById(R.id.iv_del);
            duration = itemView.findViewById(R.id.tv_duration);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final MediaViewHolder holder, final int position) {
        if (getItemViewType(position) == ITEM_TYPE_ADD) {
            holder.thumbnail.setImageResource(R.drawable.ic_add_image);
            holder.thumbnail.setOnClickListener(view -> onAddClick(view));
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            // Null or empty status and "0" show the delete button, "1" removes it from layout; any
            // other value leaves whatever visibility the recycled holder already had.
            if (TextUtils.isEmpty(status)) holder.deleteButton.setVisibility(View.VISIBLE);
            else {
                if (TextUtils.equals(status, "0"))
                    holder.deleteButton.setVisibility(View.VISIBLE);
                else if (TextUtils.equals(status, "1"))
                    holder.deleteButton.setVisibility(View.GONE);
            }
            holder.deleteButton.setOnClickListener(view -> onDeleteClick(holder, view));
            currentMedia = mediaList.get(position);
            if (currentMedia != null && !TextUtils.isEmpty(currentMedia.getPath())) {
                int chooseModel = currentMedia.getChooseModel();
                final Object path;
                // Priority: a compressed file wins whether or not it was also cut, then a cut
                // file, else the original path.
                if (currentMedia.isCut() && !currentMedia.isCompressed()) {
                    // 裁剪过
                    path = currentMedia.getCutPath();
                } else if (currentMedia.isCompressed()
                        || (currentMedia.isCut() && currentMedia.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = currentMedia.getCompressPath();
                } else {
                    // 原图
                    path = currentMedia.getPath();
                }
                // 原图
                Timber.tag(TAG).i("原图地址::%s", currentMedia.getPath());

                if (currentMedia.isCut()) {
                    Timber.tag(TAG).i("裁剪地址::%s", currentMedia.getCutPath());
                }
                if (currentMedia.isCompressed()) {
                    Timber.tag(TAG).i("压缩地址::%s", currentMedia.getCompressPath());
                    // Integer division truncates, so 2560 bytes logs as "2k".
                    Timber.tag(TAG).i("压缩后文件大小::" + (new File(currentMedia.getCompressPath())).length() / 1024 + "k");
                }
                if (currentMedia.isOriginal()) {
                    Timber.tag(TAG).i("是否开启原图功能::%s", true);
                    Timber.tag(TAG).i("开启原图功能后地址::%s", currentMedia.getOriginalPath());
                }
                long duration = currentMedia.getDuration();
                holder.duration.setVisibility(PictureMimeType.isHasVideo(currentMedia.getMimeType())
                        ? View.VISIBLE : View.GONE);
                // Audio picks always show the label, with the audio icon; all other models get the
                // video icon, even when the label is hidden.
                if (chooseModel == SelectMimeType.ofAudio()) {
                    holder.duration.setVisibility(View.VISIBLE);
                    int resId = com.luck.picture.lib.R.drawable.ps_ic_audio;
                    holder.duration.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
                } else {
                    int resId = com.luck.picture.lib.R.drawable.ps_ic_video;
                    holder.duration.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
                }
                holder.duration.setText(DateUtils.formatDurationTime(duration));
                holder.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.thumbnail.setAdjustViewBounds(true);
                if (chooseModel == SelectMimeType.ofAudio()) {
                    holder.thumbnail.setImageResource(R.drawable.ps_audio_placeholder);
                } else {
                    RequestOptions options = new RequestOptions().placeholder(R.color.app_color_black);
                    // When PictureMimeType.isContent accepts the untouched original path it is
                    // loaded as a parsed Uri; cut or compressed paths go to Glide as plain
                    // strings. DiskCacheStrategy.ALL keeps both source and resized data on disk.
                    Glide.with(holder.itemView.getContext())
                            .load(PictureMimeType.isContent(String.valueOf(path))
                                    && !currentMedia.isCut() && !currentMedia.isCompressed() ? Uri.parse(String.valueOf(path)) : path)
                            .apply(options.diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(holder.thumbnail);
                }
                // 点击预览
                if (itemClickListener != null) {
                    holder.itemView.setOnClickListener(view -> onPreviewClick(holder, view));
                }

                // 长按
                if (longClickListener != null) {
                    holder.itemView.setOnLongClickListener(view -> onLongClick(holder, view));
                }
            }
        }
    }

    /**
     * 长按回调
     */
    private OnItemLongClickListener longClickListener;

    /**
     * 长按回调接口
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(MediaViewHolder holder, int position, View v);
    }

    /**
     * 长按回调
     */
    private boolean onLongClick(MediaViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        longClickListener.onItemLongClick(holder, position, view);
        // Returning true consumes the long press so no normal click follows.
        return true;
    }

    /**
     * 创建ViewHolder
     */

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建View
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);
        return new MediaViewHolder(view);
    }

    /**
     * 获取条目总数
     */
    @Override
    public int getItemCount() {
        // With maxSelect 9, 3 media give 4 items, the last being the add tile; 9 media give 9
        // items and no add tile.
        if (mediaList.size() < maxSelect) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    /**
     * 获取当前的item类型
     */
    @Override
    public int getItemViewType(int position) {
        if (isAddItem(position)) {
            return ITEM_TYPE_ADD;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    /**
     * 删除指定位置的图片
     */
    @SuppressLint("NotifyDataSetChanged")
    public void removeData(int nextSelectPosition) {
        // The index must be in range, or List.remove throws IndexOutOfBoundsException; the whole
        // grid is redrawn afterwards.
        if (mediaList != null)
            mediaList.remove(nextSelectPosition);
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        try {
            // Out-of-range or NO_POSITION indices are ignored.
            if (position != RecyclerView.NO_POSITION && mediaList.size() > position) {
                mediaList.remove(position);
                notifyItemRemoved(position);
                // Rebinds items from the removed slot on so their positions update: removing index
                // 1 of 4 media leaves 3, so positions 1 to 3 rebind, the last being the add tile.
                notifyItemRangeChanged(position, mediaList.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取图片集合
     */
    public List<LocalMedia> getData() {
        // Returns the adapter's own list, not a copy, so edits by the caller change what is shown
        // after a notify.
        return mediaList == null ? new ArrayList<>() : mediaList;
    }

    /**
     * 设置图片集合
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<LocalMedia> mediaList) {
        // Keeps the caller's list by reference.
        this.mediaList = mediaList;
        notifyDataSetChanged();
    }

    /**
     * 定义回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * 定义回调接口
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public interface OnAddListener {
        void onAdd();
    }

    /**
     * 向外暴露方法 设置适配器点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 向外暴露方法 设置适配器长按事件
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * 最大可选图片数量
     */
    private int maxSelect = 9;

    public void setMaxSelect(int selectMax) {
        // No refresh is triggered; the new limit applies the next time the item count is read.
        this.maxSelect = selectMax;
    }

    private String status;

    public void setStatus(String status) {
        // Also no refresh; delete buttons change only as items are rebound.
        this.status = status;
    }
}
