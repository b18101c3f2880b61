/*
 * Binds the item_home_teach row: the root LinearLayout plus six text views found by id. inflate
 * builds the layout and forwards the root to bind. bind first takes the root as llMain, then looks
 * up each text view in turn. It either constructs the binding with all of them or throws, naming
 * the first absent id. All references are final.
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

public final class ItemHomeTeachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView, because bind passes the root cast to LinearLayout for
   * both; changes made through llMain affect the view getRoot returns.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvTime;

  private ItemHomeTeachBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemHomeTeachLlMain, @NonNull TextView itemHomeTeachTvCancel,
      @NonNull TextView itemHomeTeachTvDate, @NonNull TextView itemHomeTeachTvEnter,
      @NonNull TextView itemHomeTeachTvName, @NonNull TextView itemHomeTeachTvStudent,
      @NonNull TextView itemHomeTeachTvTime) {
    this.rootView = rootView;
    this.llMain = itemHomeTeachLlMain;
    this.tvCancel = itemHomeTeachTvCancel;
    this.tvDate = itemHomeTeachTvDate;
    this.tvEnter = itemHomeTeachTvEnter;
    this.tvName = itemHomeTeachTvName;
    this.tvStudent = itemHomeTeachTvStudent;
    this.tvTime = itemHomeTeachTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The llMain cast runs before any lookup, so a root that is not a LinearLayout throws
   * ClassCastException even when every child is missing.
   */
  @NonNull
  public static ItemHomeTeachBinding bind(@NonNull View rootView) {
    // The root view itself is the main layout.
    LinearLayout llMain = (LinearLayout) rootView;

    // Look up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.item_home_teach_tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.item_home_teach_tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.item_home_teach_tv_enter;
      TextView tvEnter = rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.item_home_teach_tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.item_home_teach_tv_student;
      TextView tvStudent = rootView.findViewById(id);
      if (tvStudent == null) {
        break missingId;
      }

      id = R.id.item_home_teach_tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The first two arguments are the same root object, once as rootView and once as llMain.
      return new ItemHomeTeachBinding((LinearLayout) rootView, llMain, tvCancel, tvDate, tvEnter,
          tvName, tvStudent, tvTime);
    }
    // Reached only by a break, with id still holding the lookup that returned null.
    // getResourceName yields the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
