package com.hjq.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Replacement for the AndroidProject widget library's SimpleRatingBar (not served): five stars,
 * filled up to the grade; a touch sets the grade in whole stars, or in half ones at the half step.
 */
public class SimpleRatingBar extends View {

    /**
     * Five stars is fixed here; the library's bar reads its star count and star images from the
     * layout.
     */
    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float grade;
    private GradleStep gradeStep = GradleStep.ONE;
    private OnRatingChangeListener listener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getGrade() {
        return grade;
    }

    public void setGrade(float grade) {
        this.grade = Math.max(0, Math.min(STAR_COUNT, grade));
        invalidate();
    }

    /** Whether a touch sets the grade in whole or in half stars. */
    public void setGradeStep(GradleStep step) {
        gradeStep = step;
    }

    public void setOnRatingBarChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            int steps = gradeStep == GradleStep.HALF ? 2 : 1;
            float touched = (float) Math.ceil(event.getX() / getWidth() * STAR_COUNT * steps) / steps;
            if (touched != grade) {
                setGrade(touched);
                if (listener != null) {
                    listener.onRatingChanged(this, grade, true);
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() / (float) STAR_COUNT, getHeight());
        for (int i = 0; i < STAR_COUNT; i++) {
            // No half star is drawn in this stub: each star below the grade is filled whole, so a
            // grade of 2.5 fills three stars, while the library's bar draws a half image.
            paint.setColor(i < grade ? Color.rgb(0xFF, 0xB3, 0x00) : Color.rgb(0xCC, 0xCC, 0xCC));
            star.reset();
            float cx = size * i + size / 2, cy = size / 2, r = size / 2;
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float radius = p % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (radius * Math.cos(angle));
                float y = cy + (float) (radius * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            canvas.drawPath(star, paint);
        }
    }

    public enum GradleStep {
        HALF, ONE
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(SimpleRatingBar ratingBar, float grade, boolean touch);
    }
}
