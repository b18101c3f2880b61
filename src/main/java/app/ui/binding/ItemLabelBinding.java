/*
 * Wraps the item_label layout, whose root is itself the label TextView. bind does no id lookups
 * and only casts the root, so labelName and getRoot return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ItemLabelBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView labelName;

    private ItemLabelBinding(@NonNull TextView rootView, @NonNull TextView tvLabelName) {
        this.root = rootView;
        this.labelName = tvLabelName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params; attaching happens below and requires
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLabelBinding bind(@NonNull View rootView) {
        // A null view is rejected with a NullPointerException carrying the parameter name; the
        // other failure is a root that is not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tvLabelName = (TextView) rootView;

        return new ItemLabelBinding((TextView) rootView, tvLabelName);
    }
}
