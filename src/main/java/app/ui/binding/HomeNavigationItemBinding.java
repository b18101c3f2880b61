/*
 * Wraps the home_navigation_item layout, exposing its icon and title views on top of its
 * LinearLayout root. The inflate methods create the tree and delegate to bind. bind finds the two
 * children by id and either wraps them or throws naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.shape.view.ShapeTextView;

/**
 * Instances are immutable and hold direct references into one inflated tree. A new binding is
 * needed for each tree.
 */
public final class HomeNavigationItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ShapeTextView titleView;

    /**
     * Parameter names follow the view ids, while the public fields are called icon and titleView.
     */
    private HomeNavigationItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivHomeNavigationIcon,
            @NonNull ShapeTextView tvHomeNavigationTitle) {
        this.rootView = rootView;
        this.icon = ivHomeNavigationIcon;
        this.titleView = tvHomeNavigationTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This passes a null parent and false, so the item is neither measured against nor added
        // to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it supplies layout params. Adding happens only through the
        // explicit addView, which a null parent with attachToParent true would not survive.
        View root = inflater.inflate(R.layout.home_navigation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeNavigationItemBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId:
        {
            // The icon is checked before the title. If both are absent, the error names
            // iv_home_navigation_icon.
            id = R.id.iv_home_navigation_icon;
            AppCompatImageView ivHomeNavigationIcon = rootView.findViewById(id);
            if (ivHomeNavigationIcon == null) {
                break missingId;
            }

            id = R.id.tv_home_navigation_title;
            ShapeTextView tvHomeNavigationTitle = rootView.findViewById(id);
            if (tvHomeNavigationTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, after both
            // children were found.
            return new HomeNavigationItemBinding((LinearLayout) rootView, ivHomeNavigationIcon,
                    tvHomeNavigationTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing was dereferenced, so
        // callers catching layout problems must expect it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
