/*
 * Holds typed references to the views of the dialog_sparring_screen layout so callers can reach
 * them without repeated lookups. A binding comes either from inflate, which inflates the layout
 * and then hands the new root to bind, or from calling bind directly on a view inflated elsewhere.
 * bind resolves each of the eight children by id and constructs the object only when all of them
 * are found; otherwise it throws. The references are final and are set once in the private
 * constructor.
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

public final class DialogSparringScreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and typed as RelativeLayout because bind
   * casts the passed view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvScreen;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private DialogSparringScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogSparringScreenImgClose, @NonNull LinearLayout dialogSparringScreenLlBottom,
      @NonNull RelativeLayout dialogSparringScreenRlContent,
      @NonNull RelativeLayout dialogSparringScreenRlTitle,
      @NonNull RecyclerView dialogSparringScreenRvScreen,
      @NonNull TextView dialogSparringScreenTvConfirm,
      @NonNull TextView dialogSparringScreenTvReset, @NonNull TextView dialogSparringScreenTvTitle) {
    this.rootView = rootView;
    this.imgClose = dialogSparringScreenImgClose;
    this.llBottom = dialogSparringScreenLlBottom;
    this.rlContent = dialogSparringScreenRlContent;
    this.rlTitle = dialogSparringScreenRlTitle;
    this.rvScreen = dialogSparringScreenRvScreen;
    this.tvConfirm = dialogSparringScreenTvConfirm;
    this.tvReset = dialogSparringScreenTvReset;
    this.tvTitle = dialogSparringScreenTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument overload when the root's layout_ attributes must apply.
   */
  @NonNull
  public static DialogSparringScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSparringScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (third argument false). A non-null parent only supplies
    // layout params, and the returned view is always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_sparring_screen, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSparringScreenBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Because id is
    // assigned just before each lookup, it still holds the id that failed when control reaches the
    // code after the block.
    missingId: {
      id = R.id.dialog_sparring_screen_img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.dialog_sparring_screen_ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.dialog_sparring_screen_rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.dialog_sparring_screen_rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.dialog_sparring_screen_rv_screen;
      RecyclerView rvScreen = rootView.findViewById(id);
      if (rvScreen == null) {
        break missingId;
      }

      id = R.id.dialog_sparring_screen_tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_sparring_screen_tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.dialog_sparring_screen_tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast to RelativeLayout happens here,
      // after the lookups, so a root of another type with every child present throws
      // ClassCastException rather than the missing-view error.
      return new DialogSparringScreenBinding((RelativeLayout) rootView, imgClose, llBottom,
          rlContent, rlTitle, rvScreen, tvConfirm, tvReset, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // only tvReset is absent, the message ends in id/dialog_sparring_screen_tv_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
