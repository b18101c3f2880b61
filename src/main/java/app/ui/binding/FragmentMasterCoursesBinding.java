/*
 * Binds R.layout.fragment_master_courses, whose root is itself a SmartRefreshLayout holding a
 * banner RecyclerView and a BridgeWebView. The root is exposed twice, through getRoot and through
 * refresh. bind looks up only the other two views and throws a NullPointerException naming the
 * first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMasterCoursesBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout root;

    /**
     * Same object as root, because bind takes it from rootView by a cast rather than by an ID
     * lookup.
     */
    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView banner;

    @NonNull
    public final BridgeWebView webView;

    private FragmentMasterCoursesBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull SmartRefreshLayout masterCoursesRefresh,
            @NonNull RecyclerView masterCoursesRvBanner, @NonNull BridgeWebView masterCoursesWebView) {
        this.root = rootView;
        this.refresh = masterCoursesRefresh;
        this.banner = masterCoursesRvBanner;
        this.webView = masterCoursesWebView;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMasterCoursesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMasterCoursesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_master_courses, parent, false);
        // When attaching, the refresh layout itself is what gets added to parent, because it is
        // the inflated root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMasterCoursesBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Cast before any lookup, so a root of another class throws ClassCastException at
            // once. Since it has no ID lookup, the refresh layout can never be the view reported
            // as missing.
            SmartRefreshLayout masterCoursesRefresh = (SmartRefreshLayout) rootView;

            id = R.id.master_courses_rv_banner;
            RecyclerView masterCoursesRvBanner = rootView.findViewById(id);
            if (masterCoursesRvBanner == null) {
                break missingId;
            }

            // Checked only after the banner is found, so a tree missing both views reports
            // master_courses_rv_banner.
            id = R.id.master_courses_web_view;
            BridgeWebView masterCoursesWebView = rootView.findViewById(id);
            if (masterCoursesWebView == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so root and refresh end up referring to
            // the same view.
            return new FragmentMasterCoursesBinding((SmartRefreshLayout) rootView,
                    masterCoursesRefresh, masterCoursesRvBanner, masterCoursesWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
