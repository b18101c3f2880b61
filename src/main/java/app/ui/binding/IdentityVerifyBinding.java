/*
 * Binds the activity_identity_verify layout: a LinearLayout root holding a photo ImageView and two
 * TextViews, exposed as photoImage, idCardText and nameText. Both inflate methods build the tree
 * and pass it to bind. bind looks up each child by id and either returns a binding holding all
 * three or throws. A binding exists only after every lookup succeeds, so each public field is
 * non-null once construction returns.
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

public final class IdentityVerifyBinding implements ViewBinding {

  @NonNull private final LinearLayout root;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView idCardText;

  @NonNull
  public final TextView nameText;

  private IdentityVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView identityVerifyImgPhoto, @NonNull TextView identityVerifyTvIdCard,
      @NonNull TextView identityVerifyTvName) {
    this.root = rootView;
    this.photoImage = identityVerifyImgPhoto;
    this.idCardText = identityVerifyTvIdCard;
    this.nameText = identityVerifyTvName;
  }

  @NonNull
  public static IdentityVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break jumps past the return with id still set to the lookup that failed. The lookups run
    // photo, id card, then name, so if the photo view is missing the two later ones are never
    // searched and the message names identity_verify_img_photo.
    missingId: {
      id = R.id.identity_verify_img_photo;
      ImageView identityVerifyImgPhoto = rootView.findViewById(id);
      if (identityVerifyImgPhoto == null) {
        break missingId;
      }

      id = R.id.identity_verify_tv_id_card;
      TextView identityVerifyTvIdCard = rootView.findViewById(id);
      if (identityVerifyTvIdCard == null) {
        break missingId;
      }

      id = R.id.identity_verify_tv_name;
      TextView identityVerifyTvName = rootView.findViewById(id);
      if (identityVerifyTvName == null) {
        break missingId;
      }

      return new IdentityVerifyBinding((LinearLayout) rootView, identityVerifyImgPhoto,
          identityVerifyTvIdCard, identityVerifyTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IdentityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static IdentityVerifyBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_identity_verify, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
