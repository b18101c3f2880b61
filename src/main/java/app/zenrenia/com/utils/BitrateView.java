/*
 * Shows up to four bitrate buttons for a player stream and reports which one the user picks.
 * setBitrateItems sorts a copy of the items from highest to lowest bitrate, binds them to the last
 * buttons in the layout and hides the rest. A button click goes through selectButton, which
 * recolors the visible buttons and passes the chosen item's index to the OnBitrateSelectListener.
 * selectedIndex is shared by both paths to mark the current choice.
 */
package app.zenrenia.com.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.zenrenia.com.R;

import com.tencent.rtmp.TXBitrateItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 码率选择按钮视图
 */
public class BitrateView extends FrameLayout {

    public interface OnBitrateSelectListener {
        void onBitrateSelected(int bitrateIndex);
    }

    private ArrayList<TXBitrateItem> items;
    private int selectedIndex;
    /**
     * Number of buttons in use, counted from the end of the button list.
     */
    private int visibleCount;
    public ArrayList<Button> buttons;
    private OnBitrateSelectListener listener;

    public BitrateView(Context context) {
        super(context);
        initViews(null, 0);
    }

    public BitrateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs, 0);
    }

    public BitrateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs, defStyle);
    }

    private void initViews(AttributeSet attrs, int defStyle) {
        View view = FrameLayout.inflate(getContext(), R.layout.superplayer_sample_bitrate_view, null);
        addView(view);

        buttons = new ArrayList<Button>();
        buttons.add((Button) findViewById(R.id.superplayer_bv_button1));
        buttons.add((Button) findViewById(R.id.superplayer_bv_button2));
        buttons.add((Button) findViewById(R.id.superplayer_bv_button3));
        buttons.add((Button) findViewById(R.id.superplayer_bv_button4));

        // All buttons start hidden until setBitrateItems supplies at least two items.
        for (int i = 0; i < buttons.size(); ++i) {
            buttons.get(i).setVisibility(GONE);
        }
    }

    public void selectButton(View v) {
        // Visible buttons occupy the tail of the list; for example, with 4 buttons and 3 items the
        // loop covers positions 1 to 3.
        int bwTextIndex = buttons.size() - visibleCount;
        for (int i = bwTextIndex; i < buttons.size(); ++i) {
            Button button = buttons.get(i);
            if (v == button)
            {
                button.setTextColor(Color.WHITE);
                // Stores the item's own index from its tag, not the button position, so it matches
                // the value setSelectedIndex uses.
                selectedIndex = ((TXBitrateItem)button.getTag()).index;
            }
            else {
                button.setTextColor(Color.LTGRAY);
            }
        }

        if (listener != null) {
            listener.onBitrateSelected(selectedIndex);
        }
    }

    public void setBitrateItems(ArrayList<TXBitrateItem> items) {
        if (items == null) {
            return;
        }

        visibleCount = Math.min(buttons.size(), items.size());

        // Zero or one item leaves the buttons as they were, since there is nothing to choose
        // between.
        if(visibleCount <= 1) {
            return;
        }

        this.items = new ArrayList<TXBitrateItem>(items);
        Collections.sort(this.items, new Comparator<TXBitrateItem>() {
            @Override
            public int compare(TXBitrateItem o1, TXBitrateItem o2) {
                // Sorts in descending order of bitrate, so the highest bitrate goes to the first
                // visible button.
                return o2.bitrate - o1.bitrate;
            }
        });

        for (int i = 0; i < buttons.size() - visibleCount; ++i)
        {
            buttons.get(i).setVisibility(GONE);
        }

        // i walks the sorted items and j walks the buttons from the first visible slot; for
        // example, 3 items fill buttons 2, 3 and 4 with the highest, middle and lowest bitrate.
        for (int i = 0, j = buttons.size() - visibleCount; i < visibleCount; ++i, ++j)
        {
            TXBitrateItem item = this.items.get(i);
            Button button = buttons.get(j);
            button.setTag(item);
            button.setVisibility(VISIBLE);
            if(item.index == selectedIndex) {
                button.setTextColor(Color.WHITE);
            } else {
                button.setTextColor(Color.LTGRAY);
            }

            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectButton(v);
                }
            });
        }
    }

    public void setOnBitrateSelectListener(OnBitrateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Only records the index; button colors change on the next setBitrateItems call or click.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }
}
