package io.agora.board.fast.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Plain stand-in for the Agora Fastboard toolbox.
 */
public class ToolboxLayout extends LinearLayout {

    /**
     * Empty in this stub; Fastboard's toolbox shows drawing-tool buttons.
     */
    public ToolboxLayout(Context context) {
        super(context);
    }

    public ToolboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
