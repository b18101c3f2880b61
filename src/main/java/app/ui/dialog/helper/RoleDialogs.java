/*
 * Builds a dialog that animates in from the bottom and shows a teacher's invitation to enter a
 * classroom, filled from a JSON notification payload. A Timer swaps the description through three
 * strings every 300 ms and posts each change back to the dialog. Confirming passes the parsed
 * payload to onConfirm. Refusing, or tapping the title bar's left view, calls onCancel. Each
 * button dismisses the dialog before calling the listener.
 */
package app.ui.dialog.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.zenrenia.com.R;
import app.zenrenia.com.ui.entity.NotificationExtrasBean;

import app.zenrenia.com.aop.SingleClick;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;


import java.util.Timer;
import java.util.TimerTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class RoleDialogs {
    /**
     * onCancel has an empty default body, so an implementer that only cares about confirmation can
     * leave it out.
     */
    public interface RoleActionListener {
        void onConfirm(BaseDialog dialog, NotificationExtrasBean extrasBean);
        default void onCancel(BaseDialog dialog) {
        }
    }

    /**
     * The Timer starts in the constructor and is cancelled when the dialog closes, by the three
     * buttons or any other way.
     */
    public static final class RoleDialogBuilder extends BaseDialog.Builder<RoleDialogBuilder> {

        private final TitleBar titleBar;
        private final ImageView teacherImg;
        private final ImageView studentImg;
        private final TextView teacherNameText;
        private final TextView roleDescribeText;
        private final LinearLayout studentEnterLayout;
        private final TextView studentEnterText;
        private final TextView studentRefuseText;
        private final TextView cancelEnterText;
        private final TextView titleCancelText;

        /**
         * Stays null until bindExtras runs. Without that call, onConfirm receives null.
         */
        private NotificationExtrasBean msgNotificationData;

        @Nullable
        private RoleActionListener listener;

        private final boolean enabled = true;
        /**
         * Starts at 1 and is incremented before use. The first tick therefore shows text 2, and
         * the cycle runs 2, 3, 1, 2 and so on.
         */
        private int roleTextIndex = 1;
        private final Timer mTimer;

        public RoleDialogBuilder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_role);
            setAnimStyle(AnimAction.ANIM_BOTTOM);

            titleBar = findViewById(R.id.dialog_role_title_bar);
            teacherImg = findViewById(R.id.dialog_role_img_teacher);

            studentImg = findViewById(R.id.dialog_role_img_student);
            teacherNameText = findViewById(R.id.dialog_role_tv_teacher);
            roleDescribeText = findViewById(R.id.dialog_role_tv_describe);
            studentEnterLayout = findViewById(R.id.dialog_role_ll_student_enter);
            studentEnterText = findViewById(R.id.dialog_role_tv_student_enter);
            studentRefuseText = findViewById(R.id.dialog_role_tv_student_refuse);
            cancelEnterText = findViewById(R.id.dialog_role_tv_cancel_enter);
            titleCancelText = titleBar.getLeftView();

            setOnClickListener(titleCancelText, studentEnterText, studentRefuseText);
            mTimer = new Timer();
            // 每 300 毫秒轮换一次邀请文案
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    post(() -> updateRoleText());
                }
            }, 300L, 300L);
            // Timer.cancel has no effect after the first call, so the extra cancels in onClick
            // before dismiss do no harm.
            addOnDismissListener(dialog -> mTimer.cancel());
        }

        private void updateRoleText() {
            if (++roleTextIndex > 3) {
                roleTextIndex = 1;
            }
            switch (roleTextIndex) {
                case 1:
                    roleDescribeText.setText(getContext().getString(R.string.invite_you_to_enter_the_classroom1));
                    break;
                case 2:
                    roleDescribeText.setText(getContext().getString(R.string.invite_you_to_enter_the_classroom2));
                    break;
                case 3:
                    roleDescribeText.setText(getContext().getString(R.string.invite_you_to_enter_the_classroom3));
                    break;
            }
        }

        /**
         * Call this before showing the dialog. extras must parse to a JSON object, because the
         * result is dereferenced at once. Only type "T" with a non-null var fills the avatar and
         * name. Otherwise the payload is still kept for onConfirm.
         */
        public RoleDialogBuilder bindExtras(String extras) {
            msgNotificationData = new Gson().fromJson(extras, NotificationExtrasBean.class);
            if (TextUtils.equals(msgNotificationData.getType(), "T")) {
                if (msgNotificationData.getVar() != null) {
                    NotificationExtrasBean.VarBean var = msgNotificationData.getVar();
                    String name = var.getTname();
                    String pic = var.getTpic();
                    // Shows the default avatar while loading and when loading fails. It
                    // center-crops and then rounds the corners by dp_5.
                    Glide.with(getContext())
                            .load(pic)
                            .error(R.mipmap.icon_default_avatar)
                            .placeholder(R.mipmap.icon_default_avatar)
                            .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5))))
                            .into(teacherImg);
                    teacherNameText.setText(name);
                }
            }
            return this;
        }

        public RoleDialogBuilder setListener(RoleActionListener listener) {
            this.listener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // Every branch stops the timer and dismisses before notifying the listener. The
            // listener therefore gets a dialog that is already closing.
            if (studentEnterText.equals(view)) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                dismiss();
                if (listener != null) {
                    listener.onConfirm(getDialog(), msgNotificationData);
                }
            } else if (studentRefuseText.equals(view)) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                dismiss();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
            } else if (titleCancelText.equals(view)) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                dismiss();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
            }
        }

    }
}
