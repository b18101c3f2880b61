/*
 * Shows a bottom single-choice picker whose rows are professional title, teacher education or
 * teaching style beans, or plain strings. Tapping a row's status layout runs onChildClick. For
 * beans, it clears every row's select flag, sets the tapped one, rebinds the list and records the
 * bean's title. For strings, it only records the tapped string. The confirm button refuses to
 * continue until a name has been recorded, then optionally dismisses and hands that name to
 * OnProfessionalListener. The adapter draws the selected bean row with the main color and a
 * highlighted background.
 */
package app.zenrenia.com.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.ProfessionalTitleApi;
import app.zenrenia.com.http.api.mine.TeacherEducationApi;
import app.zenrenia.com.http.api.mine.TeachingStyleApi;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;

import app.zenrenia.com.aop.SingleClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProfessionalDialog {

    /**
     * Acts as both the click listener for the close and confirm views and the child click listener
     * for rows.
     */
    public static final class Builder extends BaseDialog.Builder<Builder>
        implements BaseAdapter.OnChildClickListener {

        @Nullable
        private OnProfessionalListener listener;

        private final RelativeLayout titleLayout;
        /**
         * Its text is also used in onClick to pick which empty-selection toast to show.
         */
        private final TextView titleText;
        private final ImageView closeImage;
        private final RecyclerView recyclerView;
        private final ProfessionalAdapter adapter;
        private final TextView confirmText;

        // 是否在点击按钮后关闭对话框
        private boolean dismissOnConfirm = true;
        /**
         * Holds the name of the last chosen bean, or the chosen string for plain-string data.
         */
        private String selectedName;

        /**
         * Layout is set first so that the findViewById calls below resolve.
         */
        public Builder (Context context) {
            super(context);

            setContentView(R.layout.dialog_professional);
            setAnimStyle(ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            titleLayout = (RelativeLayout) findViewById(R.id.dialog_professional_rl_title);
            titleText = (TextView) findViewById(R.id.dialog_professional_tv_title);
            closeImage = (ImageView) findViewById(R.id.dialog_professional_img_close);
            recyclerView = (RecyclerView) findViewById(R.id.dialog_professional_rv_title);
            confirmText = (TextView) findViewById(R.id.dialog_professional_tv_confirm);

            // Close and confirm both go to onClick, which tells them apart by identity.
            setOnClickListener(closeImage, confirmText);

            adapter = new ProfessionalAdapter(getContext());
            // Only the status layout is wired, so only taps on that part of a row change the
            // selection.
            adapter.setOnChildClickListener(R.id.item_common_checked_ll_status, this);
            recyclerView.setAdapter(adapter);

        }

        @Override
        public void onChildClick (RecyclerView recyclerView, View itemView, int position) {
            // The type of the tapped item picks the branch, and the reset loop casts every item to
            // that same type, so a list mixing bean types throws ClassCastException.
            if (adapter.getItem(position) instanceof ProfessionalTitleApi.Bean) {
                ProfessionalTitleApi.Bean professionalTitleBean = (ProfessionalTitleApi.Bean) adapter.getItem(position);
                //遍历 RecyclerView 的数据源，设置每个数据对象的 checked 属性为 false
                //这一步的目的是将所有项目的选中状态重置为未选中状态
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((ProfessionalTitleApi.Bean) adapter.getData().get(i)).setSelect(false);
                }

                //将该项的选中状态设置为 true，并更新 RecyclerView 中相应位置的项目
                professionalTitleBean.setSelect(true);
                adapter.setItem(position, professionalTitleBean);
                //通知 RecyclerView 刷新所有项目的状态
                adapter.setData(adapter.getData());
                //获取选中项的名称，并存储在 selectedName 中
                selectedName = professionalTitleBean.getTitle();

            } else if (adapter.getItem(position) instanceof TeacherEducationApi.Bean) {
                // Same steps as the title branch, but through setIsSelect on education beans.
                TeacherEducationApi.Bean teacherEducationBean = (TeacherEducationApi.Bean) adapter.getItem(position);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((TeacherEducationApi.Bean) adapter.getData().get(i)).setIsSelect(false);
                }

                teacherEducationBean.setIsSelect(true);
                adapter.setItem(position, teacherEducationBean);
                adapter.setData(adapter.getData());
                //获取选中项的名称，并存储在 selectedName 中
                selectedName = teacherEducationBean.getTitle();
            } else if (adapter.getItem(position) instanceof TeachingStyleApi.Bean) {
                // Same steps again for teaching style beans.
                TeachingStyleApi.Bean teachingStyleBean = (TeachingStyleApi.Bean) adapter.getItem(position);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((TeachingStyleApi.Bean) adapter.getData().get(i)).setIsSelect(false);
                }

                teachingStyleBean.setIsSelect(true);
                adapter.setItem(position, teachingStyleBean);
                adapter.setData(adapter.getData());
                //获取选中项的名称，并存储在 selectedName 中
                selectedName = teachingStyleBean.getTitle();
            } else if (adapter.getItem(position) instanceof String) {
                // Plain strings carry no flag, so their rows look unchanged after a tap; e.g.
                // after setDataStrings("A", "B") and a tap on "B", only selectedName becomes "B".
                selectedName = (String) adapter.getItem(position);
            }
        }

        /**
         * 设置点击按钮后是否自动关闭对话框
         */
        public Builder setAutoDismiss (boolean dismissOnConfirm) {
            // Affects both the close image and the confirm button.
            this.dismissOnConfirm = dismissOnConfirm;
            return this;
        }

        /**
         * Replaces the rows but keeps selectedName, so a name chosen from an earlier list still
         * passes the confirm check.
         */
        public Builder setList (List data) {
            adapter.setData(data);
            return this;
        }

        /**
         * Resolves each string resource in order; an empty argument list yields an empty list.
         */
        public Builder setDataIds (int... array) {
            List<String> data = new ArrayList<>(array.length);
            for (int id: array) {
                data.add(getString(id));
            }
            return setList(data);
        }

        public Builder setDataStrings (String... data) {
            // Arrays.asList gives a fixed-size list backed by the given array.
            return setList(Arrays.asList(data));
        }

        public Builder setListener (OnProfessionalListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitleRes (@StringRes int id) {
            return setTitle(getString(id));
        }

        /**
         * Besides display, this text is matched against two string resources when confirming
         * without a selection.
         */
        public Builder setTitle (String title) {
            titleText.setText(title);
            return this;
        }


        @SingleClick
        @Override
        public void onClick (View v) {
            if (v == closeImage) {
                if (listener == null) {
                    return;
                }

                if (dismissOnConfirm) {
                    dismiss();
                }
            } else if (v == confirmText) {
                if (listener == null) {
                    return;
                }
                // Without a selection, the toast depends on the title: the professional title text
                // or the teaching style text gets its own message, and any other title returns
                // with no toast.
                if (TextUtils.isEmpty(selectedName)) {
                    if (TextUtils.equals(titleText.getText().toString(),getContext().getString(R.string.dialog_professional_title))) {
                        ToastUtils.showShort(getContext().getString(R.string.select_professional_title));
                    } else if (TextUtils.equals(titleText.getText().toString(),getContext().getString(R.string.dialog_teaching_style))) {
                        ToastUtils.showShort(getContext().getString(R.string.please_choose_teaching_style));
                    }

                    return;
                }
                // Dismissal happens before the callback, so the listener runs with the dialog
                // already closing.
                if (dismissOnConfirm) {
                    dismiss();
                }
                listener.onConfirm(getDialog(), selectedName);
            }
        }

        /**
         * The constructor is private, so only the enclosing Builder creates this adapter.
         */
        public static final class ProfessionalAdapter extends AppAdapter<Object> {

            private ProfessionalAdapter (@NonNull Context context) {
                super(context);
            }

            @NonNull
            @Override
            public ProfessionalViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
                return new ProfessionalViewHolder();
            }

            public final class ProfessionalViewHolder extends AppAdapter<?>.ViewHolder {

                private final LinearLayout itemLayout;
                private final TextView nameText;
                private final ImageView statusImage;

                /**
                 * The status image is hidden and the name centered, so selection is shown only by
                 * text color and background.
                 */
                public ProfessionalViewHolder () {
                    super(R.layout.item_common_checked);
                    nameText = (TextView) findViewById(R.id.item_common_checked_tv_name);
                    itemLayout = (LinearLayout) findViewById(R.id.item_common_checked_ll_status);
                    nameText.setGravity(Gravity.CENTER);
                    statusImage = (ImageView) findViewById(R.id.item_common_checked_img_status);
                    statusImage.setVisibility(View.GONE);
                }

                @Override
                public void onBindView (int position) {
                    // Each row is bound by its runtime type, in the same order as the checks in
                    // onChildClick.
                    if (ProfessionalAdapter.this.getItem(position) instanceof ProfessionalTitleApi.Bean) {
                        ProfessionalTitleApi.Bean teacherProfessionalTitleBean = (ProfessionalTitleApi.Bean) ProfessionalAdapter.this.getItem(position);
                        boolean isClick = teacherProfessionalTitleBean.isSelect();
                        String content = teacherProfessionalTitleBean.getTitle();
                        //设置标题内容
                        nameText.setText(content);
                        // Selected rows get the main color and the bg_round_label_per background,
                        // and others get black text and bg_round_label_nor.
                        if (isClick) {
                            nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main));
                            nameText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_per));
                        } else {
                            nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_black_text));
                            nameText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_nor));
                        }

                    } else if (ProfessionalAdapter.this.getItem(position) instanceof TeacherEducationApi.Bean) {
                        TeacherEducationApi.Bean teacherEducationBean = (TeacherEducationApi.Bean) ProfessionalAdapter.this.getItem(position);
                        boolean isClick = teacherEducationBean.getIsSelect();
                        String content = teacherEducationBean.getTitle();
                        //设置标题内容
                        nameText.setText(content);
                        if (isClick) {
                            nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main));
                            nameText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_per));
                        } else {
                            nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_black_text));
                            nameText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_nor));
                        }

                    } else if (ProfessionalAdapter.this.getItem(position) instanceof TeachingStyleApi.Bean) {
                        TeachingStyleApi.Bean teachingStyleBean = (TeachingStyleApi.Bean) ProfessionalAdapter.this.getItem(position);
                        boolean isClick = teachingStyleBean.getIsSelect();
                        String content = teachingStyleBean.getTitle();
                        //设置标题内容
                        nameText.setText(content);

                        if (isClick) {
                            nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main));
                            nameText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_per));
                        } else {
                            nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_black_text));
                            nameText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_nor));
                        }


                    } else {
                        // Other items are shown through toString with no selection styling. Row 0
                        // gets dp_12 top padding and every later row gets 0, while all rows get
                        // dp_12 at the sides and dp_10 at the bottom.
                        nameText.setText(ProfessionalAdapter.this.getItem(position).toString());
                        //设置项目的边距，根据位置调整边距，以适应内容
                        nameText.setPaddingRelative((int) getResources().getDimension(R.dimen.dp_12),
                            position == 0 ? (int) getResources().getDimension(R.dimen.dp_12) : 0,
                            (int) getResources().getDimension(R.dimen.dp_12),
                            (int) getResources().getDimension(R.dimen.dp_10));
                    }
                }
            }
        }

        /**
         * onConfirm receives the recorded title or string; onCancel defaults to a no-op.
         */
        public interface OnProfessionalListener {

            /**
             * 确定按钮被点击了
             */
            void onConfirm (BaseDialog dialog, String content);

            /**
             * 隐藏监听
             */
            default void onCancel (BaseDialog dialog) {
            }
        }
    }
}
