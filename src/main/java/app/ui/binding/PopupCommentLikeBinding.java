/*
 * Binds the popup_comment_like layout: a LinearLayout root holding a content row and two text
 * views, tvRemark and tvZan. Each inflate overload inflates the layout and hands the root to bind.
 * bind resolves the three children in order and returns a holder only if all are present.
 * Otherwise it throws a NullPointerException naming the first missing resource.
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

public final class PopupCommentLikeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvZan;

    private PopupCommentLikeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContent, @NonNull TextView tvRemark, @NonNull TextView tvZan) {
        this.root = rootView;
        this.llContent = llContent;
        this.tvRemark = tvRemark;
        this.tvZan = tvZan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupCommentLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCommentLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the popup's own root, while a non-null parent still
        // provides layout params. The explicit addView runs only for attachToParent true and needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.popup_comment_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCommentLikeBinding bind(@NonNull View rootView) {
        // The current lookup's ID is stored first, so a break leaves the ID of the view that was
        // not found.
        int id;
        // Breaking out of this block skips the constructor and goes straight to the error below.
        // Later lookups are not attempted once one fails.
        missingId: {
            id = R.id.popup_comment_like_ll_content;
            LinearLayout llContent = rootView.findViewById(R.id.popup_comment_like_ll_content);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.popup_comment_like_tv_remark;
            TextView tvRemark = rootView.findViewById(R.id.popup_comment_like_tv_remark);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.popup_comment_like_tv_zan;
            TextView tvZan = rootView.findViewById(R.id.popup_comment_like_tv_zan);
            if (tvZan == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
            // thrown here.
            return new PopupCommentLikeBinding((LinearLayout) rootView, llContent, tvRemark, tvZan);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
