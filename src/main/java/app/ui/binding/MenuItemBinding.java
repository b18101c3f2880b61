/*
 * Wraps the menu_item layout. bind finds a text view and a plain View inside the FrameLayout root,
 * and both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class MenuItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tvMenuText;

    /**
     * Declared as a plain View, so the layout may use any view class under this ID.
     */
    @NonNull
    public final View vMenuLine;

    private MenuItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvMenuText,
            @NonNull View vMenuLine) {
        this.rootView = rootView;
        this.tvMenuText = tvMenuText;
        this.vMenuLine = vMenuLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_menu_text;
            AppCompatTextView tvMenuText = (AppCompatTextView) rootView.findViewById(id);
            if (tvMenuText == null) {
                break missingId;
            }

            id = R.id.v_menu_line;
            // There is no cast here, so this lookup fails only when the ID is absent, never
            // because of the view's class.
            View vMenuLine = rootView.findViewById(id);
            if (vMenuLine == null) {
                break missingId;
            }

            // The FrameLayout cast runs after both lookups, so a root of another class throws
            // ClassCastException instead of the missing-ID error.
            return new MenuItemBinding((FrameLayout) rootView, tvMenuText, vMenuLine);
        }
        // If tv_menu_text is missing, id still equals R.id.tv_menu_text and the message names it;
        // v_menu_line is then never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
