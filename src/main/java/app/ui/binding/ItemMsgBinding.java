/*
 * Binds the item_msg layout, a LinearLayout root with eleven children: two ImageViews, two
 * LinearLayouts and seven TextViews, all exposed as public final fields. bind looks each one up
 * once in a fixed order and throws NullPointerException naming the first ID it cannot find. Both
 * inflate overloads create the tree and delegate to bind. Once built, the instance holds only
 * these references, so code that fills a row reads and writes its views through the fields without
 * further lookups.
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

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgInto;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llInto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Parameters keep the item_msg_ prefixed names while the fields drop the prefix. The argument
   * order in bind must match this parameter order, because many parameters share a type and a swap
   * would compile but wire the wrong view.
   */
  private ItemMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemMsgImgInto,
      @NonNull ImageView itemMsgImgType, @NonNull LinearLayout itemMsgLlDate,
      @NonNull LinearLayout itemMsgLlInto, @NonNull TextView itemMsgTvContent,
      @NonNull TextView itemMsgTvDate, @NonNull TextView itemMsgTvInto,
      @NonNull TextView itemMsgTvName, @NonNull TextView itemMsgTvTeacher,
      @NonNull TextView itemMsgTvTime, @NonNull TextView itemMsgTvType) {
    this.root = rootView;
    this.imgInto = itemMsgImgInto;
    this.imgType = itemMsgImgType;
    this.llDate = itemMsgLlDate;
    this.llInto = itemMsgLlInto;
    this.tvContent = itemMsgTvContent;
    this.tvDate = itemMsgTvDate;
    this.tvInto = itemMsgTvInto;
    this.tvName = itemMsgTvName;
    this.tvTeacher = itemMsgTvTeacher;
    this.tvTime = itemMsgTvTime;
    this.tvType = itemMsgTvType;
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only item_msg_tv_time is missing, ten lookups run, the tenth returns null, id
    // still holds R.id.item_msg_tv_time and the message names it, and item_msg_tv_type is never
    // searched.
    missingId: {
      id = R.id.item_msg_img_into;
      ImageView itemMsgImgInto = rootView.findViewById(id);
      if (itemMsgImgInto == null) {
        break missingId;
      }

      id = R.id.item_msg_img_type;
      ImageView itemMsgImgType = rootView.findViewById(id);
      if (itemMsgImgType == null) {
        break missingId;
      }

      id = R.id.item_msg_ll_date;
      LinearLayout itemMsgLlDate = rootView.findViewById(id);
      if (itemMsgLlDate == null) {
        break missingId;
      }

      id = R.id.item_msg_ll_into;
      LinearLayout itemMsgLlInto = rootView.findViewById(id);
      if (itemMsgLlInto == null) {
        break missingId;
      }

      id = R.id.item_msg_tv_content;
      TextView itemMsgTvContent = rootView.findViewById(id);
      if (itemMsgTvContent == null) {
        break missingId;
      }

      id = R.id.item_msg_tv_date;
      TextView itemMsgTvDate = rootView.findViewById(id);
      if (itemMsgTvDate == null) {
        break missingId;
      }

      id = R.id.item_msg_tv_into;
      TextView itemMsgTvInto = rootView.findViewById(id);
      if (itemMsgTvInto == null) {
        break missingId;
      }

      id = R.id.item_msg_tv_name;
      TextView itemMsgTvName = rootView.findViewById(id);
      if (itemMsgTvName == null) {
        break missingId;
      }

      id = R.id.item_msg_tv_teacher;
      TextView itemMsgTvTeacher = rootView.findViewById(id);
      if (itemMsgTvTeacher == null) {
        break missingId;
      }

      id = R.id.item_msg_tv_time;
      TextView itemMsgTvTime = rootView.findViewById(id);
      if (itemMsgTvTime == null) {
        break missingId;
      }

      id = R.id.item_msg_tv_type;
      TextView itemMsgTvType = rootView.findViewById(id);
      if (itemMsgTvType == null) {
        break missingId;
      }

      // Seven TextView arguments sit side by side here; their position is the only thing tying
      // each found view to its field.
      return new ItemMsgBinding((LinearLayout) rootView, itemMsgImgInto, itemMsgImgType,
          itemMsgLlDate, itemMsgLlInto, itemMsgTvContent, itemMsgTvDate, itemMsgTvInto,
          itemMsgTvName, itemMsgTvTeacher, itemMsgTvTime, itemMsgTvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When parent is a container that adds children itself, pass attachToParent false; addView on
    // a view that already has a parent throws IllegalStateException.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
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
