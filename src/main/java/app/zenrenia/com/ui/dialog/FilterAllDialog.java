/*
 * Builds a bottom sheet for picking course types from a grouped list and reporting the chosen
 * branch names. The constructor wires a RecyclerView whose adapter sends child taps to
 * onTypeSelected, which flips the child's flag and keeps selectedTypes in step by branch name. The
 * close, reset and confirm views share one onClick. Reset clears every flag and reports an empty
 * list, while confirm checks the list size against 1 and maxSelect before reporting it.
 */
package app.zenrenia.com.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.ui.adapter.course.CourseTypesAdapter;
import app.zenrenia.com.ui.adapter.course.TypesBranchAdapter;
import app.zenrenia.com.ui.entity.TypesBranchBean;

import app.zenrenia.com.aop.SingleClick;


import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 课程筛选弹窗
 */
public final class FilterAllDialog {

    public static final class Builder
    extends BaseDialog.Builder<Builder> {

        private final RelativeLayout contentLayout;
        private final TextView titleView;
        private final ImageView closeView;
        private final RecyclerView screenRecycler;
        private final TextView resetView;
        private final TextView confirmView;

        /**
         * Branch names of the ticked children, in tap order. This same list, not a copy, is what
         * onConfirm receives.
         */
        private final List<String> selectedTypes;
        private @Nullable OnFilterListener listener;
        private final CourseTypesAdapter typesAdapter;
        /**
         * Checked only on confirm, so taps can push the list past it. With the default 5, a sixth
         * tick is accepted and only the confirm toast refuses it.
         */
        private int maxSelect = 5;
        /**
         * When false, close, reset and confirm never dismiss the dialog themselves, but reset and
         * confirm still report to the listener.
         */
        private boolean autoDismiss = true;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_filter_all);

            setAnimStyle(AnimAction.ANIM_BOTTOM);

            setGravity(Gravity.BOTTOM);

            contentLayout = findViewById(R.id.dialog_filter_all_rl_content);
            titleView = findViewById(R.id.dialog_filter_all_tv_title);
            closeView = findViewById(R.id.dialog_filter_all_img_close);
            screenRecycler = findViewById(R.id.dialog_filter_all_rv_screen);
            resetView = findViewById(R.id.dialog_filter_all_tv_reset);
            confirmView = findViewById(R.id.dialog_filter_all_tv_confirm);

            setOnClickListener(closeView, resetView, confirmView);

            // 修改布局比例
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int height = ScreenUtils.getScreenHeight(); //获取屏幕高度
            // The division comes first, so a 2400-pixel screen gives 800 * 2 = 1600, and a
            // 1000-pixel screen gives 333 * 2 = 666.
            params.height = (height / 3) * 2; //设置布局的高度为屏幕的 2/3
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); //设置弹层显示在屏幕的底部
            contentLayout.setLayoutParams(params);

            selectedTypes = new ArrayList<>();
            screenRecycler.setLayoutManager(new LinearLayoutManager(context));
            typesAdapter = new CourseTypesAdapter(context);
            screenRecycler.setAdapter(typesAdapter);
            typesAdapter.setListener((adapter, itemPosition, viewPosition) -> onTypeSelected(adapter, itemPosition, viewPosition));
        }

        public Builder setAutoDismiss(boolean dismiss) {
            autoDismiss = dismiss;
            return this;
        }

        public Builder setTypesList(List<TypesBranchBean> mTypesList) {
            typesAdapter.setData(mTypesList);
            return this;
        }

        public Builder setListener(OnFilterListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setMaxSelect(int mMax) {
            maxSelect = mMax;
            return this;
        }

        /**
         * Seeds the names that confirm validates and reports. It changes only this list, not the
         * adapter's per-child flags.
         */
        public Builder setSelectList(List<String> mSelectTypesList) {
            selectedTypes.clear();
            selectedTypes.addAll(mSelectTypesList);
            return this;
        }

        public Builder setTitle(String title) {
            titleView.setText(title);
            return this;
        }

        public Builder setTitleRes(@StringRes int id){
            return setTitle(getString(id));
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // Close makes no callback. It dismisses only when a listener is set and autoDismiss is
            // on.
            if (view == closeView) {
                if (listener == null) {
                    return;
                }
                if (autoDismiss) {
                    dismiss();
                }
            } else if (view == resetView) {

                // Clears the flag of every child in every group, then hands the same list back to
                // the adapter so the rows redraw unticked.
                List<TypesBranchBean> typesList = typesAdapter.getData();
                for (TypesBranchBean parent : typesList) {
                    List<TypesBranchBean.DataBean> classify = parent.getData();
                    for (TypesBranchBean.DataBean child : classify) {
                        child.setSelect(false);
                    }
                    parent.setData(classify);
                }
                typesAdapter.setData(typesList);

                if (listener == null) {
                    return;
                }
                if (autoDismiss) {
                    dismiss();
                }
                // Emptied just before reporting, so the listener receives an empty list after a
                // reset.
                selectedTypes.clear();
                listener.onConfirm(getDialog(), selectedTypes);
            } else if (view == confirmView) {
                if (listener == null) {
                    return;
                }
                // An empty selection shows a toast formatted with 1 as the minimum, and the dialog
                // stays open.
                if (selectedTypes.size() == 0) {
                    ToastUtils.showShort(String.format(getString(R.string.select_min_hint), 1));
                    return;
                }

                // With maxSelect at 5, six names show the max toast formatted with 5, and nothing
                // is reported.
                if (selectedTypes.size() > maxSelect) {
                    ToastUtils.showShort(String.format(getString(R.string.select_max_hint), maxSelect));
                    return;
                }

                if (autoDismiss) {
                    dismiss();
                }
                listener.onConfirm(getDialog(), selectedTypes);
            }
        }

        /**
         * itemPosition picks the group and viewPosition picks the child in that group's data list.
         * The group is stored back through setItem so its row redraws.
         */
        private void onTypeSelected(TypesBranchAdapter adapter, int itemPosition, int viewPosition) {

            TypesBranchBean itemEntity = typesAdapter.getItem(itemPosition);
            TypesBranchBean.DataBean bean = itemEntity.getData().get(viewPosition);
            bean.setSelect(!bean.isSelect());
            typesAdapter.setItem(itemPosition, itemEntity);

            // Ticking appends the name without checking whether it is already present, so a name
            // seeded by setSelectList can appear twice.
            if (bean.isSelect()) {
                selectedTypes.add(bean.getBranchName());
            } else {
                if (selectedTypes.size() == 0) return;

                // Unticking removes every entry equal to the name, using the iterator so the list
                // can shrink while it is walked. TextUtils.equals also treats two nulls as equal.
                Iterator<String> itemSelectGroup = selectedTypes.iterator();
                while (itemSelectGroup.hasNext()) {
                    String obj = itemSelectGroup.next();
                    if (TextUtils.equals(obj, bean.getBranchName())) {
                        itemSelectGroup.remove();
                    }
                }
            }
        }

        public interface OnFilterListener {
            /**
             * 选择或重置筛选条件成功回调
             * 重置的话则清空已选类型列表
             * @param mSelectTypesList   已选择的课程类型列表
             */
            void onConfirm(BaseDialog dialog, List<String> mSelectTypesList);

            /**
             * 取消
             */
            default void onCancel(BaseDialog dialog) {
            }
        }
    }
}
