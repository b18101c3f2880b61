/*
 * Binds layout_flat_room_extension: a LinearLayout root whose six children, five ImageViews plus
 * the ext_tools LinearLayout, become public final fields. bind resolves them in field order and
 * stops at the first absent one, naming it in the exception. The inflate overloads create the tree
 * and delegate to bind, and the binding keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class FlatRoomExtensionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView cloud;

  @NonNull
  public final ImageView collapse;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final LinearLayout extTools;

  @NonNull
  public final ImageView message;

  @NonNull
  public final ImageView setting;

  private FlatRoomExtensionBinding(@NonNull LinearLayout rootView, @NonNull ImageView cloud,
      @NonNull ImageView collapse, @NonNull ImageView expand, @NonNull LinearLayout extTools,
      @NonNull ImageView message, @NonNull ImageView setting) {
    this.root = rootView;
    this.cloud = cloud;
    this.collapse = collapse;
    this.expand = expand;
    this.extTools = extTools;
    this.message = message;
    this.setting = setting;
  }

  @NonNull
  public static FlatRoomExtensionBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout lacking only setting passes the first five lookups and then throws naming
    // setting, while one lacking both collapse and setting reports only collapse, because the
    // search stops at the first gap.
    missingId: {
      id = R.id.cloud;
      ImageView cloud = rootView.findViewById(id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.collapse;
      ImageView collapse = rootView.findViewById(id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = rootView.findViewById(id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.ext_tools;
      LinearLayout extTools = rootView.findViewById(id);
      if (extTools == null) {
        break missingId;
      }

      // This ID comes from com.bun.miitmdid.R rather than the app's R, so the lookup succeeds only
      // if a view in the layout carries that same integer.
      id = com.bun.miitmdid.R.id.message;
      ImageView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      return new FlatRoomExtensionBinding((LinearLayout) rootView, cloud, collapse, expand,
          extTools, message, setting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FlatRoomExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlatRoomExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_flat_room_extension, parent, false);
    // The root is appended as the last child of parent.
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
