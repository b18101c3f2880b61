/*
 * Collects the nine child views of the activity_sparring_appoint layout into final fields under a
 * LinearLayout root. They are a DragFloatActionButton, a content frame, a refresh layout, two
 * RecyclerViews and four TextViews. The inflate overloads create the tree and pass its root to
 * bind, which resolves each child by id in declaration order and builds the instance only after
 * all nine are found. A missing child stops the search and its resource name is thrown in a
 * NullPointerException, while a root of the wrong type fails the final cast instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.DragFloatActionButton;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SparringAppointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DragFloatActionButton kfButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under sparring_appoint_rv_screen, which is a different view from recyclerView, found
   * under sparring_appoint_rv.
   */
  @NonNull
  public final RecyclerView screenRecyclerView;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView screenText;

  /**
   * Read from sparring_teachers_tv_appointment, the only id here outside the sparring_appoint
   * prefix, so renaming it in the layout must be matched in bind.
   */
  @NonNull
  public final TextView appointText;

  private SparringAppointBinding(@NonNull LinearLayout rootView,
      @NonNull DragFloatActionButton sparringAppointBtnKf,
      @NonNull FrameLayout sparringAppointFlContent,
      @NonNull SmartRefreshLayout sparringAppointRefresh, @NonNull RecyclerView sparringAppointRv,
      @NonNull RecyclerView sparringAppointRvScreen, @NonNull TextView sparringAppointTvNum,
      @NonNull TextView sparringAppointTvReset, @NonNull TextView sparringAppointTvScreen,
      @NonNull TextView sparringTeachersTvAppointment) {
    this.rootView = rootView;
    this.kfButton = sparringAppointBtnKf;
    this.contentFrame = sparringAppointFlContent;
    this.refreshLayout = sparringAppointRefresh;
    this.recyclerView = sparringAppointRv;
    this.screenRecyclerView = sparringAppointRvScreen;
    this.numText = sparringAppointTvNum;
    this.resetText = sparringAppointTvReset;
    this.screenText = sparringAppointTvScreen;
    this.appointText = sparringTeachersTvAppointment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SparringAppointBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SparringAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root is added to parent by hand only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sparring_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SparringAppointBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Nine lookups in field order, and each one overwrites id before searching, so a failure
    // reports exactly the view that was not found. For example, a missing reset text leaves id at
    // sparring_appoint_tv_reset and skips the later screen and appointment lookups.
    missingId: {
      id = R.id.sparring_appoint_btn_kf;
      DragFloatActionButton sparringAppointBtnKf = (DragFloatActionButton) rootView.findViewById(id);
      if (sparringAppointBtnKf == null) {
        break missingId;
      }

      id = R.id.sparring_appoint_fl_content;
      FrameLayout sparringAppointFlContent = (FrameLayout) rootView.findViewById(id);
      if (sparringAppointFlContent == null) {
        break missingId;
      }

      id = R.id.sparring_appoint_refresh;
      SmartRefreshLayout sparringAppointRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (sparringAppointRefresh == null) {
        break missingId;
      }

      id = R.id.sparring_appoint_rv;
      RecyclerView sparringAppointRv = (RecyclerView) rootView.findViewById(id);
      if (sparringAppointRv == null) {
        break missingId;
      }

      id = R.id.sparring_appoint_rv_screen;
      RecyclerView sparringAppointRvScreen = (RecyclerView) rootView.findViewById(id);
      if (sparringAppointRvScreen == null) {
        break missingId;
      }

      id = R.id.sparring_appoint_tv_num;
      TextView sparringAppointTvNum = (TextView) rootView.findViewById(id);
      if (sparringAppointTvNum == null) {
        break missingId;
      }

      id = R.id.sparring_appoint_tv_reset;
      TextView sparringAppointTvReset = (TextView) rootView.findViewById(id);
      if (sparringAppointTvReset == null) {
        break missingId;
      }

      id = R.id.sparring_appoint_tv_screen;
      TextView sparringAppointTvScreen = (TextView) rootView.findViewById(id);
      if (sparringAppointTvScreen == null) {
        break missingId;
      }

      id = R.id.sparring_teachers_tv_appointment;
      TextView sparringTeachersTvAppointment = (TextView) rootView.findViewById(id);
      if (sparringTeachersTvAppointment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has succeeded.
      return new SparringAppointBinding((LinearLayout) rootView, sparringAppointBtnKf,
          sparringAppointFlContent, sparringAppointRefresh, sparringAppointRv,
          sparringAppointRvScreen, sparringAppointTvNum, sparringAppointTvReset,
          sparringAppointTvScreen, sparringTeachersTvAppointment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
