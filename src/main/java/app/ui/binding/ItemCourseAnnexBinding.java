/*
 * Binds the item_course_annex row so holders get its two images, two text views and its row layout
 * as typed fields. The inflate overloads create the view tree and pass it to bind, which looks up
 * each child by id, stops at the first one missing and reports its resource name, and otherwise
 * fills the private constructor.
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

public final class ItemCourseAnnexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView upImage;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object getRoot()
   * returns and is never the view reported missing.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  private ItemCourseAnnexBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCourseAnnexImgDel, @NonNull ImageView itemCourseAnnexImgUp,
      @NonNull LinearLayout itemCourseAnnexLlMain, @NonNull TextView itemCourseAnnexTvName,
      @NonNull TextView itemCourseAnnexTvSize) {
    this.rootView = rootView;
    this.deleteImage = itemCourseAnnexImgDel;
    this.upImage = itemCourseAnnexImgUp;
    this.mainLayout = itemCourseAnnexLlMain;
    this.nameText = itemCourseAnnexTvName;
    this.sizeText = itemCourseAnnexTvSize;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAnnexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseAnnexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; addView performs any attach and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_annex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseAnnexBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so if the name text is absent the message
    // is built from the resource name ending in id/item_course_annex_tv_name.
    missingId: {
      id = R.id.item_course_annex_img_del;
      ImageView itemCourseAnnexImgDel = rootView.findViewById(id);
      if (itemCourseAnnexImgDel == null) {
        break missingId;
      }

      id = R.id.item_course_annex_img_up;
      ImageView itemCourseAnnexImgUp = rootView.findViewById(id);
      if (itemCourseAnnexImgUp == null) {
        break missingId;
      }

      // The root layout itself serves as the main layout
      LinearLayout itemCourseAnnexLlMain = (LinearLayout) rootView;

      id = R.id.item_course_annex_tv_name;
      TextView itemCourseAnnexTvName = rootView.findViewById(id);
      if (itemCourseAnnexTvName == null) {
        break missingId;
      }

      id = R.id.item_course_annex_tv_size;
      TextView itemCourseAnnexTvSize = rootView.findViewById(id);
      if (itemCourseAnnexTvSize == null) {
        break missingId;
      }

      // The root is cast to LinearLayout both for mainLayout and here; that earlier cast runs only
      // after both images are found, so a root of another type throws ClassCastException there
      // instead of a missing-view error.
      return new ItemCourseAnnexBinding((LinearLayout) rootView, itemCourseAnnexImgDel,
          itemCourseAnnexImgUp, itemCourseAnnexLlMain, itemCourseAnnexTvName, itemCourseAnnexTvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
