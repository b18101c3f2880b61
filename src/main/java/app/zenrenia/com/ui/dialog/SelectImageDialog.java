/*
 * Builds a full-width sheet that slides up from the bottom with three choices, and all their
 * clicks go to one onClick. Every click closes the dialog first and then, if a listener is set,
 * tells it which choice was made. A missing listener just closes the dialog.
 */
package app.zenrenia.com.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.zenrenia.com.R;
import app.zenrenia.com.aop.SingleClick;

import com.hjq.base.BaseDialog;

/**
 * 图片来源选择对话框：拍照或从相册选择
 */
public final class SelectImageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnImageSourceListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_select_image);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setAnimStyle(ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            // Registers the three ids that onClick branches on.
            setOnClickListener(R.id.dialog_select_image_tv_camera, R.id.dialog_select_image_tv_album,
                    R.id.dialog_select_image_tv_cancel);
        }

        public Builder setListener(OnImageSourceListener listener) {
            this.listener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // The dialog closes on every one of the three clicks, even when no listener is set.
            dismiss();
            if (listener == null) {
                return;
            }
            int viewId = view.getId();
            if (viewId == R.id.dialog_select_image_tv_camera) {
                listener.onCamera(getDialog());
            } else if (viewId == R.id.dialog_select_image_tv_album) {
                listener.onGallery(getDialog());
            } else if (viewId == R.id.dialog_select_image_tv_cancel) {
                listener.onCancel(getDialog());
            }
        }
    }

    public interface OnImageSourceListener {

        /** 选择了拍照 */
        void onCamera(BaseDialog dialog);

        /** 选择了相册 */
        void onGallery(BaseDialog dialog);

        /** 点击取消时回调 */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
