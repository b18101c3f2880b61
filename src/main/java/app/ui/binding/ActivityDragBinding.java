/*
 * Gives typed access to the views of the activity_drag layout. inflate builds the view tree and
 * hands its root to bind, which finds each required child by ID and passes them all to the private
 * constructor. The resulting object holds final references, so it stays tied to that one inflated
 * tree. bind throws NullPointerException naming the first ID it cannot find, and it needs the root
 * itself to be a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.EditTextWithScrollView;

public final class ActivityDragBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to RelativeLayout, and the one getRoot
   * returns.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final LinearLayout bottomLl;

  @NonNull public final EditTextWithScrollView contentEdit;

  @NonNull public final TextView deleteAreaTv;

  @NonNull public final LinearLayout deleteAreaView;

  @NonNull public final TextView locationTv;

  @NonNull public final RecyclerView picRv;

  @NonNull public final TextView publishTv;

  @NonNull public final TextView remindWhoToSeeTv;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final RelativeLayout titleRv;

  @NonNull public final TextView whoCanSeeTv;

  /**
   * Private, so every instance comes from bind after all twelve views were found non-null. The
   * argument order here must match the constructor call at the end of bind.
   */
  private ActivityDragBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLl,
      @NonNull EditTextWithScrollView contentEdit, @NonNull TextView deleteAreaTv,
      @NonNull LinearLayout deleteAreaView, @NonNull TextView locationTv,
      @NonNull RecyclerView picRv, @NonNull TextView publishTv,
      @NonNull TextView remindWhoToSeeTv, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout titleRv, @NonNull TextView whoCanSeeTv) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.contentEdit = contentEdit;
    this.deleteAreaTv = deleteAreaTv;
    this.deleteAreaView = deleteAreaView;
    this.locationTv = locationTv;
    this.picRv = picRv;
    this.publishTv = publishTv;
    this.remindWhoToSeeTv = remindWhoToSeeTv;
    this.scrollView = scrollView;
    this.titleRv = titleRv;
    this.whoCanSeeTv = whoCanSeeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. It also makes the call return the layout root rather than parent,
    // which bind needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDragBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, while id still holds
    // the ID being looked up. If both content_edit and pic_rv are absent, the message names
    // content_edit, because the checks run in this order.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.content_edit;
      EditTextWithScrollView contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.delete_area_tv;
      TextView deleteAreaTv = rootView.findViewById(id);
      if (deleteAreaTv == null) {
        break missingId;
      }

      id = R.id.delete_area_view;
      LinearLayout deleteAreaView = rootView.findViewById(id);
      if (deleteAreaView == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = rootView.findViewById(id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.pic_rv;
      RecyclerView picRv = rootView.findViewById(id);
      if (picRv == null) {
        break missingId;
      }

      id = R.id.publish_tv;
      TextView publishTv = rootView.findViewById(id);
      if (publishTv == null) {
        break missingId;
      }

      id = R.id.remind_who_to_see_tv;
      TextView remindWhoToSeeTv = rootView.findViewById(id);
      if (remindWhoToSeeTv == null) {
        break missingId;
      }

      // This ID is read from the com.bun.miitmdid package's R class rather than the app's own R.
      id = com.bun.miitmdid.R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_rv;
      RelativeLayout titleRv = rootView.findViewById(id);
      if (titleRv == null) {
        break missingId;
      }

      id = R.id.who_can_see_tv;
      TextView whoCanSeeTv = rootView.findViewById(id);
      if (whoCanSeeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout, even when every
      // child was found.
      return new ActivityDragBinding((RelativeLayout) rootView, bottomLl, contentEdit,
          deleteAreaTv, deleteAreaView, locationTv, picRv, publishTv, remindWhoToSeeTv, scrollView,
          titleRv, whoCanSeeTv);
    }
    // Turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
