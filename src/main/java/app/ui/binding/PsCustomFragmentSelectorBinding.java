/*
 * Resolves the six child views of a custom media selector screen and keeps them in final fields;
 * these include a preloading recycler, custom title and bottom bars, and an empty-state text. Both
 * inflate overloads pass the inflated root to bind, which looks each id up beneath the root in a
 * fixed order. It builds the binding only when all six exist, otherwise throwing with the first
 * missing id. bind also requires the root to be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;
import app.zenrenia.com.luck.CustomBottomNavBar;
import app.zenrenia.com.luck.CustomCompleteSelectView;
import app.zenrenia.com.luck.CustomTitleBar;

import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.RecyclerPreloadView;

/**
* A view binding for the layout.ps_custom_fragment_selector layout file.
* <p>
* This class holds direct references to {@link android.view.View View} objects from
* that layout file.</p>
*/
public final class PsCustomFragmentSelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view in the layout.ps_custom_fragment_selector layout
     */
    @NonNull
    public final CustomBottomNavBar bottomNavBar;

    /**
     * A view in the layout.ps_custom_fragment_selector layout
     */
    @NonNull
    public final CustomCompleteSelectView completeSelectView;

    /**
     * A view in the layout.ps_custom_fragment_selector layout
     */
    @NonNull
    public final RecyclerPreloadView preloadRecycler;

    /**
     * A view in the layout.ps_custom_fragment_selector layout
     */
    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * A view in the layout.ps_custom_fragment_selector layout
     */
    @NonNull
    public final TextView currentDateText;

    /**
     * A view in the layout.ps_custom_fragment_selector layout
     */
    @NonNull
    public final MediumBoldTextView emptyText;

    /**
     * Reached only from bind once every lookup succeeded; parameters carry the layout's id-based
     * names and are stored by position, so bottomNarBar becomes bottomNavBar and tvDataEmpty
     * becomes emptyText.
     */
    private PsCustomFragmentSelectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomBottomNavBar bottomNarBar,
            @NonNull CustomCompleteSelectView psCompleteSelect,
            @NonNull RecyclerPreloadView recycler, @NonNull CustomTitleBar titleBar,
            @NonNull TextView tvCurrentDataTime, @NonNull MediumBoldTextView tvDataEmpty) {
        this.rootView = rootView;
        this.bottomNavBar = bottomNarBar;
        this.completeSelectView = psCompleteSelect;
        this.preloadRecycler = recycler;
        this.titleBar = titleBar;
        this.currentDateText = tvCurrentDataTime;
        this.emptyText = tvDataEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PsCustomFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsCustomFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take LayoutParams suited to
        // parent; attachToParent true then needs a non-null parent, otherwise addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.ps_custom_fragment_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findViewById result is assigned to its declared widget type, so a view with the right
     * id but an incompatible class raises ClassCastException rather than reaching the missing-id
     * path.
     */
    @NonNull
    public static PsCustomFragmentSelectorBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.bottom_nar_bar;
            CustomBottomNavBar bottomNarBar = rootView.findViewById(id);
            if (bottomNarBar == null) {
                break missingId;
            }

            id = R.id.ps_complete_select;
            CustomCompleteSelectView psCompleteSelect = rootView.findViewById(id);
            if (psCompleteSelect == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerPreloadView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CustomTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_current_data_time;
            TextView tvCurrentDataTime = rootView.findViewById(id);
            if (tvCurrentDataTime == null) {
                break missingId;
            }

            id = R.id.tv_data_empty;
            MediumBoldTextView tvDataEmpty = rootView.findViewById(id);
            if (tvDataEmpty == null) {
                break missingId;
            }

            // All six views exist at this point; the root cast fails with ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new PsCustomFragmentSelectorBinding((ConstraintLayout) rootView, bottomNarBar,
                    psCompleteSelect, recycler, titleBar, tvCurrentDataTime, tvDataEmpty);
        }
        // Worked case: if bottom_nar_bar and ps_complete_select are found but recycler is not, the
        // third check breaks out with id equal to R.id.recycler, and the message ends in
        // id/recycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
