/*
 * Resolves the ten child views of an online sparring screen and exposes them through final fields;
 * these include a collapsing toolbar, a refresh layout, two recyclers, a title bar and a pager.
 * Both inflate overloads hand the inflated root to bind, which checks each id beneath the root in
 * a fixed order. All ten must exist and the root must be a LinearLayout, or no binding is made.
 * The private constructor leaves bind as the only factory.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.XCollapsingToolbarLayout;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.NoScrollViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
* A view binding for the fragment_sparring_new_online layout file.
* <p>
* This class holds direct references to {@link android.view.View View} objects from
* that layout file.</p>
*/
public final class SparringNewOnlineBinding implements ViewBinding {
    /**
     * Same instance bind received; getRoot returns it as a LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A view in the fragment_sparring_new_online layout
     */
    @NonNull
    public final XCollapsingToolbarLayout collapsingToolbar;

    /**
     * A view in the fragment_sparring_new_online layout
     */
    @NonNull
    public final FrameLayout barContainer;

    /**
     * A view in the fragment_sparring_new_online layout
     */
    @NonNull
    public final ImageView aboutImage;

    /**
     * A view in the fragment_sparring_new_online layout
     */
    @NonNull
    public final ImageView serviceImage;

    /**
     * A view in the fragment_sparring_new_online layout
     */
    @NonNull
    public final LinearLayout todayLayout;

    /**
     * A view in the fragment_sparring_new_online layout
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A view in the fragment_sparring_new_online layout
     */
    @NonNull
    public final RecyclerView classRecycler;

    /**
     * A view in the fragment_sparring_new_online layout
     */
    @NonNull
    public final RecyclerView tabRecycler;

    /**
     * A view in the fragment_sparring_new_online layout
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * A view in the fragment_sparring_new_online layout
     */
    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Called only from bind after all ten lookups succeeded; parameters keep the layout's id-based
     * names and are stored by position, for example sparringNewOnlineImgKf into serviceImage and
     * sparringNewOnlineRvTab into tabRecycler.
     */
    private SparringNewOnlineBinding(@NonNull LinearLayout rootView,
            @NonNull XCollapsingToolbarLayout sparringNewOnlineCtlBar,
            @NonNull FrameLayout sparringNewOnlineFlBar, @NonNull ImageView sparringNewOnlineImgAbout,
            @NonNull ImageView sparringNewOnlineImgKf, @NonNull LinearLayout sparringNewOnlineLlToday,
            @NonNull SmartRefreshLayout sparringNewOnlineRefreshLayout,
            @NonNull RecyclerView sparringNewOnlineRvClass, @NonNull RecyclerView sparringNewOnlineRvTab,
            @NonNull TitleBar sparringNewOnlineTitleBar,
            @NonNull NoScrollViewPager sparringNewOnlineVpPager) {
        this.rootView = rootView;
        this.collapsingToolbar = sparringNewOnlineCtlBar;
        this.barContainer = sparringNewOnlineFlBar;
        this.aboutImage = sparringNewOnlineImgAbout;
        this.serviceImage = sparringNewOnlineImgKf;
        this.todayLayout = sparringNewOnlineLlToday;
        this.refreshLayout = sparringNewOnlineRefreshLayout;
        this.classRecycler = sparringNewOnlineRvClass;
        this.tabRecycler = sparringNewOnlineRvTab;
        this.titleBar = sparringNewOnlineTitleBar;
        this.viewPager = sparringNewOnlineVpPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a container, so the root's layout attributes are not turned into
     * LayoutParams; the three-argument overload with a parent avoids this.
     */
    @NonNull
    public static SparringNewOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SparringNewOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the root gets LayoutParams matching it; the add happens on the
        // next step, and attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.fragment_sparring_new_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the root and all its descendants, so these views may be nested at any
     * depth. Lookup order matters only for which id the exception reports when several are
     * missing.
     */
    @NonNull
    public static SparringNewOnlineBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // Each result is assigned to its declared type, so a view found under this id but of
            // another class throws ClassCastException instead of taking the missing-id path.
            id = R.id.sparring_new_online_ctl_bar;
            XCollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.sparring_new_online_fl_bar;
            FrameLayout barContainer = rootView.findViewById(id);
            if (barContainer == null) {
                break missingId;
            }

            id = R.id.sparring_new_online_img_about;
            ImageView aboutImage = rootView.findViewById(id);
            if (aboutImage == null) {
                break missingId;
            }

            id = R.id.sparring_new_online_img_kf;
            ImageView serviceImage = rootView.findViewById(id);
            if (serviceImage == null) {
                break missingId;
            }

            id = R.id.sparring_new_online_ll_today;
            LinearLayout todayLayout = rootView.findViewById(id);
            if (todayLayout == null) {
                break missingId;
            }

            id = R.id.sparring_new_online_refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.sparring_new_online_rv_class;
            RecyclerView classRecycler = rootView.findViewById(id);
            if (classRecycler == null) {
                break missingId;
            }

            id = R.id.sparring_new_online_rv_tab;
            RecyclerView tabRecycler = rootView.findViewById(id);
            if (tabRecycler == null) {
                break missingId;
            }

            id = R.id.sparring_new_online_title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.sparring_new_online_vp_pager;
            NoScrollViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // All ten views are non-null here; the root cast fails with ClassCastException when
            // the layout root is not a LinearLayout, even though every child was found.
            return new SparringNewOnlineBinding((LinearLayout) rootView, collapsingToolbar,
                    barContainer, aboutImage, serviceImage, todayLayout, refreshLayout, classRecycler,
                    tabRecycler, titleBar, viewPager);
        }
        // Worked case: if the first nine lookups succeed but sparring_new_online_vp_pager is
        // absent, id still holds R.id.sparring_new_online_vp_pager when the block is left, and the
        // message ends in id/sparring_new_online_vp_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
