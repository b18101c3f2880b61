/*
 * Shows video items as thumbnails in a horizontal list, each with a delete button whose visibility
 * depends on a source string set on the adapter. onCreateViewHolder builds a VideoViewHolder, and
 * its onBindView loads one image through Glide with rounded corners. That image is the cover, or a
 * frame taken from the video itself when no cover URL exists. The source field is shared by every
 * row: setSource writes it and each bind reads it through getSource. It should therefore be set
 * before rows are bound, and rows already bound keep their old button state until they are bound
 * again.
 */
package app.zenrenia.com.ui.adapter.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.ui.entity.ExampleBean;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.base.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;


/**
 * 横向视频列表适配器
 */
public class HorizontalVideoAdapter extends AppAdapter<ExampleBean> {

    private static final String TAG = "HorizontalVideoAdapter";

    private String source;   // 来源标志，为空时显示删除按钮

    public HorizontalVideoAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same holder and layout, so the view-type argument is not consulted.
        return new VideoViewHolder();
    }

    /**
     * 视频列表item的容器
     */
    public final class VideoViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        // 视频列表项中：视频缩略图
        private final ImageView imageView;
        // 视频列表项中：删除按钮
        private final TextView deleteView;

        public VideoViewHolder() {
            super(R.layout.item_schedule_video);

            imageView = findViewById(R.id.item_schedule_video_img_video);
            deleteView = findViewById(R.id.item_schedule_video_tv_del);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindView(int position) {

            // 当前位置的数据，其中封装了视频url以及视频缩略图url
            ExampleBean bean = getItem(position);
            // The bean carries both addresses; videoUrl is reused below as the single address
            // handed to Glide.
            String videoUrl = bean.getVidurl();
            String coverUrl = bean.getCoverUrl();

            LogUtils.i(TAG,"视频缩略图路径："+coverUrl);
            // 铺满 ImageView
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            // 加载视频缩略图
            RequestOptions options=new RequestOptions();
            // With no cover, Glide decodes a frame from the video itself. frame takes
            // microseconds, so 1000*1000 = 1,000,000 µs picks the frame at the one-second mark.
            // The memory cache is skipped while the disk cache keeps all variants.
            if (TextUtils.isEmpty(coverUrl)) {  // 缩略图为空时直接加载视频地址
                options.skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .frame(1000*1000)
                        .placeholder(R.drawable.image_loading_ic)
                        .error(R.drawable.image_loading_ic)
                        .dontAnimate()
                        .centerCrop();
            }else {
                options.placeholder(R.drawable.image_loading_ic)
                        .error(R.drawable.image_loading_ic)
                        .dontAnimate()
                        .centerCrop();

                // Putting the cover address into videoUrl lets the one load call below serve both
                // branches.
                videoUrl=coverUrl;
            }

            // The options chosen above become the request defaults. CenterCrop runs before
            // RoundedCorners, so the corners are cut from the already cropped image. The dp_5
            // dimension is converted to pixels and truncated by the int cast.
            Glide.with(getContext())
                    .setDefaultRequestOptions(options)
                    .load(videoUrl)
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            // 圆角设置
                            new RoundedCorners(
                                    (int) getResources().getDimension(R.dimen.dp_5))))
                    .into(imageView);

            // 来源不为空时隐藏删除按钮，否则显示删除按钮
            if (!TextUtils.isEmpty(getSource(HorizontalVideoAdapter.this))) {
                // TextUtils.isEmpty treats null and the empty string alike, so only a source with
                // at least one character hides deletion.
                deleteView.setVisibility(View.GONE);
            } else {
                deleteView.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 设置来源，决定列表项是否显示删除按钮
     */
    public void setSource(String fromSource) {
        source = fromSource;
    }

    /**
     * 获取来源，在VideoViewHolder类中判断是否显示删除按钮
     */
    public static String getSource(HorizontalVideoAdapter horizontalVideoAdapter) {
        // Static accessor used by the inner holder; it reads the field directly, so it returns
        // null until setSource has been called.
        return horizontalVideoAdapter.source;
    }

    public static String getTag() {
        return TAG;
    }
}
