/*
 * Binds the activity_rich_text layout, exposing a FrameLayout and a TextView under a LinearLayout
 * root. inflate builds the view tree and passes it to bind. bind looks up both children by id and
 * throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class RichTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Public and final: callers can change this view's content but not which view the binding
     * points to.
     */
    @NonNull
    public final FrameLayout richTextFlLayout;

    @NonNull
    public final TextView richTextTvWeb;

    private RichTextBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout richTextFlLayout,
            @NonNull TextView richTextTvWeb) {
        this.root = rootView;
        this.richTextFlLayout = richTextFlLayout;
        this.richTextTvWeb = richTextTvWeb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RichTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RichTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, not parent. Attachment
        // follows explicitly and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_rich_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RichTextBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            FrameLayout richTextFlLayout = rootView.findViewById(R.id.rich_text_fl_layout);
            if (richTextFlLayout == null) {
                id = R.id.rich_text_fl_layout;
                break missingId;
            }

            TextView richTextTvWeb = rootView.findViewById(R.id.rich_text_tv_web);
            if (richTextTvWeb == null) {
                id = R.id.rich_text_tv_web;
                break missingId;
            }

            // Only reached with both views found; the root cast fails if the layout's top element
            // is not a LinearLayout.
            return new RichTextBinding((LinearLayout) rootView, richTextFlLayout, richTextTvWeb);
        }
        // For example, a missing TextView yields "Missing required view with ID:
        // package:id/rich_text_tv_web".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
