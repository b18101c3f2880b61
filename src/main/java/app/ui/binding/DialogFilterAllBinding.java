/*
 * Binds the dialog_filter_all layout. inflate builds the tree and passes the root to bind, which
 * looks up eight views in a fixed order: a close image, a bottom row, two RelativeLayouts, a
 * RecyclerView and three text views. The first absent view ends bind with a NullPointerException
 * that carries its resource name. When all eight are present, they are stored with the
 * RelativeLayout root in final fields, so the binding never changes after construction.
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

/**
 * Only bind creates instances, so each public field is non-null.
 */
public final class DialogFilterAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogFilterAllImgClose;

  @NonNull
  public final LinearLayout dialogFilterAllLlBottom;

  @NonNull
  public final RelativeLayout dialogFilterAllRlContent;

  @NonNull
  public final RelativeLayout dialogFilterAllRlTitle;

  @NonNull
  public final RecyclerView dialogFilterAllRvScreen;

  @NonNull
  public final TextView dialogFilterAllTvConfirm;

  @NonNull
  public final TextView dialogFilterAllTvReset;

  @NonNull
  public final TextView dialogFilterAllTvTitle;

  /**
   * Plain field assignment. The parameters come in the same order as the lookups in bind.
   */
  private DialogFilterAllBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogFilterAllImgClose,
      @NonNull LinearLayout dialogFilterAllLlBottom,
      @NonNull RelativeLayout dialogFilterAllRlContent,
      @NonNull RelativeLayout dialogFilterAllRlTitle,
      @NonNull RecyclerView dialogFilterAllRvScreen,
      @NonNull TextView dialogFilterAllTvConfirm,
      @NonNull TextView dialogFilterAllTvReset,
      @NonNull TextView dialogFilterAllTvTitle) {
    this.rootView = rootView;
    this.dialogFilterAllImgClose = dialogFilterAllImgClose;
    this.dialogFilterAllLlBottom = dialogFilterAllLlBottom;
    this.dialogFilterAllRlContent = dialogFilterAllRlContent;
    this.dialogFilterAllRlTitle = dialogFilterAllRlTitle;
    this.dialogFilterAllRvScreen = dialogFilterAllRvScreen;
    this.dialogFilterAllTvConfirm = dialogFilterAllTvConfirm;
    this.dialogFilterAllTvReset = dialogFilterAllTvReset;
    this.dialogFilterAllTvTitle = dialogFilterAllTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent gives layout params only; a manual addView follows.
    View root = inflater.inflate(R.layout.dialog_filter_all, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterAllBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its resource name.
    int id;
    // For example, if the close image, bottom row and content layout are found but the title
    // layout is not, id holds R.id.dialog_filter_all_rl_title at exit and the later lookups are
    // skipped.
    missingId: {
      id = R.id.dialog_filter_all_img_close;
      ImageView dialogFilterAllImgClose = rootView.findViewById(id);
      if (dialogFilterAllImgClose == null) {
        break missingId;
      }

      id = R.id.dialog_filter_all_ll_bottom;
      LinearLayout dialogFilterAllLlBottom = rootView.findViewById(id);
      if (dialogFilterAllLlBottom == null) {
        break missingId;
      }

      id = R.id.dialog_filter_all_rl_content;
      RelativeLayout dialogFilterAllRlContent = rootView.findViewById(id);
      if (dialogFilterAllRlContent == null) {
        break missingId;
      }

      id = R.id.dialog_filter_all_rl_title;
      RelativeLayout dialogFilterAllRlTitle = rootView.findViewById(id);
      if (dialogFilterAllRlTitle == null) {
        break missingId;
      }

      id = R.id.dialog_filter_all_rv_screen;
      RecyclerView dialogFilterAllRvScreen = rootView.findViewById(id);
      if (dialogFilterAllRvScreen == null) {
        break missingId;
      }

      id = R.id.dialog_filter_all_tv_confirm;
      TextView dialogFilterAllTvConfirm = rootView.findViewById(id);
      if (dialogFilterAllTvConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_filter_all_tv_reset;
      TextView dialogFilterAllTvReset = rootView.findViewById(id);
      if (dialogFilterAllTvReset == null) {
        break missingId;
      }

      id = R.id.dialog_filter_all_tv_title;
      TextView dialogFilterAllTvTitle = rootView.findViewById(id);
      if (dialogFilterAllTvTitle == null) {
        break missingId;
      }

      // This is reached only if all eight lookups returned a view.
      return new DialogFilterAllBinding((RelativeLayout) rootView, dialogFilterAllImgClose,
          dialogFilterAllLlBottom, dialogFilterAllRlContent, dialogFilterAllRlTitle,
          dialogFilterAllRvScreen, dialogFilterAllTvConfirm, dialogFilterAllTvReset,
          dialogFilterAllTvTitle);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
