/*
 * Draws a thin divider below every list row except the last. getItemOffsets reserves height px
 * under each such row and onDraw paints a rectangle into exactly that gap. Both must use the same
 * last-row test, or a line would overlap a row or leave an empty gap.
 */
package app.zenrenia.com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;

/**
 * A line of the given height (px) under each row of a list but the last, inset by the given
 * margin (px) on both sides.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int margin;
    private final int height;

    public SimpleDividerItemDecoration(Context context, int margin, int height) {
        this.margin = margin;
        this.height = height;
        paint.setColor(ContextCompat.getColor(context, R.color.common_line_color));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With 5 items, positions 0 to 3 get a bottom gap and position 4 keeps a zero rect.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < state.getItemCount() - 1) {
                // The left and right edges come from the list's padding plus margin, so a 1080 px
                // list with no padding and a margin of 20 draws from x 20 to x 1060.
                canvas.drawRect(parent.getPaddingLeft() + margin, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - margin, child.getBottom() + height, paint);
            }
        }
    }
}
