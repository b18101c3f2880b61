/*
 * Binds one teacher list item: a head image, a details section and five text views for name,
 * school, education, favorite and collect. Callers either use inflate, optionally passing a parent
 * for layout parameters, or call bind on a view already inflated. Both routes end in bind, which
 * resolves seven IDs in order and throws if any is absent. The root must be a LinearLayout.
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

public final class ItemSparringTeacherBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout llTeacherDetails;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchool;

  private ItemSparringTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHead, @NonNull LinearLayout llTeacherDetails,
      @NonNull TextView tvCollect, @NonNull TextView tvEducation, @NonNull TextView tvFavorite,
      @NonNull TextView tvName, @NonNull TextView tvSchool) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.llTeacherDetails = llTeacherDetails;
    this.tvCollect = tvCollect;
    this.tvEducation = tvEducation;
    this.tvFavorite = tvFavorite;
    this.tvName = tvName;
    this.tvSchool = tvSchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSparringTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout parameters, so its layout width
    // and height attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSparringTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment, if asked for, happens through
    // addView, so the view handed to bind is always the item root that it casts.
    View root = inflater.inflate(R.layout.item_sparring_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSparringTeacherBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one exit. id records the ID being looked
    // up, so if tvEducation is missing the message names item_sparring_teacher_tv_education.
    missingId: {
      id = R.id.item_sparring_teacher_img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.item_sparring_teacher_ll_teacher_details;
      LinearLayout llTeacherDetails = rootView.findViewById(id);
      if (llTeacherDetails == null) {
        break missingId;
      }

      id = R.id.item_sparring_teacher_tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.item_sparring_teacher_tv_education;
      TextView tvEducation = rootView.findViewById(id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.item_sparring_teacher_tv_favorite;
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.item_sparring_teacher_tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.item_sparring_teacher_tv_school;
      TextView tvSchool = rootView.findViewById(id);
      if (tvSchool == null) {
        break missingId;
      }

      return new ItemSparringTeacherBinding((LinearLayout) rootView, imgHead, llTeacherDetails,
          tvCollect, tvEducation, tvFavorite, tvName, tvSchool);
    }
    // Runs only after a break. The NullPointerException carries the resource name of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
