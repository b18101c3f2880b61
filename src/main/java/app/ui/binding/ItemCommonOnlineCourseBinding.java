/*
 * Binds one item_common_online_course layout, a LinearLayout root holding seven TextViews. bind
 * first takes the root itself as llMain, then finds the seven text views by id in order. If one is
 * missing, bind throws a NullPointerException naming that id; otherwise it builds an instance
 * whose root and llMain are the same view. The inflate overloads inflate the layout detached, can
 * add it to a parent, and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ItemCommonOnlineCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Refers to the same object as getRoot(), so a change made through either one affects the same
   * view.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  private ItemCommonOnlineCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCommonOnlineCourseLlMain,
      @NonNull TextView itemCommonOnlineCourseTvCancel,
      @NonNull TextView itemCommonOnlineCourseTvDate,
      @NonNull TextView itemCommonOnlineCourseTvDuration,
      @NonNull TextView itemCommonOnlineCourseTvEnter,
      @NonNull TextView itemCommonOnlineCourseTvName,
      @NonNull TextView itemCommonOnlineCourseTvTeacher,
      @NonNull TextView itemCommonOnlineCourseTvTime) {
    this.root = rootView;
    this.llMain = itemCommonOnlineCourseLlMain;
    this.tvCancel = itemCommonOnlineCourseTvCancel;
    this.tvDate = itemCommonOnlineCourseTvDate;
    this.tvDuration = itemCommonOnlineCourseTvDuration;
    this.tvEnter = itemCommonOnlineCourseTvEnter;
    this.tvName = itemCommonOnlineCourseTvName;
    this.tvTeacher = itemCommonOnlineCourseTvTeacher;
    this.tvTime = itemCommonOnlineCourseTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommonOnlineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns this layout's root; passing a parent still lets its
    // layout params be built from that parent.
    View root = inflater.inflate(R.layout.item_common_online_course, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout runs before any lookup, so a wrong root type throws
   * ClassCastException before missing ids are checked; a null rootView passes that cast and fails
   * at the first findViewById.
   */
  @NonNull
  public static ItemCommonOnlineCourseBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the main container.
    LinearLayout itemCommonOnlineCourseLlMain = (LinearLayout) rootView;

    // id is assigned before each lookup so that a break leaves it naming the missing view.
    int id;
    missingId: {
      // llMain is not looked up, so the root needs no id for this binding; only the seven text
      // views are required.
      id = R.id.item_common_online_course_tv_cancel;
      TextView itemCommonOnlineCourseTvCancel = rootView.findViewById(id);
      if (itemCommonOnlineCourseTvCancel == null) {
        break missingId;
      }

      id = R.id.item_common_online_course_tv_date;
      TextView itemCommonOnlineCourseTvDate = rootView.findViewById(id);
      if (itemCommonOnlineCourseTvDate == null) {
        break missingId;
      }

      id = R.id.item_common_online_course_tv_duration;
      TextView itemCommonOnlineCourseTvDuration = rootView.findViewById(id);
      if (itemCommonOnlineCourseTvDuration == null) {
        break missingId;
      }

      id = R.id.item_common_online_course_tv_enter;
      TextView itemCommonOnlineCourseTvEnter = rootView.findViewById(id);
      if (itemCommonOnlineCourseTvEnter == null) {
        break missingId;
      }

      id = R.id.item_common_online_course_tv_name;
      TextView itemCommonOnlineCourseTvName = rootView.findViewById(id);
      if (itemCommonOnlineCourseTvName == null) {
        break missingId;
      }

      id = R.id.item_common_online_course_tv_teacher;
      TextView itemCommonOnlineCourseTvTeacher = rootView.findViewById(id);
      if (itemCommonOnlineCourseTvTeacher == null) {
        break missingId;
      }

      id = R.id.item_common_online_course_tv_time;
      TextView itemCommonOnlineCourseTvTime = rootView.findViewById(id);
      if (itemCommonOnlineCourseTvTime == null) {
        break missingId;
      }

      // rootView is cast again here and is the same view passed as llMain.
      return new ItemCommonOnlineCourseBinding((LinearLayout) rootView,
          itemCommonOnlineCourseLlMain, itemCommonOnlineCourseTvCancel,
          itemCommonOnlineCourseTvDate, itemCommonOnlineCourseTvDuration,
          itemCommonOnlineCourseTvEnter, itemCommonOnlineCourseTvName,
          itemCommonOnlineCourseTvTeacher, itemCommonOnlineCourseTvTime);
    }
    // If tv_teacher is absent, the lookups from cancel through name succeed, the break leaves id
    // at item_common_online_course_tv_teacher, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
