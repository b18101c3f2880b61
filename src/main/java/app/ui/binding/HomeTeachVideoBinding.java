/*
 * Binds the fragment_home_teach_video layout, whose root is a LinearLayout, to seven child views:
 * two ImageViews, a LinearLayout, a SmartRefreshLayout and three TextViews. inflate builds the
 * view tree and passes it to bind; bind checks the children one by one in the order of the fields
 * and returns an instance only when all seven exist, so callers can use every public field without
 * null checks. A layout missing any of these ids makes bind throw instead of returning a partial
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeTeachVideoBinding implements ViewBinding {
  /**
   * The root that bind received, held with its LinearLayout type so getRoot can return it without
   * a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView auditImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView teacherEnterText;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private HomeTeachVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView auditImage,
      @NonNull ImageView photoImage, @NonNull LinearLayout noteLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView buyText,
      @NonNull TextView minuteText, @NonNull TextView teacherEnterText) {
    this.rootView = rootView;
    this.auditImage = auditImage;
    this.photoImage = photoImage;
    this.noteLayout = noteLayout;
    this.refreshLayout = refreshLayout;
    this.buyText = buyText;
    this.minuteText = minuteText;
    this.teacherEnterText = teacherEnterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTeachVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTeachVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; passing false and calling addView
    // below gives the same tree as attaching directly, and still needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_teach_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTeachVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants; if two views share an id, findViewById
      // returns the first one it meets.
      id = R.id.home_teach_video_img_audit;
      ImageView auditImage = rootView.findViewById(id);
      if (auditImage == null) {
        break missingId;
      }

      id = R.id.home_teach_video_img_photo;
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.home_teach_video_ll_note;
      LinearLayout noteLayout = rootView.findViewById(id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.home_teach_video_refresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.home_teach_video_tv_buy;
      TextView buyText = rootView.findViewById(id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.home_teach_video_tv_minute;
      TextView minuteText = rootView.findViewById(id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.home_teach_video_tv_teacher_enter;
      TextView teacherEnterText = rootView.findViewById(id);
      if (teacherEnterText == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new HomeTeachVideoBinding((LinearLayout) rootView, auditImage, photoImage, noteLayout,
          refreshLayout, buyText, minuteText, teacherEnterText);
    }
    // For example, a layout without the refresh view stops at the fourth lookup, and the message
    // names that id rather than any later one that is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
