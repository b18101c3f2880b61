/*
 * Binds the message_fragment layout's title frame, RecyclerView and SmartRefreshLayout under a
 * LinearLayout root. Each inflate overload passes the inflated root to bind, which resolves the
 * three IDs in order and creates the binding only if all are present. As a result, no field of a
 * returned binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MessageFragmentBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MessageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout messageFlTitle, @NonNull RecyclerView messageRecyclerView,
      @NonNull SmartRefreshLayout messageRefreshLayout) {
    this.root = rootView;
    this.flTitle = messageFlTitle;
    this.recyclerView = messageRecyclerView;
    this.refreshLayout = messageRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Here the locals share the field names. As in the other bindings, id is set before each
    // lookup; for example, if message_refresh_layout is missing, the title and recycler lookups
    // have already succeeded.
    missingId: {
      id = R.id.message_fl_title;
      FrameLayout flTitle = rootView.findViewById(R.id.message_fl_title);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.message_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.message_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.message_refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.message_refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a LinearLayout for the
      // cast.
      return new MessageFragmentBinding((LinearLayout) rootView, flTitle, recyclerView,
          refreshLayout);
    }
    // Reached only through a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
