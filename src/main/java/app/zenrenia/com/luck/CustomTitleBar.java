/*
 * Subclass of the selector's title bar that adds nothing. Its two constructors let layouts inflate
 * it.
 */
package app.zenrenia.com.luck;

import android.content.Context;
import android.util.AttributeSet;

import com.luck.picture.lib.widget.TitleBar;

/**
 * The picture selector's title bar, as the app lays it out.
 */
public class CustomTitleBar extends TitleBar {

    public CustomTitleBar(Context context) {
        super(context);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
