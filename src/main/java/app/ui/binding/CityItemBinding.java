/*
 * Binds a city list item whose whole layout is one TextView, so the root and the name field are
 * the same view and no child lookup by ID is done.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class CityItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvCityName;

    private CityItemBinding(@NonNull TextView rootView, @NonNull TextView tvCityName) {
        this.rootView = rootView;
        this.tvCityName = tvCityName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CityItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CityItemBinding bind(@NonNull View rootView) {
        // Rejects a null view with a named exception before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the text view. A root of any other type throws ClassCastException
        // here.
        TextView tvCityName = (TextView) rootView;

        // The same view object is stored both as the root and as tvCityName.
        return new CityItemBinding(tvCityName, tvCityName);
    }
}
