package io.agora.board.fast;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the Agora Fastboard whiteboard view: it draws nothing.
 */
public class FastboardView extends FrameLayout {

    public FastboardView(Context context) {
        super(context);
    }

    public FastboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
