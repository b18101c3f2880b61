/*
 * Handles its own touches when dragging is on and it sits inside a View parent. The down records
 * the raw position, and moves past the touch slop turn into dragging that shifts the button within
 * the parent's bounds. The up either clicks or snaps the button sideways. The dragging flag, set
 * only by a move, is what separates a click from a drag.
 */
package app.zenrenia.com.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating button that the finger can drag; let go, it sticks to the nearer side edge, half
 * hidden there when auto-hide is on. A touch that doesn't move stays a click.
 */
public final class DragFloatActionButton extends AppCompatImageView {

    private boolean draggable = true;
    private boolean autoHide;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With dragging off or no View parent, touches go to the normal image view handling.
        if (!draggable || !(getParent() instanceof View)) {
            return super.onTouchEvent(event);
        }
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Small moves under the touch slop are swallowed without moving the button, so a
                // shaky tap still counts as a click.
                if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                dragging = true;
                // The position is clamped to the parent, e.g. a 100-wide button in a 1080-wide
                // parent stays between x 0 and 980.
                setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + dx)));
                setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + dy)));
                // The reference point moves to the current finger position, so each move adds only
                // its own delta.
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    performClick();
                    return true;
                }
                boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
                float edge = left ? 0 : parent.getWidth() - getWidth();
                // With auto-hide on, half the width goes past the edge, e.g. at the left edge x
                // becomes -50 for a 100-wide button.
                float hidden = autoHide ? getWidth() / 2f : 0;
                animate().x(left ? edge - hidden : edge + hidden).setDuration(200).start();
                return true;
            default:
                setPressed(false);
                return super.onTouchEvent(event);
        }
    }
}
