/*
 * Holds typed references to the views of the activity_income_record layout, whose root is a
 * CoordinatorLayout, so callers reach them as fields instead of looking each one up. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up all sixteen child views by
 * id in a fixed order and calls the private constructor only after every lookup has succeeded, so
 * no public field of a built instance is null. If the layout lacks any of those ids, bind throws a
 * NullPointerException that names the first id it could not find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.XCollapsingToolbarLayout;

public final class ActivityIncomeRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final XCollapsingToolbarLayout ctlBar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgKf;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final AppCompatImageView imgUpDown;

  @NonNull
  public final LinearLayout llUpDown;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView tvSparringSales;

  @NonNull
  public final TextView tvSparringShare;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTotalSales;

  @NonNull
  public final TextView tvTotalShare;

  @NonNull
  public final TextView tvVideoSales;

  @NonNull
  public final TextView tvVideoShare;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Only stores the references, because bind, its sole caller, has already done every null and
   * type check.
   */
  private ActivityIncomeRecordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull XCollapsingToolbarLayout incomeRecordCtlBar, @NonNull ImageView incomeRecordImgBack,
      @NonNull ImageView incomeRecordImgKf, @NonNull ImageView incomeRecordImgStatus,
      @NonNull AppCompatImageView incomeRecordImgUpDown, @NonNull LinearLayout incomeRecordLlUpDown,
      @NonNull RecyclerView incomeRecordRvTab, @NonNull Toolbar incomeRecordTitleBar,
      @NonNull TextView incomeRecordTvSparringSales, @NonNull TextView incomeRecordTvSparringShare,
      @NonNull AppCompatTextView incomeRecordTvTitle, @NonNull TextView incomeRecordTvTotalSales,
      @NonNull TextView incomeRecordTvTotalShare, @NonNull TextView incomeRecordTvVideoSales,
      @NonNull TextView incomeRecordTvVideoShare, @NonNull ViewPager incomeRecordVpPager) {
    this.root = rootView;
    this.ctlBar = incomeRecordCtlBar;
    this.imgBack = incomeRecordImgBack;
    this.imgKf = incomeRecordImgKf;
    this.imgStatus = incomeRecordImgStatus;
    this.imgUpDown = incomeRecordImgUpDown;
    this.llUpDown = incomeRecordLlUpDown;
    this.rvTab = incomeRecordRvTab;
    this.titleBar = incomeRecordTitleBar;
    this.tvSparringSales = incomeRecordTvSparringSales;
    this.tvSparringShare = incomeRecordTvSparringShare;
    this.tvTitle = incomeRecordTvTitle;
    this.tvTotalSales = incomeRecordTvTotalSales;
    this.tvTotalShare = incomeRecordTvTotalShare;
    this.tvVideoSales = incomeRecordTvVideoSales;
    this.tvVideoShare = incomeRecordTvVideoShare;
    this.vpPager = incomeRecordVpPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root get no parent to build
   * params from; the caller must place getRoot() into a view hierarchy itself.
   */
  @NonNull
  public static ActivityIncomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build the root's layout params from it even though
   * inflation is detached.
   */
  @NonNull
  public static ActivityIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the CoordinatorLayout itself rather than the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_income_record, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's CoordinatorLayout root, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityIncomeRecordBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and is set before each lookup, so after a failed
    // lookup breaks out it still holds the missing id.
    int id;
    // A break skips the constructor and falls through to the throw below; the block's only other
    // exit is the return.
    missingId: {
      id = R.id.income_record_ctl_bar;
      // findViewById searches rootView and its descendants, and the assignment casts the result,
      // so a view with this id but a different type throws ClassCastException before the null
      // check.
      XCollapsingToolbarLayout incomeRecordCtlBar = rootView.findViewById(id);
      if (incomeRecordCtlBar == null) {
        break missingId;
      }

      id = R.id.income_record_img_back;
      ImageView incomeRecordImgBack = rootView.findViewById(id);
      if (incomeRecordImgBack == null) {
        break missingId;
      }

      id = R.id.income_record_img_kf;
      ImageView incomeRecordImgKf = rootView.findViewById(id);
      if (incomeRecordImgKf == null) {
        break missingId;
      }

      id = R.id.income_record_img_status;
      ImageView incomeRecordImgStatus = rootView.findViewById(id);
      if (incomeRecordImgStatus == null) {
        break missingId;
      }

      id = R.id.income_record_img_up_down;
      AppCompatImageView incomeRecordImgUpDown = rootView.findViewById(id);
      if (incomeRecordImgUpDown == null) {
        break missingId;
      }

      id = R.id.income_record_ll_up_down;
      LinearLayout incomeRecordLlUpDown = rootView.findViewById(id);
      if (incomeRecordLlUpDown == null) {
        break missingId;
      }

      id = R.id.income_record_rv_tab;
      RecyclerView incomeRecordRvTab = rootView.findViewById(id);
      if (incomeRecordRvTab == null) {
        break missingId;
      }

      id = R.id.income_record_title_bar;
      Toolbar incomeRecordTitleBar = rootView.findViewById(id);
      if (incomeRecordTitleBar == null) {
        break missingId;
      }

      id = R.id.income_record_tv_sparring_sales;
      TextView incomeRecordTvSparringSales = rootView.findViewById(id);
      if (incomeRecordTvSparringSales == null) {
        break missingId;
      }

      id = R.id.income_record_tv_sparring_share;
      TextView incomeRecordTvSparringShare = rootView.findViewById(id);
      if (incomeRecordTvSparringShare == null) {
        break missingId;
      }

      id = R.id.income_record_tv_title;
      AppCompatTextView incomeRecordTvTitle = rootView.findViewById(id);
      if (incomeRecordTvTitle == null) {
        break missingId;
      }

      id = R.id.income_record_tv_total_sales;
      TextView incomeRecordTvTotalSales = rootView.findViewById(id);
      if (incomeRecordTvTotalSales == null) {
        break missingId;
      }

      id = R.id.income_record_tv_total_share;
      TextView incomeRecordTvTotalShare = rootView.findViewById(id);
      if (incomeRecordTvTotalShare == null) {
        break missingId;
      }

      id = R.id.income_record_tv_video_sales;
      TextView incomeRecordTvVideoSales = rootView.findViewById(id);
      if (incomeRecordTvVideoSales == null) {
        break missingId;
      }

      id = R.id.income_record_tv_video_share;
      TextView incomeRecordTvVideoShare = rootView.findViewById(id);
      if (incomeRecordTvVideoShare == null) {
        break missingId;
      }

      id = R.id.income_record_vp_pager;
      ViewPager incomeRecordVpPager = rootView.findViewById(id);
      if (incomeRecordVpPager == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; a root that is not a CoordinatorLayout
      // fails at this cast.
      return new ActivityIncomeRecordBinding((CoordinatorLayout) rootView, incomeRecordCtlBar,
          incomeRecordImgBack, incomeRecordImgKf, incomeRecordImgStatus, incomeRecordImgUpDown,
          incomeRecordLlUpDown, incomeRecordRvTab, incomeRecordTitleBar,
          incomeRecordTvSparringSales, incomeRecordTvSparringShare, incomeRecordTvTitle,
          incomeRecordTvTotalSales, incomeRecordTvTotalShare, incomeRecordTvVideoSales,
          incomeRecordTvVideoShare, incomeRecordVpPager);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing image view
    // gives a message ending in id/income_record_img_kf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
