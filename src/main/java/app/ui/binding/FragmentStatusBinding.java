/*
 * Binds R.layout.status_fragment, a FrameLayout root holding a SmartRefreshLayout and a
 * WrapRecyclerView. bind finds the refresh layout first and then the list, and builds the binding
 * only if both exist. Otherwise it throws a NullPointerException with the resource name of the
 * first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStatusBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * Unlike in the master-courses binding, the refresh layout here is a child looked up by
     * R.id.rl_status_refresh, not the root.
     */
    @NonNull
    public final SmartRefreshLayout refresh;

    /**
     * Bound to R.id.rv_status_list, typed as WrapRecyclerView, so the view with that ID must be of
     * that class.
     */
    @NonNull
    public final WrapRecyclerView list;

    private FragmentStatusBinding(@NonNull FrameLayout rootView,
            @NonNull SmartRefreshLayout rlStatusRefresh,
            @NonNull WrapRecyclerView rvStatusList) {
        this.root = rootView;
        this.refresh = rlStatusRefresh;
        this.list = rvStatusList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. When it is true, the root is added by
        // addView below instead.
        View root = inflater.inflate(R.layout.status_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStatusBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.rl_status_refresh;
            SmartRefreshLayout rlStatusRefresh = rootView.findViewById(id);
            if (rlStatusRefresh == null) {
                break missingId;
            }

            id = R.id.rv_status_list;
            WrapRecyclerView rvStatusList = rootView.findViewById(id);
            if (rvStatusList == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after both lookups, so a wrong root class shows up
            // only when both children are present.
            return new FragmentStatusBinding((FrameLayout) rootView, rlStatusRefresh, rvStatusList);
        }
        // id holds whichever of the two IDs failed last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
