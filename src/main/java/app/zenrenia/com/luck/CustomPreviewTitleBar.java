/*
 * Subclass of the selector's preview title bar with no added behavior. Its two constructors serve
 * code and layout inflation.
 */
package app.zenrenia.com.luck;

import android.content.Context;
import android.util.AttributeSet;

import com.luck.picture.lib.widget.PreviewTitleBar;

/**
 * The picture selector's preview title bar, as the app lays it out.
 */
public class CustomPreviewTitleBar extends PreviewTitleBar {

    public CustomPreviewTitleBar(Context context) {
        super(context);
    }

    public CustomPreviewTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
