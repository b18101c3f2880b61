/*
 * Binds the seven required children of the activity_sparring_confirm_order layout to final fields:
 * a title frame, a bottom bar, a SmartRefreshLayout, a RecyclerView and three TextViews. Both
 * inflate overloads end in bind, which looks up each ID in order and builds the binding only when
 * none is missing. Callers can therefore use every field without null checks. The root must be a
 * RelativeLayout for the cast in bind to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySparringConfirmOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Filled from sparring_confirm_order_refresh. Each lookup searches the whole hierarchy under the
   * root, so this view and recyclerView are found wherever they are nested.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * payText, priceText and timesText share the TextView type and are told apart only by their IDs
   * (tv_pay, tv_price, tv_times), so their constructor positions matter.
   */
  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timesText;

  /**
   * Private, so bind is the only way to create an instance. The argument order in bind must match
   * this parameter list.
   */
  private ActivitySparringConfirmOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout sparringConfirmOrderFlTitle,
      @NonNull LinearLayout sparringConfirmOrderLlBottom,
      @NonNull SmartRefreshLayout sparringConfirmOrderRefresh,
      @NonNull RecyclerView sparringConfirmOrderRv, @NonNull TextView sparringConfirmOrderTvPay,
      @NonNull TextView sparringConfirmOrderTvPrice, @NonNull TextView sparringConfirmOrderTvTimes) {
    this.root = rootView;
    this.flTitle = sparringConfirmOrderFlTitle;
    this.bottomLayout = sparringConfirmOrderLlBottom;
    this.refreshLayout = sparringConfirmOrderRefresh;
    this.recyclerView = sparringConfirmOrderRv;
    this.payText = sparringConfirmOrderTvPay;
    this.priceText = sparringConfirmOrderTvPrice;
    this.timesText = sparringConfirmOrderTvTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySparringConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root that carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySparringConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the inflater only uses parent for layout params.
    View root = inflater.inflate(R.layout.activity_sparring_confirm_order, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySparringConfirmOrderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // id is set before each lookup, so breaking out reports the first missing view. For example,
    // if sparring_confirm_order_tv_pay is absent, the four earlier lookups succeeded and id names
    // tv_pay.
    missingId: {
      id = R.id.sparring_confirm_order_fl_title;
      FrameLayout sparringConfirmOrderFlTitle = rootView.findViewById(R.id.sparring_confirm_order_fl_title);
      if (sparringConfirmOrderFlTitle == null) {
        break missingId;
      }

      id = R.id.sparring_confirm_order_ll_bottom;
      LinearLayout sparringConfirmOrderLlBottom = rootView.findViewById(R.id.sparring_confirm_order_ll_bottom);
      if (sparringConfirmOrderLlBottom == null) {
        break missingId;
      }

      id = R.id.sparring_confirm_order_refresh;
      SmartRefreshLayout sparringConfirmOrderRefresh = rootView.findViewById(R.id.sparring_confirm_order_refresh);
      if (sparringConfirmOrderRefresh == null) {
        break missingId;
      }

      id = R.id.sparring_confirm_order_rv;
      RecyclerView sparringConfirmOrderRv = rootView.findViewById(R.id.sparring_confirm_order_rv);
      if (sparringConfirmOrderRv == null) {
        break missingId;
      }

      id = R.id.sparring_confirm_order_tv_pay;
      TextView sparringConfirmOrderTvPay = rootView.findViewById(R.id.sparring_confirm_order_tv_pay);
      if (sparringConfirmOrderTvPay == null) {
        break missingId;
      }

      id = R.id.sparring_confirm_order_tv_price;
      TextView sparringConfirmOrderTvPrice = rootView.findViewById(R.id.sparring_confirm_order_tv_price);
      if (sparringConfirmOrderTvPrice == null) {
        break missingId;
      }

      id = R.id.sparring_confirm_order_tv_times;
      TextView sparringConfirmOrderTvTimes = rootView.findViewById(R.id.sparring_confirm_order_tv_times);
      if (sparringConfirmOrderTvTimes == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their view. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivitySparringConfirmOrderBinding((RelativeLayout) rootView,
          sparringConfirmOrderFlTitle, sparringConfirmOrderLlBottom, sparringConfirmOrderRefresh,
          sparringConfirmOrderRv, sparringConfirmOrderTvPay, sparringConfirmOrderTvPrice,
          sparringConfirmOrderTvTimes);
    }
    // Reached only by a break, so id holds the missing view's ID, which is turned into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
