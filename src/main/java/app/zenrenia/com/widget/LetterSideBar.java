package app.zenrenia.com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The A-Z index bar beside the city list.
 */
public class LetterSideBar extends View {

    public LetterSideBar(Context context) {
        super(context);
    }

    public LetterSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
