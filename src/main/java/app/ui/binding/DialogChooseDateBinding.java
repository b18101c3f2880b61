/*
 * Binds the dialog_choose_date layout to typed fields for its close icon, title bar, confirm view,
 * title text and date wheel. inflate creates the tree and always hands the root to bind. bind
 * resolves the five children one by one and stops at the first id with no view. It reports that id
 * by its resource name in a NullPointerException. On success it builds an immutable holder whose
 * getRoot returns the same root that was inflated or passed in.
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

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

/**
 * Each public field holds the view found under the matching dialog_choose_date id. The constructor
 * parameter names follow those ids, while the field names are shorter.
 */
public final class DialogChooseDateBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final DateWheelLayout wheelView;

    /**
     * This is private, so bind is the only way to get an instance, and every field it receives has
     * been checked for null.
     */
    private DialogChooseDateBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView dialogChooseDateImgClose,
            @NonNull RelativeLayout dialogChooseDateRlTitle,
            @NonNull TextView dialogChooseDateTvConfirm,
            @NonNull TextView dialogChooseDateTvTitle,
            @NonNull DateWheelLayout dialogChooseDateWheelView) {
        this.rootView = rootView;
        this.closeIcon = dialogChooseDateImgClose;
        this.titleBar = dialogChooseDateRlTitle;
        this.confirmButton = dialogChooseDateTvConfirm;
        this.titleText = dialogChooseDateTvTitle;
        this.wheelView = dialogChooseDateWheelView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as calling the three-argument form with a null parent and false, so the
        // result stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself, because attachToRoot is false. When
        // attachToParent is set, it is added as the parent's last child, and bind runs either way.
        View root = inflater.inflate(R.layout.dialog_choose_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseDateBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId:
        {
            // Lookups run in the order close, title bar, confirm, title, wheel, so when several
            // views are missing only the first in this order is reported.
            id = R.id.dialog_choose_date_img_close;
            ImageView closeIcon = rootView.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.dialog_choose_date_rl_title;
            RelativeLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.dialog_choose_date_tv_confirm;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.dialog_choose_date_tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.dialog_choose_date_wheel_view;
            // DateWheelLayout comes from the wheelpicker library, and a view under this id of
            // another class throws ClassCastException on assignment.
            DateWheelLayout wheelView = rootView.findViewById(id);
            if (wheelView == null) {
                break missingId;
            }

            // The cast happens only after all five views are found, so a wrong root type is
            // noticed only when the layout is otherwise complete.
            return new DialogChooseDateBinding((LinearLayout) rootView, closeIcon, titleBar,
                    confirmButton, titleText, wheelView);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message names
        // the layout id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
