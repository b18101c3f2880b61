/*
 * Subclass of the picture selector's bottom bar that adds no behavior. It only offers the two
 * constructors a layout needs.
 */
package app.zenrenia.com.luck;

import android.content.Context;
import android.util.AttributeSet;

import com.luck.picture.lib.widget.BottomNavBar;

/**
 * The picture selector's bottom bar, as the app lays it out.
 */
public class CustomBottomNavBar extends BottomNavBar {

    public CustomBottomNavBar(Context context) {
        super(context);
    }

    public CustomBottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
