package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Replacement for the ShapeView library's RecyclerView (not served); shapes come from the layout's
 * background.
 */
public class ShapeRecyclerView extends RecyclerView {

    public ShapeRecyclerView(Context context) {
        super(context);
    }

    /**
     * Shape attributes go unread here, so no background is drawn from them as in ShapeView.
     */
    public ShapeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
