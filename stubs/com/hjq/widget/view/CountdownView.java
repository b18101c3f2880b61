package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Replacement for the AndroidProject widget library's CountdownView (not served).
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECOND = 60;
    private CharSequence recordText;
    private int currentSecond;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Disables the view and counts the seconds down on its text, then restores it. */
    public void start() {
        recordText = getText();
        setEnabled(false);
        currentSecond = TOTAL_SECOND;
        post(this);
    }

    @Override
    public void run() {
        if (currentSecond == 0) {
            setText(recordText);
            setEnabled(true);
        } else {
            setText(currentSecond-- + " s");
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
