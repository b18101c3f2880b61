/*
 * Binds the three child views of R.layout.item_dialog_student under a LinearLayout root. Each
 * inflate overload feeds its root to bind. bind fetches the status layout, the mobile text and the
 * name text in that order and returns a binding only when all three exist. On the first absent
 * view it throws a NullPointerException with that ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ItemDialogStudentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * A plain LinearLayout found by R.id.item_dialog_student_ll_status, not the StatusLayout class
     * used by the image-select binding.
     */
    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final TextView nameText;

    private ItemDialogStudentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemDialogStudentLlStatus,
            @NonNull TextView itemDialogStudentTvMobile, @NonNull TextView itemDialogStudentTvName) {
        this.root = rootView;
        this.statusLayout = itemDialogStudentLlStatus;
        this.mobileText = itemDialogStudentTvMobile;
        this.nameText = itemDialogStudentTvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDialogStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dialog_student, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogStudentBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        // If both text views are missing, only the mobile text is reported, because its lookup
        // comes first and the block is left on that first null.
        missingId: {
            id = R.id.item_dialog_student_ll_status;
            LinearLayout itemDialogStudentLlStatus = rootView.findViewById(id);
            if (itemDialogStudentLlStatus == null) {
                break missingId;
            }

            id = R.id.item_dialog_student_tv_mobile;
            TextView itemDialogStudentTvMobile = rootView.findViewById(id);
            if (itemDialogStudentTvMobile == null) {
                break missingId;
            }

            id = R.id.item_dialog_student_tv_name;
            TextView itemDialogStudentTvName = rootView.findViewById(id);
            if (itemDialogStudentTvName == null) {
                break missingId;
            }

            // Reached only when all three lookups returned views.
            return new ItemDialogStudentBinding((LinearLayout) rootView,
                    itemDialogStudentLlStatus, itemDialogStudentTvMobile, itemDialogStudentTvName);
        }
        // Builds the message from the name of the failed ID, for example one ending in
        // id/item_dialog_student_tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
