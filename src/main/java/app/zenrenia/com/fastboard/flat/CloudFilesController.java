package app.zenrenia.com.fastboard.flat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The whiteboard's cloud files panel.
 */
public class CloudFilesController extends FrameLayout {

    public CloudFilesController(Context context) {
        super(context);
    }

    public CloudFilesController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
