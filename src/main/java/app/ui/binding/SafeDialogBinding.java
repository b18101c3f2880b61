/*
 * Binds the safe_dialog layout, exposing a countdown view, a code input and a phone text view as
 * typed fields on a LinearLayout root. inflate builds the tree and bind looks up the three ids in
 * order, throwing with the resource name of the first absent one, otherwise constructing the
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.widget.view.CountdownView;

public final class SafeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final AppCompatTextView phoneText;

  private SafeDialogBinding(@NonNull LinearLayout rootView, @NonNull CountdownView cvSafeCountdown,
      @NonNull AppCompatEditText etSafeCode, @NonNull AppCompatTextView tvSafePhone) {
    this.rootView = rootView;
    this.countdownView = cvSafeCountdown;
    this.codeEdit = etSafeCode;
    this.phoneText = tvSafePhone;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView does any attach and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.safe_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break exits this block it still names the view whose
    // lookup returned null.
    missingId: {
      id = R.id.cv_safe_countdown;
      // Each lookup's type is inferred from its variable, so an id bound to a different view class
      // throws ClassCastException here instead of reaching the null check.
      CountdownView cvSafeCountdown = rootView.findViewById(id);
      if (cvSafeCountdown == null) {
        break missingId;
      }

      id = R.id.et_safe_code;
      AppCompatEditText etSafeCode = rootView.findViewById(id);
      if (etSafeCode == null) {
        break missingId;
      }

      id = R.id.tv_safe_phone;
      AppCompatTextView tvSafePhone = rootView.findViewById(id);
      if (tvSafePhone == null) {
        break missingId;
      }

      // The three views have distinct types, so swapping two of these arguments would not compile.
      return new SafeDialogBinding((LinearLayout) rootView, cvSafeCountdown, etSafeCode,
          tvSafePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
