package io.agora.board.fast;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the Agora Fastboard whiteboard view: it draws nothing.
 */
public class FastboardView extends FrameLayout {

    private Fastboard fastboard;

    public FastboardView(Context context) {
        super(context);
    }

    public FastboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Fastboard getFastboard() {
        if (fastboard == null) {
            fastboard = new Fastboard(this);
        }
        return fastboard;
    }
}
