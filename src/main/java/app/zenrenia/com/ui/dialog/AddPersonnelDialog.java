/*
 * A bottom-anchored dialog for adding a person. A text field takes an invite code, and a
 * two-column grid lists students. A submit tap passes the trimmed code to
 * PersonnelListener.onSubmit, or toasts the field's hint when the code is empty. Tapping a
 * student's name, mobile or status passes that student and its position to onItemClick and then
 * dismisses the dialog. The Builder owns the adapter and the listener, and both are read only when
 * a click arrives.
 */
package app.zenrenia.com.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.online.StudentApi;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.base.action.AnimAction;
import com.hjq.base.BaseDialog;
import com.hjq.widget.view.RegexEditText;

import java.util.List;

public final class AddPersonnelDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements BaseAdapter.OnChildClickListener{

        /**
         * Callbacks to the dialog's owner; each one receives the BaseDialog so the owner can keep
         * or close it.
         */
        public interface PersonnelListener {
            /**
             * 点击选择人员回调
             */
            void onItemClick(BaseDialog dialog,int position, StudentApi.Bean student);

            /**
             * 点击提交回调
             */
            void onSubmit(BaseDialog dialog, String inviteCode);

            /**
             * A no-op default, so implementers may leave it out.
             */
            default void onCancel(BaseDialog dialog) {

            }
        }

        private static final String TAG = AddPersonnelDialog.class.getSimpleName();
        private final TextView titleView;

        private final RegexEditText mobileEdit;
        private final TextView submitView;

        private final StudentAdapter adapter;
        private final RecyclerView studentList;

        @Nullable
        private PersonnelListener listener;

        /**
         * Silences the lint check that ids looked up here exist in the inflated layout.
         */
        @SuppressLint("MissingInflatedId")
        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_add_personnel);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            titleView = (TextView)findViewById(R.id.dialog_add_personnel_tv_title);
            mobileEdit = (RegexEditText)findViewById(R.id.dialog_add_personnel_edt_mobile);
            submitView = (TextView)findViewById(R.id.dialog_add_personnel_tv_submit);
            studentList = (RecyclerView)findViewById(R.id.dialog_add_personnel_rv_student);

            // submitView is the only view registered here, so onClick does not check the view id.
            setOnClickListener(submitView);

            adapter = new AddPersonnelDialog.Builder.StudentAdapter(getContext());
            // Name, mobile and status each report a child click to onChildClick, so tapping any of the three
            // picks that student.
            adapter.setOnChildClickListener(R.id.item_dialog_student_tv_name,this);
            adapter.setOnChildClickListener(R.id.item_dialog_student_tv_mobile,this);
            adapter.setOnChildClickListener(R.id.item_dialog_student_ll_status,this);
            studentList.setAdapter(adapter);
        }

        /**
         * A raw List that replaces the adapter's data; its items must be StudentApi.Bean, because
         * onBindView and onChildClick read them as that type.
         */
        public Builder setStudents(List data) {
            adapter.setData(data);
            return this;
        }

        public Builder setListener(PersonnelListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // trim makes input made only of spaces count as empty.
            String inviteCode = mobileEdit.getText().toString().trim();
            if (TextUtils.isEmpty(inviteCode)) {
                // The field's hint doubles as the toast message, and the dialog stays open so the
                // user can retry.
                ToastUtils.showShort(mobileEdit.getHint());
                return;
            }
            if (listener != null) {
                // The dialog is not dismissed here, so the listener decides whether to close it
                // after handling the code.
                listener.onSubmit(getDialog(), inviteCode);
            }
        }

        @Override
        public void onChildClick(RecyclerView recyclerView, View itemView, int viewPosition) {
            if (listener != null) {
                // viewPosition indexes the adapter's data, so the Bean handed over is the one
                // shown in the tapped row.
                StudentApi.Bean item = adapter.getItem(viewPosition);
                listener.onItemClick(getDialog(),viewPosition,item);
            }
            // dismiss runs even when no listener is set, and only after the callback, so
            // onItemClick still receives an open dialog.
            dismiss();
        }

        /**
         * Static, so it can be built from the Builder constructor without any other enclosing
         * instance.
         */
        public static class StudentAdapter extends AppAdapter<StudentApi.Bean> {
            public StudentAdapter(@NonNull Context context) {
                super(context);
            }

            @NonNull
            @Override
            public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new StudentAdapter.StudentHolder();
            }

            @Override
            public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
                // Lays students out in two columns, for example five students fill three rows with
                // the last row half full.
                return new GridLayoutManager(context, 2);
            }

            public final class StudentHolder extends BaseAdapter<?>.ViewHolder {
                private final TextView nameView;
                private final TextView mobileView;
                private final LinearLayout statusView;
                /**
                 * avatarView is never looked up, so it stays null and must not be used in onBindView.
                 */
                private ImageView avatarView;

                public StudentHolder() {
                    super(R.layout.item_dialog_student);
                    nameView = (TextView)findViewById(R.id.item_dialog_student_tv_name);
                    mobileView = (TextView)findViewById(R.id.item_dialog_student_tv_mobile);
                    // statusView is looked up only so that child clicks on it can be routed to
                    // onChildClick; onBindView does not change it.
                    statusView = (LinearLayout)findViewById(R.id.item_dialog_student_ll_status);
                }

                @Override
                public void onBindView(int position) {
                    StudentApi.Bean bean = getItem(position);
                    String name = bean.getSname();
                    String mobile = bean.getUmobile();

                    nameView.setText(name);
                    mobileView.setText(mobile);
                    // The main app color is applied to the name on every bind, so a recycled row
                    // never keeps another color.
                    nameView.setTextColor(ContextCompat.getColor(getContext(),R.color.app_color_main));
                }
            }
        }
    }
}
