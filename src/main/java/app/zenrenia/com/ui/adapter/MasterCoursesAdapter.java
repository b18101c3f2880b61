/*
 * Shows a list of course pictures, each container stretched to nearly the full screen width and
 * loaded through Glide with rounded corners. The holder finds the container and the image view
 * once. Every bind resizes the container and starts a new image request for that bean's pic.
 */
package app.zenrenia.com.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.home.MasterCoursesApi;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.base.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;



public class MasterCoursesAdapter extends AppAdapter<MasterCoursesApi.Bean> {

    public MasterCoursesAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Converts dp to pixels and rounds by adding 0.5 before truncating. For example, 3 dp at
     * density 1.5 gives (int)(4.5 + 0.5) = 5.
     */
    private static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MasterCoursesViewHolder();
    }

    public final class MasterCoursesViewHolder extends AppAdapter<MasterCoursesApi.Bean>.ViewHolder {

        private final RelativeLayout container;
        private final ImageView picView;

        public MasterCoursesViewHolder() {
            super(R.layout.item_common_photo);
            container = findViewById(R.id.item_common_photo_rl_pic);
            picView = findViewById(R.id.item_common_photo_img_pic);
        }

        @Override
        public void onBindView(int position) {
            MasterCoursesApi.Bean item = getItem(position);
            String pic = item.getPic();

            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            // Width is the screen width minus 14 dp on each side. For example, a 1080 px screen at
            // density 3 gives 1080 - 42 * 2 = 996 px. The height keeps whatever the layout set.
            layoutParams.width = ScreenUtils.getScreenWidth() - (SizeUtils.dp2px(14) * 2);
            container.setLayoutParams(layoutParams);

            // Caches both source and transformed images on disk. Each image is fitted inside the
            // view, then given 5 px corners with a 5 px margin. Integer.MIN_VALUE is Glide's
            // original-size value, so the image is not downsampled to the view size. The same
            // drawable stands in while loading and on failure, and dontAnimate drops the fade-in.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new MultiTransformation<>(new FitCenter(),
                            new RoundedCornersTransformation(5, 5)))
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .error(R.drawable.image_loading_ic)
                    .placeholder(R.drawable.image_loading_ic)
                    .dontAnimate();
            // Glide replaces any request still pending on this recycled image view with the new
            // one.
            Glide.with(getContext()).load(pic).apply(requestOptions).into(picView);
        }
    }
}
