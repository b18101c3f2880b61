/*
 * Builds a bottom filter dialog whose vertical list shows one group per SparringScreenBean, each
 * group holding its DataBean options as check-box cells. A tick travels from CheckBoxHolder
 * through ScreenItemAdapter.ItemCallback to GroupHolder, which adds the group's position. It then
 * reaches the Builder's GroupCallback, which keeps at most one option checked per group and
 * records the choice in selectedItems, keyed by group position. Reset clears every check flag and
 * reports an empty map, while confirm reports the map as it stands, both through ActionListener.
 * selectedItems is only created by setSelectedItems, so that call has to come before any tick,
 * reset or confirm.
 */
package app.zenrenia.com.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import app.zenrenia.com.ui.entity.SparringScreenBean;

import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.base.action.AnimAction;
import com.hjq.base.BaseDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.zenrenia.com.aop.SingleClick;

/**
 * 课程筛选
 */
public final class SparringScreenDialog {
    /**
     * Holds the views, the group adapter and the selection state of one dialog; every setter
     * returns the builder so calls can be chained.
     */
    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView            titleView;
        private final ImageView           closeView;
        private final RecyclerView        screenList;
        private final TextView            resetView;
        private final TextView            confirmView;
        private final SparringScreenAdapter adapter;

        /**
         * Title of the group last changed through selectItemAt, compared with the teaching_methods
         * string to decide whether ResultCallback fires.
         */
        private       String              groupName;
        /**
         * getVar of the option last passed through selectItemAt, handed to ResultCallback as its
         * first argument.
         */
        private       String              selectedName;
        private final RelativeLayout      contentLayout;
        private ResultCallback            callback;

        @SuppressLint("MissingInflatedId")
        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_sparring_screen);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            contentLayout = findViewById(R.id.dialog_sparring_screen_rl_content);
            titleView = findViewById(R.id.dialog_sparring_screen_tv_title);
            closeView = findViewById(R.id.dialog_sparring_screen_img_close);
            screenList = findViewById(R.id.dialog_sparring_screen_rv_screen);
            resetView = findViewById(R.id.dialog_sparring_screen_tv_reset);
            confirmView = findViewById(R.id.dialog_sparring_screen_tv_confirm);
            setOnClickListener(closeView, resetView, confirmView);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Integer division runs first, so a 2400-pixel screen gives 800 and then 1600, and a
            // 2000-pixel screen gives 666 and then 1332; the panel keeps about two thirds of the
            // screen height and sits at the bottom.
            params.height = (ScreenUtils.getScreenHeight() / 3) * 2;
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            contentLayout.setLayoutParams(params);
            screenList.setLayoutManager(new LinearLayoutManager(context));
            adapter = new SparringScreenAdapter(getContext());
            // Both callbacks receive the option index inside a group and the group's position in
            // the outer adapter.
            adapter.setCallback(new SparringScreenAdapter.GroupCallback() {
                @Override
                public void onGroupItemClick(ScreenItemAdapter mItemAdapter, int childPosition, int position) {
                    // Every option of the group is unchecked before the tapped one is checked, so
                    // a click always leaves exactly one option checked in that group; setItem then
                    // redraws the group row.
                    SparringScreenBean screenBean = adapter.getItem(position);
                    List<SparringScreenBean.DataBean> data = screenBean.getData();
                    for (SparringScreenBean.DataBean datum : data) {
                        datum.setCheck(false);
                    }
                    data.get(childPosition).setCheck(true);
                    screenBean.setData(data);
                    adapter.setItem(position, screenBean);
                    // 添加到选择记录
                    selectedItems.put(position, data.get(childPosition));
                }

                @Override
                public void onGroupItemChecked(ScreenItemAdapter mItemAdapter, int childPosition, int position, boolean isCheck) {
                    // selectItemAt applies the new state and sets groupName and selectedName,
                    // which the test below reads, so it has to run first.
                    SparringScreenBean.DataBean item = selectItemAt(childPosition, position, isCheck);
                    // The result callback fires at once only for the group titled with the
                    // teaching_methods string; the entry under key 3 is then removed, and the put
                    // below writes this group's own entry again under its position.
                    if (callback != null && TextUtils.equals(groupName, getResources().getString(R.string.teaching_methods))) {
                        callback.onItemSelected(selectedName, item);
                        selectedItems.remove(3);
                    }

                    SparringScreenBean.DataBean selectedGroupItem;
                    // An untick stores a fresh empty DataBean rather than removing the key, so
                    // every group that has been touched keeps an entry; for example, ticking and
                    // then unticking an option in group 1 leaves key 1 mapped to an empty bean.
                    if (!isCheck) {
                        selectedGroupItem = new SparringScreenBean.DataBean();
                    } else {
                        selectedGroupItem = item;
                    }
                    selectedItems.put(position, selectedGroupItem);
                }
            });
            screenList.setAdapter(adapter);
        }

        public Builder setTitleText(String title) {
            titleView.setText(title);

            return this;
        }


        public Builder setTitleRes(@StringRes int id) {
            return setTitleText(getString(id));
        }

        /**
         * The check flags inside these beans are what the holders draw and what the callbacks and
         * reset change.
         */
        public Builder setData(List<SparringScreenBean> data) {
            adapter.setData(data);
            return this;
        }

        /**
         * Copies the given entries into a new HashMap, so later ticks do not write into the
         * caller's map; a null argument makes putAll throw NullPointerException.
         */
        public Builder setSelectedItems(Map<Integer, SparringScreenBean.DataBean> data) {
            selectedItems = new HashMap<>();
            selectedItems.putAll(data);
            return this;
        }

        public Builder setResultCallback(ResultCallback callback) {
            this.callback = callback;
            return this;
        }


        @Nullable
        private  ActionListener              listener;
        private HashMap<Integer, SparringScreenBean.DataBean> selectedItems;
        /**
         * Defaults to true and decides dismissal for both the close button and the confirm button.
         */
        private boolean                             dismissOnConfirm = true;

        public Builder setListener(ActionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDismissOnConfirm(boolean dismiss) {
            dismissOnConfirm = dismiss;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // Close dismisses only when a listener is set and dismissOnConfirm is true; no
            // listener method is called on this path.
            if (view == closeView) {
                if (listener == null) {
                    return;
                }

                if (dismissOnConfirm) {
                    dismiss();
                }
            } else if (view == resetView) {
                // 重置
                List<SparringScreenBean> data = adapter.getData();
                // Reset clears the flag of every option in every group and sets the data again so
                // the rows redraw; with no listener it stops there and keeps the selection map as
                // it was.
                for (SparringScreenBean datum : data) {
                    List<SparringScreenBean.DataBean> data1 = datum.getData();
                    for (SparringScreenBean.DataBean dataBean : data1) {
                        dataBean.setCheck(false);
                    }
                }
                adapter.setData(data);
                if (listener == null) {
                    return;
                }
                // 清空选择的
                selectedItems.clear();
                // The listener receives the now empty map through onDialogConfirm, and the dialog
                // stays open.
                listener.onDialogConfirm(getDialog(), selectedItems);
            } else if (view == confirmView) {
                if (listener == null) {
                    return;
                }

                // The dialog is dismissed before the listener runs, and the listener receives the
                // builder's own map, not a copy.
                if (dismissOnConfirm) {
                    dismiss();
                }
                listener.onDialogConfirm(getDialog(), selectedItems);
            }
        }

        /**
         * Unchecks every option in the group at position, then gives the option at itemPosition
         * the passed state, so a tick leaves only that option checked and an untick leaves none.
         * The group title and the option's getVar are stored in fields as side results for the
         * caller.
         */
        @NonNull
        private SparringScreenBean.DataBean selectItemAt(int itemPosition, int position, boolean isCheck) {
            SparringScreenBean screenBean = adapter.getItem(position);
            List<SparringScreenBean.DataBean> data = screenBean.getData();
            groupName = screenBean.getTitle();
            SparringScreenBean.DataBean selectedDataBean = data.get(itemPosition);
            for (SparringScreenBean.DataBean datum : data) {
                datum.setCheck(false);
            }
            selectedDataBean.setCheck(isCheck);
            screenBean.setData(data);
            adapter.setItem(position, screenBean);
            selectedName = selectedDataBean.getVar();
            return selectedDataBean;
        }

        private void onItemChanged(SparringScreenBean.DataBean dataBean, SparringScreenBean.DataBean lastDataBean) {

        }

        /**
         * Adapter for one group's options; the mode is reported as the view type, but
         * onCreateViewHolder builds a CheckBoxHolder for every type.
         */
        public static class ScreenItemAdapter extends AppAdapter<SparringScreenBean.DataBean> {

            public static final int MODE_SINGLE = 1;
            public static final int MODE_MULTI  = 2;

            private final int        mode;
            private       ItemCallback callback;

            public ScreenItemAdapter(@NonNull Context context, int mode) {
                super(context);
                this.mode = mode;
            }

            @Override
            public int getItemViewType(int position) {
                return mode;
            }

            @Override
            public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
                // Supplies a three-column grid as the default layout manager for the options.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                return layoutManager;
            }

            @NonNull
            @Override
            public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                CheckBoxHolder holder = new CheckBoxHolder();
                return holder;
            }

            public void setCallback(ItemCallback callback) {
                this.callback = callback;
            }

            /**
             * Each option is drawn as a check box whose text and checked state come from the bean
             * at that position.
             */
            public final class CheckBoxHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
                private final CheckBox checkBox;

                public CheckBoxHolder() {
                    super(R.layout.item_checked);
                    checkBox = (CheckBox) findViewById(R.id.item_check_box);
                }

                private void notifyChecked(int position, CompoundButton button, boolean isChecked) {
                    if (callback != null) {
                        // Forwards the holder's own check box rather than the button argument,
                        // together with the position captured when the row was bound.
                        callback.onItemChecked(checkBox, position, isChecked);
                    }
                }

                @Override
                public void onBindView(int position) {
                    SparringScreenBean.DataBean dataBean = getItem(position);
                    boolean isCheck = dataBean.isCheck();
                    String txt      = dataBean.getTxt();
                    checkBox.setText(txt);
                    checkBox.setChecked(isCheck);
                    checkBox.setOnCheckedChangeListener((button, isChecked) -> notifyChecked(position, button, isChecked));
                }
            }

            /**
             * Option cell that shows the choice through text colour and background instead of a
             * tick, hides the status icon, and reports taps through onItemClick.
             */
            public final class CheckedTextHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
                private final TextView nameView;
                private final LinearLayout statusLayout;
                private final ImageView statusIcon;

                public CheckedTextHolder() {
                    super(R.layout.item_common_checked);
                    nameView = findViewById(R.id.item_common_checked_tv_name);
                    nameView.setGravity(Gravity.CENTER);
                    statusLayout = findViewById(R.id.item_common_checked_ll_status);
                    statusIcon = findViewById(R.id.item_common_checked_img_status);
                    statusIcon.setVisibility(View.GONE);
                }

                private void notifyClick(int position, View view) {
                    if (callback != null) {
                        callback.onItemClick(nameView, position);
                    }
                }

                @Override
                public void onBindView(int position) {
                    SparringScreenBean.DataBean dataBean = getItem(position);
                    boolean isCheck = dataBean.isCheck();
                    String txt = dataBean.getTxt();
                    // A checked option gets the main colour on the bg_round_label_per background,
                    // and an unchecked one gets the black text colour on bg_round_label_nor.
                    if (isCheck) {
                        nameView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main));
                        nameView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_per));
                    } else {
                        nameView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_black_text));
                        nameView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_nor));
                    }
                    nameView.setText(txt);
                    nameView.setOnClickListener(view -> notifyClick(position, view));
                }
            }

            public interface ItemCallback {

                void onItemClick(View v, int position);

                void onItemChecked(View v, int position, boolean isChecked);
            }

        }


        /**
         * Vertical adapter with one row per filter group, each row holding its own option grid.
         */
        public static class SparringScreenAdapter extends AppAdapter<SparringScreenBean> {
            private       GroupCallback callback;

            public SparringScreenAdapter(@NonNull Context context) {
                super(context);
            }

            @Override
            public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
                return new LinearLayoutManager(context);
            }

            @NonNull
            @Override
            public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                GroupHolder holder = new GroupHolder();
                return holder;
            }

            public void setCallback(GroupCallback callback) {
                this.callback = callback;
            }

            public final class GroupHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
                private       ScreenItemAdapter filterAdapter;
                private final TextView          nameView;
                private final RecyclerView      branchList;

                public GroupHolder() {
                    super(R.layout.item_course_types);
                    nameView = (TextView) findViewById(R.id.item_course_types_tv_name);
                    branchList = (RecyclerView) findViewById(R.id.item_course_types_rv_branch);
                }

                @Override
                public void onBindView(int position) {
                    SparringScreenBean sparringScreenBean = getItem(position);
                    String title = sparringScreenBean.getTitle();
                    List<SparringScreenBean.DataBean> data1 = sparringScreenBean.getData();
                    nameView.setText(title);
                    // A group titled with the schedule_data_support_english string gets
                    // MODE_SINGLE and every other group gets MODE_MULTI; a new option adapter is
                    // built on each bind.
                    if (TextUtils.equals(title, getContext().getResources().getString(R.string.schedule_data_support_english))) {
                        filterAdapter = new ScreenItemAdapter(getContext(), ScreenItemAdapter.MODE_SINGLE);

                    } else {
                        filterAdapter = new ScreenItemAdapter(getContext(), ScreenItemAdapter.MODE_MULTI);
                    }
                    branchList.setAdapter(filterAdapter);
                    // These callbacks capture this bind's group position and adapter and add the
                    // position before forwarding to GroupCallback.
                    filterAdapter.setCallback(new ScreenItemAdapter.ItemCallback() {

                        @Override
                        public void onItemClick(View v, int childPosition) {
                            if (callback != null) {
                                callback.onGroupItemClick(filterAdapter, childPosition, position);
                            }
                        }

                        @Override
                        public void onItemChecked(View v, int childPosition, boolean isCheck) {
                            if (callback != null) {
                                callback.onGroupItemChecked(filterAdapter, childPosition, position, isCheck);
                            }
                        }
                    });

                    filterAdapter.setData(data1);
                }
            }

            public interface GroupCallback {
                void onGroupItemClick(ScreenItemAdapter mItemAdapter, int childPosition, int position);

                void onGroupItemChecked(ScreenItemAdapter mItemAdapter, int childPosition, int position, boolean isCheck);
            }
        }

        /**
         * 所选分组为教学方式时回调选中项
         */
        public interface ResultCallback {

            void onItemSelected(String groupName, SparringScreenBean.DataBean dataBean);


        }

        /**
         * onDialogConfirm serves both confirm and reset, and onDialogClose does nothing unless it
         * is overridden.
         */
        public interface ActionListener {
            void onDialogConfirm(BaseDialog dialog, HashMap<Integer, SparringScreenBean.DataBean> items);

            default void onDialogClose(BaseDialog dialog) {

            }

        }

    }

}
