/*
 * Wraps the eleven child views of the dialog_teaching_time layout, whose root is a LinearLayout,
 * in typed final fields so callers avoid repeated lookups. Both inflate overloads end in bind, and
 * a caller holding an already inflated root can call bind directly. bind looks up every child by
 * id in a fixed order and builds the instance only when all are found. The first absent id stops
 * the lookups and is reported by resource name in a NullPointerException. The fields are final, so
 * a binding keeps the same view objects for its whole life.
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

public final class DialogTeachingTimeBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the view it is given to LinearLayout only after all
   * eleven lookups succeed, so a root of another type passes every lookup and then fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLongPeriod;

  @NonNull
  public final ImageView imgShortPeriod;

  @NonNull
  public final LinearLayout llLongPeriod;

  @NonNull
  public final LinearLayout llShortPeriod;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvLongPeriod;

  @NonNull
  public final TextView tvShortPeriod;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees every
   * field below is non-null.
   */
  private DialogTeachingTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogTeachingTimeImgClose,
      @NonNull ImageView dialogTeachingTimeImgLongPeriod,
      @NonNull ImageView dialogTeachingTimeImgShortPeriod,
      @NonNull LinearLayout dialogTeachingTimeLlLongPeriod,
      @NonNull LinearLayout dialogTeachingTimeLlShortPeriod,
      @NonNull RelativeLayout dialogTeachingTimeRlTitle, @NonNull TextView dialogTeachingTimeTvAdd,
      @NonNull TextView dialogTeachingTimeTvLongPeriod,
      @NonNull TextView dialogTeachingTimeTvShortPeriod, @NonNull TextView dialogTeachingTimeTvStart,
      @NonNull TextView dialogTeachingTimeTvTitle) {
    this.root = rootView;
    this.imgClose = dialogTeachingTimeImgClose;
    this.imgLongPeriod = dialogTeachingTimeImgLongPeriod;
    this.imgShortPeriod = dialogTeachingTimeImgShortPeriod;
    this.llLongPeriod = dialogTeachingTimeLlLongPeriod;
    this.llShortPeriod = dialogTeachingTimeLlShortPeriod;
    this.rlTitle = dialogTeachingTimeRlTitle;
    this.tvAdd = dialogTeachingTimeTvAdd;
    this.tvLongPeriod = dialogTeachingTimeTvLongPeriod;
    this.tvShortPeriod = dialogTeachingTimeTvShortPeriod;
    this.tvStart = dialogTeachingTimeTvStart;
    this.tvTitle = dialogTeachingTimeTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and no attaching, so the root is inflated standalone with no parent to
   * build its layout params from.
   */
  @NonNull
  public static DialogTeachingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets layout params that suit it;
   * attaching is done separately below, and attachToParent true with a null parent fails with
   * NullPointerException at addView.
   */
  @NonNull
  public static DialogTeachingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_teaching_time, parent, false);
    // Attaching here rather than through the inflater matters because the inflater returns the
    // parent, not the inflated root, when asked to attach, and bind must receive the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the eleven ids, not only on a tree produced by inflate
   * above.
   */
  @NonNull
  public static DialogTeachingTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and lands on the error path with id still
    // holding the failed lookup; e.g. if img_close is found but img_long_period is not, the
    // message names dialog_teaching_time_img_long_period.
    missingId: {
      id = R.id.dialog_teaching_time_img_close;
      ImageView dialogTeachingTimeImgClose = rootView.findViewById(id);
      if (dialogTeachingTimeImgClose == null) {
        break missingId;
      }

      id = R.id.dialog_teaching_time_img_long_period;
      ImageView dialogTeachingTimeImgLongPeriod = rootView.findViewById(id);
      if (dialogTeachingTimeImgLongPeriod == null) {
        break missingId;
      }

      id = R.id.dialog_teaching_time_img_short_period;
      ImageView dialogTeachingTimeImgShortPeriod = rootView.findViewById(id);
      if (dialogTeachingTimeImgShortPeriod == null) {
        break missingId;
      }

      id = R.id.dialog_teaching_time_ll_long_period;
      LinearLayout dialogTeachingTimeLlLongPeriod = rootView.findViewById(id);
      if (dialogTeachingTimeLlLongPeriod == null) {
        break missingId;
      }

      id = R.id.dialog_teaching_time_ll_short_period;
      LinearLayout dialogTeachingTimeLlShortPeriod = rootView.findViewById(id);
      if (dialogTeachingTimeLlShortPeriod == null) {
        break missingId;
      }

      id = R.id.dialog_teaching_time_rl_title;
      RelativeLayout dialogTeachingTimeRlTitle = rootView.findViewById(id);
      if (dialogTeachingTimeRlTitle == null) {
        break missingId;
      }

      id = R.id.dialog_teaching_time_tv_add;
      TextView dialogTeachingTimeTvAdd = rootView.findViewById(id);
      if (dialogTeachingTimeTvAdd == null) {
        break missingId;
      }

      id = R.id.dialog_teaching_time_tv_long_period;
      TextView dialogTeachingTimeTvLongPeriod = rootView.findViewById(id);
      if (dialogTeachingTimeTvLongPeriod == null) {
        break missingId;
      }

      id = R.id.dialog_teaching_time_tv_short_period;
      TextView dialogTeachingTimeTvShortPeriod = rootView.findViewById(id);
      if (dialogTeachingTimeTvShortPeriod == null) {
        break missingId;
      }

      id = R.id.dialog_teaching_time_tv_start;
      TextView dialogTeachingTimeTvStart = rootView.findViewById(id);
      if (dialogTeachingTimeTvStart == null) {
        break missingId;
      }

      id = R.id.dialog_teaching_time_tv_title;
      TextView dialogTeachingTimeTvTitle = rootView.findViewById(id);
      if (dialogTeachingTimeTvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views, so the constructor's
      // non-null fields hold.
      return new DialogTeachingTimeBinding((LinearLayout) rootView, dialogTeachingTimeImgClose,
          dialogTeachingTimeImgLongPeriod, dialogTeachingTimeImgShortPeriod,
          dialogTeachingTimeLlLongPeriod, dialogTeachingTimeLlShortPeriod,
          dialogTeachingTimeRlTitle, dialogTeachingTimeTvAdd, dialogTeachingTimeTvLongPeriod,
          dialogTeachingTimeTvShortPeriod, dialogTeachingTimeTvStart, dialogTeachingTimeTvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
