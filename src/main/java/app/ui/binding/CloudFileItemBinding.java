/*
 * Inflates or wraps the cloud file item layout and keeps typed references to its add image, icon
 * image and name text. Both inflate overloads end in bind, which looks the three children up in a
 * fixed order. It builds the binding only when all three are found; otherwise it fails with the
 * resource name of the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bun.miitmdid.R;

public final class CloudFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private CloudFileItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView add,
      @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.add = add;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params that fit it.
    // Attaching is left to addView, so the returned View is the item root rather than the parent.
    View root = inflater.inflate(app.zenrenia.com.R.layout.item_cloud_file, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFileItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = (ImageView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = androidx.media.R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = app.zenrenia.com.R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; a root of any other class throws ClassCastException
      // here.
      return new CloudFileItemBinding((LinearLayoutCompat) rootView, add, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
