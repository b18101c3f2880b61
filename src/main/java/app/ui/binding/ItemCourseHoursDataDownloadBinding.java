/*
 * Binds the item_course_hours_data_download layout, a LinearLayout row with two text views and an
 * image view, to typed fields. inflate creates the row, attaches it only on request, and passes
 * the root to bind. bind resolves the name, size and down views in that order. It throws a
 * NullPointerException naming the first id it cannot find, and otherwise returns an immutable
 * holder of the row and its three views.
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
 * Each instance belongs to exactly one inflated row. Its fields are set once and keep pointing at
 * that row's views.
 */
public final class ItemCourseHoursDataDownloadBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView sizeText;

    /**
     * This is bound to the id item_course_hours_directory_img_down, whose prefix differs from the
     * two text view ids.
     */
    @NonNull
    public final ImageView downIcon;

    /**
     * Private, so every instance comes from bind with all four references already checked as
     * non-null.
     */
    private ItemCourseHoursDataDownloadBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemCourseHoursDataDownloadTvName,
            @NonNull TextView itemCourseHoursDataDownloadTvSize,
            @NonNull ImageView itemCourseHoursDirectoryImgDown) {
        this.rootView = rootView;
        this.nameText = itemCourseHoursDataDownloadTvName;
        this.sizeText = itemCourseHoursDataDownloadTvSize;
        this.downIcon = itemCourseHoursDirectoryImgDown;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseHoursDataDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the row gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseHoursDataDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params to the inflater, so adding to it is left
        // to the check below.
        View root = inflater.inflate(R.layout.item_course_hours_data_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseHoursDataDownloadBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId:
        {
            // The name lookup runs first. If the name, size and down views are all absent, only
            // the name id is reported.
            id = R.id.item_course_hours_data_download_tv_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.item_course_hours_data_download_tv_size;
            TextView sizeText = rootView.findViewById(id);
            if (sizeText == null) {
                break missingId;
            }

            // findViewById returns a generic type, so a view here that is not an ImageView throws
            // ClassCastException rather than reaching the null check.
            id = R.id.item_course_hours_directory_img_down;
            ImageView downIcon = rootView.findViewById(id);
            if (downIcon == null) {
                break missingId;
            }

            // The root is cast after the three lookups, so a row whose root is not a LinearLayout
            // fails only at this point.
            return new ItemCourseHoursDataDownloadBinding((LinearLayout) rootView, nameText,
                    sizeText, downIcon);
        }
        // The int id is turned into its resource name, and getResourceName itself throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
