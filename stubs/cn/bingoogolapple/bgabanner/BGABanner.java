package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for BGABanner (the served 2.1.7 needs the old support library): pages of images,
 * one for each model, each filled by the app's adapter.
 */
public class BGABanner extends RelativeLayout {

    private final ViewPager pager;
    private final List<Object> models = new ArrayList<>();
    private Adapter adapter;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Fills the view of one page from its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public void setAdapter(Adapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    /** One image page for each model; the tips (captions) are not shown. */
    public void setData(List<?> data, List<String> tips) {
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        // Pages never turn by themselves and no indicator dots are drawn, unlike the library's
        // banner, which can auto-play.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView itemView = new ImageView(getContext());
                if (adapter != null) {
                    adapter.fillBannerItem(BGABanner.this, itemView, models.get(position), position);
                }
                container.addView(itemView);
                return itemView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
