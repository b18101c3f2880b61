/*
 * Collects ten controls of the setting_activity layout, nine SettingBar rows and one SwitchButton,
 * under a LinearLayout root. inflate builds the tree and hands it to bind. bind finds each control
 * by ID in alphabetical order of the IDs and throws a NullPointerException naming the first one it
 * cannot find. Callers therefore get either a binding with every field non-null or an exception,
 * never a partial one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.SwitchButton;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SettingBar aboutBar;

  @NonNull
  public final SettingBar agreementBar;

  @NonNull
  public final SettingBar autoBar;

  @NonNull
  public final SettingBar cacheBar;

  @NonNull
  public final SettingBar exitBar;

  @NonNull
  public final SettingBar languageBar;

  @NonNull
  public final SettingBar passwordBar;

  @NonNull
  public final SettingBar phoneBar;

  /**
   * The one field that is not a SettingBar; it comes from sb_setting_switch, so the sb_ prefix
   * does not mean SettingBar here.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final SettingBar updateBar;

  /**
   * Each field drops the sb_setting_ prefix of its ID and adds Bar, except switchButton; arguments
   * arrive in the same order as the fields are declared.
   */
  private SettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar sbSettingAbout, @NonNull SettingBar sbSettingAgreement,
      @NonNull SettingBar sbSettingAuto, @NonNull SettingBar sbSettingCache,
      @NonNull SettingBar sbSettingExit, @NonNull SettingBar sbSettingLanguage,
      @NonNull SettingBar sbSettingPassword, @NonNull SettingBar sbSettingPhone,
      @NonNull SwitchButton sbSettingSwitch, @NonNull SettingBar sbSettingUpdate) {
    this.root = rootView;
    this.aboutBar = sbSettingAbout;
    this.agreementBar = sbSettingAgreement;
    this.autoBar = sbSettingAuto;
    this.cacheBar = sbSettingCache;
    this.exitBar = sbSettingExit;
    this.languageBar = sbSettingLanguage;
    this.passwordBar = sbSettingPassword;
    this.phoneBar = sbSettingPhone;
    this.switchButton = sbSettingSwitch;
    this.updateBar = sbSettingUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done by hand afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Ten lookups run in ID order. If the language, phone and update rows were all absent, the
    // sixth lookup would break first, and the message would name sb_setting_language.
    missingId: {
      id = R.id.sb_setting_about;
      SettingBar sbSettingAbout = rootView.findViewById(id);
      if (sbSettingAbout == null) {
        break missingId;
      }

      id = R.id.sb_setting_agreement;
      SettingBar sbSettingAgreement = rootView.findViewById(id);
      if (sbSettingAgreement == null) {
        break missingId;
      }

      id = R.id.sb_setting_auto;
      SettingBar sbSettingAuto = rootView.findViewById(id);
      if (sbSettingAuto == null) {
        break missingId;
      }

      id = R.id.sb_setting_cache;
      SettingBar sbSettingCache = rootView.findViewById(id);
      if (sbSettingCache == null) {
        break missingId;
      }

      id = R.id.sb_setting_exit;
      SettingBar sbSettingExit = rootView.findViewById(id);
      if (sbSettingExit == null) {
        break missingId;
      }

      id = R.id.sb_setting_language;
      SettingBar sbSettingLanguage = rootView.findViewById(id);
      if (sbSettingLanguage == null) {
        break missingId;
      }

      id = R.id.sb_setting_password;
      SettingBar sbSettingPassword = rootView.findViewById(id);
      if (sbSettingPassword == null) {
        break missingId;
      }

      id = R.id.sb_setting_phone;
      SettingBar sbSettingPhone = rootView.findViewById(id);
      if (sbSettingPhone == null) {
        break missingId;
      }

      id = R.id.sb_setting_switch;
      SwitchButton sbSettingSwitch = rootView.findViewById(id);
      if (sbSettingSwitch == null) {
        break missingId;
      }

      id = R.id.sb_setting_update;
      SettingBar sbSettingUpdate = rootView.findViewById(id);
      if (sbSettingUpdate == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, so any other root type throws ClassCastException, even
      // after all ten lookups succeed.
      return new SettingActivityBinding((LinearLayout) rootView, sbSettingAbout, sbSettingAgreement,
          sbSettingAuto, sbSettingCache, sbSettingExit, sbSettingLanguage, sbSettingPassword,
          sbSettingPhone, sbSettingSwitch, sbSettingUpdate);
    }
    // getResourceName maps the integer id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
