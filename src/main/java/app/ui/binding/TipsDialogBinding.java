package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

/**
* A view binding for the layout.tips_dialog layout file.
* <p>
* This class holds direct references to {@link android.view.View View} objects from
* that layout file.</p>
*/
public final class TipsDialogBinding implements ViewBinding {
    /**
     * The root is the dialog's CardView, returned from getRoot().
     */
    @NonNull
    private final CardView rootView;

    /**
     * A view in the layout.tips_dialog layout
     */
    @NonNull
    public final AppCompatImageView tipsIcon;

    /**
     * A view in the layout.tips_dialog layout
     */
    @NonNull
    public final AppCompatTextView tipsMessage;

    /**
     * Binds the icon and message views along with the CardView root.
     */
    private TipsDialogBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivTipsIcon,
            @NonNull AppCompatTextView tvTipsMessage) {
        this.rootView = rootView;
        this.tipsIcon = ivTipsIcon;
        this.tipsMessage = tvTipsMessage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent for params, never attached by the inflater itself.
        View root = inflater.inflate(R.layout.tips_dialog, parent, false);
        // Throws from addView if parent is null while attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TipsDialogBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // The icon is checked before the message, so if both are missing the icon id is reported.
        missingId: {
            id = R.id.iv_tips_icon;
            AppCompatImageView ivTipsIcon = rootView.findViewById(id);
            if (ivTipsIcon == null) {
                break missingId;
            }

            id = R.id.tv_tips_message;
            AppCompatTextView tvTipsMessage = rootView.findViewById(id);
            if (tvTipsMessage == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CardView.
            return new TipsDialogBinding((CardView) rootView, ivTipsIcon, tvTipsMessage);
        }
        // Resolves the missing id to a name for the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
