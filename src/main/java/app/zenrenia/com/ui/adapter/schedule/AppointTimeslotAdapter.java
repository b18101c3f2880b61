/*
 * Fills a three-column grid of time-slot check boxes, one per ListBean. Each box is labelled
 * o_time-e_time and checked from getIsSelect. The getOptional value decides the box's state: 1
 * enables it with the layout's own look, while 0, -1 and any other value disable it, grey it and
 * show the side label, with label text only for 0 and -1. Toggles go through onSlotCheckChanged to
 * OnSlotCheckedChangeListener with the bind-time position; the adapter itself does not write the
 * new state back to the bean.
 */
package app.zenrenia.com.ui.adapter.schedule;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.schedule.ScheduleTeacherApi;

import com.hjq.base.BaseAdapter;

public final class AppointTimeslotAdapter extends AppAdapter<ScheduleTeacherApi.Bean.ListBean> {
    private OnSlotCheckedChangeListener listener;

    public AppointTimeslotAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SlotViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SlotViewHolder();
    }

    public void setOnSlotCheckedChangeListener(OnSlotCheckedChangeListener callback) {
        this.listener = callback;
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new GridLayoutManager(context, 3);
    }

    /**
     * As an inner class, the holder reaches the outer adapter's listener, getItem and getContext.
     */
    public final class SlotViewHolder extends BaseAdapter<?>.ViewHolder {
        private final CheckBox checkBox;
        private final TextView uncheckText;
        /**
         * Captured once from the freshly inflated layout, before any bind greys the box, so case 1
         * can restore the original look on a recycled holder.
         */
        private final Drawable defaultBackground;
        private final ColorStateList defaultTextColors;

        private SlotViewHolder() {
            super(R.layout.item_appoint_timeslot);
            checkBox = findViewById(R.id.item_appoint_timeslot_cb_time);
            uncheckText = findViewById(R.id.item_appoint_timeslot_tv_uncheck);
            defaultBackground = checkBox.getBackground();
            defaultTextColors = checkBox.getTextColors();
        }

        /**
         * 可选时间单选框回调
         *
         * @param adapterPosition  可选时间数组索引
         * @param checkedBox       可选时间的单选框
         * @param isChecked        是否选择
         */
        private void onSlotCheckChanged(int adapterPosition, CompoundButton checkedBox, boolean isChecked) {
            if (listener != null) {
                // The holder's checkBox field is passed on; it is the same view as checkedBox,
                // since this callback is only installed on that box.
                listener.onSlotCheckedChanged(checkBox, adapterPosition, isChecked);
            }
        }

        @Override
        public void onBindView(int position) {
            ScheduleTeacherApi.Bean.ListBean data = getItem(position);
            int typeId = data.getOptional();
            boolean checked = data.getIsSelect();
            // Example: an o_time of 09:00 and an e_time of 10:00 give the label 09:00-10:00.
            String timeText = data.getO_time() + "-" + data.getE_time();

            // The listener is cleared before setChecked, so a leftover listener from a recycled
            // row does not fire with that row's old position. Keep this order in mind when
            // changing the bind.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(checked);
            checkBox.setText(timeText);
            checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> onSlotCheckChanged(position, compoundButton, isChecked));

            // Only optional 1 enables the box. The disabled branches set a grey background and
            // text, and case 1 restores the layout's originals on a recycled view.
            switch (typeId) {
                // 可预约
                case 1:
                    checkBox.setEnabled(true);
                    checkBox.setBackground(defaultBackground);
                    checkBox.setTextColor(defaultTextColors);
                    uncheckText.setVisibility(View.GONE);
                    break;
                // 已满
                case 0:
                    // A disabled box still shows the checked state taken from getIsSelect; only
                    // the enabled flag, background, text color and side label change.
                    checkBox.setEnabled(false);
                    checkBox.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_nor));
                    checkBox.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_gray_text));
                    uncheckText.setVisibility(View.VISIBLE);
                    uncheckText.setText(getContext().getResources().getString(R.string.common_already));
                    break;
                // 未选
                case -1:
                    checkBox.setEnabled(false);
                    checkBox.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_nor));
                    checkBox.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_gray_text));
                    uncheckText.setVisibility(View.VISIBLE);
                    uncheckText.setText(getContext().getResources().getString(R.string.common_uncheck));
                    break;
                // Other values disable and grey the box like 0 and -1 and show the side label, but
                // do not set its text.
                default:
                    checkBox.setEnabled(false);
                    checkBox.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_nor));
                    checkBox.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_gray_text));
                    uncheckText.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public interface OnSlotCheckedChangeListener {
        /**
         * 可选时间单选框回调
         *
         * @param checkedBox       可选时间的单选框
         * @param adapterPosition  可选时间数组索引
         * @param isChecked        是否选择
         */
        void onSlotCheckedChanged(View checkedBox, int adapterPosition, boolean isChecked);
    }
}
