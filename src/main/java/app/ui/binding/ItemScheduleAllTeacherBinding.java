/*
 * Binds the item_schedule_all_teacher layout to an object holding eighteen required child views as
 * public final fields: three ImageViews, three LinearLayouts and twelve TextViews, next to a
 * LinearLayout root. Callers either inflate through one of the inflate overloads or pass an
 * already inflated view to bind. Both routes end in bind, which resolves every ID and builds the
 * object through the private constructor. If any ID has no matching view, no object is built and a
 * NullPointerException names the first missing ID.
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

public final class ItemScheduleAllTeacherBinding implements ViewBinding {
    /**
     * Exposed through getRoot, typed as LinearLayout because bind casts the inflated root to that
     * class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The ImageView fields come first, then the LinearLayouts, then the TextViews. The constructor
     * parameters and the lookup order in bind use the same grouping.
     */
    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final ImageView imgLook;

    @NonNull
    public final ImageView imgSelect;

    /**
     * findViewById searches the root and all its descendants, so these and the other fields can
     * come from any depth of the layout, not only from direct children of the root.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llLook;

    @NonNull
    public final LinearLayout llSelect;

    /**
     * Each TextView field accepts any subclass of TextView declared in the layout, because bind
     * casts to TextView. A view of an unrelated class under the same ID fails that cast with
     * ClassCastException.
     */
    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvEducation;

    @NonNull
    public final TextView tvEnglish;

    @NonNull
    public final TextView tvLook;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSchool;

    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final TextView tvSubjects;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWeek;

    /**
     * Takes the root plus eighteen views by position. Many arguments share a type, so swapping two
     * TextView arguments would still compile and bind the wrong views to fields.
     */
    private ItemScheduleAllTeacherBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemScheduleAllTeacherImgHead,
            @NonNull ImageView itemScheduleAllTeacherImgLook,
            @NonNull ImageView itemScheduleAllTeacherImgSelect,
            @NonNull LinearLayout itemScheduleAllTeacherLlContent,
            @NonNull LinearLayout itemScheduleAllTeacherLlLook,
            @NonNull LinearLayout itemScheduleAllTeacherLlSelect,
            @NonNull TextView itemScheduleAllTeacherTvDate,
            @NonNull TextView itemScheduleAllTeacherTvEducation,
            @NonNull TextView itemScheduleAllTeacherTvEnglish,
            @NonNull TextView itemScheduleAllTeacherTvLook,
            @NonNull TextView itemScheduleAllTeacherTvMinute,
            @NonNull TextView itemScheduleAllTeacherTvName,
            @NonNull TextView itemScheduleAllTeacherTvPrice,
            @NonNull TextView itemScheduleAllTeacherTvSchool,
            @NonNull TextView itemScheduleAllTeacherTvSelect,
            @NonNull TextView itemScheduleAllTeacherTvSubjects,
            @NonNull TextView itemScheduleAllTeacherTvTime,
            @NonNull TextView itemScheduleAllTeacherTvWeek) {
        // Each parameter lands in the field with the shorter name, such as
        // itemScheduleAllTeacherTvWeek into tvWeek. The fields refer to the same View objects that
        // live in the layout tree.
        this.rootView = rootView;
        this.imgHead = itemScheduleAllTeacherImgHead;
        this.imgLook = itemScheduleAllTeacherImgLook;
        this.imgSelect = itemScheduleAllTeacherImgSelect;
        this.llContent = itemScheduleAllTeacherLlContent;
        this.llLook = itemScheduleAllTeacherLlLook;
        this.llSelect = itemScheduleAllTeacherLlSelect;
        this.tvDate = itemScheduleAllTeacherTvDate;
        this.tvEducation = itemScheduleAllTeacherTvEducation;
        this.tvEnglish = itemScheduleAllTeacherTvEnglish;
        this.tvLook = itemScheduleAllTeacherTvLook;
        this.tvMinute = itemScheduleAllTeacherTvMinute;
        this.tvName = itemScheduleAllTeacherTvName;
        this.tvPrice = itemScheduleAllTeacherTvPrice;
        this.tvSchool = itemScheduleAllTeacherTvSchool;
        this.tvSelect = itemScheduleAllTeacherTvSelect;
        this.tvSubjects = itemScheduleAllTeacherTvSubjects;
        this.tvTime = itemScheduleAllTeacherTvTime;
        this.tvWeek = itemScheduleAllTeacherTvWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduleAllTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The returned root is detached and gets no
        // LayoutParams from its XML until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduleAllTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater build LayoutParams for
        // the root without adding it, and the return value is the inflated root itself.
        View root = inflater.inflate(R.layout.item_schedule_all_teacher, parent, false);
        // When this is true, parent must not be null. The root is added after inflation and before
        // binding, so bind sees the same full tree either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScheduleAllTeacherBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after an early break it names the view that was not found.
        int id;
        missingId: {
            // Lookups follow the field order. With item_schedule_all_teacher_img_look and
            // item_schedule_all_teacher_tv_week both missing, the break happens at img_look, and
            // only that ID is reported.
            id = R.id.item_schedule_all_teacher_img_head;
            ImageView itemScheduleAllTeacherImgHead = (ImageView) rootView.findViewById(id);
            if (itemScheduleAllTeacherImgHead == null) {
                break missingId;
            }

            id = R.id.item_schedule_all_teacher_img_look;
            ImageView itemScheduleAllTeacherImgLook = (ImageView) rootView.findViewById(id);
            if (itemScheduleAllTeacherImgLook == null) {
                break missingId;
            }

            id = R.id.item_schedule_all_teacher_img_select;
            ImageView itemScheduleAllTeacherImgSelect = (ImageView) rootView.findViewById(id);
            if (itemScheduleAllTeacherImgSelect == null) {
                break missingId;
            }

            id = R.id.item_schedule_all_teacher_ll_content;
            LinearLayout itemScheduleAllTeacherLlContent = (LinearLayout) rootView.findViewById(id);
            if (itemScheduleAllTeacherLlContent == null) {
                break missingId;
            }

            id = R.id.item_schedule_all_teacher_ll_look;
            LinearLayout itemScheduleAllTeacherLlLook = (LinearLayout) rootView.findViewById(id);
            if (itemScheduleAllTeacherLlLook == null) {
                break missingId;
            }

            id = R.id.item_schedule_all_teacher_ll_select;
            LinearLayout itemScheduleAllTeacherLlSelect = (LinearLayout) rootView.findViewById(id);
            if (itemScheduleAllTeacherLlSelect == null) {
                break missingId;
            }

            // Twelve TextView lookups follow, in alphabetical order of their ID suffixes from date
            // through week.
            id = R.id.item_schedule_all_teacher_tv_date;
            TextView itemScheduleAllTeacherTvDate = (TextView) rootView.findViewById(id);
            if (itemScheduleAllTeacherTvDate == null) {
                break missingId;
            }

            id = R.id.item_schedule_all_teacher_tv_education;
            TextView itemScheduleAllTeacherTvEducation = (TextView) rootView.findViewById(id);
            if (itemScheduleAllTeacherTvEducation == null) {
                break missingId;
            }

            id = R.id.item_schedule_all_teacher_tv_english;
            TextView itemScheduleAllTeacherTvEnglish = (TextView) rootView.findViewById(id);
            if (itemScheduleAllTeacherTvEnglish == null) {
                break missingId;
            }

            id = R.id.item_schedule_all_teacher_tv_look;
            TextView itemScheduleAllTeacherTvLook = (TextView) rootView.findViewById(id);
            if (itemScheduleAllTeacherTvLook == null) {
                break missingId;
            }

            id = R.id.item_schedule_all_teacher_tv_minute;
            TextView itemScheduleAllTeacherTvMinute = (TextView) rootView.findViewById(id);
            if (itemScheduleAllTeacherTvMinute == null) {
                break missingId;
            }

            id = R.id.item_schedule_all_teacher_tv_name;
            TextView itemScheduleAllTeacherTvName = (TextView) rootView.findViewById(id);
            if (itemScheduleAllTeacherTvName == null) {
                break missingId;
            }

            id = R.id.item_schedule_all_teacher_tv_price;
            TextView itemScheduleAllTeacherTvPrice = (TextView) rootView.findViewById(id);
            if (itemScheduleAllTeacherTvPrice == null) {
                break missingId;
            }

            id = R.id.item_schedule_all_teacher_tv_school;
            TextView itemScheduleAllTeacherTvSchool = (TextView) rootView.findViewById(id);
            if (itemScheduleAllTeacherTvSchool == null) {
                break missingId;
            }

            id = R.id.item_schedule_all_teacher_tv_select;
            TextView itemScheduleAllTeacherTvSelect = (TextView) rootView.findViewById(id);
            if (itemScheduleAllTeacherTvSelect == null) {
                break missingId;
            }

            id = R.id.item_schedule_all_teacher_tv_subjects;
            TextView itemScheduleAllTeacherTvSubjects = (TextView) rootView.findViewById(id);
            if (itemScheduleAllTeacherTvSubjects == null) {
                break missingId;
            }

            id = R.id.item_schedule_all_teacher_tv_time;
            TextView itemScheduleAllTeacherTvTime = (TextView) rootView.findViewById(id);
            if (itemScheduleAllTeacherTvTime == null) {
                break missingId;
            }

            id = R.id.item_schedule_all_teacher_tv_week;
            TextView itemScheduleAllTeacherTvWeek = (TextView) rootView.findViewById(id);
            if (itemScheduleAllTeacherTvWeek == null) {
                break missingId;
            }

            // The root is cast only here, after all children were found. A root of the wrong class
            // therefore surfaces as ClassCastException rather than as a missing ID.
            return new ItemScheduleAllTeacherBinding((LinearLayout) rootView,
                    itemScheduleAllTeacherImgHead, itemScheduleAllTeacherImgLook,
                    itemScheduleAllTeacherImgSelect, itemScheduleAllTeacherLlContent,
                    itemScheduleAllTeacherLlLook, itemScheduleAllTeacherLlSelect,
                    itemScheduleAllTeacherTvDate, itemScheduleAllTeacherTvEducation,
                    itemScheduleAllTeacherTvEnglish, itemScheduleAllTeacherTvLook,
                    itemScheduleAllTeacherTvMinute, itemScheduleAllTeacherTvName,
                    itemScheduleAllTeacherTvPrice, itemScheduleAllTeacherTvSchool,
                    itemScheduleAllTeacherTvSelect, itemScheduleAllTeacherTvSubjects,
                    itemScheduleAllTeacherTvTime, itemScheduleAllTeacherTvWeek);
        }
        // Reached only through a break, with id still holding the failed ID. getResourceName turns
        // it into a readable package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
