/*
 * Builds a bottom dialog for booking a lesson, in which the user picks a 25- or 45-minute duration
 * and a start time. Tapping any part of a duration row stores its minutes as a string and swaps
 * the two check icons. The start time is not picked inside the dialog: a tap on its field calls
 * onStartTimeClick, and the text shown there, which setStartTime writes, is what the add button
 * reads. The add button checks both values and passes them to onConfirm after dismissing.
 */
package app.zenrenia.com.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.zenrenia.com.R;

import app.zenrenia.com.aop.SingleClick;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

/**
 * 选课时间
 */
public final class TeachingTimeDialog {

    /**
     * onConfirm and onStartTimeClick must be implemented; onCloseClick has an empty default.
     */
    public interface TimeSelectListener {

        /**
         * 点击确定
         */
        void onConfirm(BaseDialog dialog, String duration, String startTime);

        /**
         * 点击取消
         */
        default void onCloseClick(BaseDialog dialog) {
        }

        /**
         * 点击预约开课起始时间
         */
        void onStartTimeClick(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        // 标题
        private final TextView      titleView;
        private final ImageView closeView;
        // 短周期 25分钟
        private final LinearLayout shortPeriodLayout;
        private final ImageView    shortPeriodIcon;
        private final TextView     shortPeriodText;
        // 长周期 45分钟
        private final LinearLayout longPeriodLayout;
        private final TextView     longPeriodText;
        private final ImageView longPeriodIcon;
        // 预约开课起始时间
        private final TextView     startTimeView;
        // 预约开课 添加
        private final TextView     addView;
        // 课程时长
        private       String duration;
        private @Nullable
        TimeSelectListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_teaching_time);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            titleView = (TextView) findViewById(R.id.dialog_teaching_time_tv_title);
            closeView = (ImageView) findViewById(R.id.dialog_teaching_time_img_close);

            shortPeriodLayout = (LinearLayout) findViewById(R.id.dialog_teaching_time_ll_short_period);
            shortPeriodIcon = (ImageView) findViewById(R.id.dialog_teaching_time_img_short_period);
            shortPeriodText = (TextView) findViewById(R.id.dialog_teaching_time_tv_short_period);

            longPeriodLayout = (LinearLayout) findViewById(R.id.dialog_teaching_time_ll_long_period);
            longPeriodText = (TextView) findViewById(R.id.dialog_teaching_time_tv_long_period);
            longPeriodIcon = (ImageView) findViewById(R.id.dialog_teaching_time_img_long_period);

            startTimeView=(TextView) findViewById(R.id.dialog_teaching_time_tv_start);
            addView = (TextView) findViewById(R.id.dialog_teaching_time_tv_add);

            // Each duration has three clickable views, the row, its icon and its text, so a tap
            // anywhere on the row selects that duration.
            setOnClickListener(closeView, shortPeriodLayout,shortPeriodIcon,shortPeriodText,longPeriodLayout,longPeriodText,longPeriodIcon,startTimeView,addView);
        }

        public Builder setTitleText(String title) {
            titleView.setText(title);
            return this;
        }

        public Builder setStartTime(String startTime) {
            startTimeView.setText(startTime);
            return this;
        }




        public Builder setListener(TimeSelectListener listener) {
            this.listener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // Add does nothing without a listener; otherwise it requires non-empty start-time text
            // and then a chosen duration, showing a toast and keeping the dialog open for the
            // first value that is missing.
            if (addView.equals(view)) {
                if (listener == null) {
                    return;
                }
                String timeStr = startTimeView.getText().toString();
                if(TextUtils.isEmpty(timeStr)){
                    ToastUtils.showShort(getResources().getString(R.string.please_choose_teaching_time));
                    return;
                }

                // duration stays null until a duration row is tapped, so this check catches the
                // case where neither row was chosen.
                if (TextUtils.isEmpty(duration)){
                    ToastUtils.showShort(getResources().getString(R.string.please_choose_teaching_duration));
                    return;
                }
                // The dialog is dismissed before onConfirm, which receives, for example, "45" and
                // the start-time text as shown.
                dismiss();
                listener.onConfirm(getDialog(),duration, timeStr);
            } else if (longPeriodText.equals(view)||longPeriodIcon.equals(view)||longPeriodLayout.equals(view)) {
                // The choice is held only in duration and the two icons; a tap on the other row
                // overwrites both, so after any duration tap exactly one icon shows the checked
                // image.
                duration = String.valueOf(45);
                longPeriodIcon.setImageResource(R.mipmap.icon_check_per);
                shortPeriodIcon.setImageResource(R.mipmap.icon_check_nor);

            } else if (shortPeriodText.equals(view)||shortPeriodIcon.equals(view)||shortPeriodLayout.equals(view)) {
                duration = String.valueOf(25);
                longPeriodIcon.setImageResource(R.mipmap.icon_check_nor);
                shortPeriodIcon.setImageResource(R.mipmap.icon_check_per);

            }else if(startTimeView.equals(view)){
                // Picking the time is left to the listener, which gets the dialog so it can write
                // the result back through the builder.
                if (listener == null) {
                    return;
                }
                listener.onStartTimeClick(getDialog());
            }  else if (closeView.equals(view)) {
                // Close dismisses only when a listener is set, and then calls onCloseClick.
                if (listener == null) {
                    return;
                }
                dismiss();
                listener.onCloseClick(getDialog());
            }
        }
    }

}
