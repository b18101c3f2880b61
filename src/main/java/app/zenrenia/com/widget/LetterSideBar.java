/*
 * Draws the 26 letters in equal rows down its height and maps the finger's y to one of them.
 * currentLetter remembers the last letter, so the mask and listener are updated only when the
 * finger reaches a new row. It is reset on up or cancel, so the same letter fires again on the
 * next touch. The mask view and the listener are both optional.
 */
package app.zenrenia.com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z index bar beside the city list: touching a letter shows it on the mask view and tells
 * the listener; lifting the finger hides the mask.
 */
public class LetterSideBar extends View {

    /** Told the letter under the finger. */
    public interface OnTouchLetterListener {
        void onLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView maskView;
    private OnTouchLetterListener listener;
    private String currentLetter;

    public LetterSideBar(Context context) {
        this(context, null);
    }

    public LetterSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setMaskView(TextView maskView) {
        this.maskView = maskView;
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Each letter is centred in its row; subtracting half of descent plus ascent moves the
            // baseline so the glyph sits in the middle vertically.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            currentLetter = null;
            if (maskView != null) {
                maskView.setVisibility(GONE);
            }
            return true;
        }
        // For example, with a height of 520 each row is 20 high, and a y of 45 gives 45 / 520 * 26
        // = 2.25, truncated to 2, which is C.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // The clamp keeps a finger dragged above or below the bar on A or Z instead of indexing
        // past the array.
        String letter = LETTERS[Math.max(0, Math.min(LETTERS.length - 1, index))];
        if (!letter.equals(currentLetter)) {
            currentLetter = letter;
            if (maskView != null) {
                maskView.setText(letter);
                maskView.setVisibility(VISIBLE);
            }
            if (listener != null) {
                listener.onLetterChanged(letter);
            }
        }
        return true;
    }
}
