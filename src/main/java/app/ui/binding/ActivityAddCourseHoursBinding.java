/*
 * Holds typed references to the views of the add-course-hours layout, so a screen can reach them
 * without its own lookups. Both inflate overloads inflate activity_add_course_hours and end in
 * bind. bind can also be called on a root inflated elsewhere. It looks up twelve child views by id
 * in a fixed order, stops at the first one that is absent and throws with that id's resource name,
 * so a binding is built only when all twelve are found. The root and every child reference are
 * final and set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.bar.TitleBar;

public final class ActivityAddCourseHoursBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llUpload;

  /**
   * This is a library view class, so the view under this id must be a TitleBar, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFix;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the parameters
   * keep names taken from the ids while the fields use shorter ones.
   */
  private ActivityAddCourseHoursBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText addCourseHoursEdtTitle, @NonNull FrameLayout addCourseHoursFlTop,
      @NonNull FrameLayout addCourseHoursFlVideo, @NonNull ImageView addCourseHoursImgPlay,
      @NonNull ImageView addCourseHoursImgUpload, @NonNull ImageView addCourseHoursImgVideo,
      @NonNull LinearLayout addCourseHoursLlBottom, @NonNull LinearLayout addCourseHoursLlUpload,
      @NonNull TitleBar addCourseHoursTitleBar, @NonNull TextView addCourseHoursTvConfirm,
      @NonNull TextView addCourseHoursTvFix, @NonNull TextView addCourseHoursTvUpload) {
    this.rootView = rootView;
    this.edtTitle = addCourseHoursEdtTitle;
    this.flTop = addCourseHoursFlTop;
    this.flVideo = addCourseHoursFlVideo;
    this.imgPlay = addCourseHoursImgPlay;
    this.imgUpload = addCourseHoursImgUpload;
    this.imgVideo = addCourseHoursImgVideo;
    this.llBottom = addCourseHoursLlBottom;
    this.llUpload = addCourseHoursLlUpload;
    this.titleBar = addCourseHoursTitleBar;
    this.tvConfirm = addCourseHoursTvConfirm;
    this.tvFix = addCourseHoursTvFix;
    this.tvUpload = addCourseHoursTvUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout params and the view is
   * attached to nothing.
   */
  @NonNull
  public static ActivityAddCourseHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCourseHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build params suited to parent from the
    // root's attributes; attaching by hand below keeps root pointing at the layout's own root,
    // which bind needs, rather than at parent.
    View root = inflater.inflate(R.layout.activity_add_course_hours, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCourseHoursBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the view not found:
    // if edtTitle and flTop exist but flVideo does not, id holds R.id.add_course_hours_fl_video.
    missingId: {
      id = R.id.add_course_hours_edt_title;
      // findViewById searches rootView and its descendants and returns the first match.
      EditText addCourseHoursEdtTitle = rootView.findViewById(id);
      if (addCourseHoursEdtTitle == null) {
        break missingId;
      }

      id = R.id.add_course_hours_fl_top;
      FrameLayout addCourseHoursFlTop = rootView.findViewById(id);
      if (addCourseHoursFlTop == null) {
        break missingId;
      }

      id = R.id.add_course_hours_fl_video;
      FrameLayout addCourseHoursFlVideo = rootView.findViewById(id);
      if (addCourseHoursFlVideo == null) {
        break missingId;
      }

      id = R.id.add_course_hours_img_play;
      ImageView addCourseHoursImgPlay = rootView.findViewById(id);
      if (addCourseHoursImgPlay == null) {
        break missingId;
      }

      id = R.id.add_course_hours_img_upload;
      ImageView addCourseHoursImgUpload = rootView.findViewById(id);
      if (addCourseHoursImgUpload == null) {
        break missingId;
      }

      id = R.id.add_course_hours_img_video;
      ImageView addCourseHoursImgVideo = rootView.findViewById(id);
      if (addCourseHoursImgVideo == null) {
        break missingId;
      }

      id = R.id.add_course_hours_ll_bottom;
      LinearLayout addCourseHoursLlBottom = rootView.findViewById(id);
      if (addCourseHoursLlBottom == null) {
        break missingId;
      }

      id = R.id.add_course_hours_ll_upload;
      LinearLayout addCourseHoursLlUpload = rootView.findViewById(id);
      if (addCourseHoursLlUpload == null) {
        break missingId;
      }

      id = R.id.add_course_hours_title_bar;
      TitleBar addCourseHoursTitleBar = rootView.findViewById(id);
      if (addCourseHoursTitleBar == null) {
        break missingId;
      }

      id = R.id.add_course_hours_tv_confirm;
      TextView addCourseHoursTvConfirm = rootView.findViewById(id);
      if (addCourseHoursTvConfirm == null) {
        break missingId;
      }

      id = R.id.add_course_hours_tv_fix;
      TextView addCourseHoursTvFix = rootView.findViewById(id);
      if (addCourseHoursTvFix == null) {
        break missingId;
      }

      id = R.id.add_course_hours_tv_upload;
      TextView addCourseHoursTvUpload = rootView.findViewById(id);
      if (addCourseHoursTvUpload == null) {
        break missingId;
      }

      // The layout root must itself be a RelativeLayout, or this cast throws ClassCastException
      // even though all twelve children were found.
      return new ActivityAddCourseHoursBinding((RelativeLayout) rootView, addCourseHoursEdtTitle,
          addCourseHoursFlTop, addCourseHoursFlVideo, addCourseHoursImgPlay, addCourseHoursImgUpload,
          addCourseHoursImgVideo, addCourseHoursLlBottom, addCourseHoursLlUpload,
          addCourseHoursTitleBar, addCourseHoursTvConfirm, addCourseHoursTvFix,
          addCourseHoursTvUpload);
    }
    // Turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned, and the failure shows at bind
    // time instead of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
