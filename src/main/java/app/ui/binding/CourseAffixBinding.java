/*
 * Binds the activity_course_affix layout: a RelativeLayout root that holds a top frame, a bottom
 * bar, an empty-state panel, a list, a SmartRefreshLayout, a TitleBar and an upload text view.
 * Both inflate overloads inflate the layout and pass the new root to bind. bind resolves all seven
 * children by ID and builds the holder. Every public field is final and non-null once a binding
 * exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CourseAffixBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final FrameLayout flTop;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvUpload;

    private CourseAffixBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flTop,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TitleBar titleBar, @NonNull TextView tvUpload) {
        this.root = rootView;
        this.flTop = flTop;
        this.llBottom = llBottom;
        this.llEmpty = llEmpty;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.tvUpload = tvUpload;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CourseAffixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseAffixBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here, because attachToRoot is false, so the
        // inflated root is what comes back. Attaching is left to the branch below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_course_affix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseAffixBinding bind(@NonNull View rootView) {
        // id always holds the resource ID being looked up. After a break it names the first child
        // that findViewById could not find in the root's subtree.
        int id;
        // Each lookup breaks out of this labeled block on null. Only when all seven views are
        // found does the constructor run and return, which skips the throw below.
        missingId: {
            id = R.id.course_affix_fl_top;
            FrameLayout flTop = rootView.findViewById(R.id.course_affix_fl_top);
            if (flTop == null) {
                break missingId;
            }

            id = R.id.course_affix_ll_bottom;
            LinearLayout llBottom = rootView.findViewById(R.id.course_affix_ll_bottom);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.course_affix_ll_empty;
            LinearLayout llEmpty = rootView.findViewById(R.id.course_affix_ll_empty);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.course_affix_recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.course_affix_recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.course_affix_refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.course_affix_refresh_layout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.course_affix_title_bar;
            TitleBar titleBar = rootView.findViewById(R.id.course_affix_title_bar);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.course_affix_tv_upload;
            TextView tvUpload = rootView.findViewById(R.id.course_affix_tv_upload);
            if (tvUpload == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a RelativeLayout. Any other root type
            // throws ClassCastException here instead of the missing-ID error.
            return new CourseAffixBinding((RelativeLayout) rootView, flTop, llBottom, llEmpty,
                    recyclerView, refreshLayout, titleBar, tvUpload);
        }
        // Example: if the top frame is found but course_affix_ll_bottom is absent, id is that ID,
        // and the message ends with its full package:id/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
