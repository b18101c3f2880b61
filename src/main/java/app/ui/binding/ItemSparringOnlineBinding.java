/*
 * Binds the item_sparring_online layout: a LinearLayout root with one ImageView and two TextViews,
 * all required. bind looks them up by id in order (image, enter text, time text) and stops at the
 * first one absent, throwing NullPointerException with its resource name. Both inflate overloads
 * end in bind, and the private constructor only stores the results.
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

public final class ItemSparringOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView enterText;

  @NonNull
  public final TextView timeText;

  private ItemSparringOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSparringOnlineImgHead, @NonNull TextView itemSparringOnlineTvEnter,
      @NonNull TextView itemSparringOnlineTvTime) {
    this.root = rootView;
    this.headImage = itemSparringOnlineImgHead;
    this.enterText = itemSparringOnlineTvEnter;
    this.timeText = itemSparringOnlineTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSparringOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSparringOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the new root, which bind needs; addView
    // handles attachment.
    View root = inflater.inflate(R.layout.item_sparring_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view of a different class at one of these ids fails the typed assignment with
   * ClassCastException instead of breaking to the message.
   */
  @NonNull
  public static ItemSparringOnlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_sparring_online_img_head;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.item_sparring_online_tv_enter;
      TextView enterText = rootView.findViewById(id);
      if (enterText == null) {
        break missingId;
      }

      id = R.id.item_sparring_online_tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout for the cast.
      return new ItemSparringOnlineBinding((LinearLayout) rootView, headImage, enterText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
