/*
 * Binds the courses screen layout. inflate builds the layout, and bind fetches a RecyclerView, a
 * TitleBar and a ViewPager by ID, then wraps them with the LinearLayout root in a new instance. A
 * missing view stops bind with a NullPointerException naming that view's resource.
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
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.R;

import com.hjq.bar.TitleBar;

public final class CoursesFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView tabList;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager pager;

    private CoursesFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView coursesRvTab,
            @NonNull TitleBar coursesTitleBar,
            @NonNull ViewPager coursesVpPager) {
        this.root = rootView;
        this.tabList = coursesRvTab;
        this.titleBar = coursesTitleBar;
        this.pager = coursesVpPager;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CoursesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoursesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The parent only supplies layout params here. Adding the view is left to the
        // attachToParent branch, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_courses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoursesFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order tab list, title bar, pager, and id always holds the one
            // being tried, so the first absent view decides the message.
            id = R.id.courses_rv_tab;
            RecyclerView coursesRvTab = rootView.findViewById(id);
            if (coursesRvTab == null) {
                break missingId;
            }

            id = R.id.courses_title_bar;
            TitleBar coursesTitleBar = rootView.findViewById(id);
            if (coursesTitleBar == null) {
                break missingId;
            }

            id = R.id.courses_vp_pager;
            ViewPager coursesVpPager = rootView.findViewById(id);
            if (coursesVpPager == null) {
                break missingId;
            }

            // The root cast happens only after all three views are found, so a root of another
            // type fails with ClassCastException rather than a missing-ID message.
            return new CoursesFragmentBinding((LinearLayout) rootView, coursesRvTab, coursesTitleBar,
                    coursesVpPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
