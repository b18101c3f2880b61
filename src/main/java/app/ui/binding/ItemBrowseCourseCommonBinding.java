/*
 * Binds the item_browse_course_common layout, a LinearLayout holding a head image and text views
 * for name, teacher, period, minute, price and cancel. inflate produces the tree and passes it to
 * bind, which fetches each child by id in a fixed order and throws for the first id it cannot
 * find. mainLayout is not looked up: it is the root view itself, so mainLayout and getRoot return
 * the same object.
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

public final class ItemBrowseCourseCommonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView headImage;

    /**
     * Holds the root LinearLayout, the same instance returned by getRoot.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView minuteText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView periodText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView teacherText;

    /**
     * Parameters arrive in the order bind looks them up, which matches the field order. Swapping
     * two TextView arguments would compile but wire the wrong views, since all six share a type.
     */
    private ItemBrowseCourseCommonBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView itemBrowseCourseCommonImgHead,
            @NonNull LinearLayout itemBrowseCourseCommonLlMain,
            @NonNull TextView itemBrowseCourseCommonTvCancel,
            @NonNull TextView itemBrowseCourseCommonTvMinute,
            @NonNull TextView itemBrowseCourseCommonTvName,
            @NonNull TextView itemBrowseCourseCommonTvPeriod,
            @NonNull TextView itemBrowseCourseCommonTvPrice,
            @NonNull TextView itemBrowseCourseCommonTvTeacher) {
        this.root = rootView;
        this.headImage = itemBrowseCourseCommonImgHead;
        this.mainLayout = itemBrowseCourseCommonLlMain;
        this.cancelText = itemBrowseCourseCommonTvCancel;
        this.minuteText = itemBrowseCourseCommonTvMinute;
        this.nameText = itemBrowseCourseCommonTvName;
        this.periodText = itemBrowseCourseCommonTvPeriod;
        this.priceText = itemBrowseCourseCommonTvPrice;
        this.teacherText = itemBrowseCourseCommonTvTeacher;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBrowseCourseCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrowseCourseCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here. Attaching is done by addView
        // below, so the returned binding wraps the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.item_browse_course_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrowseCourseCommonBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The labelled block lets every failed lookup exit to the same throw with id set, while a
        // complete set of views leaves through the return inside it.
        missingId: {
            ImageView itemBrowseCourseCommonImgHead = rootView.findViewById(R.id.item_browse_course_common_img_head);
            if (itemBrowseCourseCommonImgHead == null) {
                id = R.id.item_browse_course_common_img_head;
                break missingId;
            }

            // Taken from the root by cast instead of a lookup, so it can never be the missing
            // view. A non-LinearLayout root throws ClassCastException here, after the head image
            // has already been found.
            LinearLayout itemBrowseCourseCommonLlMain = (LinearLayout) rootView;

            TextView itemBrowseCourseCommonTvCancel = rootView.findViewById(R.id.item_browse_course_common_tv_cancel);
            if (itemBrowseCourseCommonTvCancel == null) {
                id = R.id.item_browse_course_common_tv_cancel;
                break missingId;
            }

            TextView itemBrowseCourseCommonTvMinute = rootView.findViewById(R.id.item_browse_course_common_tv_minute);
            if (itemBrowseCourseCommonTvMinute == null) {
                id = R.id.item_browse_course_common_tv_minute;
                break missingId;
            }

            TextView itemBrowseCourseCommonTvName = rootView.findViewById(R.id.item_browse_course_common_tv_name);
            if (itemBrowseCourseCommonTvName == null) {
                id = R.id.item_browse_course_common_tv_name;
                break missingId;
            }

            TextView itemBrowseCourseCommonTvPeriod = rootView.findViewById(R.id.item_browse_course_common_tv_period);
            if (itemBrowseCourseCommonTvPeriod == null) {
                id = R.id.item_browse_course_common_tv_period;
                break missingId;
            }

            TextView itemBrowseCourseCommonTvPrice = rootView.findViewById(R.id.item_browse_course_common_tv_price);
            if (itemBrowseCourseCommonTvPrice == null) {
                id = R.id.item_browse_course_common_tv_price;
                break missingId;
            }

            // Last check: reaching the return below means all seven looked-up children were found.
            TextView itemBrowseCourseCommonTvTeacher = rootView.findViewById(R.id.item_browse_course_common_tv_teacher);
            if (itemBrowseCourseCommonTvTeacher == null) {
                id = R.id.item_browse_course_common_tv_teacher;
                break missingId;
            }

            return new ItemBrowseCourseCommonBinding((LinearLayout) rootView,
                    itemBrowseCourseCommonImgHead, itemBrowseCourseCommonLlMain,
                    itemBrowseCourseCommonTvCancel, itemBrowseCourseCommonTvMinute,
                    itemBrowseCourseCommonTvName, itemBrowseCourseCommonTvPeriod,
                    itemBrowseCourseCommonTvPrice, itemBrowseCourseCommonTvTeacher);
        }
        // For example, a layout lacking only the teacher text yields "Missing required view with
        // ID: package:id/item_browse_course_common_tv_teacher".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
