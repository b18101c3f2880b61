/*
 * Collects the views of the phone reset screen: two RegexEditText fields for phone and code, a
 * delete image, a body section, an action text and a CountdownView for sending the code. inflate
 * builds the layout detached, adds it to a parent when asked, and then calls bind. bind looks up
 * the six IDs in a fixed order and returns the holder only if all exist. Otherwise it throws with
 * the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.RegexEditText;

public final class PhoneResetBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegexEditText edtCode;

  @NonNull
  public final RegexEditText edtPhone;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final TextView tvInto;

  @NonNull
  public final CountdownView tvSendCode;

  private PhoneResetBinding(@NonNull LinearLayout rootView, @NonNull RegexEditText edtCode,
      @NonNull RegexEditText edtPhone, @NonNull ImageView imgDel, @NonNull LinearLayout llBody,
      @NonNull TextView tvInto, @NonNull CountdownView tvSendCode) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.imgDel = imgDel;
    this.llBody = llBody;
    this.tvInto = tvInto;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so root is the layout's top view. Passing parent
    // still lets the inflater apply the root's layout attributes. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.phone_reset_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneResetBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which name is reported. If both edtPhone and tvInto are missing, the
    // break happens at phone_reset_edt_phone and tvInto is never searched.
    missingId: {
      id = R.id.phone_reset_edt_code;
      RegexEditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.phone_reset_edt_phone;
      RegexEditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.phone_reset_img_del;
      ImageView imgDel = rootView.findViewById(id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.phone_reset_ll_body;
      LinearLayout llBody = rootView.findViewById(id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.phone_reset_tv_into;
      TextView tvInto = rootView.findViewById(id);
      if (tvInto == null) {
        break missingId;
      }

      id = R.id.phone_reset_tv_send_code;
      CountdownView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the cast throws ClassCastException otherwise.
      return new PhoneResetBinding((LinearLayout) rootView, edtCode, edtPhone, imgDel, llBody,
          tvInto, tvSendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
