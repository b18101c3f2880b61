/*
 * Wraps the activity_leaving_msg layout, exposing its single EditText as editContent beside the
 * LinearLayout root. Inflating goes through bind, which finds the text field by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class LeavingMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  private LeavingMsgBinding(@NonNull LinearLayout rootView, @NonNull EditText releaseDynamicsEdtContent) {
    this.rootView = rootView;
    this.editContent = releaseDynamicsEdtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeavingMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeavingMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and then passed to addView. This lets the
    // parent shape the layout params while keeping the attach step explicit, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_leaving_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeavingMsgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.release_dynamics_edt_content;
      EditText releaseDynamicsEdtContent = (EditText) rootView.findViewById(id);
      if (releaseDynamicsEdtContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LeavingMsgBinding((LinearLayout) rootView, releaseDynamicsEdtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
