/*
 * Binds the register_activity layout's seven required widgets to final fields under a
 * NestedScrollView root: a submit button, a countdown view, two regex-checked inputs, two password
 * inputs and a title. Both inflate overloads end in bind, which looks up each ID in order. bind
 * builds the binding only when none is missing, so every field is non-null afterward.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.PasswordEditText;
import com.hjq.widget.view.RegexEditText;
import com.hjq.widget.view.SubmitButton;

public final class RegisterActivityBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final SubmitButton commitButton;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final RegexEditText codeEditText;

  /**
   * password1EditText and password2EditText come from et_register_password1 and
   * et_register_password2. They are two views of the same type that differ only by ID, so the
   * constructor must keep them in this order.
   */
  @NonNull
  public final PasswordEditText password1EditText;

  @NonNull
  public final PasswordEditText password2EditText;

  /**
   * Filled from et_register_phone, and typed like codeEditText, so the constructor order also
   * tells the two apart.
   */
  @NonNull
  public final RegexEditText phoneEditText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private. Only bind calls it, with the arguments in this exact order after null-checking each
   * one.
   */
  private RegisterActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull SubmitButton btnRegisterCommit, @NonNull CountdownView cvRegisterCountdown,
      @NonNull RegexEditText etRegisterCode, @NonNull PasswordEditText etRegisterPassword1,
      @NonNull PasswordEditText etRegisterPassword2, @NonNull RegexEditText etRegisterPhone,
      @NonNull AppCompatTextView tvRegisterTitle) {
    this.root = rootView;
    this.commitButton = btnRegisterCommit;
    this.countdownView = cvRegisterCountdown;
    this.codeEditText = etRegisterCode;
    this.password1EditText = etRegisterPassword1;
    this.password2EditText = etRegisterPassword2;
    this.phoneEditText = etRegisterPhone;
    this.titleText = tvRegisterTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below does, and it needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // id is updated before each lookup. For example, if et_register_phone is missing, the five
    // earlier lookups succeeded and the exception names et_register_phone.
    missingId: {
      id = R.id.btn_register_commit;
      SubmitButton btnRegisterCommit = rootView.findViewById(R.id.btn_register_commit);
      if (btnRegisterCommit == null) {
        break missingId;
      }

      id = R.id.cv_register_countdown;
      CountdownView cvRegisterCountdown = rootView.findViewById(R.id.cv_register_countdown);
      if (cvRegisterCountdown == null) {
        break missingId;
      }

      id = R.id.et_register_code;
      RegexEditText etRegisterCode = rootView.findViewById(R.id.et_register_code);
      if (etRegisterCode == null) {
        break missingId;
      }

      id = R.id.et_register_password1;
      PasswordEditText etRegisterPassword1 = rootView.findViewById(R.id.et_register_password1);
      if (etRegisterPassword1 == null) {
        break missingId;
      }

      id = R.id.et_register_password2;
      PasswordEditText etRegisterPassword2 = rootView.findViewById(R.id.et_register_password2);
      if (etRegisterPassword2 == null) {
        break missingId;
      }

      id = R.id.et_register_phone;
      RegexEditText etRegisterPhone = rootView.findViewById(R.id.et_register_phone);
      if (etRegisterPhone == null) {
        break missingId;
      }

      id = R.id.tv_register_title;
      AppCompatTextView tvRegisterTitle = rootView.findViewById(R.id.tv_register_title);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      // Reached only when all seven widgets were found. A root that is not a NestedScrollView
      // throws ClassCastException.
      return new RegisterActivityBinding((NestedScrollView) rootView, btnRegisterCommit,
          cvRegisterCountdown, etRegisterCode, etRegisterPassword1, etRegisterPassword2,
          etRegisterPhone, tvRegisterTitle);
    }
    // Reached only through a break, so id is assigned and names the missing widget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
