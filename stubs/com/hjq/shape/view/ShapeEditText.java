package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Replacement for the ShapeView library's edit text (not served); shapes come from the layout's
 * background.
 */
public class ShapeEditText extends AppCompatEditText {

    public ShapeEditText(Context context) {
        super(context);
    }

    /**
     * Shape attributes go unread here, so no background is drawn from them as in ShapeView.
     */
    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
