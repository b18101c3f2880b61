package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Replacement for the AndroidProject widget library's SwitchButton (not served).
 */
public class SwitchButton extends View {

    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> setChecked(!checked));
    }

    public boolean isChecked() {
        return checked;
    }

    /** Sets the state; a change is told to the listener. */
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // Nothing is drawn in this stub, so the state is never shown on screen, unlike the
        // library's switch, which draws its on and off look.
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /** Told when the switch changes state. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton button, boolean checked);
    }
}
