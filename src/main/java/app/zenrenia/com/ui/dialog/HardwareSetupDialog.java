/*
 * Builds a bottom sheet with three toggles: camera facing, camera on/off and microphone on/off.
 * Each toggle's state lives in a boolean field that the setters seed and onClick flips, and every
 * flip is reported to the Listener with the new value. The on/off icons are redrawn from their
 * fields both when seeded and when flipped, while facing has no icon. Without a listener a tap
 * changes nothing.
 */
package app.zenrenia.com.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.zenrenia.com.R;

import app.zenrenia.com.aop.SingleClick;


import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

/**
 * 硬件设置弹窗（切换摄像头朝向、开关摄像头与麦克风）
 */
public final class HardwareSetupDialog {

    public static final class Builder
    extends BaseDialog.Builder<Builder> {

        private final TextView titleView;
        private final LinearLayout changeLayout;
        private final ImageView changeIcon;
        private final TextView changeText;
        private final ImageView cameraIcon;
        private final ImageView microphoneIcon;

        private @Nullable Listener listener;
        /**
         * A tap reports the opposite of whatever was last seeded or reported. If
         * setFrontCamera(false) was called, the first tap reports true.
         */
        private boolean frontFacing = true;
        private boolean cameraOn = true;
        private boolean microphoneOn = true;


        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_hardware_setup);

            setAnimStyle(AnimAction.ANIM_BOTTOM);

            setGravity(Gravity.BOTTOM);

            titleView = findViewById(R.id.dialog_hardware_setup_tv_title);
            changeLayout = findViewById(R.id.dialog_hardware_setup_ll_change);
            changeIcon = findViewById(R.id.dialog_hardware_setup_img_change);
            changeText = findViewById(R.id.dialog_hardware_setup_tv_change);
            cameraIcon = findViewById(R.id.dialog_hardware_setup_img_camera);
            microphoneIcon = findViewById(R.id.dialog_hardware_setup_img_microphone);
            setOnClickListener(changeLayout, changeText, changeIcon, cameraIcon, microphoneIcon);
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 摄像头朝向
         */
        public Builder setFrontCamera(boolean isFront) {
            // Only stores the value, because no view shows the facing.
            frontFacing = isFront;
            return this;
        }

        /**
         * 摄像头开关状态
         */
        public Builder setVideoEnabled(boolean isOn) {
            cameraOn = isOn;
            // Sets the icon now so it matches the seeded state when the dialog opens.
            cameraIcon.setImageResource(isOn ? R.mipmap.icon_on : R.mipmap.icon_off);
            return this;
        }

        public Builder setAudioEnabled(boolean isOn) {
            microphoneOn = isOn;
            microphoneIcon.setImageResource(isOn ? R.mipmap.icon_on : R.mipmap.icon_off);
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // Any of the three switch views flips the facing the same way.
            if (view == changeLayout || view == changeText || view == changeIcon) {
                // Returning before the flip leaves the field unchanged when no listener is set, so
                // later flips start from the last reported value.
                if (HardwareSetupDialog.Builder.this.listener == null) {
                    return;
                }
                frontFacing = !frontFacing;
                HardwareSetupDialog.Builder.this.listener.onFrontCameraChanged(getDialog(), frontFacing);
            } else if (view == cameraIcon) {
                if (HardwareSetupDialog.Builder.this.listener == null) {
                    return;
                }
                // The icon is redrawn from the new value before the callback, so it matches what
                // onVideoEnabledChanged receives.
                cameraOn = !cameraOn;
                cameraIcon.setImageResource(cameraOn ? R.mipmap.icon_on : R.mipmap.icon_off);
                HardwareSetupDialog.Builder.this.listener.onVideoEnabledChanged(getDialog(), cameraOn);
            } else if (view == microphoneIcon) {
                if (HardwareSetupDialog.Builder.this.listener == null) {
                    return;
                }
                // Follows the same order as the camera branch: flip, redraw, then report.
                microphoneOn = !microphoneOn;
                microphoneIcon.setImageResource(microphoneOn ? R.mipmap.icon_on : R.mipmap.icon_off);
                HardwareSetupDialog.Builder.this.listener.onAudioEnabledChanged(getDialog(), microphoneOn);
            }
        }

        public interface Listener {

            void onFrontCameraChanged(BaseDialog dialog, boolean isFrontFacing);

            void onVideoEnabledChanged(BaseDialog dialog, boolean isCameraOn);

            void onAudioEnabledChanged(BaseDialog dialog, boolean isMicrophoneOn);

            default void onCancel(BaseDialog dialog) {
            }
        }
    }
}
