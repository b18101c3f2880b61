/*
 * Binds the item_video_duration layout, a LinearLayout root holding a discount image and
 * container, a minute container, a buy area and three TextViews. The seven children become final
 * fields that callers read without further lookups. Both inflate overloads end in bind. bind
 * checks them in a fixed order and throws NullPointerException with the name of the first id it
 * cannot find, so a binding exists only when all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ItemVideoDurationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout only once every child lookup
   * has succeeded.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgDiscount;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llMinute;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so bind is the only caller and all seven arguments are known to be non-null.
   */
  private ItemVideoDurationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemVideoDurationImgDiscount,
      @NonNull LinearLayout itemVideoDurationLlDiscount,
      @NonNull LinearLayout itemVideoDurationLlMinute,
      @NonNull RelativeLayout itemVideoDurationRlBuy, @NonNull TextView itemVideoDurationTvDiscount,
      @NonNull TextView itemVideoDurationTvMinute, @NonNull TextView itemVideoDurationTvPrice) {
    this.root = rootView;
    this.imgDiscount = itemVideoDurationImgDiscount;
    this.llDiscount = itemVideoDurationLlDiscount;
    this.llMinute = itemVideoDurationLlMinute;
    this.rlBuy = itemVideoDurationRlBuy;
    this.tvDiscount = itemVideoDurationTvDiscount;
    this.tvMinute = itemVideoDurationTvMinute;
    this.tvPrice = itemVideoDurationTvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching, giving a standalone root.
   */
  @NonNull
  public static ItemVideoDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; addView below attaches, and
   * attachToParent true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static ItemVideoDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDurationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the failed lookup; e.g. if ll_minute is missing, the first two
    // lookups pass and the message names item_video_duration_ll_minute.
    missingId: {
      id = R.id.item_video_duration_img_discount;
      ImageView itemVideoDurationImgDiscount = rootView.findViewById(id);
      if (itemVideoDurationImgDiscount == null) {
        break missingId;
      }

      id = R.id.item_video_duration_ll_discount;
      LinearLayout itemVideoDurationLlDiscount = rootView.findViewById(id);
      if (itemVideoDurationLlDiscount == null) {
        break missingId;
      }

      id = R.id.item_video_duration_ll_minute;
      LinearLayout itemVideoDurationLlMinute = rootView.findViewById(id);
      if (itemVideoDurationLlMinute == null) {
        break missingId;
      }

      id = R.id.item_video_duration_rl_buy;
      RelativeLayout itemVideoDurationRlBuy = rootView.findViewById(id);
      if (itemVideoDurationRlBuy == null) {
        break missingId;
      }

      id = R.id.item_video_duration_tv_discount;
      TextView itemVideoDurationTvDiscount = rootView.findViewById(id);
      if (itemVideoDurationTvDiscount == null) {
        break missingId;
      }

      id = R.id.item_video_duration_tv_minute;
      TextView itemVideoDurationTvMinute = rootView.findViewById(id);
      if (itemVideoDurationTvMinute == null) {
        break missingId;
      }

      id = R.id.item_video_duration_tv_price;
      TextView itemVideoDurationTvPrice = rootView.findViewById(id);
      if (itemVideoDurationTvPrice == null) {
        break missingId;
      }

      // Reached only after all seven lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemVideoDurationBinding((LinearLayout) rootView, itemVideoDurationImgDiscount,
          itemVideoDurationLlDiscount, itemVideoDurationLlMinute, itemVideoDurationRlBuy,
          itemVideoDurationTvDiscount, itemVideoDurationTvMinute, itemVideoDurationTvPrice);
    }
    // The resource name, not the raw integer, goes into the message so the missing view is
    // identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
