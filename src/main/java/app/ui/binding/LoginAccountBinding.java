/*
 * Inflates the activity_login_account layout and keeps final, typed references to its LinearLayout
 * root and thirteen child views. These are a checkbox, two RegexEditText fields, four image views,
 * three nested LinearLayouts, two TextViews and a CountdownView. Creation always passes through
 * bind, which finds every child before calling the private constructor, so any instance holds all
 * thirteen non-null references. No listeners or values are set on the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import cn.jpush.android.ui.RoundedImageView;

import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.RegexEditText;

public final class LoginAccountBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  /**
   * Field names drop the login_account_ prefix of their IDs; for example, cbAgree is the view with
   * ID login_account_cb_agree. The same mapping holds for every field below.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final RegexEditText edtCode;

  @NonNull
  public final RegexEditText edtPhone;

  @NonNull
  public final ImageView imgDel;

  /**
   * Typed as RoundedImageView, so the view under login_account_img_logo must be that class or a
   * subclass. findViewById is generic, so otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgLogo;

  @NonNull
  public final ImageView imgQq;

  @NonNull
  public final ImageView imgWechat;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llGreetWelcome;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvInto;

  @NonNull
  public final CountdownView tvSendCode;

  /**
   * The thirteen arguments are positional, and several share a type: three ImageView, three
   * LinearLayout, two TextView and two RegexEditText. Swapped arguments here or in bind compile
   * silently, so the order must follow the field assignments.
   */
  private LoginAccountBinding(@NonNull LinearLayout rootView, @NonNull CheckBox loginAccountCbAgree,
      @NonNull RegexEditText loginAccountEdtCode, @NonNull RegexEditText loginAccountEdtPhone,
      @NonNull ImageView loginAccountImgDel, @NonNull RoundedImageView loginAccountImgLogo,
      @NonNull ImageView loginAccountImgQq, @NonNull ImageView loginAccountImgWechat,
      @NonNull LinearLayout loginAccountLlBody, @NonNull LinearLayout loginAccountLlGreetWelcome,
      @NonNull LinearLayout loginAccountLlOther, @NonNull TextView loginAccountTvAgree,
      @NonNull TextView loginAccountTvInto, @NonNull CountdownView loginAccountTvSendCode) {
    this.root = rootView;
    this.cbAgree = loginAccountCbAgree;
    this.edtCode = loginAccountEdtCode;
    this.edtPhone = loginAccountEdtPhone;
    this.imgDel = loginAccountImgDel;
    this.imgLogo = loginAccountImgLogo;
    this.imgQq = loginAccountImgQq;
    this.imgWechat = loginAccountImgWechat;
    this.llBody = loginAccountLlBody;
    this.llGreetWelcome = loginAccountLlGreetWelcome;
    this.llOther = loginAccountLlOther;
    this.tvAgree = loginAccountTvAgree;
    this.tvInto = loginAccountTvInto;
    this.tvSendCode = loginAccountTvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. The addView below does the attaching, so inflate
    // returns the layout root rather than parent, and bind needs that root to cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_login_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAccountBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // Example: if login_account_img_qq is absent, five lookups succeed and the sixth returns
      // null. id still holds R.id.login_account_img_qq when control leaves the block.
      id = R.id.login_account_cb_agree;
      CheckBox loginAccountCbAgree = rootView.findViewById(id);
      if (loginAccountCbAgree == null) {
        break missingId;
      }

      id = R.id.login_account_edt_code;
      RegexEditText loginAccountEdtCode = rootView.findViewById(id);
      if (loginAccountEdtCode == null) {
        break missingId;
      }

      id = R.id.login_account_edt_phone;
      RegexEditText loginAccountEdtPhone = rootView.findViewById(id);
      if (loginAccountEdtPhone == null) {
        break missingId;
      }

      id = R.id.login_account_img_del;
      ImageView loginAccountImgDel = rootView.findViewById(id);
      if (loginAccountImgDel == null) {
        break missingId;
      }

      id = R.id.login_account_img_logo;
      RoundedImageView loginAccountImgLogo = rootView.findViewById(id);
      if (loginAccountImgLogo == null) {
        break missingId;
      }

      id = R.id.login_account_img_qq;
      ImageView loginAccountImgQq = rootView.findViewById(id);
      if (loginAccountImgQq == null) {
        break missingId;
      }

      id = R.id.login_account_img_wechat;
      ImageView loginAccountImgWechat = rootView.findViewById(id);
      if (loginAccountImgWechat == null) {
        break missingId;
      }

      id = R.id.login_account_ll_body;
      LinearLayout loginAccountLlBody = rootView.findViewById(id);
      if (loginAccountLlBody == null) {
        break missingId;
      }

      id = R.id.login_account_ll_greet_welcome;
      LinearLayout loginAccountLlGreetWelcome = rootView.findViewById(id);
      if (loginAccountLlGreetWelcome == null) {
        break missingId;
      }

      id = R.id.login_account_ll_other;
      LinearLayout loginAccountLlOther = rootView.findViewById(id);
      if (loginAccountLlOther == null) {
        break missingId;
      }

      id = R.id.login_account_tv_agree;
      TextView loginAccountTvAgree = rootView.findViewById(id);
      if (loginAccountTvAgree == null) {
        break missingId;
      }

      id = R.id.login_account_tv_into;
      TextView loginAccountTvInto = rootView.findViewById(id);
      if (loginAccountTvInto == null) {
        break missingId;
      }

      id = R.id.login_account_tv_send_code;
      CountdownView loginAccountTvSendCode = rootView.findViewById(id);
      if (loginAccountTvSendCode == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a LinearLayout. A layout whose top
      // element is another view type throws ClassCastException here, even after every child lookup
      // succeeded.
      return new LoginAccountBinding((LinearLayout) rootView, loginAccountCbAgree,
          loginAccountEdtCode, loginAccountEdtPhone, loginAccountImgDel, loginAccountImgLogo,
          loginAccountImgQq, loginAccountImgWechat, loginAccountLlBody, loginAccountLlGreetWelcome,
          loginAccountLlOther, loginAccountTvAgree, loginAccountTvInto, loginAccountTvSendCode);
    }
    // The reported name is the resource name, such as <package>:id/login_account_img_qq. It
    // matches the ID in the layout, not the field name imgQq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
