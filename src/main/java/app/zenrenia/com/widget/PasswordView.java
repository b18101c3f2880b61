/*
 * Both constructors pass straight to View, so the view draws and handles input only as a plain
 * View does.
 */
package app.zenrenia.com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The row of boxes that shows the digits of a pay password.
 */
public class PasswordView extends View {

    public PasswordView(Context context) {
        super(context);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
