/*
 * Wraps the inflated course-browsing layout and looks up its refresh container and list once, so
 * callers can reach them as typed fields. Both inflate overloads create the layout and pass the
 * root to bind. bind resolves each child by ID and fails fast with an error that names any view it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BrowseCoursesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private BrowseCoursesBinding(@NonNull LinearLayout rootView,
                                 @NonNull SmartRefreshLayout refreshLayout,
                                 @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowseCoursesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is not attached
        // to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowseCoursesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params that
        // suit the parent, without adding the view. The view is added below only on request, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_browse_courses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowseCoursesBinding bind(@NonNull View rootView) {
        int id;

        // The ID is kept in id so missingId can report which lookup failed. The refresh layout is
        // checked first, so if both views are absent the error names it.
        id = R.id.browse_courses_refresh;
        SmartRefreshLayout refreshLayout =
                rootView.findViewById(R.id.browse_courses_refresh);
        if (refreshLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.browse_courses_rv;
        RecyclerView recyclerView =
                rootView.findViewById(R.id.browse_courses_rv);
        if (recyclerView == null) {
            throw missingId(rootView, id);
        }

        // The root is cast to LinearLayout, so passing a view of any other type throws
        // ClassCastException here.
        return new BrowseCoursesBinding(
                (LinearLayout) rootView,
                refreshLayout,
                recyclerView
        );
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // getResourceName turns the numeric ID into its package:type/name string, so the message
        // names the missing view.
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
