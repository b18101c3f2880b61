/*
 * Lists download tasks from a caller-owned list, one VideoDownloadItemView per row, all sharing a
 * single DownloadHelper made on the first onCreateViewHolder. Window attach and detach are
 * forwarded to the row view, and taps and long presses go to optional listeners with the item's
 * current adapter position.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.VideoDownloadItemView;

import com.tencent.liteav.demo.vodcommon.entity.VideoModel;
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

import java.util.List;

public class VideoDownloadAdapter extends RecyclerView.Adapter<VideoDownloadAdapter.DownloadViewHolder> {
    // 下载任务集合
    private final List<TXVodDownloadMediaInfo> mediaInfos;
    /**
     * Created lazily from the parent's context and reused by every row, so its error toast
     * throttling is shared across rows.
     */
    private DownloadHelper downloadHelper;

    public VideoDownloadAdapter(List<TXVodDownloadMediaInfo> mediaInfoList) {
        this.mediaInfos = mediaInfoList;
    }

    private DownloadItemClickListener itemClickListener ;
    private DownloadItemLongClickListener itemLongClickListener ;
    @Override
    public void onBindViewHolder(@NonNull final DownloadViewHolder holder, final int position) {
        final TXVodDownloadMediaInfo mediaInfo = mediaInfos.get(position);

        holder.itemView.setMediaInfo(mediaInfo);
        // Listeners are set on every bind so a recycled row reports the media info it now shows.
        holder.itemView.setOnClickListener(view -> onItemClick(mediaInfo, holder, view));
        holder.itemView.setOnLongClickListener(view -> onItemLongClick(mediaInfo, holder, view));
    }

    private void onItemClick(TXVodDownloadMediaInfo mediaInfo, DownloadViewHolder holder, View view) {
        if (itemClickListener != null) {
            // The cast holds because onCreateViewHolder only creates VideoDownloadItemView rows;
            // the model comes from the view, not the list.
            VideoModel videoModel = ((VideoDownloadItemView) view).getVideoModel();
            // getAdapterPosition is read at click time and may be NO_POSITION (-1) if the row is
            // being removed.
            itemClickListener.onClick(videoModel,mediaInfo, holder.getAdapterPosition());

        }
    }

    private boolean onItemLongClick(TXVodDownloadMediaInfo mediaInfo, DownloadViewHolder holder, View view) {
        if (itemLongClickListener != null) {
            return itemLongClickListener.onLongClick(mediaInfo, holder.getAdapterPosition());
        }
        // With no listener the long press is still consumed.
        return true;
    }

    @NonNull
    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //惰性加载下载
        if (downloadHelper == null) {
            downloadHelper = new DownloadHelper(parent.getContext().getString(R.string.superplayer_cache_progress), parent.getContext());
        }

        VideoDownloadItemView itemView = new VideoDownloadItemView(parent.getContext());
        itemView.setDownloadHelper(downloadHelper);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        return new DownloadViewHolder(itemView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull DownloadViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Each attach is matched by onDetached in onViewDetachedFromWindow.
        holder.itemView.onAttached();
    }

    @Override
    public int getItemCount() {
        return mediaInfos.size();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull DownloadViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.onDetached();
    }

    /**
     * Its itemView field hides RecyclerView.ViewHolder's own and stays null unless the view is a
     * VideoDownloadItemView.
     */
    public static class DownloadViewHolder extends RecyclerView.ViewHolder {
        public VideoDownloadItemView itemView;

        public DownloadViewHolder(@NonNull View itemView) {
            super(itemView);
            if (itemView instanceof VideoDownloadItemView) {
                this.itemView = (VideoDownloadItemView) itemView;
            }
        }
    }

    public interface DownloadItemClickListener {
        void onClick(@Nullable VideoModel model, TXVodDownloadMediaInfo info, int position);
    }

    public interface DownloadItemLongClickListener {
        boolean onLongClick(TXVodDownloadMediaInfo info, int position);
    }

    public void setOnItemClickListener(DownloadItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
    public void setOnItemLongClickListener(DownloadItemLongClickListener onItemLongClickListener) {
        this.itemLongClickListener = onItemLongClickListener;
    }

}
