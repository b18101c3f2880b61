package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Replacement for the AndroidProject widget library's SwitchButton (not served).
 */
public class SwitchButton extends View {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
