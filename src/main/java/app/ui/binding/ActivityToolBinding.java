/*
 * Binds the tool layout, whose only required child is a BridgeWebView. inflate builds the tree and
 * hands its root to bind. bind looks up the web view and either wraps it with the LinearLayout
 * root or throws a NullPointerException naming the missing id.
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

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * @desc:工具
 */
public final class ActivityToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The web view found under the root. The field is final, so it stays the same instance for the
   * whole life of the binding.
   */
  @NonNull
  public final BridgeWebView toolWebView;

  private ActivityToolBinding(@NonNull LinearLayout rootView, @NonNull BridgeWebView toolWebView) {
    this.rootView = rootView;
    this.toolWebView = toolWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the next step if requested, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its resource name.
    int id;
    missingId: {
      // There is only one lookup, so a failure always reports tool_web_view.
      id = R.id.tool_web_view;
      BridgeWebView toolWebView = rootView.findViewById(id);
      if (toolWebView == null) {
        break missingId;
      }

      return new ActivityToolBinding((LinearLayout) rootView, toolWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
