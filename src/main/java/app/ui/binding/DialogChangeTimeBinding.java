/*
 * Wraps a view tree inflated from R.layout.dialog_change_time and exposes eight of its descendants
 * as final fields, so callers use typed references instead of repeated findViewById calls. Both
 * inflate overloads end in bind, which looks up every required id and throws if any is absent;
 * only after every lookup succeeds does it call the private constructor. A caller with an
 * already-inflated root can start at bind directly. Instances hold no other state, and every field
 * is fixed once the object is built.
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

public final class DialogChangeTimeBinding implements ViewBinding {

  /**
   * Root of the bound tree, kept private and handed out through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView dialogChangeTimeImgClose;

  @NonNull public final LinearLayout dialogChangeTimeLlBottom;

  @NonNull public final RelativeLayout dialogChangeTimeRlContent;

  @NonNull public final RelativeLayout dialogChangeTimeRlTitle;

  @NonNull public final RecyclerView dialogChangeTimeRvScreen;

  @NonNull public final TextView dialogChangeTimeTvConfirm;

  @NonNull public final TextView dialogChangeTimeTvReset;

  @NonNull public final TextView dialogChangeTimeTvTitle;

  /**
   * Only bind calls this, after each view has been found, so every field is non-null for the life
   * of the object.
   */
  private DialogChangeTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogChangeTimeImgClose,
      @NonNull LinearLayout dialogChangeTimeLlBottom,
      @NonNull RelativeLayout dialogChangeTimeRlContent,
      @NonNull RelativeLayout dialogChangeTimeRlTitle,
      @NonNull RecyclerView dialogChangeTimeRvScreen,
      @NonNull TextView dialogChangeTimeTvConfirm, @NonNull TextView dialogChangeTimeTvReset,
      @NonNull TextView dialogChangeTimeTvTitle) {
    this.rootView = rootView;
    this.dialogChangeTimeImgClose = dialogChangeTimeImgClose;
    this.dialogChangeTimeLlBottom = dialogChangeTimeLlBottom;
    this.dialogChangeTimeRlContent = dialogChangeTimeRlContent;
    this.dialogChangeTimeRlTitle = dialogChangeTimeRlTitle;
    this.dialogChangeTimeRvScreen = dialogChangeTimeRvScreen;
    this.dialogChangeTimeTvConfirm = dialogChangeTimeTvConfirm;
    this.dialogChangeTimeTvReset = dialogChangeTimeTvReset;
    this.dialogChangeTimeTvTitle = dialogChangeTimeTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes are not turned into layout
    // params from a container. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params. Attaching happens explicitly below, and
    // attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.dialog_change_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the view that was not found.
    // For example, if img_close is found and ll_bottom is not, the second break fires and the
    // message names dialog_change_time_ll_bottom. Only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.dialog_change_time_img_close;
      ImageView dialogChangeTimeImgClose = rootView.findViewById(id);
      if (dialogChangeTimeImgClose == null) {
        break missingId;
      }

      id = R.id.dialog_change_time_ll_bottom;
      LinearLayout dialogChangeTimeLlBottom = rootView.findViewById(id);
      if (dialogChangeTimeLlBottom == null) {
        break missingId;
      }

      id = R.id.dialog_change_time_rl_content;
      RelativeLayout dialogChangeTimeRlContent = rootView.findViewById(id);
      if (dialogChangeTimeRlContent == null) {
        break missingId;
      }

      id = R.id.dialog_change_time_rl_title;
      RelativeLayout dialogChangeTimeRlTitle = rootView.findViewById(id);
      if (dialogChangeTimeRlTitle == null) {
        break missingId;
      }

      id = R.id.dialog_change_time_rv_screen;
      RecyclerView dialogChangeTimeRvScreen = rootView.findViewById(id);
      if (dialogChangeTimeRvScreen == null) {
        break missingId;
      }

      id = R.id.dialog_change_time_tv_confirm;
      TextView dialogChangeTimeTvConfirm = rootView.findViewById(id);
      if (dialogChangeTimeTvConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_change_time_tv_reset;
      TextView dialogChangeTimeTvReset = rootView.findViewById(id);
      if (dialogChangeTimeTvReset == null) {
        break missingId;
      }

      id = R.id.dialog_change_time_tv_title;
      TextView dialogChangeTimeTvTitle = rootView.findViewById(id);
      if (dialogChangeTimeTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new DialogChangeTimeBinding((RelativeLayout) rootView, dialogChangeTimeImgClose,
          dialogChangeTimeLlBottom, dialogChangeTimeRlContent, dialogChangeTimeRlTitle,
          dialogChangeTimeRvScreen, dialogChangeTimeTvConfirm, dialogChangeTimeTvReset,
          dialogChangeTimeTvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
