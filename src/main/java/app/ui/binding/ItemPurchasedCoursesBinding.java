/*
 * Binds the item_purchased_courses row layout to final fields: an enter image, a main container,
 * and texts for minutes, name, period and teacher. Either inflate overload inflates without
 * attaching, optionally adds the root to a parent, and passes the root to bind. bind resolves the
 * six children in a fixed order inside a labeled block. The first missing view ends the block and
 * is reported by its resource name; on success, bind calls the private constructor with the root
 * cast to LinearLayout.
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
 * 已经购买课程
 */
public final class ItemPurchasedCoursesBinding implements ViewBinding {
    /**
     * getRoot exposes this as the LinearLayout itself, the same object that bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView enterImage;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView minuteText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView periodText;

    @NonNull
    public final TextView teacherText;

    /**
     * Parameter order matches the lookup order in bind. Each value goes to the field named without
     * the itemPurchasedCourses prefix, e.g. itemPurchasedCoursesLlMain becomes mainLayout.
     */
    private ItemPurchasedCoursesBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView itemPurchasedCoursesImgEnter,
                                        @NonNull LinearLayout itemPurchasedCoursesLlMain,
                                        @NonNull TextView itemPurchasedCoursesTvMinute,
                                        @NonNull TextView itemPurchasedCoursesTvName,
                                        @NonNull TextView itemPurchasedCoursesTvPeriod,
                                        @NonNull TextView itemPurchasedCoursesTvTeacher) {
        this.rootView = rootView;
        this.enterImage = itemPurchasedCoursesImgEnter;
        this.mainLayout = itemPurchasedCoursesLlMain;
        this.minuteText = itemPurchasedCoursesTvMinute;
        this.nameText = itemPurchasedCoursesTvName;
        this.periodText = itemPurchasedCoursesTvPeriod;
        this.teacherText = itemPurchasedCoursesTvTeacher;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root carries no container layout params.
     */
    @NonNull
    public static ItemPurchasedCoursesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPurchasedCoursesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the row's root. When attachToParent is true, the
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_purchased_courses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPurchasedCoursesBinding bind(@NonNull View rootView) {
        // Declared outside the block so that the failing id survives the break.
        int id;
        missingId:
        {
            id = R.id.item_purchased_courses_img_enter;
            ImageView enterImage = rootView.findViewById(id);
            if (enterImage == null) {
                break missingId;
            }

            // Lookups run in this order, so a layout missing both ll_main and tv_teacher is
            // reported as missing ll_main.
            id = R.id.item_purchased_courses_ll_main;
            LinearLayout mainLayout = rootView.findViewById(id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.item_purchased_courses_tv_minute;
            TextView minuteText = rootView.findViewById(id);
            if (minuteText == null) {
                break missingId;
            }

            id = R.id.item_purchased_courses_tv_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.item_purchased_courses_tv_period;
            TextView periodText = rootView.findViewById(id);
            if (periodText == null) {
                break missingId;
            }

            id = R.id.item_purchased_courses_tv_teacher;
            TextView teacherText = rootView.findViewById(id);
            if (teacherText == null) {
                break missingId;
            }

            // All six lookups have succeeded at this point; the cast requires the layout root to
            // be a LinearLayout.
            return new ItemPurchasedCoursesBinding((LinearLayout) rootView, enterImage, mainLayout,
                    minuteText, nameText, periodText, teacherText);
        }
        // Resolves the id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
