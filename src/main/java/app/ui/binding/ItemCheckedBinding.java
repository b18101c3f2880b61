/*
 * Binds the item_checked layout, whose root is itself the check box, so bind needs no child
 * lookups and checkBox and the value of getRoot are one and the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import java.util.Objects;

/**
* A view binding for the item_checked layout file.
* <p>
* This class holds direct references to {@link android.view.View View} objects from
* that layout file.</p>
*/
public final class ItemCheckedBinding implements ViewBinding {
    @NonNull
    private final CheckBox rootView;

    /**
     * The root check box of the item_checked layout.
     */
    @NonNull
    public final CheckBox checkBox;

    /**
     * When called from bind, both arguments are the same CheckBox instance.
     */
    private ItemCheckedBinding(@NonNull CheckBox rootView, @NonNull CheckBox itemCheckBox) {
        this.rootView = rootView;
        this.checkBox = itemCheckBox;
    }

    @Override
    @NonNull
    public CheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies LayoutParams here; attachToParent true with a null parent fails at
        // addView with NullPointerException.
        View root = inflater.inflate(R.layout.item_checked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckedBinding bind(@NonNull View rootView) {
        // Null is rejected up front; a non-null root that is not a CheckBox fails at the cast
        // below with ClassCastException rather than a missing-id message.
        Objects.requireNonNull(rootView, "rootView");
        CheckBox itemCheckBox = (CheckBox) rootView;

        return new ItemCheckedBinding((CheckBox) rootView, itemCheckBox);
    }
}
