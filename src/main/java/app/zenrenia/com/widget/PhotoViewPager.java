/*
 * Both constructors hand on to ViewPager unchanged; the two-argument one serves layout inflation
 * with the XML attributes.
 */
package app.zenrenia.com.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the image preview.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
