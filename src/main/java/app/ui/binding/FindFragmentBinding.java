package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.R;

import com.hjq.bar.TitleBar;

/**
* A view binding for the find_fragment layout file.
* <p>
* This class holds direct references to {@link android.view.View View} objects from
* that layout file.</p>
*/
public final class FindFragmentBinding implements ViewBinding {
    /**
     * The root is a LinearLayout, so getRoot() exposes that type directly to callers.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A view in the find_fragment layout
     */
    @NonNull
    public final RecyclerView tabRecycler;

    /**
     * A view in the find_fragment layout
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * A view in the find_fragment layout
     */
    @NonNull
    public final ViewPager pager;

    private FindFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView findRvTab, @NonNull TitleBar findTitleBar,
            @NonNull ViewPager findVpPager) {
        this.rootView = rootView;
        this.tabRecycler = findRvTab;
        this.titleBar = findTitleBar;
        this.pager = findVpPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the root layout params from parent
        // while leaving the attach decision to the flag below.
        View root = inflater.inflate(R.layout.find_fragment, parent, false);
        // A true flag with a null parent throws from addView, since the no-parent overload always
        // passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // Checks go tab list, title bar, pager; the first absent one is the view reported.
        missingId: {
            id = R.id.find_rv_tab;
            RecyclerView tabRecycler = rootView.findViewById(id);
            if (tabRecycler == null) {
                break missingId;
            }

            id = R.id.find_title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.find_vp_pager;
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; other roots fail with
            // ClassCastException.
            return new FindFragmentBinding((LinearLayout) rootView, tabRecycler, titleBar, pager);
        }
        // Converts the failing id into its resource name so the exception says which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
