/*
 * Binds the cached-video list layout, which has an empty-state container and a video list under a
 * RelativeLayout root. The inflate overloads build the layout and pass its root to bind. bind
 * resolves both children by ID in a fixed order and throws a NullPointerException that names the
 * first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class CacheVideoListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llEmptyContainer;

    @NonNull
    public final RecyclerView rvVideoList;

    private CacheVideoListBinding(@NonNull RelativeLayout rootView,
                                  @NonNull LinearLayout llEmptyContainer,
                                  @NonNull RecyclerView rvVideoList) {
        this.rootView = rootView;
        this.llEmptyContainer = llEmptyContainer;
        this.rvVideoList = rvVideoList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CacheVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CacheVideoListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only to build layout params here. The view is added to it afterwards
        // and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.cache_video_listview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CacheVideoListBinding bind(@NonNull View rootView) {
        // The empty container is checked before the list, so if both are missing the error names
        // the empty container.
        int id = R.id.cache_ll_empty_container;
        LinearLayout llEmptyContainer =
                rootView.findViewById(R.id.cache_ll_empty_container);
        if (llEmptyContainer == null) {
            throwMissingId(rootView, id);
        }

        id = R.id.cache_rv_video_list;
        RecyclerView rvVideoList =
                rootView.findViewById(R.id.cache_rv_video_list);
        if (rvVideoList == null) {
            throwMissingId(rootView, id);
        }

        // Reaching this point means both lookups found a view. The cast throws ClassCastException
        // if the root is not a RelativeLayout.
        return new CacheVideoListBinding(
                (RelativeLayout) rootView,
                llEmptyContainer,
                rvVideoList
        );
    }

    /**
     * Always throws instead of returning, so a caller's null branch never falls through to the
     * constructor with a null view.
     */
    private static void throwMissingId(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
