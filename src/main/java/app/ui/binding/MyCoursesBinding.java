/*
 * Provides typed references into the activity_my_courses layout: a banner, a list used as tabs and
 * a view pager under a LinearLayout root. The inflate methods produce the view tree and then call
 * bind. bind looks up the three children in order and either wraps them with the root or throws a
 * NullPointerException naming the first missing id. Nothing in this class connects the list, the
 * pager or the banner to each other.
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

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * An immutable holder, so every field points into the one tree passed to bind for as long as the
 * binding lives.
 */
public final class MyCoursesBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BGABanner banner;

    @NonNull
    public final RecyclerView tabList;

    @NonNull
    public final ViewPager pager;

    /**
     * Only bind calls this, after confirming that none of the three views is null.
     */
    private MyCoursesBinding(@NonNull LinearLayout rootView, @NonNull BGABanner myCoursesBanner,
            @NonNull RecyclerView myCoursesRvTab, @NonNull ViewPager myCoursesVpPager) {
        this.rootView = rootView;
        this.banner = myCoursesBanner;
        this.tabList = myCoursesRvTab;
        this.pager = myCoursesVpPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCoursesBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the two-step path with no parent, which yields a root that has no container and
        // default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCoursesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater size the root's layout params. The explicit addView
        // below does the attaching and would throw on a null parent.
        View root = inflater.inflate(R.layout.activity_my_courses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCoursesBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId:
        {
            // The banner is looked up first, so a layout lacking all three children reports
            // my_courses_banner.
            id = R.id.my_courses_banner;
            BGABanner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.my_courses_rv_tab;
            RecyclerView tabList = rootView.findViewById(id);
            if (tabList == null) {
                break missingId;
            }

            id = R.id.my_courses_vp_pager;
            // ViewPager here is the androidx.viewpager class. A view under this id of another
            // class throws ClassCastException on assignment.
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException once all
            // children have been found.
            return new MyCoursesBinding((LinearLayout) rootView, banner, tabList, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
