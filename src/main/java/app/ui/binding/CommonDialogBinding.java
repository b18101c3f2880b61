/*
 * Binds the common confirm dialog layout: cancel and confirm buttons, content and title text, and
 * two divider views. Callers obtain it either from inflate, which inflates the dialog layout and
 * then delegates to bind, or from bind directly on an already inflated root. bind checks all six
 * children in a fixed order and either returns a fully populated instance or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * The two dividers are exposed as plain View, so any view class carrying these ids satisfies
   * bind.
   */
  @NonNull
  public final View buttonDivider;

  @NonNull
  public final View contentDivider;

  private CommonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogBtnCancel, @NonNull Button dialogBtnConfirm,
      @NonNull TextView dialogTvContent, @NonNull TextView dialogTvTitle,
      @NonNull View dialogVBtnDivideLine, @NonNull View dialogVContentDivideLine) {
    this.rootView = rootView;
    this.cancelButton = dialogBtnCancel;
    this.confirmButton = dialogBtnConfirm;
    this.contentText = dialogTvContent;
    this.titleText = dialogTvTitle;
    this.buttonDivider = dialogVBtnDivideLine;
    this.contentDivider = dialogVContentDivideLine;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false leaves the new root unattached, and its layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own, which keeps the returned view equal to the layout
    // root that bind expects. The optional addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.superplayer_common_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching, so a break carries exactly the id that came back
    // null. With six lookups, a missing dialog_tv_title is reported only after both buttons and
    // the content text were found.
    missingId: {
      id = R.id.dialog_btn_cancel;
      Button dialogBtnCancel = rootView.findViewById(R.id.dialog_btn_cancel);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_confirm;
      Button dialogBtnConfirm = rootView.findViewById(R.id.dialog_btn_confirm);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_tv_content;
      TextView dialogTvContent = rootView.findViewById(R.id.dialog_tv_content);
      if (dialogTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_tv_title;
      TextView dialogTvTitle = rootView.findViewById(R.id.dialog_tv_title);
      if (dialogTvTitle == null) {
        break missingId;
      }

      id = R.id.dialog_v_btn_divide_line;
      View dialogVBtnDivideLine = rootView.findViewById(R.id.dialog_v_btn_divide_line);
      if (dialogVBtnDivideLine == null) {
        break missingId;
      }

      id = R.id.dialog_v_content_divide_line;
      View dialogVContentDivideLine = rootView.findViewById(R.id.dialog_v_content_divide_line);
      if (dialogVContentDivideLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children were found, so a wrong root
      // type surfaces as a ClassCastException rather than as the missing-view error.
      return new CommonDialogBinding((ConstraintLayout) rootView, dialogBtnCancel, dialogBtnConfirm,
          dialogTvContent, dialogTvTitle, dialogVBtnDivideLine, dialogVContentDivideLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
