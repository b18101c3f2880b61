/*
 * Binds a student evaluation list item under a LinearLayout root: a rating bar, a layout with
 * scores in its name, and three text views. inflate builds the layout and calls bind. bind looks
 * up the five IDs in order and throws naming the first one absent; otherwise it returns a holder
 * whose fields never change.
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

import com.hjq.widget.view.SimpleRatingBar;

public final class ItemStudentEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Rating widget from an external widget library; this class only holds the reference and sets no
   * rating.
   */
  @NonNull
  public final SimpleRatingBar barScores;

  @NonNull
  public final LinearLayout llScores;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScores;

  private ItemStudentEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleRatingBar barScores, @NonNull LinearLayout llScores,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvScores) {
    this.rootView = rootView;
    this.barScores = barScores;
    this.llScores = llScores;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvScores = tvScores;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand only when asked, so a null parent is allowed only with
    // attachToParent false.
    View root = inflater.inflate(R.layout.item_student_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentEvaluateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id always holds the ID of the lookup in progress, so a break reports exactly the view that
    // was not found. For example, a layout missing only the content text reports
    // item_student_evaluate_tv_content after two successful lookups.
    missingId: {
      id = R.id.item_student_evaluate_bar_scores;
      SimpleRatingBar barScores = rootView.findViewById(id);
      if (barScores == null) {
        break missingId;
      }

      id = R.id.item_student_evaluate_ll_scores;
      LinearLayout llScores = rootView.findViewById(id);
      if (llScores == null) {
        break missingId;
      }

      id = R.id.item_student_evaluate_tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.item_student_evaluate_tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.item_student_evaluate_tv_scores;
      TextView tvScores = rootView.findViewById(id);
      if (tvScores == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all five lookups
      // succeed.
      return new ItemStudentEvaluateBinding((LinearLayout) rootView, barScores, llScores, tvContent,
          tvName, tvScores);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
