/*
 * Inflates the activity_sparring_online layout and holds final references to its RelativeLayout
 * root and twenty child views. The children are of six types: FrameLayouts, ImageViews,
 * LinearLayouts, two RecyclerViews, a TitleBar and TextViews. Both inflate overloads hand the new
 * hierarchy to bind, which looks up every child and builds the binding only when all are present;
 * otherwise it throws with the missing ID. The fields are fixed at construction, so one binding
 * stays tied to one inflated hierarchy, and a fresh inflate yields new views and a new binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.bar.TitleBar;

public final class SparringOnlineBinding implements ViewBinding {

  /**
   * Unlike the other fields, the root is not looked up by ID; bind casts the view it was given. So
   * the root has to be a RelativeLayout, while the children can sit anywhere beneath it.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout flBar;

  @NonNull
  public final FrameLayout flLecture;

  @NonNull
  public final FrameLayout flReserved;

  @NonNull
  public final FrameLayout flTeacher;

  @NonNull
  public final ImageView imgAbout;

  @NonNull
  public final ImageView imgBannerOne;

  @NonNull
  public final ImageView imgBannerTwo;

  @NonNull
  public final ImageView imgKf;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLecture;

  @NonNull
  public final LinearLayout llReserved;

  @NonNull
  public final LinearLayout llTeacher;

  /**
   * Both RecyclerView fields are only located here, with no adapter or layout manager attached.
   * The user of this binding must set those before the lists can show items.
   */
  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final RecyclerView rvClass;

  /**
   * The view under sparring_online_title_bar must be a TitleBar or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAppoint;

  @NonNull
  public final TextView tvLectureNum;

  @NonNull
  public final TextView tvReservedNum;

  @NonNull
  public final TextView tvTeacherNum;

  /**
   * The twenty arguments are positional with only six distinct types, including five LinearLayouts
   * in a row. Swapped arguments of one type compile without error and misassign fields, so keep
   * this order in step with the assignments and with the call in bind.
   */
  private SparringOnlineBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout sparringOnlineFlBar, @NonNull FrameLayout sparringOnlineFlLecture,
      @NonNull FrameLayout sparringOnlineFlReserved, @NonNull FrameLayout sparringOnlineFlTeacher,
      @NonNull ImageView sparringOnlineImgAbout, @NonNull ImageView sparringOnlineImgBannerOne,
      @NonNull ImageView sparringOnlineImgBannerTwo, @NonNull ImageView sparringOnlineImgKf,
      @NonNull LinearLayout sparringOnlineLlBanner, @NonNull LinearLayout sparringOnlineLlBottom,
      @NonNull LinearLayout sparringOnlineLlLecture,
      @NonNull LinearLayout sparringOnlineLlReserved,
      @NonNull LinearLayout sparringOnlineLlTeacher, @NonNull RecyclerView sparringOnlineRvBanner,
      @NonNull RecyclerView sparringOnlineRvClass, @NonNull TitleBar sparringOnlineTitleBar,
      @NonNull TextView sparringOnlineTvAppoint, @NonNull TextView sparringOnlineTvLectureNum,
      @NonNull TextView sparringOnlineTvReservedNum,
      @NonNull TextView sparringOnlineTvTeacherNum) {
    this.root = rootView;
    this.flBar = sparringOnlineFlBar;
    this.flLecture = sparringOnlineFlLecture;
    this.flReserved = sparringOnlineFlReserved;
    this.flTeacher = sparringOnlineFlTeacher;
    this.imgAbout = sparringOnlineImgAbout;
    this.imgBannerOne = sparringOnlineImgBannerOne;
    this.imgBannerTwo = sparringOnlineImgBannerTwo;
    this.imgKf = sparringOnlineImgKf;
    this.llBanner = sparringOnlineLlBanner;
    this.llBottom = sparringOnlineLlBottom;
    this.llLecture = sparringOnlineLlLecture;
    this.llReserved = sparringOnlineLlReserved;
    this.llTeacher = sparringOnlineLlTeacher;
    this.rvBanner = sparringOnlineRvBanner;
    this.rvClass = sparringOnlineRvClass;
    this.titleBar = sparringOnlineTitleBar;
    this.tvAppoint = sparringOnlineTvAppoint;
    this.tvLectureNum = sparringOnlineTvLectureNum;
    this.tvReservedNum = sparringOnlineTvReservedNum;
    this.tvTeacherNum = sparringOnlineTvTeacherNum;
  }

  /**
   * Returns the root typed as RelativeLayout instead of the View declared by ViewBinding, so
   * callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the root is built without a container's LayoutParams and is
   * returned unattached.
   */
  @NonNull
  public static SparringOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SparringOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the layout's own RelativeLayout.
    // With true it would return parent, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_sparring_online, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException. The root is added before bind runs, so a missing child is reported
      // only after the view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SparringOnlineBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Lookups run in a fixed order and stop at the first null, so each call reports at most one
    // missing ID even if several are absent. A second missing view shows up only after the first
    // is restored.
    missingId: {
      // Example: if sparring_online_rv_class is missing, the first fourteen lookups succeed and
      // the fifteenth returns null. id then keeps R.id.sparring_online_rv_class for the message.
      id = R.id.sparring_online_fl_bar;
      FrameLayout sparringOnlineFlBar = rootView.findViewById(id);
      if (sparringOnlineFlBar == null) {
        break missingId;
      }

      id = R.id.sparring_online_fl_lecture;
      FrameLayout sparringOnlineFlLecture = rootView.findViewById(id);
      if (sparringOnlineFlLecture == null) {
        break missingId;
      }

      id = R.id.sparring_online_fl_reserved;
      FrameLayout sparringOnlineFlReserved = rootView.findViewById(id);
      if (sparringOnlineFlReserved == null) {
        break missingId;
      }

      id = R.id.sparring_online_fl_teacher;
      FrameLayout sparringOnlineFlTeacher = rootView.findViewById(id);
      if (sparringOnlineFlTeacher == null) {
        break missingId;
      }

      id = R.id.sparring_online_img_about;
      ImageView sparringOnlineImgAbout = rootView.findViewById(id);
      if (sparringOnlineImgAbout == null) {
        break missingId;
      }

      id = R.id.sparring_online_img_banner_one;
      ImageView sparringOnlineImgBannerOne = rootView.findViewById(id);
      if (sparringOnlineImgBannerOne == null) {
        break missingId;
      }

      id = R.id.sparring_online_img_banner_two;
      ImageView sparringOnlineImgBannerTwo = rootView.findViewById(id);
      if (sparringOnlineImgBannerTwo == null) {
        break missingId;
      }

      id = R.id.sparring_online_img_kf;
      ImageView sparringOnlineImgKf = rootView.findViewById(id);
      if (sparringOnlineImgKf == null) {
        break missingId;
      }

      id = R.id.sparring_online_ll_banner;
      LinearLayout sparringOnlineLlBanner = rootView.findViewById(id);
      if (sparringOnlineLlBanner == null) {
        break missingId;
      }

      id = R.id.sparring_online_ll_bottom;
      LinearLayout sparringOnlineLlBottom = rootView.findViewById(id);
      if (sparringOnlineLlBottom == null) {
        break missingId;
      }

      id = R.id.sparring_online_ll_lecture;
      LinearLayout sparringOnlineLlLecture = rootView.findViewById(id);
      if (sparringOnlineLlLecture == null) {
        break missingId;
      }

      id = R.id.sparring_online_ll_reserved;
      LinearLayout sparringOnlineLlReserved = rootView.findViewById(id);
      if (sparringOnlineLlReserved == null) {
        break missingId;
      }

      id = R.id.sparring_online_ll_teacher;
      LinearLayout sparringOnlineLlTeacher = rootView.findViewById(id);
      if (sparringOnlineLlTeacher == null) {
        break missingId;
      }

      id = R.id.sparring_online_rv_banner;
      RecyclerView sparringOnlineRvBanner = rootView.findViewById(id);
      if (sparringOnlineRvBanner == null) {
        break missingId;
      }

      id = R.id.sparring_online_rv_class;
      RecyclerView sparringOnlineRvClass = rootView.findViewById(id);
      if (sparringOnlineRvClass == null) {
        break missingId;
      }

      id = R.id.sparring_online_title_bar;
      TitleBar sparringOnlineTitleBar = rootView.findViewById(id);
      if (sparringOnlineTitleBar == null) {
        break missingId;
      }

      id = R.id.sparring_online_tv_appoint;
      TextView sparringOnlineTvAppoint = rootView.findViewById(id);
      if (sparringOnlineTvAppoint == null) {
        break missingId;
      }

      id = R.id.sparring_online_tv_lecture_num;
      TextView sparringOnlineTvLectureNum = rootView.findViewById(id);
      if (sparringOnlineTvLectureNum == null) {
        break missingId;
      }

      id = R.id.sparring_online_tv_reserved_num;
      TextView sparringOnlineTvReservedNum = rootView.findViewById(id);
      if (sparringOnlineTvReservedNum == null) {
        break missingId;
      }

      id = R.id.sparring_online_tv_teacher_num;
      TextView sparringOnlineTvTeacherNum = rootView.findViewById(id);
      if (sparringOnlineTvTeacherNum == null) {
        break missingId;
      }

      // Reached only when all twenty lookups were non-null. The RelativeLayout cast is the last
      // check and throws ClassCastException for any other root type.
      return new SparringOnlineBinding((RelativeLayout) rootView, sparringOnlineFlBar,
          sparringOnlineFlLecture, sparringOnlineFlReserved, sparringOnlineFlTeacher,
          sparringOnlineImgAbout, sparringOnlineImgBannerOne, sparringOnlineImgBannerTwo, sparringOnlineImgKf,
          sparringOnlineLlBanner, sparringOnlineLlBottom, sparringOnlineLlLecture, sparringOnlineLlReserved,
          sparringOnlineLlTeacher, sparringOnlineRvBanner, sparringOnlineRvClass, sparringOnlineTitleBar,
          sparringOnlineTvAppoint, sparringOnlineTvLectureNum, sparringOnlineTvReservedNum,
          sparringOnlineTvTeacherNum);
    }
    // getResourceName maps the int ID to a name such as <package>:id/sparring_online_rv_class.
    // That gives the NullPointerException message a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
