/*
 * Holds typed references to the views of the add_online_course layout, so an activity can reach
 * them without looking each one up itself. Either inflate builds the view tree from that layout
 * and hands the root to bind, or a caller passes an existing root straight to bind. bind looks up
 * twelve views by id in a fixed order and stops at the first one that is absent, failing with that
 * view's resource name. Only when all twelve are present does it build the binding, which keeps
 * the root and every view in final fields that never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.bar.TitleBar;

/**
 * Instances are built only through bind, since the constructor is private, so every public field
 * is non-null once an instance exists.
 */
public final class ActivityAddOnlineCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addOnlineCourseEdtDuration;

  @NonNull
  public final EditText addOnlineCourseEdtName;

  @NonNull
  public final FrameLayout addOnlineCourseFlTop;

  @NonNull
  public final LinearLayout addOnlineCourseLlBottom;

  @NonNull
  public final LinearLayout addOnlineCourseLlType;

  @NonNull
  public final NestedScrollView addOnlineCourseSvContent;

  @NonNull
  public final TitleBar addOnlineCourseTitleBar;

  @NonNull
  public final TextView addOnlineCourseTvCancel;

  @NonNull
  public final TextView addOnlineCourseTvStartDate;

  @NonNull
  public final TextView addOnlineCourseTvStartTime;

  @NonNull
  public final TextView addOnlineCourseTvStudent;

  @NonNull
  public final TextView addOnlineCourseTvSubmit;

  /**
   * Stores the views exactly as bind found them and does no checks of its own.
   */
  private ActivityAddOnlineCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText addOnlineCourseEdtDuration, @NonNull EditText addOnlineCourseEdtName,
      @NonNull FrameLayout addOnlineCourseFlTop, @NonNull LinearLayout addOnlineCourseLlBottom,
      @NonNull LinearLayout addOnlineCourseLlType,
      @NonNull NestedScrollView addOnlineCourseSvContent,
      @NonNull TitleBar addOnlineCourseTitleBar, @NonNull TextView addOnlineCourseTvCancel,
      @NonNull TextView addOnlineCourseTvStartDate, @NonNull TextView addOnlineCourseTvStartTime,
      @NonNull TextView addOnlineCourseTvStudent, @NonNull TextView addOnlineCourseTvSubmit) {
    this.rootView = rootView;
    this.addOnlineCourseEdtDuration = addOnlineCourseEdtDuration;
    this.addOnlineCourseEdtName = addOnlineCourseEdtName;
    this.addOnlineCourseFlTop = addOnlineCourseFlTop;
    this.addOnlineCourseLlBottom = addOnlineCourseLlBottom;
    this.addOnlineCourseLlType = addOnlineCourseLlType;
    this.addOnlineCourseSvContent = addOnlineCourseSvContent;
    this.addOnlineCourseTitleBar = addOnlineCourseTitleBar;
    this.addOnlineCourseTvCancel = addOnlineCourseTvCancel;
    this.addOnlineCourseTvStartDate = addOnlineCourseTvStartDate;
    this.addOnlineCourseTvStartTime = addOnlineCourseTvStartTime;
    this.addOnlineCourseTvStudent = addOnlineCourseTvStudent;
    this.addOnlineCourseTvSubmit = addOnlineCourseTvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOnlineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params for the
    // root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_add_online_course, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddOnlineCourseBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its resource name.
    int id;
    // id is assigned before each lookup, so when the block is left early it holds the id of the
    // view that was not found.
    missingId: {
      // Lookups run in this fixed order, and findViewById searches the root and all of its
      // descendants.
      id = R.id.add_online_course_edt_duration;
      EditText addOnlineCourseEdtDuration = rootView.findViewById(id);
      if (addOnlineCourseEdtDuration == null) {
        break missingId;
      }

      id = R.id.add_online_course_edt_name;
      EditText addOnlineCourseEdtName = rootView.findViewById(id);
      if (addOnlineCourseEdtName == null) {
        break missingId;
      }

      id = R.id.add_online_course_fl_top;
      FrameLayout addOnlineCourseFlTop = rootView.findViewById(id);
      if (addOnlineCourseFlTop == null) {
        break missingId;
      }

      id = R.id.add_online_course_ll_bottom;
      LinearLayout addOnlineCourseLlBottom = rootView.findViewById(id);
      if (addOnlineCourseLlBottom == null) {
        break missingId;
      }

      id = R.id.add_online_course_ll_type;
      LinearLayout addOnlineCourseLlType = rootView.findViewById(id);
      if (addOnlineCourseLlType == null) {
        break missingId;
      }

      id = R.id.add_online_course_sv_content;
      NestedScrollView addOnlineCourseSvContent = rootView.findViewById(id);
      if (addOnlineCourseSvContent == null) {
        break missingId;
      }

      id = R.id.add_online_course_title_bar;
      TitleBar addOnlineCourseTitleBar = rootView.findViewById(id);
      if (addOnlineCourseTitleBar == null) {
        break missingId;
      }

      id = R.id.add_online_course_tv_cancel;
      TextView addOnlineCourseTvCancel = rootView.findViewById(id);
      if (addOnlineCourseTvCancel == null) {
        break missingId;
      }

      id = R.id.add_online_course_tv_start_date;
      TextView addOnlineCourseTvStartDate = rootView.findViewById(id);
      if (addOnlineCourseTvStartDate == null) {
        break missingId;
      }

      id = R.id.add_online_course_tv_start_time;
      TextView addOnlineCourseTvStartTime = rootView.findViewById(id);
      if (addOnlineCourseTvStartTime == null) {
        break missingId;
      }

      id = R.id.add_online_course_tv_student;
      TextView addOnlineCourseTvStudent = rootView.findViewById(id);
      if (addOnlineCourseTvStudent == null) {
        break missingId;
      }

      id = R.id.add_online_course_tv_submit;
      TextView addOnlineCourseTvSubmit = rootView.findViewById(id);
      if (addOnlineCourseTvSubmit == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups returned a view.
      return new ActivityAddOnlineCourseBinding((RelativeLayout) rootView,
          addOnlineCourseEdtDuration, addOnlineCourseEdtName, addOnlineCourseFlTop,
          addOnlineCourseLlBottom, addOnlineCourseLlType, addOnlineCourseSvContent,
          addOnlineCourseTitleBar, addOnlineCourseTvCancel, addOnlineCourseTvStartDate,
          addOnlineCourseTvStartTime, addOnlineCourseTvStudent, addOnlineCourseTvSubmit);
    }
    // For example, if edt_duration is found but edt_name is not, the block exits right after the
    // second lookup with id set to R.id.add_online_course_edt_name. getResourceName then turns
    // that id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
