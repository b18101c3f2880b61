/*
 * Binds the copy_activity layout: a LinearLayout root holding one required FrameLayout, exposed as
 * contentFrame. The inflate methods create the tree and pass it to bind, which checks for that
 * single child and casts the root, and getRoot returns the LinearLayout.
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

public final class CopyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout contentFrame;

  private CopyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout toolFlContent) {
    this.root = rootView;
    this.contentFrame = toolFlContent;
  }

  @NonNull
  public static CopyActivityBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, any failure here reports tool_fl_content, and because the
    // message comes from the resource name, a renamed ID shows up directly in the exception text.
    missingId: {
      id = R.id.tool_fl_content;
      FrameLayout toolFlContent = rootView.findViewById(id);
      if (toolFlContent == null) {
        break missingId;
      }

      return new CopyActivityBinding((LinearLayout) rootView, toolFlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CopyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.copy_activity, parent, false);
    // Adding the view here, after inflating with attachToRoot false, means the returned binding
    // always wraps the inflated LinearLayout rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
