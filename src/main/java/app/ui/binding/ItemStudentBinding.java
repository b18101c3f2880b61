/*
 * Binds the item_student layout, a LinearLayout root with a status image, a status row, and name
 * and mobile text views. inflate creates the view and bind resolves the four children in order.
 * bind returns a holder, or it throws a NullPointerException that names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ItemStudentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView imgStatus;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvName;

    private ItemStudentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStatus,
            @NonNull LinearLayout llStatus, @NonNull TextView tvMobile, @NonNull TextView tvName) {
        this.root = rootView;
        this.imgStatus = imgStatus;
        this.llStatus = llStatus;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, so the return value is the item's own root. The
        // parent only supplies layout params, and it is added explicitly only when attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_student, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudentBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so when the labeled block is left early it still
        // names the view that came back null.
        int id;
        // Lookups run in a fixed order. If several IDs are missing, only the first one is
        // reported.
        missingId: {
            id = R.id.item_student_img_status;
            ImageView imgStatus = rootView.findViewById(R.id.item_student_img_status);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.item_student_ll_status;
            LinearLayout llStatus = rootView.findViewById(R.id.item_student_ll_status);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.item_student_tv_mobile;
            TextView tvMobile = rootView.findViewById(R.id.item_student_tv_mobile);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.item_student_tv_name;
            TextView tvName = rootView.findViewById(R.id.item_student_tv_name);
            if (tvName == null) {
                break missingId;
            }

            // Casting the root to LinearLayout ties this binding to a layout whose top element has
            // that type. Otherwise ClassCastException is thrown here.
            return new ItemStudentBinding((LinearLayout) rootView, imgStatus, llStatus, tvMobile,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
