package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Replacement for the AndroidProject widget library's PlayButton (not served).
 */
public class PlayButton extends View {

    public PlayButton(Context context) {
        super(context);
    }

    public PlayButton(Context context, AttributeSet attrs) {
        // Draws nothing in this stub, unlike the library's, which draws a play or pause figure.
        super(context, attrs);
    }
}
