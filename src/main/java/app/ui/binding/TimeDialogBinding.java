/*
 * Gives typed access to the views of the time_dialog layout: a title row with close and confirm
 * controls, a TimeWheelLayout, and hour, minute and second lists. inflate creates the tree and
 * passes its root to bind, which checks each of the nine required children in order before calling
 * the private constructor. A missing child ends with a NullPointerException naming its ID, and the
 * root must be a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public final class TimeDialogBinding implements ViewBinding {
  /**
   * Root of the dialog layout and what getRoot returns. Unlike the other fields, it is typed
   * LinearLayout, and bind casts the given view to that type.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView imgClose;

  @NonNull public final LinearLayout llContent;

  @NonNull public final RelativeLayout rlTitle;

  @NonNull public final TextView tvConfirm;

  @NonNull public final TextView tvTitle;

  @NonNull public final TimeWheelLayout wheelView;

  @NonNull public final RecyclerView rvHour;

  @NonNull public final RecyclerView rvMinute;

  @NonNull public final RecyclerView rvSecond;

  /**
   * Only bind constructs this, and only once every child was found. The argument order must match
   * the call at the end of bind.
   */
  private TimeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull TimeWheelLayout wheelView,
      @NonNull RecyclerView rvHour, @NonNull RecyclerView rvMinute,
      @NonNull RecyclerView rvSecond) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llContent = llContent;
    this.rlTitle = rlTitle;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
    this.rvHour = rvHour;
    this.rvMinute = rvMinute;
    this.rvSecond = rvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog root, not parent, which bind needs.
    // parent still supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out of this block with id holding the failing ID, which the code after
    // the block reports.
    missingId: {
      id = R.id.dialog_time_img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.dialog_time_ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.dialog_time_rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.dialog_time_tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_time_tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The wheel widget comes from the com.github.gzuliyujiang.wheelpicker library. If it were
      // missing, the three lists below would never be checked.
      id = R.id.dialog_time_wheel_view;
      TimeWheelLayout wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // These three IDs use the rv_time_ prefix rather than dialog_time_, but bind treats them as
      // required like the rest.
      id = R.id.rv_time_hour;
      RecyclerView rvHour = rootView.findViewById(id);
      if (rvHour == null) {
        break missingId;
      }

      id = R.id.rv_time_minute;
      RecyclerView rvMinute = rootView.findViewById(id);
      if (rvMinute == null) {
        break missingId;
      }

      id = R.id.rv_time_second;
      RecyclerView rvSecond = rootView.findViewById(id);
      if (rvSecond == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new TimeDialogBinding((LinearLayout) rootView, imgClose, llContent, rlTitle, tvConfirm,
          tvTitle, wheelView, rvHour, rvMinute, rvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
