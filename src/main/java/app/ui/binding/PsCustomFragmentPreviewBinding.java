/*
 * Binds the ps_custom_fragment_preview layout, a ConstraintLayout containing a preview title bar,
 * a MagicalView, a bottom nav bar, a complete-select view, share and selection text views and a
 * select click area. Both inflate overloads end in bind. bind looks up all eight children by id in
 * a fixed order and throws for the first absent one, so a constructed binding always has every
 * field set. The root is not a public field and is reached only through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;
import app.zenrenia.com.luck.CustomCompleteSelectView;
import app.zenrenia.com.luck.CustomPreviewBottomNavBar;
import app.zenrenia.com.luck.CustomPreviewTitleBar;

import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public final class PsCustomFragmentPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Found under the id bottom_nar_bar, not an id matching this field's name.
     */
    @NonNull
    public final CustomPreviewBottomNavBar bottomNavBar;

    @NonNull
    public final MagicalView magicalView;

    @NonNull
    public final CustomCompleteSelectView completeSelect;

    @NonNull
    public final MediumBoldTextView selectedText;

    @NonNull
    public final MediumBoldTextView selectedWordText;

    /**
     * Typed as plain View, so the layout can use any widget for this id; callers get only View
     * methods without a cast.
     */
    @NonNull
    public final View clickArea;

    @NonNull
    public final CustomPreviewTitleBar titleBar;

    @NonNull
    public final MediumBoldTextView shareText;

    /**
     * Argument order must follow the field order; the three MediumBoldTextView parameters share a
     * type, so swapping them compiles silently.
     */
    private PsCustomFragmentPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomPreviewBottomNavBar bottomNarBar, @NonNull MagicalView magical,
            @NonNull CustomCompleteSelectView psCompleteSelect,
            @NonNull MediumBoldTextView psTvSelected,
            @NonNull MediumBoldTextView psTvSelectedWord, @NonNull View selectClickArea,
            @NonNull CustomPreviewTitleBar titleBar, @NonNull MediumBoldTextView tvShare) {
        this.root = rootView;
        this.bottomNavBar = bottomNarBar;
        this.magicalView = magical;
        this.completeSelect = psCompleteSelect;
        this.selectedText = psTvSelected;
        this.selectedWordText = psTvSelectedWord;
        this.clickArea = selectClickArea;
        this.titleBar = titleBar;
        this.shareText = tvShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PsCustomFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsCustomFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params during inflation. The explicit addView afterwards
        // keeps the returned binding built on the inflated root rather than on parent.
        View root = inflater.inflate(R.layout.ps_custom_fragment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsCustomFragmentPreviewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Checks run top to bottom and the first null wins. With both the magical view and share
        // text absent, the message names only R.id.magical.
        missingId: {
            CustomPreviewBottomNavBar bottomNarBar = rootView.findViewById(R.id.bottom_nar_bar);
            if (bottomNarBar == null) {
                id = R.id.bottom_nar_bar;
                break missingId;
            }

            MagicalView magical = rootView.findViewById(R.id.magical);
            if (magical == null) {
                id = R.id.magical;
                break missingId;
            }

            CustomCompleteSelectView psCompleteSelect = rootView.findViewById(R.id.ps_complete_select);
            if (psCompleteSelect == null) {
                id = R.id.ps_complete_select;
                break missingId;
            }

            MediumBoldTextView psTvSelected = rootView.findViewById(R.id.ps_tv_selected);
            if (psTvSelected == null) {
                id = R.id.ps_tv_selected;
                break missingId;
            }

            MediumBoldTextView psTvSelectedWord = rootView.findViewById(R.id.ps_tv_selected_word);
            if (psTvSelectedWord == null) {
                id = R.id.ps_tv_selected_word;
                break missingId;
            }

            // A plain View lookup, so any view with this id satisfies the check.
            View selectClickArea = rootView.findViewById(R.id.select_click_area);
            if (selectClickArea == null) {
                id = R.id.select_click_area;
                break missingId;
            }

            CustomPreviewTitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                id = R.id.title_bar;
                break missingId;
            }

            MediumBoldTextView tvShare = rootView.findViewById(R.id.tv_share);
            if (tvShare == null) {
                id = R.id.tv_share;
                break missingId;
            }

            // Returned only after all eight lookups succeed. The root cast throws
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new PsCustomFragmentPreviewBinding((ConstraintLayout) rootView, bottomNarBar,
                    magical, psCompleteSelect, psTvSelected, psTvSelectedWord, selectClickArea,
                    titleBar, tvShare);
        }
        // getResourceName maps the int id to "package:id/entry" text; for example, a missing title
        // bar gives a message ending in "package:id/title_bar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
