/*
 * Binds the item_income_record layout, a LinearLayout root holding a nested LinearLayout and six
 * TextViews, so seven children are exposed as final fields. Both inflate overloads end in bind.
 * bind checks the ids in the order the fields are declared, stops at the first that is absent and
 * throws NullPointerException with its resource name.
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

public final class ItemIncomeRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was given, cast to LinearLayout only after all seven
   * child lookups succeed.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llSparring;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvSalesShare;

  @NonNull
  public final TextView tvSalesVolume;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTime;

  /**
   * Private and reached only from bind after all seven lookups, so no field can be null.
   */
  private ItemIncomeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemIncomeRecordLlSparring,
      @NonNull TextView itemIncomeRecordTvCourseName,
      @NonNull TextView itemIncomeRecordTvSalesShare,
      @NonNull TextView itemIncomeRecordTvSalesVolume, @NonNull TextView itemIncomeRecordTvStudent,
      @NonNull TextView itemIncomeRecordTvSubject, @NonNull TextView itemIncomeRecordTvTime) {
    this.root = rootView;
    this.llSparring = itemIncomeRecordLlSparring;
    this.tvCourseName = itemIncomeRecordTvCourseName;
    this.tvSalesShare = itemIncomeRecordTvSalesShare;
    this.tvSalesVolume = itemIncomeRecordTvSalesVolume;
    this.tvStudent = itemIncomeRecordTvStudent;
    this.tvSubject = itemIncomeRecordTvSubject;
    this.tvTime = itemIncomeRecordTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIncomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the call returns the item root rather than the parent;
   * attaching happens afterwards, and needs a non-null parent.
   */
  @NonNull
  public static ItemIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_income_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On a break, id still holds the lookup that failed; e.g. with tv_sales_share absent,
    // ll_sparring and tv_course_name pass and the message names item_income_record_tv_sales_share.
    missingId: {
      id = R.id.item_income_record_ll_sparring;
      LinearLayout llSparring = rootView.findViewById(id);
      if (llSparring == null) {
        break missingId;
      }

      id = R.id.item_income_record_tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.item_income_record_tv_sales_share;
      TextView tvSalesShare = rootView.findViewById(id);
      if (tvSalesShare == null) {
        break missingId;
      }

      id = R.id.item_income_record_tv_sales_volume;
      TextView tvSalesVolume = rootView.findViewById(id);
      if (tvSalesVolume == null) {
        break missingId;
      }

      id = R.id.item_income_record_tv_student;
      TextView tvStudent = rootView.findViewById(id);
      if (tvStudent == null) {
        break missingId;
      }

      id = R.id.item_income_record_tv_subject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.item_income_record_tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // A root of another type passes all lookups and then fails here with ClassCastException.
      return new ItemIncomeRecordBinding((LinearLayout) rootView, llSparring, tvCourseName,
          tvSalesShare, tvSalesVolume, tvStudent, tvSubject, tvTime);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
