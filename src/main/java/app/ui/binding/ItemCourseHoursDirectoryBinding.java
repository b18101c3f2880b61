/*
 * Binds the item_course_hours_directory layout, which has a status image and four text views under
 * a LinearLayout root. inflate builds the tree and passes the root to bind. bind looks up the five
 * children in a fixed order and throws a NullPointerException naming the first absent one.
 * Otherwise it stores all five in final fields.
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

public final class ItemCourseHoursDirectoryBinding implements ViewBinding {
  /**
   * This is also the value getRoot returns. bind casts it, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCourseHoursDirectoryImgStatus;

  @NonNull
  public final TextView itemCourseHoursDirectoryTvDuration;

  @NonNull
  public final TextView itemCourseHoursDirectoryTvLearn;

  @NonNull
  public final TextView itemCourseHoursDirectoryTvName;

  @NonNull
  public final TextView itemCourseHoursDirectoryTvStatus;

  /**
   * The parameters come in the same order that bind looks the views up.
   */
  private ItemCourseHoursDirectoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCourseHoursDirectoryImgStatus,
      @NonNull TextView itemCourseHoursDirectoryTvDuration,
      @NonNull TextView itemCourseHoursDirectoryTvLearn,
      @NonNull TextView itemCourseHoursDirectoryTvName,
      @NonNull TextView itemCourseHoursDirectoryTvStatus) {
    this.rootView = rootView;
    this.itemCourseHoursDirectoryImgStatus = itemCourseHoursDirectoryImgStatus;
    this.itemCourseHoursDirectoryTvDuration = itemCourseHoursDirectoryTvDuration;
    this.itemCourseHoursDirectoryTvLearn = itemCourseHoursDirectoryTvLearn;
    this.itemCourseHoursDirectoryTvName = itemCourseHoursDirectoryTvName;
    this.itemCourseHoursDirectoryTvStatus = itemCourseHoursDirectoryTvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseHoursDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseHoursDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent supplies layout params for the root only, and attaching
    // is done separately.
    View root = inflater.inflate(R.layout.item_course_hours_directory, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseHoursDirectoryBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its resource name.
    int id;
    // For example, with the image and duration text present but the learn text missing, the block
    // exits with id equal to R.id.item_course_hours_directory_tv_learn, and the name and status
    // lookups never run.
    missingId: {
      id = R.id.item_course_hours_directory_img_status;
      ImageView itemCourseHoursDirectoryImgStatus = rootView.findViewById(id);
      if (itemCourseHoursDirectoryImgStatus == null) {
        break missingId;
      }

      id = R.id.item_course_hours_directory_tv_duration;
      TextView itemCourseHoursDirectoryTvDuration = rootView.findViewById(id);
      if (itemCourseHoursDirectoryTvDuration == null) {
        break missingId;
      }

      id = R.id.item_course_hours_directory_tv_learn;
      TextView itemCourseHoursDirectoryTvLearn = rootView.findViewById(id);
      if (itemCourseHoursDirectoryTvLearn == null) {
        break missingId;
      }

      id = R.id.item_course_hours_directory_tv_name;
      TextView itemCourseHoursDirectoryTvName = rootView.findViewById(id);
      if (itemCourseHoursDirectoryTvName == null) {
        break missingId;
      }

      id = R.id.item_course_hours_directory_tv_status;
      TextView itemCourseHoursDirectoryTvStatus = rootView.findViewById(id);
      if (itemCourseHoursDirectoryTvStatus == null) {
        break missingId;
      }

      // This is reached only when all five views were found.
      return new ItemCourseHoursDirectoryBinding((LinearLayout) rootView,
          itemCourseHoursDirectoryImgStatus, itemCourseHoursDirectoryTvDuration,
          itemCourseHoursDirectoryTvLearn, itemCourseHoursDirectoryTvName,
          itemCourseHoursDirectoryTvStatus);
    }
    // Resolves the last assigned id, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
