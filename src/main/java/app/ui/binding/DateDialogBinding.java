/*
 * Binds the date_dialog layout's eight required children to final fields: a close image, two
 * RelativeLayouts, three RecyclerViews and two TextViews. inflate builds the view tree and hands
 * its root to bind, which checks every ID in order. bind calls the private constructor only once
 * all IDs are found, so no field of a binding is ever null. The root must be a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class DateDialogBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * dayRecycler, monthRecycler and yearRecycler come from dialog_date_rv_date_day, _month and
   * _year. They are three separate views of one type, so their order in the constructor call must
   * stay aligned.
   */
  @NonNull
  public final RecyclerView dayRecycler;

  @NonNull
  public final RecyclerView monthRecycler;

  @NonNull
  public final RecyclerView yearRecycler;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  /**
   * Private. bind passes arguments in this exact order after checking each one for null.
   */
  private DateDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogDateImgClose,
      @NonNull RelativeLayout dialogDateRlContent, @NonNull RelativeLayout dialogDateRlTitle,
      @NonNull RecyclerView dialogDateRvDateDay, @NonNull RecyclerView dialogDateRvDateMonth,
      @NonNull RecyclerView dialogDateRvDateYear, @NonNull TextView dialogDateTvConfirm,
      @NonNull TextView dialogDateTvTitle) {
    this.root = rootView;
    this.closeImage = dialogDateImgClose;
    this.contentLayout = dialogDateRlContent;
    this.titleLayout = dialogDateRlTitle;
    this.dayRecycler = dialogDateRvDateDay;
    this.monthRecycler = dialogDateRvDateMonth;
    this.yearRecycler = dialogDateRvDateYear;
    this.confirmText = dialogDateTvConfirm;
    this.titleText = dialogDateTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater; the root is attached manually below so that
    // bind always receives it.
    View root = inflater.inflate(R.layout.date_dialog, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Writing id before each lookup lets a break report exactly which view is missing. For
    // example, if dialog_date_rv_date_month is absent, close, content, title and day were found
    // first.
    missingId: {
      id = R.id.dialog_date_img_close;
      ImageView dialogDateImgClose = rootView.findViewById(R.id.dialog_date_img_close);
      if (dialogDateImgClose == null) {
        break missingId;
      }

      id = R.id.dialog_date_rl_content;
      RelativeLayout dialogDateRlContent = rootView.findViewById(R.id.dialog_date_rl_content);
      if (dialogDateRlContent == null) {
        break missingId;
      }

      id = R.id.dialog_date_rl_title;
      RelativeLayout dialogDateRlTitle = rootView.findViewById(R.id.dialog_date_rl_title);
      if (dialogDateRlTitle == null) {
        break missingId;
      }

      id = R.id.dialog_date_rv_date_day;
      RecyclerView dialogDateRvDateDay = rootView.findViewById(R.id.dialog_date_rv_date_day);
      if (dialogDateRvDateDay == null) {
        break missingId;
      }

      id = R.id.dialog_date_rv_date_month;
      RecyclerView dialogDateRvDateMonth = rootView.findViewById(R.id.dialog_date_rv_date_month);
      if (dialogDateRvDateMonth == null) {
        break missingId;
      }

      id = R.id.dialog_date_rv_date_year;
      RecyclerView dialogDateRvDateYear = rootView.findViewById(R.id.dialog_date_rv_date_year);
      if (dialogDateRvDateYear == null) {
        break missingId;
      }

      id = R.id.dialog_date_tv_confirm;
      TextView dialogDateTvConfirm = rootView.findViewById(R.id.dialog_date_tv_confirm);
      if (dialogDateTvConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_date_tv_title;
      TextView dialogDateTvTitle = rootView.findViewById(R.id.dialog_date_tv_title);
      if (dialogDateTvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DateDialogBinding((RelativeLayout) rootView, dialogDateImgClose,
          dialogDateRlContent, dialogDateRlTitle, dialogDateRvDateDay, dialogDateRvDateMonth,
          dialogDateRvDateYear, dialogDateTvConfirm, dialogDateTvTitle);
    }
    // Reached only through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
