/*
 * Binds the view tree of the fragment_course_hours_introduce layout to typed fields, so callers
 * avoid repeated findViewById calls. Callers get an instance in one of two ways: inflate builds
 * the layout and then delegates to bind, or bind is called directly on an already inflated root.
 * bind looks up all eleven child views in a fixed order and throws on the first one that is
 * absent. Only when every lookup succeeds does the private constructor store them. The instance
 * holds no other state, and its final fields reflect the views as they were at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.hjq.widget.view.SimpleRatingBar;

/**
 * 课程课时介绍
 */
public final class CourseHoursIntroduceBinding implements ViewBinding {

  /**
   * The root is kept private and reached only through getRoot, which the ViewBinding interface
   * requires. It is the same view passed to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the view with id course_hours_introduce_bar_scores. Field names here differ from the
   * layout ids, so the constructor parameter names give the mapping.
   */
  @NonNull
  public final SimpleRatingBar ratingBar;

  /**
   * Holds course_hours_introduce_img_video.
   */
  @NonNull
  public final SubsamplingScaleImageView videoImage;

  @NonNull
  public final LinearLayout scoresLayout;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView crowdText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView scoresText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typesText;

  /**
   * Parameters arrive in the same order that bind looks them up. Each one is assigned to the field
   * whose name is shortened from the parameter name, e.g. courseHoursIntroduceLlScores goes to
   * scoresLayout.
   */
  private CourseHoursIntroduceBinding(@NonNull NestedScrollView rootView,
      @NonNull SimpleRatingBar courseHoursIntroduceBarScores,
      @NonNull SubsamplingScaleImageView courseHoursIntroduceImgVideo,
      @NonNull LinearLayout courseHoursIntroduceLlScores,
      @NonNull LinearLayout courseHoursIntroduceLlVideo,
      @NonNull TextView courseHoursIntroduceTvContent, @NonNull TextView courseHoursIntroduceTvCrowd,
      @NonNull TextView courseHoursIntroduceTvMinute, @NonNull TextView courseHoursIntroduceTvPeriod,
      @NonNull TextView courseHoursIntroduceTvScores, @NonNull TextView courseHoursIntroduceTvTitle,
      @NonNull TextView courseHoursIntroduceTvTypes) {
    this.rootView = rootView;
    this.ratingBar = courseHoursIntroduceBarScores;
    this.videoImage = courseHoursIntroduceImgVideo;
    this.scoresLayout = courseHoursIntroduceLlScores;
    this.videoLayout = courseHoursIntroduceLlVideo;
    this.contentText = courseHoursIntroduceTvContent;
    this.crowdText = courseHoursIntroduceTvCrowd;
    this.minuteText = courseHoursIntroduceTvMinute;
    this.periodText = courseHoursIntroduceTvPeriod;
    this.scoresText = courseHoursIntroduceTvScores;
    this.titleText = courseHoursIntroduceTvTitle;
    this.typesText = courseHoursIntroduceTvTypes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CourseHoursIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHoursIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so the parent is used only to
    // build layout params and bind still receives the layout's own root rather than the parent.
    // Passing attachToParent as true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_course_hours_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHoursIntroduceBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each lookup sets id before calling findViewById. Breaking out of missingId skips the
    // constructor and falls through to the error report with that id. Only the first missing view
    // in this order is reported: if both tv_crowd and tv_title are absent, the message names
    // tv_crowd.
    missingId: {
      id = R.id.course_hours_introduce_bar_scores;
      SimpleRatingBar courseHoursIntroduceBarScores = rootView.findViewById(id);
      if (courseHoursIntroduceBarScores == null) {
        break missingId;
      }

      id = R.id.course_hours_introduce_img_video;
      SubsamplingScaleImageView courseHoursIntroduceImgVideo = rootView.findViewById(id);
      if (courseHoursIntroduceImgVideo == null) {
        break missingId;
      }

      id = R.id.course_hours_introduce_ll_scores;
      LinearLayout courseHoursIntroduceLlScores = rootView.findViewById(id);
      if (courseHoursIntroduceLlScores == null) {
        break missingId;
      }

      id = R.id.course_hours_introduce_ll_video;
      LinearLayout courseHoursIntroduceLlVideo = rootView.findViewById(id);
      if (courseHoursIntroduceLlVideo == null) {
        break missingId;
      }

      id = R.id.course_hours_introduce_tv_content;
      TextView courseHoursIntroduceTvContent = rootView.findViewById(id);
      if (courseHoursIntroduceTvContent == null) {
        break missingId;
      }

      id = R.id.course_hours_introduce_tv_crowd;
      TextView courseHoursIntroduceTvCrowd = rootView.findViewById(id);
      if (courseHoursIntroduceTvCrowd == null) {
        break missingId;
      }

      id = R.id.course_hours_introduce_tv_minute;
      TextView courseHoursIntroduceTvMinute = rootView.findViewById(id);
      if (courseHoursIntroduceTvMinute == null) {
        break missingId;
      }

      id = R.id.course_hours_introduce_tv_period;
      TextView courseHoursIntroduceTvPeriod = rootView.findViewById(id);
      if (courseHoursIntroduceTvPeriod == null) {
        break missingId;
      }

      id = R.id.course_hours_introduce_tv_scores;
      TextView courseHoursIntroduceTvScores = rootView.findViewById(id);
      if (courseHoursIntroduceTvScores == null) {
        break missingId;
      }

      id = R.id.course_hours_introduce_tv_title;
      TextView courseHoursIntroduceTvTitle = rootView.findViewById(id);
      if (courseHoursIntroduceTvTitle == null) {
        break missingId;
      }

      id = R.id.course_hours_introduce_tv_types;
      TextView courseHoursIntroduceTvTypes = rootView.findViewById(id);
      if (courseHoursIntroduceTvTypes == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. A different root type throws
      // ClassCastException here even when all children were found.
      return new CourseHoursIntroduceBinding((NestedScrollView) rootView,
          courseHoursIntroduceBarScores, courseHoursIntroduceImgVideo, courseHoursIntroduceLlScores,
          courseHoursIntroduceLlVideo, courseHoursIntroduceTvContent, courseHoursIntroduceTvCrowd,
          courseHoursIntroduceTvMinute, courseHoursIntroduceTvPeriod, courseHoursIntroduceTvScores,
          courseHoursIntroduceTvTitle, courseHoursIntroduceTvTypes);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than by returning null, so a
    // caller never receives a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
