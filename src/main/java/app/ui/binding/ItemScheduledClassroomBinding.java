/*
 * Binds the item_scheduled_classroom layout, a LinearLayout row with an avatar image, a
 * teacher-details container, a timeslot container and seven text views. The single-argument
 * inflate calls the full inflate, which calls bind. bind tests the ten ids in a fixed order and
 * quits at the first absent view. The resulting object only keeps the root and every child in
 * final fields; it sets no content on any view.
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

/**
 * Instances exist only with all ten child views present, since bind is the single place that calls
 * the private constructor.
 */
public final class ItemScheduledClassroomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemScheduledClassroomImgHead;

  @NonNull
  public final LinearLayout itemScheduledClassroomLlTeacherDetails;

  @NonNull
  public final LinearLayout itemScheduledClassroomLlTimeslot;

  @NonNull
  public final TextView itemScheduledClassroomTvChange;

  @NonNull
  public final TextView itemScheduledClassroomTvEnd;

  @NonNull
  public final TextView itemScheduledClassroomTvEnter;

  @NonNull
  public final TextView itemScheduledClassroomTvLive;

  @NonNull
  public final TextView itemScheduledClassroomTvProgram;

  @NonNull
  public final TextView itemScheduledClassroomTvStart;

  @NonNull
  public final TextView itemScheduledClassroomTvTimeslot;

  /**
   * Takes the root and children in the same order in which bind resolves them.
   */
  private ItemScheduledClassroomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemScheduledClassroomImgHead,
      @NonNull LinearLayout itemScheduledClassroomLlTeacherDetails,
      @NonNull LinearLayout itemScheduledClassroomLlTimeslot,
      @NonNull TextView itemScheduledClassroomTvChange,
      @NonNull TextView itemScheduledClassroomTvEnd, @NonNull TextView itemScheduledClassroomTvEnter,
      @NonNull TextView itemScheduledClassroomTvLive,
      @NonNull TextView itemScheduledClassroomTvProgram,
      @NonNull TextView itemScheduledClassroomTvStart,
      @NonNull TextView itemScheduledClassroomTvTimeslot) {
    this.rootView = rootView;
    this.itemScheduledClassroomImgHead = itemScheduledClassroomImgHead;
    this.itemScheduledClassroomLlTeacherDetails = itemScheduledClassroomLlTeacherDetails;
    this.itemScheduledClassroomLlTimeslot = itemScheduledClassroomLlTimeslot;
    this.itemScheduledClassroomTvChange = itemScheduledClassroomTvChange;
    this.itemScheduledClassroomTvEnd = itemScheduledClassroomTvEnd;
    this.itemScheduledClassroomTvEnter = itemScheduledClassroomTvEnter;
    this.itemScheduledClassroomTvLive = itemScheduledClassroomTvLive;
    this.itemScheduledClassroomTvProgram = itemScheduledClassroomTvProgram;
    this.itemScheduledClassroomTvStart = itemScheduledClassroomTvStart;
    this.itemScheduledClassroomTvTimeslot = itemScheduledClassroomTvTimeslot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduledClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduledClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent, so the inflater returns the row
    // itself. With attachToParent true, addView then adds the row as parent's last child.
    View root = inflater.inflate(R.layout.item_scheduled_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduledClassroomBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The avatar is looked up first and the timeslot label last. With several views missing,
      // only the first in this order is reported.
      id = R.id.item_scheduled_classroom_img_head;
      ImageView itemScheduledClassroomImgHead = rootView.findViewById(id);
      if (itemScheduledClassroomImgHead == null) {
        break missingId;
      }

      id = R.id.item_scheduled_classroom_ll_teacher_details;
      LinearLayout itemScheduledClassroomLlTeacherDetails = rootView.findViewById(id);
      if (itemScheduledClassroomLlTeacherDetails == null) {
        break missingId;
      }

      id = R.id.item_scheduled_classroom_ll_timeslot;
      LinearLayout itemScheduledClassroomLlTimeslot = rootView.findViewById(id);
      if (itemScheduledClassroomLlTimeslot == null) {
        break missingId;
      }

      id = R.id.item_scheduled_classroom_tv_change;
      TextView itemScheduledClassroomTvChange = rootView.findViewById(id);
      if (itemScheduledClassroomTvChange == null) {
        break missingId;
      }

      id = R.id.item_scheduled_classroom_tv_end;
      TextView itemScheduledClassroomTvEnd = rootView.findViewById(id);
      if (itemScheduledClassroomTvEnd == null) {
        break missingId;
      }

      id = R.id.item_scheduled_classroom_tv_enter;
      TextView itemScheduledClassroomTvEnter = rootView.findViewById(id);
      if (itemScheduledClassroomTvEnter == null) {
        break missingId;
      }

      // Each step reassigns id before its lookup, so at a break the value always matches the view
      // that was null, here item_scheduled_classroom_tv_live.
      id = R.id.item_scheduled_classroom_tv_live;
      TextView itemScheduledClassroomTvLive = rootView.findViewById(id);
      if (itemScheduledClassroomTvLive == null) {
        break missingId;
      }

      id = R.id.item_scheduled_classroom_tv_program;
      TextView itemScheduledClassroomTvProgram = rootView.findViewById(id);
      if (itemScheduledClassroomTvProgram == null) {
        break missingId;
      }

      id = R.id.item_scheduled_classroom_tv_start;
      TextView itemScheduledClassroomTvStart = rootView.findViewById(id);
      if (itemScheduledClassroomTvStart == null) {
        break missingId;
      }

      id = R.id.item_scheduled_classroom_tv_timeslot;
      TextView itemScheduledClassroomTvTimeslot = rootView.findViewById(id);
      if (itemScheduledClassroomTvTimeslot == null) {
        break missingId;
      }

      // Ten successful lookups lead here. The cast to LinearLayout assumes that is the layout's
      // root type.
      return new ItemScheduledClassroomBinding((LinearLayout) rootView,
          itemScheduledClassroomImgHead, itemScheduledClassroomLlTeacherDetails,
          itemScheduledClassroomLlTimeslot, itemScheduledClassroomTvChange,
          itemScheduledClassroomTvEnd, itemScheduledClassroomTvEnter, itemScheduledClassroomTvLive,
          itemScheduledClassroomTvProgram, itemScheduledClassroomTvStart,
          itemScheduledClassroomTvTimeslot);
    }
    // Resolves the failing id to its resource name, so the message shows a name instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
