/*
 * Binds the menu_dialog layout to final fields: a LinearLayout root with a RecyclerView for the
 * menu entries and a SmartTextView cancel text. inflate builds the layout and passes its root to
 * bind. bind looks up both children and reports the first missing one by resource name; if both
 * are found, it constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.widget.view.SmartTextView;

/**
 * 菜单弹框
 */
public final class MenuDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView menuList;

    @NonNull
    public final SmartTextView cancelText;

    /**
     * rv_menu_list goes to menuList and tv_menu_cancel goes to cancelText.
     */
    private MenuDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMenuList, @NonNull SmartTextView tvMenuCancel) {
        this.rootView = rootView;
        this.menuList = rvMenuList;
        this.cancelText = tvMenuCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the dialog root as the value handed to bind. Attaching afterwards
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.menu_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuDialogBinding bind(@NonNull View rootView) {
        int id;
        // rv_menu_list is checked first, so if both views are absent the message names
        // rv_menu_list.
        missingId:
        {
            id = R.id.rv_menu_list;
            RecyclerView rvMenuList = rootView.findViewById(id);
            if (rvMenuList == null) {
                break missingId;
            }

            id = R.id.tv_menu_cancel;
            SmartTextView tvMenuCancel = rootView.findViewById(id);
            if (tvMenuCancel == null) {
                break missingId;
            }

            return new MenuDialogBinding((LinearLayout) rootView, rvMenuList, tvMenuCancel);
        }
        // Reached only through a break, at which point id holds the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
