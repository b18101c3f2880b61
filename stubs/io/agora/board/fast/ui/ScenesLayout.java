package io.agora.board.fast.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Plain stand-in for the Agora Fastboard scene (page) controls.
 */
public class ScenesLayout extends LinearLayout {

    public ScenesLayout(Context context) {
        super(context);
    }

    public ScenesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
