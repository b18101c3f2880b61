/*
 * Binds the superplayer_common_tip_view layout: a ConstraintLayout root holding an icon image and
 * a content text view. inflate creates the root, and bind finds the two children by tip_iv_icon
 * and tip_tv_content. A holder exists only when both are present, and getRoot returns the root
 * that bind was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class SuperPlayerCommonTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    private SuperPlayerCommonTipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView tvContent) {
        this.root = rootView;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SuperPlayerCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuperPlayerCommonTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the tip's own root is returned. A parent, if passed, only
        // lends layout params unless attachToParent is true, and then it must be non-null.
        View root = inflater.inflate(R.layout.superplayer_common_tip_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuperPlayerCommonTipBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the error below names whichever of the two children was
        // missing first.
        int id;
        missingId: {
            id = R.id.tip_iv_icon;
            ImageView ivIcon = rootView.findViewById(R.id.tip_iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tip_tv_content;
            TextView tvContent = rootView.findViewById(R.id.tip_tv_content);
            if (tvContent == null) {
                break missingId;
            }

            // The root cast expects a ConstraintLayout. A layout with a different root type throws
            // ClassCastException here.
            return new SuperPlayerCommonTipBinding((ConstraintLayout) rootView, ivIcon, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
