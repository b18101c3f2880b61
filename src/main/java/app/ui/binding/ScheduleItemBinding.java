/*
 * Binds one schedule list item: an icon, five TextViews and a plain View under a LinearLayout
 * root. inflate builds the layout from its resource and passes the root to bind. bind finds each
 * child by ID in a fixed order and only then creates the instance. The first ID not found ends the
 * lookups, and bind throws a NullPointerException carrying that ID's resource name, so no field is
 * null in a returned instance.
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

public final class ScheduleItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView perIcon;

    @NonNull
    public final TextView dateSlotText;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView enterText;

    /**
     * Typed as View, not TextView, so any widget type under that ID binds.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView minuteText;

    @NonNull
    public final TextView timeSlotText;

    /**
     * Private; bind is the only path in, and it supplies children already checked for null.
     */
    private ScheduleItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView itemScheduleImgPer,
            @NonNull TextView itemScheduleTvDateSlot,
            @NonNull TextView itemScheduleTvDelete,
            @NonNull TextView itemScheduleTvEnter,
            @NonNull View itemScheduleTvLine,
            @NonNull TextView itemScheduleTvMinute,
            @NonNull TextView itemScheduleTvTimeSlot) {
        this.root = rootView;
        this.perIcon = itemScheduleImgPer;
        this.dateSlotText = itemScheduleTvDateSlot;
        this.deleteText = itemScheduleTvDelete;
        this.enterText = itemScheduleTvEnter;
        this.line = itemScheduleTvLine;
        this.minuteText = itemScheduleTvMinute;
        this.timeSlotText = itemScheduleTvTimeSlot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params to the inflated root. Attaching happens below, and
        // attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.item_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step stores its ID in id before the lookup, so a break leaves id on the failing
            // view. Example: if the icon and date slot are found but the delete view is missing,
            // id is the delete ID and the later lookups never run.
            id = R.id.item_schedule_img_per;
            ImageView itemScheduleImgPer = rootView.findViewById(id);
            if (itemScheduleImgPer == null) {
                break missingId;
            }

            id = R.id.item_schedule_tv_date_slot;
            TextView itemScheduleTvDateSlot = rootView.findViewById(id);
            if (itemScheduleTvDateSlot == null) {
                break missingId;
            }

            id = R.id.item_schedule_tv_delete;
            TextView itemScheduleTvDelete = rootView.findViewById(id);
            if (itemScheduleTvDelete == null) {
                break missingId;
            }

            id = R.id.item_schedule_tv_enter;
            TextView itemScheduleTvEnter = rootView.findViewById(id);
            if (itemScheduleTvEnter == null) {
                break missingId;
            }

            id = R.id.item_schedule_tv_line;
            View itemScheduleTvLine = rootView.findViewById(id);
            if (itemScheduleTvLine == null) {
                break missingId;
            }

            id = R.id.item_schedule_tv_minute;
            TextView itemScheduleTvMinute = rootView.findViewById(id);
            if (itemScheduleTvMinute == null) {
                break missingId;
            }

            id = R.id.item_schedule_tv_time_slot;
            TextView itemScheduleTvTimeSlot = rootView.findViewById(id);
            if (itemScheduleTvTimeSlot == null) {
                break missingId;
            }

            // The root cast runs last, so a root that is not a LinearLayout fails with
            // ClassCastException only after every child was found.
            return new ScheduleItemBinding((LinearLayout) rootView, itemScheduleImgPer,
                    itemScheduleTvDateSlot, itemScheduleTvDelete, itemScheduleTvEnter,
                    itemScheduleTvLine, itemScheduleTvMinute, itemScheduleTvTimeSlot);
        }
        // Only a break from the block reaches here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
