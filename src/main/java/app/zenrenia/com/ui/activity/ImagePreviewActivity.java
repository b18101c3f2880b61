/*
 * Shows a list of image addresses as swipeable pages, starting at a chosen one. start copies the
 * list into the intent, and initData feeds it to an ImagePreviewAdapter. RecyclerPagerAdapter
 * wraps that adapter, so each page is one of its row views. A circle indicator follows the pager,
 * and a text indicator shows the current page as position over total.
 */
package app.zenrenia.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.ui.adapter.ImagePreviewAdapter;

import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.aspectj.lang.JoinPoint;

import android.widget.TextView;

/**
 * 图片预览：左右滑动查看图片，从点开的那一张开始
 */
public final class ImagePreviewActivity extends AppActivity implements ViewPager.OnPageChangeListener {

    private static final String INTENT_KEY_IN_IMAGE_LIST = "imageList";
    private static final String INTENT_KEY_IN_IMAGE_INDEX = "imageIndex";

    private ViewPager viewPager;
    private CircleIndicator circleIndicator;
    private TextView textIndicator;
    private ImagePreviewAdapter adapter;

    public static void start(Context context, List<String> urls, int index) {
        // Passes no join point; the body does not use it.
        startBody(context, urls, index, null);
    }

    /** The body of {@link #start}, which the around-advice closure also runs. */
    public static void startBody(Context context, List<String> urls, int index, JoinPoint joinPoint) {
        // A null or empty list starts nothing, so a screen opened through here always has at least
        // one image.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // Copied into an ArrayList because the intent extra needs one.
        intent.putStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST, new ArrayList<>(urls));
        intent.putExtra(INTENT_KEY_IN_IMAGE_INDEX, index);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_preview_activity;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.vp_image_preview_pager);
        circleIndicator = findViewById(R.id.ci_image_preview_indicator);
        textIndicator = findViewById(R.id.tv_image_preview_indicator);
    }

    @Override
    protected void initData() {
        List<String> images = getIntent().getStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST);
        adapter = new ImagePreviewAdapter(this);
        adapter.setData(images);
        viewPager.setAdapter(new RecyclerPagerAdapter(adapter));
        viewPager.addOnPageChangeListener(this);
        circleIndicator.setViewPager(viewPager);
        int index = getIntent().getIntExtra(INTENT_KEY_IN_IMAGE_INDEX, 0);
        // Index 0 is already current; an index past the end, say 5 with 3 images, is ignored and
        // the first image shows.
        if (index > 0 && index < images.size()) {
            viewPager.setCurrentItem(index);
        }
        // Fills the text indicator for the starting page, which may not raise a page-selected
        // event; e.g. opened at 0 of 4 images it shows 1/4.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        textIndicator.setText((position + 1) + "/" + adapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** Shows the rows of a list adapter as the pages of a ViewPager. */
    private static final class RecyclerPagerAdapter extends PagerAdapter {

        private final BaseAdapter<BaseAdapter<?>.ViewHolder> adapter;

        RecyclerPagerAdapter(BaseAdapter<BaseAdapter<?>.ViewHolder> adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page gets a fresh holder bound to its row; nothing is recycled, and destroyItem
            // just drops the view.
            BaseAdapter<?>.ViewHolder holder = adapter.createViewHolder(container, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            container.addView(holder.itemView);
            return holder.itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // A page's key object is its own view, since instantiateItem returns the view.
            return view == object;
        }
    }
}
