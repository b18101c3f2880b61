/*
 * Binds the share_dialog layout's list and cancel view under a LinearLayout root. inflate builds
 * the tree, adds it to a parent only when asked, and always passes it to bind. bind finds both
 * children by id, or throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

/**
 * Unlike the other bindings here, the constructor parameters share the field names rather than
 * following the view ids.
 */
public final class ShareDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView shareList;

    @NonNull
    public final TextView shareCancel;

    /**
     * This is private, so a binding exists only once bind has found both views.
     */
    private ShareDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView shareList,
                               @NonNull TextView shareCancel) {
        this.rootView = rootView;
        this.shareList = shareList;
        this.shareCancel = shareCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent and so no container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching depends on the flag, which needs a
        // non-null parent when true.
        View root = inflater.inflate(R.layout.share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // The list is resolved before the cancel view, so when both are missing the message
            // names rv_share_list.
            id = R.id.rv_share_list;
            RecyclerView shareList = rootView.findViewById(id);
            if (shareList == null) {
                break missingId;
            }

            id = R.id.tv_share_cancel;
            TextView shareCancel = rootView.findViewById(id);
            if (shareCancel == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException for any other root type, and does
            // so only after both lookups pass.
            return new ShareDialogBinding((LinearLayout) rootView, shareList, shareCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
