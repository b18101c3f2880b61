package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Replacement for the AndroidProject widget library's PasswordEditText (not served).
 */
public class PasswordEditText extends AppCompatEditText {

    public PasswordEditText(Context context) {
        super(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        // Adds no show-or-hide toggle in this stub, unlike the library's, which offers one for the
        // password.
        super(context, attrs);
    }
}
