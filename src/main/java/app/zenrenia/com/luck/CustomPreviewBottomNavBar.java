/*
 * Subclass of the selector's preview bottom bar that adds nothing. It passes the code and layout
 * constructors straight to the parent.
 */
package app.zenrenia.com.luck;

import android.content.Context;
import android.util.AttributeSet;

import com.luck.picture.lib.widget.PreviewBottomNavBar;

/**
 * The picture selector's preview bottom bar, as the app lays it out.
 */
public class CustomPreviewBottomNavBar extends PreviewBottomNavBar {

    public CustomPreviewBottomNavBar(Context context) {
        super(context);
    }

    public CustomPreviewBottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
