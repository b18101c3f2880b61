/*
 * Binds the item_home_student layout, a LinearLayout root with one ImageView and three TextViews,
 * to final typed fields. inflate creates the tree and calls bind, or a caller runs bind on a tree
 * it already has. bind looks up each child by ID in field order and constructs the binding only
 * when all four are present.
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

public final class ItemHomeStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHomeStudentImgHead;

  @NonNull
  public final TextView itemHomeStudentTvInvite;

  @NonNull
  public final TextView itemHomeStudentTvMobile;

  @NonNull
  public final TextView itemHomeStudentTvName;

  private ItemHomeStudentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemHomeStudentImgHead, @NonNull TextView itemHomeStudentTvInvite,
      @NonNull TextView itemHomeStudentTvMobile, @NonNull TextView itemHomeStudentTvName) {
    this.rootView = rootView;
    this.itemHomeStudentImgHead = itemHomeStudentImgHead;
    this.itemHomeStudentTvInvite = itemHomeStudentTvInvite;
    this.itemHomeStudentTvMobile = itemHomeStudentTvMobile;
    this.itemHomeStudentTvName = itemHomeStudentTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and any layout_ attributes on it are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; attachment follows only for a true flag, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStudentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // On the first missing view the block is exited with id naming that view, and the later
    // lookups are skipped.
    missingId: {
      id = R.id.item_home_student_img_head;
      // findViewById searches the root and its descendants. The cast throws ClassCastException if
      // the matched view is not an ImageView.
      ImageView itemHomeStudentImgHead = (ImageView) rootView.findViewById(id);
      if (itemHomeStudentImgHead == null) {
        break missingId;
      }

      id = R.id.item_home_student_tv_invite;
      TextView itemHomeStudentTvInvite = (TextView) rootView.findViewById(id);
      if (itemHomeStudentTvInvite == null) {
        break missingId;
      }

      id = R.id.item_home_student_tv_mobile;
      TextView itemHomeStudentTvMobile = (TextView) rootView.findViewById(id);
      if (itemHomeStudentTvMobile == null) {
        break missingId;
      }

      id = R.id.item_home_student_tv_name;
      TextView itemHomeStudentTvName = (TextView) rootView.findViewById(id);
      if (itemHomeStudentTvName == null) {
        break missingId;
      }

      // All lookups succeeded here, so every field of the new binding is non-null.
      return new ItemHomeStudentBinding((LinearLayout) rootView, itemHomeStudentImgHead,
          itemHomeStudentTvInvite, itemHomeStudentTvMobile, itemHomeStudentTvName);
    }
    // Builds the error text from the resource name of the ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
