/*
 * Binds the professional selection dialog: a close icon, a title bar, a RecyclerView, a confirm
 * label and a title text, held in a LinearLayout root. Callers either inflate it or bind an
 * existing root. bind resolves all five children once, in order, and throws a NullPointerException
 * naming the first one not found, so instances never hold null views.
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

public final class ProfessionalDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * recyclerView is bound from the id dialog_professional_rv_title, so the field name and the
   * layout id differ.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  private ProfessionalDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogProfessionalImgClose,
      @NonNull RelativeLayout dialogProfessionalRlTitle,
      @NonNull RecyclerView dialogProfessionalRvTitle,
      @NonNull TextView dialogProfessionalTvConfirm,
      @NonNull TextView dialogProfessionalTvTitle) {
    this.rootView = rootView;
    this.closeImage = dialogProfessionalImgClose;
    this.titleLayout = dialogProfessionalRlTitle;
    this.recyclerView = dialogProfessionalRvTitle;
    this.confirmText = dialogProfessionalTvConfirm;
    this.titleText = dialogProfessionalTvTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfessionalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, leaving the dialog root
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfessionalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the dialog's own root. The later
    // addView, taken only when attachToParent is true, needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_professional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfessionalDialogBinding bind(@NonNull View rootView) {
    int id;
    // Recording id ahead of each findViewById lets one error path serve all five checks. If only
    // the confirm text were absent, id would be R.id.dialog_professional_tv_confirm when the block
    // exits.
    missingId: {
      id = R.id.dialog_professional_img_close;
      ImageView dialogProfessionalImgClose = rootView.findViewById(R.id.dialog_professional_img_close);
      if (dialogProfessionalImgClose == null) {
        break missingId;
      }

      id = R.id.dialog_professional_rl_title;
      RelativeLayout dialogProfessionalRlTitle = rootView.findViewById(R.id.dialog_professional_rl_title);
      if (dialogProfessionalRlTitle == null) {
        break missingId;
      }

      id = R.id.dialog_professional_rv_title;
      RecyclerView dialogProfessionalRvTitle = rootView.findViewById(R.id.dialog_professional_rv_title);
      if (dialogProfessionalRvTitle == null) {
        break missingId;
      }

      id = R.id.dialog_professional_tv_confirm;
      TextView dialogProfessionalTvConfirm = rootView.findViewById(R.id.dialog_professional_tv_confirm);
      if (dialogProfessionalTvConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_professional_tv_title;
      TextView dialogProfessionalTvTitle = rootView.findViewById(R.id.dialog_professional_tv_title);
      if (dialogProfessionalTvTitle == null) {
        break missingId;
      }

      return new ProfessionalDialogBinding((LinearLayout) rootView, dialogProfessionalImgClose,
          dialogProfessionalRlTitle, dialogProfessionalRvTitle, dialogProfessionalTvConfirm,
          dialogProfessionalTvTitle);
    }
    // getResourceName maps the id back to its package:type/entry name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
