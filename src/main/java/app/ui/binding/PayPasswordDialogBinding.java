/*
 * Exposes six views of R.layout.pay_password_dialog, whose root is a ShapeLinearLayout, as typed
 * final fields. Callers reach an instance through inflate, which inflates the layout and passes
 * the root on, or through bind on a tree they already hold. bind walks the ids in a fixed order
 * and throws with the resource name of the first one not found. A returned instance therefore
 * always has all six views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.PasswordView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.SmartTextView;

public final class PayPasswordDialogBinding implements ViewBinding {

  /**
   * Typed as ShapeLinearLayout so getRoot returns it without a cast at the call site.
   */
  @NonNull private final ShapeLinearLayout rootView;

  @NonNull public final AppCompatImageView ivPayClose;

  @NonNull public final PasswordView pwPayView;

  @NonNull public final RecyclerView rvPayList;

  @NonNull public final SmartTextView tvPayMoney;

  @NonNull public final SmartTextView tvPaySubTitle;

  @NonNull public final SmartTextView tvPayTitle;

  /**
   * Only bind builds instances, after its null checks.
   */
  private PayPasswordDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView ivPayClose, @NonNull PasswordView pwPayView,
      @NonNull RecyclerView rvPayList, @NonNull SmartTextView tvPayMoney,
      @NonNull SmartTextView tvPaySubTitle, @NonNull SmartTextView tvPayTitle) {
    this.rootView = rootView;
    this.ivPayClose = ivPayClose;
    this.pwPayView = pwPayView;
    this.rvPayList = rvPayList;
    this.tvPayMoney = tvPayMoney;
    this.tvPaySubTitle = tvPaySubTitle;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pay_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPasswordDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that came back
    // null. With iv_pay_close and pw_pay_view found but rv_pay_list missing, the exception names
    // rv_pay_list.
    missingId: {
      id = R.id.iv_pay_close;
      AppCompatImageView ivPayClose = rootView.findViewById(id);
      if (ivPayClose == null) {
        break missingId;
      }

      id = R.id.pw_pay_view;
      PasswordView pwPayView = rootView.findViewById(id);
      if (pwPayView == null) {
        break missingId;
      }

      id = R.id.rv_pay_list;
      RecyclerView rvPayList = rootView.findViewById(id);
      if (rvPayList == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      SmartTextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_sub_title;
      SmartTextView tvPaySubTitle = rootView.findViewById(id);
      if (tvPaySubTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      SmartTextView tvPayTitle = rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ShapeLinearLayout, or the cast fails with
      // ClassCastException.
      return new PayPasswordDialogBinding((ShapeLinearLayout) rootView, ivPayClose, pwPayView,
          rvPayList, tvPayMoney, tvPaySubTitle, tvPayTitle);
    }
    // Reached only via a break, with id on the first unfound view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
