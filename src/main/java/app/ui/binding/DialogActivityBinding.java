/*
 * Inflates the dialog_activity layout and holds typed references to its LinearLayout root and
 * nineteen AppCompatButton children, so callers need not call findViewById again. Both inflate
 * overloads pass the new hierarchy to bind. bind resolves every child by ID and only then calls
 * the private constructor, so an instance exists only when all nineteen buttons were found. The
 * references are final and fixed at construction. The class keeps no other state and does nothing
 * to the views besides locating them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class DialogActivityBinding implements ViewBinding {

  /**
   * Kept private and typed as LinearLayout. It is reached only through getRoot, whose return type
   * narrows the View declared by ViewBinding to this layout class.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton addressButton;

  @NonNull
  public final AppCompatButton bottomMenuButton;

  @NonNull
  public final AppCompatButton centerMenuButton;

  @NonNull
  public final AppCompatButton customButton;

  @NonNull
  public final AppCompatButton dateButton;

  @NonNull
  public final AppCompatButton failToastButton;

  @NonNull
  public final AppCompatButton inputButton;

  @NonNull
  public final AppCompatButton messageButton;

  @NonNull
  public final AppCompatButton moreSelectButton;

  @NonNull
  public final AppCompatButton multiButton;

  @NonNull
  public final AppCompatButton payButton;

  @NonNull
  public final AppCompatButton safeButton;

  @NonNull
  public final AppCompatButton shareButton;

  @NonNull
  public final AppCompatButton singleSelectButton;

  @NonNull
  public final AppCompatButton succeedToastButton;

  @NonNull
  public final AppCompatButton timeButton;

  @NonNull
  public final AppCompatButton updateButton;

  @NonNull
  public final AppCompatButton waitButton;

  @NonNull
  public final AppCompatButton warnToastButton;

  /**
   * All arguments after the first are positional and share the type AppCompatButton. Reordering
   * them here or in bind's call still compiles but wires buttons to the wrong fields, so the order
   * must match the assignments below.
   */
  private DialogActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDialogAddress, @NonNull AppCompatButton btnDialogBottomMenu,
      @NonNull AppCompatButton btnDialogCenterMenu, @NonNull AppCompatButton btnDialogCustom,
      @NonNull AppCompatButton btnDialogDate, @NonNull AppCompatButton btnDialogFailToast,
      @NonNull AppCompatButton btnDialogInput, @NonNull AppCompatButton btnDialogMessage,
      @NonNull AppCompatButton btnDialogMoreSelect, @NonNull AppCompatButton btnDialogMulti,
      @NonNull AppCompatButton btnDialogPay, @NonNull AppCompatButton btnDialogSafe,
      @NonNull AppCompatButton btnDialogShare, @NonNull AppCompatButton btnDialogSingleSelect,
      @NonNull AppCompatButton btnDialogSucceedToast, @NonNull AppCompatButton btnDialogTime,
      @NonNull AppCompatButton btnDialogUpdate, @NonNull AppCompatButton btnDialogWait,
      @NonNull AppCompatButton btnDialogWarnToast) {
    this.root = rootView;
    this.addressButton = btnDialogAddress;
    this.bottomMenuButton = btnDialogBottomMenu;
    this.centerMenuButton = btnDialogCenterMenu;
    this.customButton = btnDialogCustom;
    this.dateButton = btnDialogDate;
    this.failToastButton = btnDialogFailToast;
    this.inputButton = btnDialogInput;
    this.messageButton = btnDialogMessage;
    this.moreSelectButton = btnDialogMoreSelect;
    this.multiButton = btnDialogMulti;
    this.payButton = btnDialogPay;
    this.safeButton = btnDialogSafe;
    this.shareButton = btnDialogShare;
    this.singleSelectButton = btnDialogSingleSelect;
    this.succeedToastButton = btnDialogSucceedToast;
    this.timeButton = btnDialogTime;
    this.updateButton = btnDialogUpdate;
    this.waitButton = btnDialogWait;
    this.warnToastButton = btnDialogWarnToast;
  }

  /**
   * The returned view is the top of the inflated hierarchy, and every button field lies within it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the layout's root gets no LayoutParams from a container and is
   * left unattached; the caller must add it somewhere itself.
   */
  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false even when attachToParent is true. The parent still supplies
    // LayoutParams, and the addView below does the attaching, so the returned view is the layout's
    // own root and not the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.dialog_activity, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so that combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an ID is missing the exception comes only after the root
    // already sits in parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose own type is LinearLayout. findViewById searches
   * rootView and its descendants, so the buttons may be nested at any depth.
   */
  @NonNull
  public static DialogActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break leaves the block it still holds the
      // ID that failed. For example, if btn_dialog_date is absent, the first four buttons resolve,
      // the fifth lookup returns null, and id keeps R.id.btn_dialog_date for the message below.
      id = R.id.btn_dialog_address;
      AppCompatButton btnDialogAddress = rootView.findViewById(id);
      if (btnDialogAddress == null) {
        break missingId;
      }

      id = R.id.btn_dialog_bottom_menu;
      AppCompatButton btnDialogBottomMenu = rootView.findViewById(id);
      if (btnDialogBottomMenu == null) {
        break missingId;
      }

      id = R.id.btn_dialog_center_menu;
      AppCompatButton btnDialogCenterMenu = rootView.findViewById(id);
      if (btnDialogCenterMenu == null) {
        break missingId;
      }

      id = R.id.btn_dialog_custom;
      AppCompatButton btnDialogCustom = rootView.findViewById(id);
      if (btnDialogCustom == null) {
        break missingId;
      }

      id = R.id.btn_dialog_date;
      AppCompatButton btnDialogDate = rootView.findViewById(id);
      if (btnDialogDate == null) {
        break missingId;
      }

      id = R.id.btn_dialog_fail_toast;
      AppCompatButton btnDialogFailToast = rootView.findViewById(id);
      if (btnDialogFailToast == null) {
        break missingId;
      }

      id = R.id.btn_dialog_input;
      AppCompatButton btnDialogInput = rootView.findViewById(id);
      if (btnDialogInput == null) {
        break missingId;
      }

      id = R.id.btn_dialog_message;
      AppCompatButton btnDialogMessage = rootView.findViewById(id);
      if (btnDialogMessage == null) {
        break missingId;
      }

      id = R.id.btn_dialog_more_select;
      AppCompatButton btnDialogMoreSelect = rootView.findViewById(id);
      if (btnDialogMoreSelect == null) {
        break missingId;
      }

      id = R.id.btn_dialog_multi;
      AppCompatButton btnDialogMulti = rootView.findViewById(id);
      if (btnDialogMulti == null) {
        break missingId;
      }

      id = R.id.btn_dialog_pay;
      AppCompatButton btnDialogPay = rootView.findViewById(id);
      if (btnDialogPay == null) {
        break missingId;
      }

      id = R.id.btn_dialog_safe;
      AppCompatButton btnDialogSafe = rootView.findViewById(id);
      if (btnDialogSafe == null) {
        break missingId;
      }

      id = R.id.btn_dialog_share;
      AppCompatButton btnDialogShare = rootView.findViewById(id);
      if (btnDialogShare == null) {
        break missingId;
      }

      id = R.id.btn_dialog_single_select;
      AppCompatButton btnDialogSingleSelect = rootView.findViewById(id);
      if (btnDialogSingleSelect == null) {
        break missingId;
      }

      id = R.id.btn_dialog_succeed_toast;
      AppCompatButton btnDialogSucceedToast = rootView.findViewById(id);
      if (btnDialogSucceedToast == null) {
        break missingId;
      }

      id = R.id.btn_dialog_time;
      AppCompatButton btnDialogTime = rootView.findViewById(id);
      if (btnDialogTime == null) {
        break missingId;
      }

      id = R.id.btn_dialog_update;
      AppCompatButton btnDialogUpdate = rootView.findViewById(id);
      if (btnDialogUpdate == null) {
        break missingId;
      }

      id = R.id.btn_dialog_wait;
      AppCompatButton btnDialogWait = rootView.findViewById(id);
      if (btnDialogWait == null) {
        break missingId;
      }

      id = R.id.btn_dialog_warn_toast;
      AppCompatButton btnDialogWarnToast = rootView.findViewById(id);
      if (btnDialogWarnToast == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is any other view type, since the root field requires a
      // LinearLayout.
      return new DialogActivityBinding((LinearLayout) rootView, btnDialogAddress, btnDialogBottomMenu,
          btnDialogCenterMenu, btnDialogCustom, btnDialogDate, btnDialogFailToast, btnDialogInput,
          btnDialogMessage, btnDialogMoreSelect, btnDialogMulti, btnDialogPay, btnDialogSafe,
          btnDialogShare, btnDialogSingleSelect, btnDialogSucceedToast, btnDialogTime,
          btnDialogUpdate, btnDialogWait, btnDialogWarnToast);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. The error then reads
    // "Missing required view with ID: <package>:id/btn_dialog_date" rather than showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and on both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
