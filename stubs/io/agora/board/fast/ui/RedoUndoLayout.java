package io.agora.board.fast.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Plain stand-in for the Agora Fastboard redo/undo controls.
 */
public class RedoUndoLayout extends LinearLayout {

    public RedoUndoLayout(Context context) {
        super(context);
    }

    public RedoUndoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
