package com.hjq.widget.layout;

import android.content.Context;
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

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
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
