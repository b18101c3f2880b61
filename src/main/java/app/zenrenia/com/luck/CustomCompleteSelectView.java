/*
 * Subclass of the picture selector's done button with no behavior of its own. Its two constructors
 * let layouts inflate it.
 */
package app.zenrenia.com.luck;

import android.content.Context;
import android.util.AttributeSet;

import com.luck.picture.lib.widget.CompleteSelectView;

/**
 * The picture selector's "done" button, as the app lays it out.
 */
public class CustomCompleteSelectView extends CompleteSelectView {

    public CustomCompleteSelectView(Context context) {
        super(context);
    }

    public CustomCompleteSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
