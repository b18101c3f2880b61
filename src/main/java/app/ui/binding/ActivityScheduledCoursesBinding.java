/*
 * Binds the activity_scheduled_courses layout, whose root is a LinearLayout, to five typed fields.
 * The inflate overloads inflate the layout detached and pass its root to bind. bind finds each
 * child by id in field order and builds the instance only when all five exist; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.R;

import com.hjq.bar.TitleBar;

public final class ActivityScheduledCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgAbout;

  @NonNull
  public final ImageView imgKf;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager vpPager;

  private ActivityScheduledCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scheduledCoursesImgAbout, @NonNull ImageView scheduledCoursesImgKf,
      @NonNull RecyclerView scheduledCoursesRvTab, @NonNull TitleBar scheduledCoursesTitleBar,
      @NonNull ViewPager scheduledCoursesVpPager) {
    this.root = rootView;
    this.imgAbout = scheduledCoursesImgAbout;
    this.imgKf = scheduledCoursesImgKf;
    this.rvTab = scheduledCoursesRvTab;
    this.titleBar = scheduledCoursesTitleBar;
    this.vpPager = scheduledCoursesVpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityScheduledCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not applied until the caller
    // adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduledCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the LinearLayout root that bind needs;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_scheduled_courses, parent, false);
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduledCoursesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scheduled_courses_img_about;
      ImageView scheduledCoursesImgAbout = rootView.findViewById(id);
      if (scheduledCoursesImgAbout == null) {
        break missingId;
      }

      id = R.id.scheduled_courses_img_kf;
      ImageView scheduledCoursesImgKf = rootView.findViewById(id);
      if (scheduledCoursesImgKf == null) {
        break missingId;
      }

      id = R.id.scheduled_courses_rv_tab;
      RecyclerView scheduledCoursesRvTab = rootView.findViewById(id);
      if (scheduledCoursesRvTab == null) {
        break missingId;
      }

      id = R.id.scheduled_courses_title_bar;
      // The found view is cast to TitleBar, so a different widget under this id throws
      // ClassCastException before the null check.
      TitleBar scheduledCoursesTitleBar = rootView.findViewById(id);
      if (scheduledCoursesTitleBar == null) {
        break missingId;
      }

      id = R.id.scheduled_courses_vp_pager;
      ViewPager scheduledCoursesVpPager = rootView.findViewById(id);
      if (scheduledCoursesVpPager == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup has passed.
      return new ActivityScheduledCoursesBinding((LinearLayout) rootView,
          scheduledCoursesImgAbout, scheduledCoursesImgKf, scheduledCoursesRvTab,
          scheduledCoursesTitleBar, scheduledCoursesVpPager);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
