package com.hjq.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Replacement for the AndroidProject widget library's SettingBar (not served).
 */
public class SettingBar extends FrameLayout {

    private TextView rightView;

    public SettingBar(Context context) {
        super(context);
    }

    /** Shows the layout's bar_leftText, if it has one, at the bar's start. */
    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Of the layout's attributes, only bar_leftText is read here; the library's bar also takes
        // right text, icons and a divider line from the layout.
        TypedArray array = context.obtainStyledAttributes(attrs, app.zenrenia.com.R.styleable.SettingBar);
        String leftText = array.getString(app.zenrenia.com.R.styleable.SettingBar_bar_leftText);
        array.recycle();
        if (leftText != null) {
            TextView leftView = new TextView(getContext());
            int padding = (int) (15 * getResources().getDisplayMetrics().density);
            leftView.setPadding(padding, 0, padding, 0);
            addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
            leftView.setGravity(Gravity.CENTER_VERTICAL);
            leftView.setText(leftText);
        }
    }

    /** Shows a text at the bar's right end. */
    public SettingBar setRightText(CharSequence text) {
        if (rightView == null) {
            rightView = new TextView(getContext());
            addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
            rightView.setGravity(Gravity.CENTER_VERTICAL);
        }
        rightView.setText(text);
        return this;
    }
}
