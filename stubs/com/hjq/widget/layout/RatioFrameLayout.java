package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Replacement for the AndroidProject widget library's RatioFrameLayout (not served).
 */
public class RatioFrameLayout extends FrameLayout {

    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        // Reads no ratio in this stub, so it measures as a plain FrameLayout, unlike the
        // library's, which keeps a set width-to-height ratio.
        super(context, attrs);
    }
}
