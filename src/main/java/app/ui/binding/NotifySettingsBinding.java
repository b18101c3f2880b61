/*
 * Gives typed access to the views of the activity_notify_settings layout: a SettingBar, a
 * SwitchButton and a FrameLayout under a LinearLayout root. inflate builds the tree and delegates
 * to bind, which fills every field or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.SwitchButton;

public final class NotifySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SettingBar sbNo;

  /**
   * A SwitchButton, unlike sbNo, which is a SettingBar.
   */
  @NonNull
  public final SwitchButton sbStatus;

  @NonNull
  public final FrameLayout flTitle;

  private NotifySettingsBinding(@NonNull LinearLayout rootView, @NonNull SettingBar sbNo,
      @NonNull SwitchButton sbStatus, @NonNull FrameLayout flTitle) {
    this.root = rootView;
    this.sbNo = sbNo;
    this.sbStatus = sbStatus;
    this.flTitle = flTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotifySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so parent only informs layout params. When
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_notify_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifySettingsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // sbNo is checked first, then sbStatus, then flTitle. If only flTitle is absent, id is left at
    // setting_fl_title and the message names it.
    missingId: {
      id = R.id.notify_settings_sb_no;
      SettingBar sbNo = rootView.findViewById(id);
      if (sbNo == null) {
        break missingId;
      }

      id = R.id.notify_settings_sb_status;
      SwitchButton sbStatus = rootView.findViewById(id);
      if (sbStatus == null) {
        break missingId;
      }

      id = R.id.setting_fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a LinearLayout.
      return new NotifySettingsBinding((LinearLayout) rootView, sbNo, sbStatus, flTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
