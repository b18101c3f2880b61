/*
 * Binds the item_common_checked layout to final fields: a LinearLayout root holding a status
 * image, a status container, and name and time texts. inflate builds the layout and hands its root
 * to bind. bind finds the four children in order and reports the first absent one by resource
 * name; only when all are found does it build the instance through the private constructor.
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
 * 通用选中条目
 */
public final class ItemCommonCheckedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    /**
     * Each parameter maps one-to-one onto a field, in the order in which bind finds the views.
     */
    private ItemCommonCheckedBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCommonCheckedImgStatus, @NonNull LinearLayout itemCommonCheckedLlStatus, @NonNull TextView itemCommonCheckedTvName, @NonNull TextView itemCommonCheckedTvTime) {
        this.rootView = rootView;
        this.statusImage = itemCommonCheckedImgStatus;
        this.statusLayout = itemCommonCheckedLlStatus;
        this.nameText = itemCommonCheckedTvName;
        this.timeText = itemCommonCheckedTvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonCheckedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonCheckedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the item's own root for bind.
        // Attaching happens separately below, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_common_checked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonCheckedBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so after a break the message names the first view that was
        // missing. For example, it names item_common_checked_ll_status when the image was found
        // but the container was not.
        missingId: {
            id = R.id.item_common_checked_img_status;
            ImageView statusImage = rootView.findViewById(id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.item_common_checked_ll_status;
            LinearLayout statusLayout = rootView.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.item_common_checked_tv_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.item_common_checked_tv_time;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new ItemCommonCheckedBinding((LinearLayout) rootView, statusImage, statusLayout,
                    nameText, timeText);
        }
        // Failure is signalled by an exception, never by a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
