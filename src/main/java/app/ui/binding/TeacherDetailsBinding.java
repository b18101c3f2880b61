/*
 * Binds the activity_teacher_details layout, whose root is a LinearLayout, to thirty child views:
 * a BGABanner, six ImageViews, six LinearLayouts, a RelativeLayout, two RecyclerViews, a TitleBar
 * and thirteen TextViews. The two inflate methods create the root and pass it to bind, and bind
 * may also be given a root inflated elsewhere. bind looks the children up one at a time, in the
 * alphabetical order of their id names, and builds the instance only when all thirty are present;
 * otherwise it throws, naming the first missing id. The fields are final and set once, so a
 * binding keeps pointing at the same views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.hjq.bar.TitleBar;

public final class TeacherDetailsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; unlike the child fields it is not public.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is assigned exactly once, in the constructor, from a view bind has
   * already checked for null.
   */
  @NonNull
  public final BGABanner banner;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView introImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView videoImage;

  /**
   * Several layout fields share an id suffix with a TextView field, such as attachedLayout and
   * attachedText; they are separate lookups and either one missing fails bind.
   */
  @NonNull
  public final LinearLayout attachedLayout;

  @NonNull
  public final LinearLayout doctorLayout;

  @NonNull
  public final LinearLayout masterLayout;

  @NonNull
  public final LinearLayout schoolLayout;

  @NonNull
  public final LinearLayout suggestLayout;

  @NonNull
  public final LinearLayout undergraduateLayout;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Both RecyclerViews are returned as found; bind sets no adapter or layout manager on them, so
   * the caller must do so before they show items.
   */
  @NonNull
  public final RecyclerView courseHoursList;

  @NonNull
  public final RecyclerView suggestList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Each TextView is stored as found; bind writes no text into any of them.
   */
  @NonNull
  public final TextView attachedText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView doctorText;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView introductionText;

  @NonNull
  public final TextView masterText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView overseasBackgroundText;

  @NonNull
  public final TextView professionalDirectionText;

  @NonNull
  public final TextView professionalTitleText;

  @NonNull
  public final TextView targetCrowdText;

  @NonNull
  public final TextView undergraduateText;

  /**
   * The parameters run in the same order as the lookups in bind. Many share a type, thirteen of
   * them TextView, so swapping two arguments at the call in bind still compiles but points fields
   * at the wrong views.
   */
  private TeacherDetailsBinding(@NonNull LinearLayout rootView, @NonNull BGABanner banner,
      @NonNull ImageView collectImage, @NonNull ImageView headImage, @NonNull ImageView introImage,
      @NonNull ImageView playImage, @NonNull ImageView shareImage, @NonNull ImageView videoImage,
      @NonNull LinearLayout attachedLayout, @NonNull LinearLayout doctorLayout,
      @NonNull LinearLayout masterLayout, @NonNull LinearLayout schoolLayout,
      @NonNull LinearLayout suggestLayout, @NonNull LinearLayout undergraduateLayout,
      @NonNull RelativeLayout videoLayout, @NonNull RecyclerView courseHoursList,
      @NonNull RecyclerView suggestList, @NonNull TitleBar titleBar, @NonNull TextView attachedText,
      @NonNull TextView cityText, @NonNull TextView doctorText, @NonNull TextView educationText,
      @NonNull TextView genderText, @NonNull TextView introductionText,
      @NonNull TextView masterText, @NonNull TextView nameText,
      @NonNull TextView overseasBackgroundText, @NonNull TextView professionalDirectionText,
      @NonNull TextView professionalTitleText, @NonNull TextView targetCrowdText,
      @NonNull TextView undergraduateText) {
    this.rootView = rootView;
    this.banner = banner;
    this.collectImage = collectImage;
    this.headImage = headImage;
    this.introImage = introImage;
    this.playImage = playImage;
    this.shareImage = shareImage;
    this.videoImage = videoImage;
    this.attachedLayout = attachedLayout;
    this.doctorLayout = doctorLayout;
    this.masterLayout = masterLayout;
    this.schoolLayout = schoolLayout;
    this.suggestLayout = suggestLayout;
    this.undergraduateLayout = undergraduateLayout;
    this.videoLayout = videoLayout;
    this.courseHoursList = courseHoursList;
    this.suggestList = suggestList;
    this.titleBar = titleBar;
    this.attachedText = attachedText;
    this.cityText = cityText;
    this.doctorText = doctorText;
    this.educationText = educationText;
    this.genderText = genderText;
    this.introductionText = introductionText;
    this.masterText = masterText;
    this.nameText = nameText;
    this.overseasBackgroundText = overseasBackgroundText;
    this.professionalDirectionText = professionalDirectionText;
    this.professionalTitleText = professionalTitleText;
    this.targetCrowdText = targetCrowdText;
    this.undergraduateText = undergraduateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static TeacherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout params from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below does it after inflation, and throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_teacher_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static TeacherDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      // The first of thirty lookups; each one sets id before calling findViewById so the failure
      // path below always sees the id that was not found.
      id = R.id.teacher_details_banner;
      BGABanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // ImageViews follow the banner; a missing one among the six stops the chain before any
      // LinearLayout is looked up.
      id = R.id.teacher_details_img_collect;
      ImageView collectImage = rootView.findViewById(id);
      if (collectImage == null) {
        break missingId;
      }

      id = R.id.teacher_details_img_head;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.teacher_details_img_intro;
      ImageView introImage = rootView.findViewById(id);
      if (introImage == null) {
        break missingId;
      }

      id = R.id.teacher_details_img_play;
      ImageView playImage = rootView.findViewById(id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.teacher_details_img_share;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.teacher_details_img_video;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      // From here the six LinearLayout children are checked, then the RelativeLayout, two
      // RecyclerViews, TitleBar and TextViews, keeping the alphabetical order of the id names.
      id = R.id.teacher_details_ll_attached;
      LinearLayout attachedLayout = rootView.findViewById(id);
      if (attachedLayout == null) {
        break missingId;
      }

      id = R.id.teacher_details_ll_doctor;
      LinearLayout doctorLayout = rootView.findViewById(id);
      if (doctorLayout == null) {
        break missingId;
      }

      id = R.id.teacher_details_ll_master;
      LinearLayout masterLayout = rootView.findViewById(id);
      if (masterLayout == null) {
        break missingId;
      }

      id = R.id.teacher_details_ll_school;
      LinearLayout schoolLayout = rootView.findViewById(id);
      if (schoolLayout == null) {
        break missingId;
      }

      id = R.id.teacher_details_ll_suggest;
      LinearLayout suggestLayout = rootView.findViewById(id);
      if (suggestLayout == null) {
        break missingId;
      }

      id = R.id.teacher_details_ll_undergraduate;
      LinearLayout undergraduateLayout = rootView.findViewById(id);
      if (undergraduateLayout == null) {
        break missingId;
      }

      id = R.id.teacher_details_rl_video;
      RelativeLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // Declared as RecyclerView, so a view with this id of an unrelated class makes this
      // assignment throw ClassCastException rather than break out.
      id = R.id.teacher_details_rv_course_hours;
      RecyclerView courseHoursList = rootView.findViewById(id);
      if (courseHoursList == null) {
        break missingId;
      }

      id = R.id.teacher_details_rv_suggest;
      RecyclerView suggestList = rootView.findViewById(id);
      if (suggestList == null) {
        break missingId;
      }

      // The TitleBar is only found here; bind sets no listener or title on it.
      id = R.id.teacher_details_title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.teacher_details_tv_attached;
      TextView attachedText = rootView.findViewById(id);
      if (attachedText == null) {
        break missingId;
      }

      id = R.id.teacher_details_tv_city;
      TextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.teacher_details_tv_doctor;
      TextView doctorText = rootView.findViewById(id);
      if (doctorText == null) {
        break missingId;
      }

      id = R.id.teacher_details_tv_education;
      TextView educationText = rootView.findViewById(id);
      if (educationText == null) {
        break missingId;
      }

      id = R.id.teacher_details_tv_gender;
      TextView genderText = rootView.findViewById(id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.teacher_details_tv_introduction;
      TextView introductionText = rootView.findViewById(id);
      if (introductionText == null) {
        break missingId;
      }

      id = R.id.teacher_details_tv_master;
      TextView masterText = rootView.findViewById(id);
      if (masterText == null) {
        break missingId;
      }

      id = R.id.teacher_details_tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.teacher_details_tv_overseas_background;
      TextView overseasBackgroundText = rootView.findViewById(id);
      if (overseasBackgroundText == null) {
        break missingId;
      }

      id = R.id.teacher_details_tv_professional_direction;
      TextView professionalDirectionText = rootView.findViewById(id);
      if (professionalDirectionText == null) {
        break missingId;
      }

      id = R.id.teacher_details_tv_professional_title;
      TextView professionalTitleText = rootView.findViewById(id);
      if (professionalTitleText == null) {
        break missingId;
      }

      id = R.id.teacher_details_tv_target_crowd;
      TextView targetCrowdText = rootView.findViewById(id);
      if (targetCrowdText == null) {
        break missingId;
      }

      // The last lookup: reaching the return below means all thirty children were found.
      id = R.id.teacher_details_tv_undergraduate;
      TextView undergraduateText = rootView.findViewById(id);
      if (undergraduateText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; the cast needs the root itself
      // to be a LinearLayout.
      return new TeacherDetailsBinding((LinearLayout) rootView, banner, collectImage, headImage,
          introImage, playImage, shareImage, videoImage, attachedLayout, doctorLayout, masterLayout,
          schoolLayout, suggestLayout, undergraduateLayout, videoLayout, courseHoursList,
          suggestList, titleBar, attachedText, cityText, doctorText, educationText, genderText,
          introductionText, masterText, nameText, overseasBackgroundText, professionalDirectionText,
          professionalTitleText, targetCrowdText, undergraduateText);
    }
    // For example, if only the gender and name TextViews are missing, the block breaks at
    // teacher_details_tv_gender, and the message names that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
