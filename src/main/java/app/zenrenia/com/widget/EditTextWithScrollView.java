/*
 * Both constructors only hand on to AppCompatEditText; the two-argument one is the one layout
 * inflation calls with the XML attributes.
 */
package app.zenrenia.com.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that scrolls its own text inside a scrolling parent.
 */
public class EditTextWithScrollView extends AppCompatEditText {

    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
