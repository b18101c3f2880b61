/*
 * Wraps a layout whose root view is itself the message text, so one AppCompatTextView fills both
 * getRoot and messageText. Unlike the sibling bindings, bind does no ID lookups and cannot fail
 * for a missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class MessageDialogBinding implements ViewBinding {

    @NonNull
    private final AppCompatTextView root;

    @NonNull
    public final AppCompatTextView messageText;

    private MessageDialogBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView tvMessageMessage) {
        this.root = rootView;
        this.messageText = tvMessageMessage;
    }

    @Override
    @NonNull
    public androidx.appcompat.widget.AppCompatTextView getRoot() {
        return root;
    }

    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageDialogBinding bind(@NonNull View rootView) {
        // A null root is rejected here with the message "rootView". The cast alone would let null
        // through, since casting null does not throw.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any non-null root that is not an AppCompatTextView fails here with ClassCastException.
        AppCompatTextView tvMessageMessage = (AppCompatTextView) rootView;

        return new MessageDialogBinding((AppCompatTextView) rootView, tvMessageMessage);
    }
}
