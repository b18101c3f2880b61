/*
 * Binds the online sparring screen: a RelativeLayout root with a title bar, a frame bar, header
 * and shortcut images, a today row, an item row, a list and several text views. The inflate
 * overloads create the layout and pass the root to bind. bind finds the thirteen children by ID in
 * a fixed order inside one labeled block. The first null lookup breaks out, and the code after the
 * block reports the ID last assigned in a NullPointerException. Otherwise the block returns the
 * filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.bar.TitleBar;

public final class SparringOnlineBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flBar;

    /**
     * imgCourse, imgSchedule and imgTeacher are typed as AppCompatImageView, while imgHead is a
     * plain ImageView. A layout view of a different class makes bind fail with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView imgCourse;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final AppCompatImageView imgSchedule;

    @NonNull
    public final AppCompatImageView imgTeacher;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final LinearLayout llToday;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvEnter;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProject;

    @NonNull
    public final TextView tvTime;

    /**
     * Only stores views that bind has already checked for null. The four TextView parameters at
     * the end cannot be told apart by the compiler, so the call in bind must keep this order.
     */
    private SparringOnlineBinding2(@NonNull RelativeLayout rootView, @NonNull FrameLayout flBar,
                                   @NonNull AppCompatImageView imgCourse, @NonNull ImageView imgHead,
                                   @NonNull AppCompatImageView imgSchedule, @NonNull AppCompatImageView imgTeacher,
                                   @NonNull LinearLayout llItem, @NonNull LinearLayout llToday,
                                   @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
                                   @NonNull TextView tvEnter, @NonNull TextView tvName,
                                   @NonNull TextView tvProject, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.flBar = flBar;
        this.imgCourse = imgCourse;
        this.imgHead = imgHead;
        this.imgSchedule = imgSchedule;
        this.imgTeacher = imgTeacher;
        this.llItem = llItem;
        this.llToday = llToday;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvEnter = tvEnter;
        this.tvName = tvName;
        this.tvProject = tvProject;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SparringOnlineBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container layout params and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SparringOnlineBinding2 inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. The view is added below only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sparring_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SparringOnlineBinding2 bind(@NonNull View rootView) {
        // Assigned before every lookup, so after a break it holds the ID that came back null.
        int id;
        // A break from this label skips the return and goes to the exception below, so all
        // thirteen checks share one error path.
        missingId: {
            id = R.id.sparring_online_fl_bar;
            FrameLayout flBar = rootView.findViewById(R.id.sparring_online_fl_bar);
            if (flBar == null) {
                break missingId;
            }

            id = R.id.sparring_online_img_course;
            AppCompatImageView imgCourse = rootView.findViewById(R.id.sparring_online_img_course);
            if (imgCourse == null) {
                break missingId;
            }

            // Example: if sparring_online_img_head is absent, flBar and imgCourse are found first.
            // id is set here, the lookup returns null, and the message names that ID. The
            // remaining ten views are never looked up.
            id = R.id.sparring_online_img_head;
            ImageView imgHead = rootView.findViewById(R.id.sparring_online_img_head);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.sparring_online_img_schedule;
            AppCompatImageView imgSchedule = rootView.findViewById(R.id.sparring_online_img_schedule);
            if (imgSchedule == null) {
                break missingId;
            }

            id = R.id.sparring_online_img_teacher;
            AppCompatImageView imgTeacher = rootView.findViewById(R.id.sparring_online_img_teacher);
            if (imgTeacher == null) {
                break missingId;
            }

            id = R.id.sparring_online_ll_item;
            LinearLayout llItem = rootView.findViewById(R.id.sparring_online_ll_item);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.sparring_online_ll_today;
            LinearLayout llToday = rootView.findViewById(R.id.sparring_online_ll_today);
            if (llToday == null) {
                break missingId;
            }

            id = R.id.sparring_online_recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.sparring_online_recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            // A view with this ID that is not a TitleBar fails with ClassCastException instead of
            // the missing-view error.
            id = R.id.sparring_online_title_bar;
            TitleBar titleBar = rootView.findViewById(R.id.sparring_online_title_bar);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.sparring_online_tv_enter;
            TextView tvEnter = rootView.findViewById(R.id.sparring_online_tv_enter);
            if (tvEnter == null) {
                break missingId;
            }

            id = R.id.sparring_online_tv_name;
            TextView tvName = rootView.findViewById(R.id.sparring_online_tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.sparring_online_tv_project;
            TextView tvProject = rootView.findViewById(R.id.sparring_online_tv_project);
            if (tvProject == null) {
                break missingId;
            }

            id = R.id.sparring_online_tv_time;
            TextView tvTime = rootView.findViewById(R.id.sparring_online_tv_time);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The root cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new SparringOnlineBinding2((RelativeLayout) rootView, flBar, imgCourse, imgHead,
                    imgSchedule, imgTeacher, llItem, llToday, recyclerView, titleBar, tvEnter, tvName,
                    tvProject, tvTime);
        }
        // Runs only after a break. getResourceName turns the failed ID into its package:type/name
        // string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
