/*
 * Shows VideoBean entries in a two-column grid with a Glide thumbnail, duration and size text, and
 * a checkbox ticked when the list handed to the constructor contains the bound bean. The list is
 * kept by reference, so caller changes show on the next bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.ui.activity.VideoSelectActivity;
import app.zenrenia.com.widget.PlayerView;

import app.util.FormatUtils;

import com.hjq.base.BaseAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 *    desc   : 视频选择适配器
 */
public final class VideoSelectAdapter extends AppAdapter<VideoSelectActivity.VideoBean> {
    /**
     * Static access to the private list, used by the holder's membership check.
     */
    public static List getVideos(VideoSelectAdapter adapter) {
        return adapter.videos;
    }

    /** 视频数据 */
    private final List<VideoSelectActivity.VideoBean> videos;

    public VideoSelectAdapter(Context context, List<VideoSelectActivity.VideoBean> images) {
        super(context);
        this.videos = images;
    }

    @Override
    @NonNull
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new GridLayoutManager(context, 2);
    }

    /**
     * Inner holder that reaches its adapter's items and context via VideoSelectAdapter.this; views
     * are looked up after the super constructor inflates the layout.
     */
    public final class VideoViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView imageView;
        private final CheckBox checkBox;
        private final TextView durationView;
        private final TextView sizeView;

        private VideoViewHolder() {
            super(R.layout.video_select_item);
            imageView = findViewById(R.id.iv_video_select_image);
            checkBox = findViewById(R.id.iv_video_select_check);
            durationView = findViewById(R.id.tv_video_select_duration);
            sizeView = findViewById(R.id.tv_video_select_size);
        }

        @Override
        public void onBindView(int position) {
            VideoSelectActivity.VideoBean bean = VideoSelectAdapter.this.getItem(position);
            Glide.with(VideoSelectAdapter.this.getContext()).load(bean.getPath())
                    .into(imageView);
            // contains relies on VideoBean's equals, so the checkbox follows whatever equality
            // that class defines.
            checkBox.setChecked(getVideos(VideoSelectAdapter.this).contains(VideoSelectAdapter.this.getItem(position)));
            // The long duration is cast to int for PlayerView.formatTime.
            durationView.setText(PlayerView.formatTime((int) bean.getDuration()));
            sizeView.setText(FormatUtils.formatSize(bean.getSize()));
        }
    }
}
