package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

/**
* A view binding for the item_main_city layout file.
* <p>
* This class holds direct references to {@link android.view.View View} objects from
* that layout file.</p>
*/
public final class ItemMainCityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A view in the item_main_city layout
     */
    @NonNull
    public final TextView cityNameText;

    /**
     * Single child view plus the LinearLayout root.
     */
    private ItemMainCityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemMainCityTvName) {
        this.rootView = rootView;
        this.cityNameText = itemMainCityTvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params, attached only if the flag says so.
        View root = inflater.inflate(R.layout.item_main_city, parent, false);
        // A null parent with a true flag makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainCityBinding bind(@NonNull View rootView) {
        // Leaves the block when the view is missing; id then names that view.
        int id;
        // With only one view, the block is left exactly when the name TextView is absent.
        missingId: {
            id = R.id.item_main_city_tv_name;
            TextView cityNameText = rootView.findViewById(id);
            if (cityNameText == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new ItemMainCityBinding((LinearLayout) rootView, cityNameText);
        }
        // Resolves the id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
