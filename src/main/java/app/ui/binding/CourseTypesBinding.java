/*
 * Binds the activity_course_types layout, exposing its recycler view and refresh layout on a
 * LinearLayout root. The one-argument inflate delegates with no parent, and the three-argument
 * form inflates and optionally attaches. Both end in bind, which can also be used on an already
 * inflated view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CourseTypesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ShapeRecyclerView courseTypesRecyclerView;

    @NonNull
    public final SmartRefreshLayout courseTypesRefreshLayout;

    private CourseTypesBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeRecyclerView courseTypesRecyclerView,
            @NonNull SmartRefreshLayout courseTypesRefreshLayout) {
        this.root = rootView;
        this.courseTypesRecyclerView = courseTypesRecyclerView;
        this.courseTypesRefreshLayout = courseTypesRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CourseTypesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseTypesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params. The explicit addView
        // afterwards does the attaching and needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_course_types, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseTypesBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Checks run in field order, so if both children are absent only the recycler view's id is
        // reported.
        missingId: {
            ShapeRecyclerView courseTypesRecyclerView = rootView.findViewById(R.id.course_types_recycler_view);
            if (courseTypesRecyclerView == null) {
                id = R.id.course_types_recycler_view;
                break missingId;
            }

            SmartRefreshLayout courseTypesRefreshLayout = rootView.findViewById(R.id.course_types_refresh_layout);
            if (courseTypesRefreshLayout == null) {
                id = R.id.course_types_refresh_layout;
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; otherwise
            // ClassCastException is thrown instead of the missing-view exception.
            return new CourseTypesBinding((LinearLayout) rootView, courseTypesRecyclerView,
                    courseTypesRefreshLayout);
        }
        // getResourceName resolves the integer id back to its "package:id/name" text, so the
        // exception names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
