/*
 * Shows three wheels for hours, minutes and seconds at the bottom of the screen and reports the
 * picked time to a listener. Each wheel is a RecyclerView driven by its own PickerLayoutManager.
 * The wheels are filled with zero-padded labels whose position equals their value, so the
 * manager's picked position is the number itself. The setters scroll the wheels before showing,
 * and confirm reads the three managers. Hiding the second wheel makes the reported second 0.
 */
package app.zenrenia.com.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.manager.PickerLayoutManager;

import com.hjq.base.BaseDialog;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 时间选择对话框：时、分、秒三个选择器
 */
public final class TimeDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final RecyclerView hourView;
        private final RecyclerView minuteView;
        private final RecyclerView secondView;

        private final PickerLayoutManager hourManager;
        private final PickerLayoutManager minuteManager;
        private final PickerLayoutManager secondManager;

        private OnListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.time_dialog);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setAnimStyle(ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            hourView = findViewById(R.id.rv_time_hour);
            minuteView = findViewById(R.id.rv_time_minute);
            secondView = findViewById(R.id.rv_time_second);

            hourManager = new PickerLayoutManager.Builder(context).build();
            minuteManager = new PickerLayoutManager.Builder(context).build();
            secondManager = new PickerLayoutManager.Builder(context).build();
            hourView.setLayoutManager(hourManager);
            minuteView.setLayoutManager(minuteManager);
            secondView.setLayoutManager(secondManager);

            // 24 labels give hours 0 to 23, and 60 give minutes or seconds 0 to 59, the same
            // ranges the setters clamp to.
            hourView.setAdapter(pickerAdapter(context, 24));
            minuteView.setAdapter(pickerAdapter(context, 60));
            secondView.setAdapter(pickerAdapter(context, 60));

            setOnClickListener(R.id.dialog_time_img_close, R.id.dialog_time_tv_confirm);
        }

        /**
         * Builds the labels 00, 01 and so on up to count minus one; a fixed locale keeps the
         * digits the same whatever the device language.
         */
        private static DateDialog.Builder.PickerAdapter pickerAdapter(Context context, int count) {
            ArrayList<String> source = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                source.add(String.format(Locale.CHINA, "%02d", i));
            }
            DateDialog.Builder.PickerAdapter adapter = new DateDialog.Builder.PickerAdapter(context);
            adapter.setData(source);
            return adapter;
        }

        public Builder setHour(int hour) {
            // Out-of-range values are clamped rather than rejected: setHour(25) shows 23 and
            // setHour(-3) shows 00.
            hourView.scrollToPosition(Math.max(0, Math.min(23, hour)));
            return this;
        }

        public Builder setMinute(int minute) {
            minuteView.scrollToPosition(Math.max(0, Math.min(59, minute)));
            return this;
        }

        public Builder setSecond(int second) {
            secondView.scrollToPosition(Math.max(0, Math.min(59, second)));
            return this;
        }

        /**
         * 不选择秒数，回调的秒数为 0
         */
        public Builder setIgnoreSecond() {
            // Only the view's visibility changes; onClick checks it to choose between the wheel's
            // position and 0.
            secondView.setVisibility(View.GONE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.dialog_time_tv_confirm) {
                // Both buttons close the dialog before reading the wheels or calling back, and a
                // missing listener only closes it.
                dismiss();
                if (listener == null) {
                    return;
                }
                // For example, wheels at 08 and 30 with the second wheel hidden report 8, 30, 0.
                int second = secondView.getVisibility() == View.VISIBLE ? secondManager.getPickedPosition() : 0;
                listener.onConfirm(getDialog(), hourManager.getPickedPosition(), minuteManager.getPickedPosition(), second);
            } else if (viewId == R.id.dialog_time_img_close) {
                dismiss();
                if (listener == null) {
                    return;
                }
                listener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /**
         * 选择完时间后回调
         */
        void onConfirm(BaseDialog dialog, int hour, int minute, int second);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
