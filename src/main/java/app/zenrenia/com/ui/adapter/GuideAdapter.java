/*
 * Supplies the guide pages: three fixed drawables, set as data in the constructor, each shown in
 * its own item view.
 */
package app.zenrenia.com.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;

import java.util.Arrays;

/**
 * 引导页：每页一张图片
 */
public final class GuideAdapter extends AppAdapter<Integer> {

    public GuideAdapter(Context context) {
        super(context);
        setData(Arrays.asList(R.drawable.guide_1_bg, R.drawable.guide_2_bg, R.drawable.guide_3_bg));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuideViewHolder();
    }

    private final class GuideViewHolder extends ViewHolder {

        private GuideViewHolder() {
            super(R.layout.guide_item);
        }

        /**
         * The item view itself is cast to ImageView, so the root of guide_item must be one.
         * Position 0 shows guide_1_bg and position 2 shows guide_3_bg.
         */
        @Override
        public void onBindView(int position) {
            ((ImageView) getItemView()).setImageResource(getItem(position));
        }
    }
}
