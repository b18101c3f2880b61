/*
 * Binds the ps_custom_complete_selected_layout views, two MediumBoldTextViews, which are inflated
 * straight into a caller's parent. The parent itself becomes the binding's root, and bind finds
 * the two texts by searching it. A missing id ends in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Unlike the other bindings, its root is typed only as View because it is the parent passed in,
 * not a view of the layout.
 */
public final class PsCustomCompleteSelectedLayoutBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final MediumBoldTextView tvComplete;

  @NonNull
  public final MediumBoldTextView tvSelectNum;

  private PsCustomCompleteSelectedLayoutBinding(@NonNull View rootView,
      @NonNull MediumBoldTextView psTvComplete, @NonNull MediumBoldTextView psTvSelectNum) {
    this.root = rootView;
    this.tvComplete = psTvComplete;
    this.tvSelectNum = psTvSelectNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Has no parentless overload, since the layout is always inflated into an existing parent.
   */
  @NonNull
  public static PsCustomCompleteSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks explicitly so a null parent fails with the message "parent" instead of deeper inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the inflated views to parent,
    // which is why bind is given parent rather than the call's result.
    inflater.inflate(R.layout.ps_custom_complete_selected_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PsCustomCompleteSelectedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup; e.g. if ps_tv_select_num is absent, the message
    // names it.
    missingId: {
      id = R.id.ps_tv_complete;
      MediumBoldTextView psTvComplete = rootView.findViewById(id);
      if (psTvComplete == null) {
        break missingId;
      }

      id = R.id.ps_tv_select_num;
      MediumBoldTextView psTvSelectNum = rootView.findViewById(id);
      if (psTvSelectNum == null) {
        break missingId;
      }

      return new PsCustomCompleteSelectedLayoutBinding(rootView, psTvComplete, psTvSelectNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
