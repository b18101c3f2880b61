/*
 * Binds the dialog_role layout: a RelativeLayout root with two images, an enter row, a TitleBar
 * and five text views. The inflate overloads create the root and delegate to bind. bind looks up
 * each child by ID in a fixed order. It either returns a holder with all nine references non-null
 * or throws an error naming the first ID it could not resolve. getRoot hands back the same root
 * view that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.bar.TitleBar;

public final class DialogRoleBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView imgStudent;

    @NonNull
    public final ImageView imgTeacher;

    @NonNull
    public final LinearLayout llStudentEnter;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvCancelEnter;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvStudentEnter;

    @NonNull
    public final TextView tvStudentRefuse;

    @NonNull
    public final TextView tvTeacher;

    private DialogRoleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgStudent,
            @NonNull ImageView imgTeacher, @NonNull LinearLayout llStudentEnter,
            @NonNull TitleBar titleBar, @NonNull TextView tvCancelEnter,
            @NonNull TextView tvDescribe, @NonNull TextView tvStudentEnter,
            @NonNull TextView tvStudentRefuse, @NonNull TextView tvTeacher) {
        this.root = rootView;
        this.imgStudent = imgStudent;
        this.imgTeacher = imgTeacher;
        this.llStudentEnter = llStudentEnter;
        this.titleBar = titleBar;
        this.tvCancelEnter = tvCancelEnter;
        this.tvDescribe = tvDescribe;
        this.tvStudentEnter = tvStudentEnter;
        this.tvStudentRefuse = tvStudentRefuse;
        this.tvTeacher = tvTeacher;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the dialog's own root while the parent, if
        // given, still supplies layout params. With attachToParent true, the parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoleBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup. It is read only after a break, where it identifies
        // the missing view.
        int id;
        // A null from any findViewById breaks out of this block, and the remaining lookups are
        // skipped. Falling through to the end is impossible because the block ends in a return.
        missingId: {
            id = R.id.dialog_role_img_student;
            ImageView imgStudent = rootView.findViewById(R.id.dialog_role_img_student);
            if (imgStudent == null) {
                break missingId;
            }

            id = R.id.dialog_role_img_teacher;
            ImageView imgTeacher = rootView.findViewById(R.id.dialog_role_img_teacher);
            if (imgTeacher == null) {
                break missingId;
            }

            id = R.id.dialog_role_ll_student_enter;
            LinearLayout llStudentEnter = rootView.findViewById(R.id.dialog_role_ll_student_enter);
            if (llStudentEnter == null) {
                break missingId;
            }

            id = R.id.dialog_role_title_bar;
            TitleBar titleBar = rootView.findViewById(R.id.dialog_role_title_bar);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.dialog_role_tv_cancel_enter;
            TextView tvCancelEnter = rootView.findViewById(R.id.dialog_role_tv_cancel_enter);
            if (tvCancelEnter == null) {
                break missingId;
            }

            id = R.id.dialog_role_tv_describe;
            TextView tvDescribe = rootView.findViewById(R.id.dialog_role_tv_describe);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.dialog_role_tv_student_enter;
            TextView tvStudentEnter = rootView.findViewById(R.id.dialog_role_tv_student_enter);
            if (tvStudentEnter == null) {
                break missingId;
            }

            id = R.id.dialog_role_tv_student_refuse;
            TextView tvStudentRefuse = rootView.findViewById(R.id.dialog_role_tv_student_refuse);
            if (tvStudentRefuse == null) {
                break missingId;
            }

            id = R.id.dialog_role_tv_teacher;
            TextView tvTeacher = rootView.findViewById(R.id.dialog_role_tv_teacher);
            if (tvTeacher == null) {
                break missingId;
            }

            // The root cast expects a RelativeLayout at the top of the layout. A different root
            // type raises ClassCastException even when every child was found.
            return new DialogRoleBinding((RelativeLayout) rootView, imgStudent, imgTeacher,
                    llStudentEnter, titleBar, tvCancelEnter, tvDescribe, tvStudentEnter,
                    tvStudentRefuse, tvTeacher);
        }
        // For example, if both images and the enter row resolve but dialog_role_title_bar does
        // not, the later text views are never looked up and the message names the title bar's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
