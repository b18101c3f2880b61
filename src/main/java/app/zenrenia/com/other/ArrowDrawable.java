/*
 * Draws a speech-bubble background. onBoundsChange rebuilds one path from a rounded rectangle plus
 * a triangle on the arrow side, and draw fills that path with a paint that may carry a shadow
 * layer. Both the shadow and the arrow stay inside the bounds. So the body is shrunk by the shadow
 * on every side and by the arrow's depth on its own side, and getPadding reports the same amounts
 * so content lands inside the body. All settings are fixed at construction through Builder.
 */
package app.zenrenia.com.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 带箭头的气泡背景：圆角矩形加一个指向某一边的三角箭头，外有阴影
 */
public final class ArrowDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Which edge the arrow leaves from, as a Gravity side; anything other than TOP, BOTTOM, START
     * or LEFT is treated as the right edge.
     */
    private final int arrowOrientation;
    private final int arrowGravity;
    private final int arrowSize;
    private final int radius;
    private final int shadowSize;

    private ArrowDrawable(Builder builder) {
        arrowOrientation = builder.arrowOrientation;
        arrowGravity = builder.arrowGravity;
        arrowSize = builder.arrowSize;
        radius = builder.radius;
        shadowSize = builder.shadowSize;
        paint.setColor(builder.backgroundColor);
        if (shadowSize > 0) {
            // The blur radius equals shadowSize with no offset, so the shadow spreads evenly; that
            // is why the body is inset by shadowSize on all four sides.
            paint.setShadowLayer(shadowSize, 0, 0, builder.shadowColor);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Example with arrowSize 12, shadowSize 4, bounds 0..100 high and the arrow at TOP: the
        // body's top becomes 4 + 12 = 16, and the tip, 12 above it, lands at 4, just inside the
        // shadow margin.
        RectF body = new RectF(bounds);
        body.inset(shadowSize, shadowSize);
        switch (arrowOrientation) {
            case Gravity.TOP:
                body.top += arrowSize;
                break;
            case Gravity.BOTTOM:
                body.bottom -= arrowSize;
                break;
            case Gravity.START:
            case Gravity.LEFT:
                body.left += arrowSize;
                break;
            default:
                body.right -= arrowSize;
                break;
        }
        path.reset();
        path.addRoundRect(body, radius, radius, Path.Direction.CW);
        boolean vertical = arrowOrientation == Gravity.TOP || arrowOrientation == Gravity.BOTTOM;
        float along = vertical ? arrowCenter(body.left, body.right) : arrowCenter(body.top, body.bottom);
        // The triangle's base is 2 * arrowSize wide, centred on along, and lies on the body edge;
        // its tip sticks out by arrowSize.
        Path arrow = new Path();
        if (vertical) {
            float edge = arrowOrientation == Gravity.TOP ? body.top : body.bottom;
            float tip = arrowOrientation == Gravity.TOP ? edge - arrowSize : edge + arrowSize;
            arrow.moveTo(along - arrowSize, edge);
            arrow.lineTo(along, tip);
            arrow.lineTo(along + arrowSize, edge);
        } else {
            boolean left = arrowOrientation == Gravity.START || arrowOrientation == Gravity.LEFT;
            float edge = left ? body.left : body.right;
            float tip = left ? edge - arrowSize : edge + arrowSize;
            arrow.moveTo(edge, along - arrowSize);
            arrow.lineTo(tip, along);
            arrow.lineTo(edge, along + arrowSize);
        }
        arrow.close();
        path.addPath(arrow);
    }

    /** 箭头在这条边上的位置：靠前、居中或靠后 */
    private float arrowCenter(float from, float to) {
        int gravity = arrowGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        // START and END mask down to the LEFT and RIGHT values, so either spelling matches. TOP
        // and BOTTOM are compared unmasked and mark the near and far end of a left or right edge.
        // Example with radius 8, arrowSize 12 and an edge from 10 to 210: the near end gives 30,
        // the far end 190, anything else the middle, 110.
        if (gravity == Gravity.START || gravity == Gravity.LEFT || arrowGravity == Gravity.TOP) {
            // Keeping radius + arrowSize from the end starts the triangle's base right where the
            // rounded corner ends, so the two do not overlap.
            return from + radius + arrowSize;
        }
        if (gravity == Gravity.END || gravity == Gravity.RIGHT || arrowGravity == Gravity.BOTTOM) {
            return to - radius - arrowSize;
        }
        return (from + to) / 2;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Draws an empty path until onBoundsChange has run.
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The corners and the space around the arrow are left transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        // The same space that onBoundsChange took from the body, so padded content stays inside
        // the bubble.
        padding.set(shadowSize, shadowSize, shadowSize, shadowSize);
        switch (arrowOrientation) {
            case Gravity.TOP:
                padding.top += arrowSize;
                break;
            case Gravity.BOTTOM:
                padding.bottom += arrowSize;
                break;
            case Gravity.START:
            case Gravity.LEFT:
                padding.left += arrowSize;
                break;
            default:
                padding.right += arrowSize;
                break;
        }
        return true;
    }

    public static final class Builder {

        private int arrowOrientation = Gravity.TOP;
        private int arrowGravity = Gravity.CENTER;
        private final int arrowSize;
        private final int radius;
        private int shadowSize;
        /**
         * Both colours default to 0, which is fully transparent, when they are not set.
         */
        private int shadowColor;
        private int backgroundColor;

        public Builder(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            // 6dp and 4dp truncated to whole pixels, e.g. density 2.75 gives 16 and 11; the
            // builder offers no way to change them.
            arrowSize = (int) (6 * density);
            radius = (int) (4 * density);
        }

        /** 箭头指向哪一边 */
        public Builder setArrowOrientation(int orientation) {
            arrowOrientation = orientation;
            return this;
        }

        /** 箭头在那一边上的位置 */
        public Builder setArrowGravity(int gravity) {
            arrowGravity = gravity;
            return this;
        }

        public Builder setShadowSize(int size) {
            shadowSize = size;
            return this;
        }

        public Builder setShadowColor(int color) {
            shadowColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        /** 设为这个控件的背景（阴影需要软件绘制） */
        public void apply(View view) {
            // Applies to the whole view, even when no shadow was asked for.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            view.setBackground(new ArrowDrawable(this));
        }
    }
}
