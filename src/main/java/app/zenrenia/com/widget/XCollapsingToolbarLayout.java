/*
 * Wraps CollapsingToolbarLayout's scrim toggling so that only real changes are reported. Every
 * call passes through to the superclass, but the listener hears about it only when the shown flag
 * differs from the last one recorded.
 */
package app.zenrenia.com.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * A CollapsingToolbarLayout that tells its listener when its scrims show or hide.
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private OnScrimsListener listener;
    /**
     * Starts false, so a first call that hides the scrims is not reported, and a listener set
     * later is not told the current state.
     */
    private boolean scrimsShown;

    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        if (scrimsShown != shown) {
            scrimsShown = shown;
            if (listener != null) {
                listener.onScrimsChanged(this, shown);
            }
        }
    }

    public void setOnScrimsListener(OnScrimsListener listener) {
        this.listener = listener;
    }

    /** Told when the scrims show or hide. */
    public interface OnScrimsListener {
        void onScrimsChanged(XCollapsingToolbarLayout layout, boolean shown);
    }
}
