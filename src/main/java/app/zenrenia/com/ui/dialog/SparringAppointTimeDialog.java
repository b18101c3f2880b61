/*
 * Shows a bottom dialog where the user picks one appointment time slot from a list of dates, each
 * date showing its slots in a three-column grid. Builder.setDates feeds the dates into
 * DatesAdapter, and each date row builds its own TimeSlotAdapter. A slot tap travels from
 * TimeSlotAdapter's ItemClickListener through DateViewHolder.notifySlotSelected and DatesAdapter's
 * SlotSelectListener to Builder.onSlotSelected. That method clears every slot's select flag, marks
 * the tapped one, redraws the rows and stores its id in selectedId. Confirm then passes that id to
 * DialogListener.onSelected.
 */
package app.zenrenia.com.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.schedule.SparringAppointTimeApi;
import app.zenrenia.com.ui.entity.SparringAppointTimeBean;

import app.zenrenia.com.aop.SingleClick;
import app.sdk.util.SdkUtils;
import app.sdk.util.DateUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

import java.util.List;

public final class SparringAppointTimeDialog {

    /**
     * Builds the dialog and holds the selection state: the select flags live on the ListBean
     * objects shared with the adapters, while the chosen id is kept separately in selectedId.
     */
    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private final RelativeLayout contentLayout;
        private final TextView titleView;
        private final ImageView closeView;

        private final RecyclerView screenRecycler;
        private final DatesAdapter datesAdapter;

        private final TextView resetView;
        private final TextView confirmView;
        /**
         * Defaults to true in the constructor, so close and confirm dismiss the dialog unless the
         * caller turns this off.
         */
        private boolean autoDismiss;
        private @Nullable DialogListener listener;
        /**
         * Zero means nothing chosen; confirm is ignored while it stays zero.
         */
        private int selectedId;

        public Builder(Context context) {
            super(context);
            autoDismiss = true;

            setContentView(R.layout.dialog_change_time);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            contentLayout = findViewById(R.id.dialog_change_time_rl_content);
            titleView = findViewById(R.id.dialog_change_time_tv_title);
            closeView = findViewById(R.id.dialog_change_time_img_close);
            screenRecycler = findViewById(R.id.dialog_change_time_rv_screen);
            resetView = findViewById(R.id.dialog_change_time_tv_reset);
            confirmView = findViewById(R.id.dialog_change_time_tv_confirm);

            setOnClickListener(closeView, resetView, confirmView);


            // 设置自己计算的高度
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The division happens before the multiplication, so the result rounds down first: a
            // 2000-pixel screen gives 2000 / 3 = 666, times 2 = 1332.
            int height = ScreenUtils.getScreenHeight() / 3 * 2;// 占屏幕的2/3
            params.height = height;
            // Pins the fixed-height content to the bottom of the parent so it sits flush with the
            // bottom gravity of the dialog window.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            contentLayout.setLayoutParams(params);

            // Dates stack in a single vertical column, and each row holds its own nested slot
            // grid.
            screenRecycler.setLayoutManager(new LinearLayoutManager(context));
            datesAdapter = new DatesAdapter(context);
            screenRecycler.setAdapter(datesAdapter);

            // Every slot tap in any date row reaches onSlotSelected with the date's row index and
            // the slot's index inside that date.
            datesAdapter.setClickListener((adapter, adapterPosition, viewPosition) -> {
                onSlotSelected( adapter, adapterPosition, viewPosition);
            });
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }
        /**
         * Keeps a single selection across the whole dialog rather than one per date, because it
         * clears the flags of every date before marking the tapped slot.
         */
        private void onSlotSelected( //选中 - 时间段
                TimeSlotAdapter slotAdapter,
                int adapterPosition, int viewPosition) {
            // 设置指定日期的选中时间段
            //  移除其他时间段的是否选中的标识
            for (int i = 0; i < datesAdapter.getData().size(); i++) {
                // Walks all dates and all their slots, so a slot picked earlier under another date
                // loses its highlight.
                List<SparringAppointTimeApi.Bean.ListBean> li = datesAdapter.getData().get(i).getList();
                for (int j = 0; j < li.size(); j++) {
                    li.get(j).setSelect(false);// 重置选中
                }
            }
            // adapterPosition picks the date row and viewPosition picks the slot within that
            // date's list; both come straight from the bind-time positions.
            SparringAppointTimeApi.Bean bean = datesAdapter.getItem(adapterPosition);
            String date = bean.getDate();
            List<SparringAppointTimeApi.Bean.ListBean> li = bean.getList();
            SparringAppointTimeApi.Bean.ListBean bean_ = li.get(viewPosition);
            bean_.setSelect(true);
            li.set(viewPosition,bean_);//替换
            // Resetting the whole list makes every date row bind again, and each bind builds a new
            // slot adapter that reads the updated select flags.
            datesAdapter.setItem(adapterPosition,bean);
            //全部刷新
            datesAdapter.setData(datesAdapter.getData());
            // The stored id comes from the tapped slot; a slot whose id is 0 leaves confirm inert.
            selectedId = bean_.getId();
        }

        /**
         * The select flags already on the given beans decide which slot is highlighted at first,
         * but selectedId is not derived from them and must be set through setSelectedId.
         */
        public Builder setDates(List<SparringAppointTimeApi.Bean> list){
            datesAdapter.setData(list);
            return this;
        }

        public Builder setTitleRes(@StringRes int id) {
            return setTitleText(getString(id));
        }
        public Builder setTitleText(String title) {
            titleView.setText(title);
            return this;
        }


        /**
         * 设置对话框监听
         */
        public Builder setListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The argument is unboxed into an int, so a null id throws NullPointerException.
         */
        public Builder setSelectedId(Integer id) {
            selectedId=id;
            return this;
        }

        @Override
        @SingleClick
        public void onClick(View view) {
            // Close dismisses the dialog only when a listener is set and autoDismiss is on;
            // otherwise the tap does nothing.
            if (view == closeView) {

                if (listener == null) {
                    return;
                }

                if (autoDismiss) {
                    dismiss();
                }


            } else if (view == confirmView) {

                if (listener == null) {
                    return;
                }
                // Blocks confirm until a slot has been picked or an id has been preset.
                if (selectedId == 0) {
                    return;
                }

                // When autoDismiss is on, the dialog is dismissed before the listener runs, so
                // onSelected is called after dismissal.
                if (autoDismiss) {
                    dismiss();
                }
                listener.onSelected(getDialog(), selectedId);
            }
        }

        /**
         * Callback for the chosen slot id; onCancel has an empty default, so implementers only
         * need onSelected.
         */
        public interface DialogListener {
            /**
             * 点击确定
             */
            void onSelected(BaseDialog dialog, Integer selectedId);

            default void onCancel(BaseDialog dialog) {
            }
        }
    }


    /**
     * Lists one row per date, each with a title and a nested grid of that date's slots.
     */
    public static class DatesAdapter
            extends AppAdapter<SparringAppointTimeApi.Bean> {
        /**
         * Set by the Builder; slot taps are dropped while it is null.
         */
        public SlotSelectListener clickListener;

        public void setClickListener(SlotSelectListener clickListener) {
            this.clickListener = clickListener;
        }

        public DatesAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DateViewHolder();
        }

        public final class DateViewHolder
                extends ViewHolder {

            private final TextView titleView;
            private final RecyclerView slotRecycler;

            private DateViewHolder() {
                super(R.layout.item_course_types);
                titleView = findViewById(R.id.item_course_types_tv_name);
                slotRecycler = findViewById(R.id.item_course_types_rv_branch);
            }


            /**
             * Creates a fresh TimeSlotAdapter on every bind, so the slot grid always mirrors the
             * current select flags of this date's list.
             */
            @Override
            public void onBindView(int position) {
                SparringAppointTimeApi.Bean bean = getItem(position);
                String date = bean.getDate();
                List<SparringAppointTimeApi.Bean.ListBean> list = bean.getList();
                titleView.setText(date);

                List<SparringAppointTimeBean> groupList=SdkUtils.groupByPeriod(list);
                LogUtils.e("SparringAppointTimeDialog", "====分组List===" + new Gson().toJson(groupList));


                TimeSlotAdapter slotAdapter = new TimeSlotAdapter(getContext());
                slotRecycler.setAdapter(slotAdapter);
                slotAdapter.setData(list);
                // The lambda captures this row's bind position, which becomes adapterPosition in
                // Builder.onSlotSelected.
                slotAdapter.setClickListener((view, vPosition) -> {
                    notifySlotSelected(slotAdapter, position, view, vPosition);
                });

            }

            /**
             * Drops the tapped view and forwards only the two positions to the Builder.
             */
            private void notifySlotSelected(
                    TimeSlotAdapter slotAdapter,
                    int adapterPosition,
                    View view,
                    int viewPosition) {
                if (clickListener != null) {
                    clickListener.onSlotSelected(slotAdapter, adapterPosition, viewPosition);
                }
            }
        }

        @Override
        public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
            // One column, so dates appear one under another.
            return new LinearLayoutManager(context);//1列
        }

        public interface SlotSelectListener {
            void onSlotSelected( TimeSlotAdapter adapter, int adapterPosition, int viewPosition);
        }
    }


    /**
     * Shows one date's slots as tappable labels, highlighted when the slot's select flag is set.
     */
    public static class TimeSlotAdapter
            extends AppAdapter<SparringAppointTimeApi.Bean.ListBean> {

        public void setClickListener(ItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        private ItemClickListener clickListener;
        public TimeSlotAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SlotViewHolder();
        }
        public final class SlotViewHolder
                extends ViewHolder {

            private final TextView nameView;
            private final TextView timeView;
            private final LinearLayout statusLayout;
            private final ImageView statusImage;

            /**
             * The status image stays hidden and the label is centred, so each cell shows only the
             * time range.
             */
            public SlotViewHolder() {
                super(R.layout.item_common_checked);

                nameView = findViewById(R.id.item_common_checked_tv_name);
                timeView = findViewById(R.id.item_common_checked_tv_time);
                statusLayout = findViewById(R.id.item_common_checked_ll_status);

                nameView.setGravity(Gravity.CENTER);
                statusImage = findViewById(R.id.item_common_checked_img_status);
                statusImage.setVisibility(View.GONE);
            }

            /**
             * Builds the label from o_time and the result of DateUtils.addMinutes on o_time with
             * getMins in HH:mm format, joined by a dash.
             */
            @Override
            public void onBindView(int position) {
                SparringAppointTimeApi.Bean.ListBean bean = getItem(position);
                boolean select = bean.isSelect();
                String o_time = bean.getO_time();
                String e_time = bean.getE_time();
                String time_slot = bean.getTime_slot();
                String s = DateUtils.addMinutes(o_time,bean.getMins(), "HH:mm");
                String timeSlot = o_time +"-"+s;
                // The selected slot gets the main app colour and the pressed-style background; all
                // others get black text and the normal background.
                if (select) {
                    nameView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main));
                    nameView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_per));
                } else {
                    nameView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_black_text));
                    nameView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_nor));
                }
                nameView.setText(timeSlot);
                if (position == 0) {
                    timeView.setVisibility(View.GONE);
                } else if (position >= 3) {
                    timeView.setVisibility(View.GONE);
                } else {
                    timeView.setVisibility(View.GONE);
                }
                timeView.setText(time_slot);

                // The listener is set on the label only, so taps elsewhere in the cell are not
                // reported.
                nameView.setOnClickListener(view -> {
                    notifyItemClicked(position, view);
                });
            }

            /**
             * Always reports nameView together with the bound position, which becomes viewPosition
             * in onSlotSelected.
             */
            private void notifyItemClicked(int position, View view) {
                if (clickListener != null) {
                    clickListener.onItemClick(nameView, position);
                }
            }
        }
        @Override
        public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
            // Three slots per row; for example, seven slots fill rows of 3, 3 and 1.
            return new GridLayoutManager(context, 3);//3列
        }

        /**
         * Receives the tapped label and its index in this date's slot list.
         */
        public interface ItemClickListener {
            void onItemClick(View view, int position);
        }
    }
}
