/*
 * Wraps a dialog layout whose root is a CardView and whose only bound child is an OK button.
 * inflate creates the view, and bind looks the button up by ID, throwing a NullPointerException
 * with the ID's resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class CustomDialogBinding implements ViewBinding {

    @NonNull
    private final CardView root;

    @NonNull
    public final AppCompatButton okButton;

    private CustomDialogBinding(@NonNull CardView rootView,
            @NonNull AppCompatButton btnDialogCustomOk) {
        this.root = rootView;
        this.okButton = btnDialogCustomOk;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent; the inflater itself never attaches the
        // view.
        View root = inflater.inflate(R.layout.custom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id lives outside the block so the code after it can name this ID when the button is
            // missing.
            id = R.id.btn_dialog_custom_ok;
            AppCompatButton btnDialogCustomOk = rootView.findViewById(id);
            if (btnDialogCustomOk == null) {
                break missingId;
            }

            // The CardView cast is checked only here, after the button has been found.
            return new CustomDialogBinding((CardView) rootView, btnDialogCustomOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
