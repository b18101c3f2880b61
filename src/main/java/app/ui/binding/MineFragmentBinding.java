/*
 * Binds the mine_fragment layout, a LinearLayout holding twenty buttons, each exposed as a public
 * final AppCompatButton field. The inflate overloads create the tree and pass it to bind, which
 * checks every button id in sequence, reports only the first one absent, and on success hands the
 * twenty views positionally to the private constructor. Removing or renaming any one of these ids
 * in the layout makes every bind call throw, not only code that uses that button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class MineFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field name drops the btn_ prefix of its id, so this one is found under
   * btn_browsed_course.
   */
  @NonNull
  public final AppCompatButton browsedCourseButton;

  @NonNull
  public final AppCompatButton browsedTeacherButton;

  @NonNull
  public final AppCompatButton collectedCourseButton;

  @NonNull
  public final AppCompatButton collectedTeacherButton;

  @NonNull
  public final AppCompatButton coursesManagementButton;

  /**
   * Found under btn_Login_out, whose capital L must match the layout for the lookup to succeed.
   */
  @NonNull
  public final AppCompatButton loginOutButton;

  @NonNull
  public final AppCompatButton mineBrowserButton;

  @NonNull
  public final AppCompatButton mineCrashButton;

  @NonNull
  public final AppCompatButton mineGuideButton;

  @NonNull
  public final AppCompatButton mineImagePreviewButton;

  @NonNull
  public final AppCompatButton mineImageSelectButton;

  @NonNull
  public final AppCompatButton minePayButton;

  @NonNull
  public final AppCompatButton mineVideoPlayButton;

  @NonNull
  public final AppCompatButton mineVideoSelectButton;

  @NonNull
  public final AppCompatButton myCommentsButton;

  @NonNull
  public final AppCompatButton myDynamicButton;

  @NonNull
  public final AppCompatButton myPostsButton;

  @NonNull
  public final AppCompatButton purchasedCourseButton;

  @NonNull
  public final AppCompatButton teacherDataSettingButton;

  @NonNull
  public final AppCompatButton userCoursesButton;

  /**
   * Twenty parameters of one type: a swapped pair still compiles and wires a field to the wrong
   * button, so this order, the assignments below and the argument list in bind must stay aligned.
   */
  private MineFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBrowsedCourse, @NonNull AppCompatButton btnBrowsedTeacher,
      @NonNull AppCompatButton btnCollectedCourse, @NonNull AppCompatButton btnCollectedTeacher,
      @NonNull AppCompatButton btnCoursesManagement, @NonNull AppCompatButton btnLoginOut,
      @NonNull AppCompatButton btnMineBrowser, @NonNull AppCompatButton btnMineCrash,
      @NonNull AppCompatButton btnMineGuide, @NonNull AppCompatButton btnMineImagePreview,
      @NonNull AppCompatButton btnMineImageSelect, @NonNull AppCompatButton btnMinePay,
      @NonNull AppCompatButton btnMineVideoPlay, @NonNull AppCompatButton btnMineVideoSelect,
      @NonNull AppCompatButton btnMyComments, @NonNull AppCompatButton btnMyDynamic,
      @NonNull AppCompatButton btnMyPosts, @NonNull AppCompatButton btnPurchasedCourse,
      @NonNull AppCompatButton btnTeacherDataSetting, @NonNull AppCompatButton btnUserCourses) {
    this.rootView = rootView;
    this.browsedCourseButton = btnBrowsedCourse;
    this.browsedTeacherButton = btnBrowsedTeacher;
    this.collectedCourseButton = btnCollectedCourse;
    this.collectedTeacherButton = btnCollectedTeacher;
    this.coursesManagementButton = btnCoursesManagement;
    this.loginOutButton = btnLoginOut;
    this.mineBrowserButton = btnMineBrowser;
    this.mineCrashButton = btnMineCrash;
    this.mineGuideButton = btnMineGuide;
    this.mineImagePreviewButton = btnMineImagePreview;
    this.mineImageSelectButton = btnMineImageSelect;
    this.minePayButton = btnMinePay;
    this.mineVideoPlayButton = btnMineVideoPlay;
    this.mineVideoSelectButton = btnMineVideoSelect;
    this.myCommentsButton = btnMyComments;
    this.myDynamicButton = btnMyDynamic;
    this.myPostsButton = btnMyPosts;
    this.purchasedCourseButton = btnPurchasedCourse;
    this.teacherDataSettingButton = btnTeacherDataSetting;
    this.userCoursesButton = btnUserCourses;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the returned root is unattached and must be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the mine layout's root rather
    // than the parent, which is what bind casts to LinearLayout; addView then attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every findViewById, so after a break it identifies the button not
    // found; with btn_my_comments and btn_my_posts both absent, only btn_my_comments is reported
    // because it is checked first.
    missingId: {
      id = R.id.btn_browsed_course;
      // findViewById infers AppCompatButton from the assignment, so a view with this id of another
      // class throws ClassCastException here rather than the missing-view error.
      AppCompatButton btnBrowsedCourse = rootView.findViewById(id);
      if (btnBrowsedCourse == null) {
        break missingId;
      }

      id = R.id.btn_browsed_teacher;
      AppCompatButton btnBrowsedTeacher = rootView.findViewById(id);
      if (btnBrowsedTeacher == null) {
        break missingId;
      }

      id = R.id.btn_collected_course;
      AppCompatButton btnCollectedCourse = rootView.findViewById(id);
      if (btnCollectedCourse == null) {
        break missingId;
      }

      id = R.id.btn_collected_teacher;
      AppCompatButton btnCollectedTeacher = rootView.findViewById(id);
      if (btnCollectedTeacher == null) {
        break missingId;
      }

      id = R.id.btn_courses_management;
      AppCompatButton btnCoursesManagement = rootView.findViewById(id);
      if (btnCoursesManagement == null) {
        break missingId;
      }

      id = R.id.btn_Login_out;
      AppCompatButton btnLoginOut = rootView.findViewById(id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.btn_mine_browser;
      AppCompatButton btnMineBrowser = rootView.findViewById(id);
      if (btnMineBrowser == null) {
        break missingId;
      }

      id = R.id.btn_mine_crash;
      AppCompatButton btnMineCrash = rootView.findViewById(id);
      if (btnMineCrash == null) {
        break missingId;
      }

      id = R.id.btn_mine_guide;
      AppCompatButton btnMineGuide = rootView.findViewById(id);
      if (btnMineGuide == null) {
        break missingId;
      }

      id = R.id.btn_mine_image_preview;
      AppCompatButton btnMineImagePreview = rootView.findViewById(id);
      if (btnMineImagePreview == null) {
        break missingId;
      }

      id = R.id.btn_mine_image_select;
      AppCompatButton btnMineImageSelect = rootView.findViewById(id);
      if (btnMineImageSelect == null) {
        break missingId;
      }

      id = R.id.btn_mine_pay;
      AppCompatButton btnMinePay = rootView.findViewById(id);
      if (btnMinePay == null) {
        break missingId;
      }

      id = R.id.btn_mine_video_play;
      AppCompatButton btnMineVideoPlay = rootView.findViewById(id);
      if (btnMineVideoPlay == null) {
        break missingId;
      }

      id = R.id.btn_mine_video_select;
      AppCompatButton btnMineVideoSelect = rootView.findViewById(id);
      if (btnMineVideoSelect == null) {
        break missingId;
      }

      id = R.id.btn_my_comments;
      AppCompatButton btnMyComments = rootView.findViewById(id);
      if (btnMyComments == null) {
        break missingId;
      }

      id = R.id.btn_my_dynamic;
      AppCompatButton btnMyDynamic = rootView.findViewById(id);
      if (btnMyDynamic == null) {
        break missingId;
      }

      id = R.id.btn_my_posts;
      AppCompatButton btnMyPosts = rootView.findViewById(id);
      if (btnMyPosts == null) {
        break missingId;
      }

      id = R.id.btn_purchased_course;
      AppCompatButton btnPurchasedCourse = rootView.findViewById(id);
      if (btnPurchasedCourse == null) {
        break missingId;
      }

      id = R.id.btn_teacher_data_setting;
      AppCompatButton btnTeacherDataSetting = rootView.findViewById(id);
      if (btnTeacherDataSetting == null) {
        break missingId;
      }

      id = R.id.btn_user_courses;
      AppCompatButton btnUserCourses = rootView.findViewById(id);
      if (btnUserCourses == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new MineFragmentBinding((LinearLayout) rootView, btnBrowsedCourse, btnBrowsedTeacher,
          btnCollectedCourse, btnCollectedTeacher, btnCoursesManagement, btnLoginOut, btnMineBrowser,
          btnMineCrash, btnMineGuide, btnMineImagePreview, btnMineImageSelect, btnMinePay,
          btnMineVideoPlay, btnMineVideoSelect, btnMyComments, btnMyDynamic, btnMyPosts,
          btnPurchasedCourse, btnTeacherDataSetting, btnUserCourses);
    }
    // Turns the recorded id into its package:id/name form so the message names the absent button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
