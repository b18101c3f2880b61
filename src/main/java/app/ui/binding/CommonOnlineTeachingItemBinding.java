/*
 * Holds typed references to the views of one online-teaching list item, so callers read fields
 * instead of repeating lookups. The two inflate methods build the item layout and hand its root to
 * bind. bind casts the root to a LinearLayout, looks up six TextViews by ID in a fixed order, and
 * passes them all to the private constructor. The root serves both as getRoot and as mainLayout.
 * If any lookup fails, bind throws a NullPointerException naming the first missing ID, so a
 * returned instance never holds a null field.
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

public final class CommonOnlineTeachingItemBinding implements ViewBinding {

    /**
     * Same object as mainLayout; it is also what getRoot returns.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView enterText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView studentText;

    @NonNull
    public final TextView timeText;

    /**
     * Only bind calls this, after every lookup has succeeded, so each final field is set once to a
     * non-null view.
     */
    private CommonOnlineTeachingItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemCommonOnlineTeachingLlMain,
            @NonNull TextView itemCommonOnlineTeachingTvCancel,
            @NonNull TextView itemCommonOnlineTeachingTvDate,
            @NonNull TextView itemCommonOnlineTeachingTvEnter,
            @NonNull TextView itemCommonOnlineTeachingTvName,
            @NonNull TextView itemCommonOnlineTeachingTvStudent,
            @NonNull TextView itemCommonOnlineTeachingTvTime) {
        this.root = rootView;
        this.mainLayout = itemCommonOnlineTeachingLlMain;
        this.cancelText = itemCommonOnlineTeachingTvCancel;
        this.dateText = itemCommonOnlineTeachingTvDate;
        this.enterText = itemCommonOnlineTeachingTvEnter;
        this.nameText = itemCommonOnlineTeachingTvName;
        this.studentText = itemCommonOnlineTeachingTvStudent;
        this.timeText = itemCommonOnlineTeachingTvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommonOnlineTeachingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonOnlineTeachingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root from the parent's
        // layout params without adding it. The add happens in the branch below, which needs a
        // non-null parent when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.item_common_online_teaching, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonOnlineTeachingItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself is the main layout, so it is cast rather than looked up. A root that
            // is not a LinearLayout fails here with ClassCastException, before any ID is checked.
            LinearLayout itemCommonOnlineTeachingLlMain = (LinearLayout) rootView;

            // id is set before each lookup so that on a break it still holds the ID that failed.
            // Example: if the cancel view is found but the date view is not, id equals the date ID
            // when control leaves the block, and only that name appears in the message.
            id = R.id.item_common_online_teaching_tv_cancel;
            TextView itemCommonOnlineTeachingTvCancel = rootView.findViewById(id);
            if (itemCommonOnlineTeachingTvCancel == null) {
                break missingId;
            }

            id = R.id.item_common_online_teaching_tv_date;
            TextView itemCommonOnlineTeachingTvDate = rootView.findViewById(id);
            if (itemCommonOnlineTeachingTvDate == null) {
                break missingId;
            }

            id = R.id.item_common_online_teaching_tv_enter;
            TextView itemCommonOnlineTeachingTvEnter = rootView.findViewById(id);
            if (itemCommonOnlineTeachingTvEnter == null) {
                break missingId;
            }

            id = R.id.item_common_online_teaching_tv_name;
            TextView itemCommonOnlineTeachingTvName = rootView.findViewById(id);
            if (itemCommonOnlineTeachingTvName == null) {
                break missingId;
            }

            id = R.id.item_common_online_teaching_tv_student;
            TextView itemCommonOnlineTeachingTvStudent = rootView.findViewById(id);
            if (itemCommonOnlineTeachingTvStudent == null) {
                break missingId;
            }

            id = R.id.item_common_online_teaching_tv_time;
            TextView itemCommonOnlineTeachingTvTime = rootView.findViewById(id);
            if (itemCommonOnlineTeachingTvTime == null) {
                break missingId;
            }

            return new CommonOnlineTeachingItemBinding((LinearLayout) rootView, itemCommonOnlineTeachingLlMain,
                    itemCommonOnlineTeachingTvCancel, itemCommonOnlineTeachingTvDate,
                    itemCommonOnlineTeachingTvEnter, itemCommonOnlineTeachingTvName,
                    itemCommonOnlineTeachingTvStudent, itemCommonOnlineTeachingTvTime);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
