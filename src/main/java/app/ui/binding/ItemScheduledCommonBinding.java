/*
 * Binds the item_scheduled_common layout: a RecyclerView and two TextViews for date and week under
 * a LinearLayout root. bind looks the three children up by ID and throws on the first missing one.
 * mainLayout is not looked up at all; it is the root itself, so it always refers to the same
 * object that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ItemScheduledCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root, set from the cast in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView weekView;

  private ItemScheduledCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemScheduledCommonLlMain,
      @NonNull RecyclerView itemScheduledCommonRecyclerView,
      @NonNull TextView itemScheduledCommonTvDate, @NonNull TextView itemScheduledCommonTvWeek) {
    this.root = rootView;
    this.mainLayout = itemScheduledCommonLlMain;
    this.recyclerView = itemScheduledCommonRecyclerView;
    this.dateView = itemScheduledCommonTvDate;
    this.weekView = itemScheduledCommonTvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemScheduledCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduledCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scheduled_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduledCommonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // The root is reused as this field with no lookup, so it can never be reported missing. A
      // root that is not a LinearLayout fails this cast with ClassCastException before any ID is
      // checked.
      LinearLayout itemScheduledCommonLlMain = (LinearLayout) rootView;

      id = R.id.item_scheduled_common_recycler_view;
      RecyclerView itemScheduledCommonRecyclerView = rootView.findViewById(id);
      if (itemScheduledCommonRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_scheduled_common_tv_date;
      TextView itemScheduledCommonTvDate = rootView.findViewById(id);
      if (itemScheduledCommonTvDate == null) {
        break missingId;
      }

      id = R.id.item_scheduled_common_tv_week;
      TextView itemScheduledCommonTvWeek = rootView.findViewById(id);
      if (itemScheduledCommonTvWeek == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so the first two constructor arguments are
      // the same view.
      return new ItemScheduledCommonBinding((LinearLayout) rootView, itemScheduledCommonLlMain,
          itemScheduledCommonRecyclerView, itemScheduledCommonTvDate, itemScheduledCommonTvWeek);
    }
    // Only the three child IDs can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
