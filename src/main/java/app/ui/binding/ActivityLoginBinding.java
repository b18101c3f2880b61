/*
 * Holds final, typed references to the login screen: the root LinearLayout and nine descendants
 * found by ID. The inflate overloads create the activity_login tree and pass it to bind, which is
 * also the entry point for a tree inflated elsewhere. bind looks the children up one at a time and
 * returns a binding only when every one is found; otherwise it throws a NullPointerException
 * naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.RegexEditText;
import com.hjq.widget.view.ScaleImageView;
import com.hjq.widget.view.SubmitButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmitButton btnLoginCommit;

  @NonNull
  public final LinearLayout llLoginBody;

  @NonNull
  public final CountdownView cvCountdown;

  @NonNull
  public final RegexEditText etLoginCode;

  @NonNull
  public final RegexEditText etLoginPhone;

  @NonNull
  public final AppCompatImageView ivLoginLogo;

  @NonNull
  public final ScaleImageView ivLoginQq;

  @NonNull
  public final ScaleImageView ivLoginWechat;

  @NonNull
  public final LinearLayout llLoginOther;

  /**
   * Parameters follow the alphabetical order of the view IDs, not the field order, and bind passes
   * its arguments in that same order. Several parameters share a type (two RegexEditText, two
   * ScaleImageView, two LinearLayout), so swapping two of them still compiles but binds the wrong
   * view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull SubmitButton btnLoginCommit,
      @NonNull CountdownView cvCountdown,
      @NonNull RegexEditText etLoginCode, @NonNull RegexEditText etLoginPhone,
      @NonNull AppCompatImageView ivLoginLogo, @NonNull ScaleImageView ivLoginQq,
      @NonNull ScaleImageView ivLoginWechat, @NonNull LinearLayout llLoginBody,
      @NonNull LinearLayout llLoginOther) {
    this.rootView = rootView;
    this.btnLoginCommit = btnLoginCommit;
    this.cvCountdown = cvCountdown;
    this.etLoginCode = etLoginCode;
    this.etLoginPhone = etLoginPhone;
    this.ivLoginLogo = ivLoginLogo;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginWechat = ivLoginWechat;
    this.llLoginBody = llLoginBody;
    this.llLoginOther = llLoginOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout params. Attachment is done by hand
    // next, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it still names the view that was
    // not found.
    int id;
    // Each null result breaks out of this block, skipping the return and reaching the throw below.
    missingId: {
      id = R.id.btn_login_commit;
      SubmitButton btnLoginCommit = (SubmitButton) rootView.findViewById(id);
      if (btnLoginCommit == null) {
        break missingId;
      }

      id = R.id.cv_login_countdown;
      CountdownView cvCountdown = (CountdownView) rootView.findViewById(id);
      if (cvCountdown == null) {
        break missingId;
      }

      id = R.id.et_login_code;
      RegexEditText etLoginCode = (RegexEditText) rootView.findViewById(id);
      if (etLoginCode == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      RegexEditText etLoginPhone = (RegexEditText) rootView.findViewById(id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      AppCompatImageView ivLoginLogo = (AppCompatImageView) rootView.findViewById(id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.iv_login_qq;
      ScaleImageView ivLoginQq = (ScaleImageView) rootView.findViewById(id);
      if (ivLoginQq == null) {
        break missingId;
      }

      id = R.id.iv_login_wechat;
      ScaleImageView ivLoginWechat = (ScaleImageView) rootView.findViewById(id);
      if (ivLoginWechat == null) {
        break missingId;
      }

      id = R.id.ll_login_body;
      LinearLayout llLoginBody = (LinearLayout) rootView.findViewById(id);
      if (llLoginBody == null) {
        break missingId;
      }

      id = R.id.ll_login_other;
      LinearLayout llLoginOther = (LinearLayout) rootView.findViewById(id);
      if (llLoginOther == null) {
        break missingId;
      }

      // The root itself is never looked up; it must be a LinearLayout, or this cast throws
      // ClassCastException even after every lookup succeeded.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLoginCommit, cvCountdown,
          etLoginCode, etLoginPhone, ivLoginLogo, ivLoginQq, ivLoginWechat, llLoginBody,
          llLoginOther);
    }
    // getResourceName yields the package:type/entry form. For example, if et_login_phone is absent
    // but the three views before it are found, id still equals R.id.et_login_phone at the break,
    // so the message names that ID and the remaining five views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
