/*
 * Binds the item_schedule_template row, exposing its five text views as typed fields on a
 * LinearLayout root. inflate creates the tree and passes it to bind, which checks the five ids in
 * a fixed order, names the first one absent, and otherwise builds the binding around the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ItemScheduleTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateSlotText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView enterText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView timeSlotText;

  /**
   * All five parameters are TextView, so the compiler cannot catch a swapped argument; this order
   * must match both the assignments below and the call in bind.
   */
  private ItemScheduleTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemScheduleTemplateTvDateSlot,
      @NonNull TextView itemScheduleTemplateTvDelete,
      @NonNull TextView itemScheduleTemplateTvEnter, @NonNull TextView itemScheduleTemplateTvMinute,
      @NonNull TextView itemScheduleTemplateTvTimeSlot) {
    this.rootView = rootView;
    this.dateSlotText = itemScheduleTemplateTvDateSlot;
    this.deleteText = itemScheduleTemplateTvDelete;
    this.enterText = itemScheduleTemplateTvEnter;
    this.minuteText = itemScheduleTemplateTvMinute;
    this.timeSlotText = itemScheduleTemplateTvTimeSlot;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into LayoutParams;
    // the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleTemplateBinding bind(@NonNull View rootView) {
    int id;
    // break leaves the labeled block with id still holding the failed lookup, which lets the
    // single throw below name the right view for all five checks.
    missingId: {
      id = R.id.item_schedule_template_tv_date_slot;
      TextView itemScheduleTemplateTvDateSlot = rootView.findViewById(id);
      if (itemScheduleTemplateTvDateSlot == null) {
        break missingId;
      }

      id = R.id.item_schedule_template_tv_delete;
      TextView itemScheduleTemplateTvDelete = rootView.findViewById(id);
      if (itemScheduleTemplateTvDelete == null) {
        break missingId;
      }

      id = R.id.item_schedule_template_tv_enter;
      TextView itemScheduleTemplateTvEnter = rootView.findViewById(id);
      if (itemScheduleTemplateTvEnter == null) {
        break missingId;
      }

      id = R.id.item_schedule_template_tv_minute;
      TextView itemScheduleTemplateTvMinute = rootView.findViewById(id);
      if (itemScheduleTemplateTvMinute == null) {
        break missingId;
      }

      id = R.id.item_schedule_template_tv_time_slot;
      TextView itemScheduleTemplateTvTimeSlot = rootView.findViewById(id);
      if (itemScheduleTemplateTvTimeSlot == null) {
        break missingId;
      }

      return new ItemScheduleTemplateBinding((LinearLayout) rootView,
          itemScheduleTemplateTvDateSlot, itemScheduleTemplateTvDelete,
          itemScheduleTemplateTvEnter, itemScheduleTemplateTvMinute, itemScheduleTemplateTvTimeSlot);
    }
    // getResourceName gives the package:type/entry form, so a missing minute view yields a message
    // ending in id/item_schedule_template_tv_minute rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
