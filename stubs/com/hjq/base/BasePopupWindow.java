package com.hjq.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.hjq.base.action.ActivityAction;
import com.hjq.base.action.AnimAction;
import com.hjq.base.action.ClickAction;
import com.hjq.base.action.ResourcesAction;

/**
 * Replacement for the AndroidProject base library's BasePopupWindow (not served): a popup built by
 * a Builder from a content view, shown next to an anchor view.
 */
public class BasePopupWindow extends PopupWindow implements ActivityAction, ResourcesAction {

    private final Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /** Builds a popup: its content, place, offsets and animation. */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ActivityAction, ResourcesAction, ClickAction, AnimAction {

        private final Context context;
        private BasePopupWindow popupWindow;
        private View contentView;
        private int gravity = Gravity.NO_GRAVITY;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int animStyle = ANIM_DEFAULT;
        private int xOffset;
        private int yOffset;
        private boolean outsideTouchable = true;

        public Builder(Context context) {
            this.context = context;
        }

        @Override
        public Context getContext() {
            return context;
        }

        public B setContentView(int id) {
            return setContentView(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                width = params.width;
                height = params.height;
            }
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setAnimStyle(int id) {
            animStyle = id;
            return (B) this;
        }

        public B setXOffset(int offset) {
            xOffset = offset;
            return (B) this;
        }

        public B setYOffset(int offset) {
            yOffset = offset;
            return (B) this;
        }

        public B setOutsideTouchable(boolean touchable) {
            outsideTouchable = touchable;
            return (B) this;
        }

        @Override
        public <V extends View> V findViewById(int id) {
            return contentView.findViewById(id);
        }

        @Override
        public void onClick(View view) {
        }

        /**
         * Builds a popup even when no content view was set, unlike AndroidProject's builder, which
         * throws an IllegalArgumentException in that case as BaseDialog.Builder.create() does
         * above.
         */
        public BasePopupWindow create() {
            popupWindow = new BasePopupWindow(context);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(outsideTouchable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            if (animStyle != ANIM_DEFAULT) {
                popupWindow.setAnimationStyle(animStyle);
            }
            return popupWindow;
        }

        public BasePopupWindow getPopupWindow() {
            return popupWindow;
        }

        public void showAsDropDown(View anchor) {
            if (popupWindow == null) {
                create();
            }
            popupWindow.showAsDropDown(anchor, xOffset, yOffset, gravity);
        }

        public void dismiss() {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }
}
