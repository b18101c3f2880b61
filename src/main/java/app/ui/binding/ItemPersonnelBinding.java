/*
 * Binds a person row layout: a LinearLayout root holding a head image, a content container, a
 * delete label and a name label. inflate creates the layout detached and then either adds it to
 * the given parent or leaves that to the caller, and in both cases hands the root to bind. bind
 * resolves the four children in declaration order and returns an instance only when every one is
 * found. Otherwise it throws a NullPointerException whose message carries the resource name of the
 * first missing ID.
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

public final class ItemPersonnelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvName;

  private ItemPersonnelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead,
      @NonNull LinearLayout llContent, @NonNull TextView tvDel, @NonNull TextView tvName) {
    this.root = rootView;
    this.imgHead = imgHead;
    this.llContent = llContent;
    this.tvDel = tvDel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPersonnelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToParent true the view is added by the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_personnel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonnelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in the same order as the fields, which fixes which ID is reported when
      // more than one is missing; moving them changes the error message, not the result.
      id = R.id.item_personnel_img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.item_personnel_ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.item_personnel_tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.item_personnel_tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have already succeeded.
      return new ItemPersonnelBinding((LinearLayout) rootView, imgHead, llContent, tvDel, tvName);
    }
    // id was set just before the lookup that failed, so it names exactly that view;
    // getResourceName turns the integer into a readable package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
