package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Replacement for the ShapeView library's plain view (not served); shapes come from the layout's
 * background.
 */
public class ShapeView extends View {

    public ShapeView(Context context) {
        super(context);
    }

    /**
     * Shape attributes go unread here, so no background is drawn from them as in ShapeView.
     */
    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
