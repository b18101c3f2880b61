/*
 * Binds the five TextViews of R.layout.item_sparring_order under a LinearLayout root. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up the del, minute, price,
 * subject and timeslot texts in that fixed order, and only a complete set reaches the private
 * constructor. A gap anywhere ends in a NullPointerException naming the first missing ID.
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

public final class ItemSparringOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Bound to R.id.item_sparring_order_tv_del. Each of the five text fields maps to the ID with
     * the same suffix in bind.
     */
    @NonNull
    public final TextView delText;

    @NonNull
    public final TextView minuteText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subjectText;

    @NonNull
    public final TextView timeslotText;

    /**
     * Private, and called only from bind with the five views in lookup order after each was
     * checked for null.
     */
    private ItemSparringOrderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemSparringOrderTvDel, @NonNull TextView itemSparringOrderTvMinute,
            @NonNull TextView itemSparringOrderTvPrice,
            @NonNull TextView itemSparringOrderTvSubject,
            @NonNull TextView itemSparringOrderTvTimeslot) {
        this.root = rootView;
        this.delText = itemSparringOrderTvDel;
        this.minuteText = itemSparringOrderTvMinute;
        this.priceText = itemSparringOrderTvPrice;
        this.subjectText = itemSparringOrderTvSubject;
        this.timeslotText = itemSparringOrderTvTimeslot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSparringOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSparringOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sparring_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSparringOrderBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        // If only the timeslot text is absent, the first four lookups succeed, the fifth sets id
        // to R.id.item_sparring_order_tv_timeslot and breaks, and the message ends in
        // id/item_sparring_order_tv_timeslot.
        missingId: {
            id = R.id.item_sparring_order_tv_del;
            TextView itemSparringOrderTvDel = rootView.findViewById(id);
            if (itemSparringOrderTvDel == null) {
                break missingId;
            }

            id = R.id.item_sparring_order_tv_minute;
            TextView itemSparringOrderTvMinute = rootView.findViewById(id);
            if (itemSparringOrderTvMinute == null) {
                break missingId;
            }

            id = R.id.item_sparring_order_tv_price;
            TextView itemSparringOrderTvPrice = rootView.findViewById(id);
            if (itemSparringOrderTvPrice == null) {
                break missingId;
            }

            id = R.id.item_sparring_order_tv_subject;
            TextView itemSparringOrderTvSubject = rootView.findViewById(id);
            if (itemSparringOrderTvSubject == null) {
                break missingId;
            }

            id = R.id.item_sparring_order_tv_timeslot;
            TextView itemSparringOrderTvTimeslot = rootView.findViewById(id);
            if (itemSparringOrderTvTimeslot == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded.
            return new ItemSparringOrderBinding((LinearLayout) rootView, itemSparringOrderTvDel,
                    itemSparringOrderTvMinute, itemSparringOrderTvPrice, itemSparringOrderTvSubject,
                    itemSparringOrderTvTimeslot);
        }
        // getResourceName throws Resources.NotFoundException for an ID these resources do not
        // know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
