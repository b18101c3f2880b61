/*
 * Shows the picture grid of a dynamic as square cells loaded with Glide, and reports taps to
 * OnImageClickListener. Each cell's edge depends on getCount(). For a single picture the edge also
 * depends on the screen width, which is read on each bind, so the sizing is redone whenever a
 * holder is rebound.
 */
package app.zenrenia.com.ui.adapter.dynamics;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseAdapter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;


public class ImageShowAdapter extends AppAdapter<String> {

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnImageClickListener listener;

    public ImageShowAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder();
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public interface OnImageClickListener {
        void onImageClick(View view , int position);
    }

    public final class ImageViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {


        private ImageView photoView;
        private RelativeLayout photoLayout;
        private ImageView playView;


        public ImageViewHolder() {
            super(R.layout.item_show_image);
        }

        @Override
        public void onBindView(int position) {

            photoLayout = findViewById(R.id.item_show_image_rl_photo);
            photoView = findViewById(R.id.item_show_image_img_photo);
            playView = findViewById(R.id.item_show_image_img_play);

            String url = getItem(position);

            // The play icon is forced to 30dp square on each bind, whatever the layout declares.
            ViewGroup.LayoutParams params = playView.getLayoutParams();
            params.height = SizeUtils.dp2px(30);
            params.width = SizeUtils.dp2px(30);
            playView.setLayoutParams(params);

            // 屏幕尺寸

            WindowManager wm =(WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            // From API 19, getRealSize includes system decorations such as the navigation bar;
            // older versions fall back to getSize, the usable area.
            if (Build.VERSION.SDK_INT >= 19) {
                display.getRealSize(point);
            }else {
                display.getSize(point);
            }

            int screenW = point.x;

            ViewGroup.LayoutParams photoLayoutParams = photoLayout.getLayoutParams();

            // Cell size by getCount(): 1 gives screen width minus 200dp, e.g. 1080px at density 3
            // gives 1080 - 600 = 480px. 2 and 4 give 120dp. 3 and every other count, 0 included,
            // give 90dp.
            if (getCount() == 1) {
                photoLayoutParams.height = screenW - SizeUtils.dp2px(200);
                photoLayoutParams.width = screenW - SizeUtils.dp2px(200);
            } else if (getCount() == 2) {
                photoLayoutParams.height = SizeUtils.dp2px(120);
                photoLayoutParams.width = SizeUtils.dp2px(120);
            } else if (getCount() == 3) {
                photoLayoutParams.height = SizeUtils.dp2px(90);
                photoLayoutParams.width = SizeUtils.dp2px(90);
            } else if (getCount() == 4) {
                photoLayoutParams.height = SizeUtils.dp2px(120);
                photoLayoutParams.width = SizeUtils.dp2px(120);
            } else {
                photoLayoutParams.height = SizeUtils.dp2px(90);
                photoLayoutParams.width = SizeUtils.dp2px(90);
            }
            photoLayout.setLayoutParams(photoLayoutParams);



            // An empty or null URL shows the loading drawable at once, without starting a Glide
            // request.
            if (TextUtils.isEmpty(url)) {
                photoView.setImageResource(R.drawable.image_loading_ic);
            } else {
                // Images are center-cropped to fill the square first and then rounded by
                // RoundedCornersTransformation(5, 5), so the corners are cut from the cropped
                // shape. The loading drawable serves as both placeholder and error image, and
                // dontAnimate skips the fade-in.
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(5, 5)))
                        .error(R.drawable.image_loading_ic)
                        .placeholder(R.drawable.image_loading_ic)
                        .dontAnimate();
                Glide.with(getContext()).load(url).apply(requestOptions).into(photoView);
            }
            // Both listeners report the same position; the receiver tells them apart by the view
            // passed, photoLayout or photoView.
            photoLayout.setOnClickListener(v -> onPhotoClick(position, v));
            photoView.setOnClickListener(v -> onPlayClick(position, v));


        }

        /**
         * 图片点击事件
         */
        private void onPhotoClick(int position, View v) {
            if (listener != null) {
                listener.onImageClick(photoLayout, position);
            }
        }

        /**
         * Bound to photoView and hands photoView to the listener; playView gets no click handler
         * in this adapter.
         */
        private void onPlayClick(int position, View v) {
            if (listener != null) {
                listener.onImageClick(photoView, position);
            }
        }

    }
}
