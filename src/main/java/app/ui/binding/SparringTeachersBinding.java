/*
 * Binds the sparring teachers fragment layout, a LinearLayout root with a SmartRefreshLayout, two
 * RecyclerViews and four text views. inflate builds the tree and passes its root to bind. bind
 * looks up the seven children in the order the fields are declared. On the first null it breaks
 * out of the labeled block, so the thrown NullPointerException carries that view's resource name.
 * Every public field of a constructed binding is therefore non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SparringTeachersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held alongside sparringTeachersRv; whether the list sits inside this refresh layout is decided
   * by the layout XML, since findViewById matches at any depth.
   */
  @NonNull
  public final SmartRefreshLayout sparringTeachersRefresh;

  @NonNull
  public final RecyclerView sparringTeachersRv;

  /**
   * Has the same type as sparringTeachersRv and is told apart from it only by its id.
   */
  @NonNull
  public final RecyclerView sparringTeachersRvScreen;

  @NonNull
  public final TextView sparringTeachersTvAppointment;

  @NonNull
  public final TextView sparringTeachersTvNum;

  @NonNull
  public final TextView sparringTeachersTvReset;

  @NonNull
  public final TextView sparringTeachersTvScreen;

  private SparringTeachersBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout sparringTeachersRefresh, @NonNull RecyclerView sparringTeachersRv,
      @NonNull RecyclerView sparringTeachersRvScreen,
      @NonNull TextView sparringTeachersTvAppointment, @NonNull TextView sparringTeachersTvNum,
      @NonNull TextView sparringTeachersTvReset, @NonNull TextView sparringTeachersTvScreen) {
    this.rootView = rootView;
    this.sparringTeachersRefresh = sparringTeachersRefresh;
    this.sparringTeachersRv = sparringTeachersRv;
    this.sparringTeachersRvScreen = sparringTeachersRvScreen;
    this.sparringTeachersTvAppointment = sparringTeachersTvAppointment;
    this.sparringTeachersTvNum = sparringTeachersTvNum;
    this.sparringTeachersTvReset = sparringTeachersTvReset;
    this.sparringTeachersTvScreen = sparringTeachersTvScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SparringTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SparringTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; with attachment it would return parent
    // instead of the inflated root.
    View root = inflater.inflate(R.layout.fragment_sparring_teachers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SparringTeachersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven lookups mean seven possible exits. For example, if only sparring_teachers_tv_reset is
    // missing, the first five lookups succeed, id is left at that id, and tv_screen is never
    // looked up.
    missingId: {
      id = R.id.sparring_teachers_refresh;
      SmartRefreshLayout sparringTeachersRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (sparringTeachersRefresh == null) {
        break missingId;
      }

      id = R.id.sparring_teachers_rv;
      RecyclerView sparringTeachersRv = (RecyclerView) rootView.findViewById(id);
      if (sparringTeachersRv == null) {
        break missingId;
      }

      id = R.id.sparring_teachers_rv_screen;
      RecyclerView sparringTeachersRvScreen = (RecyclerView) rootView.findViewById(id);
      if (sparringTeachersRvScreen == null) {
        break missingId;
      }

      id = R.id.sparring_teachers_tv_appointment;
      TextView sparringTeachersTvAppointment = (TextView) rootView.findViewById(id);
      if (sparringTeachersTvAppointment == null) {
        break missingId;
      }

      id = R.id.sparring_teachers_tv_num;
      TextView sparringTeachersTvNum = (TextView) rootView.findViewById(id);
      if (sparringTeachersTvNum == null) {
        break missingId;
      }

      id = R.id.sparring_teachers_tv_reset;
      TextView sparringTeachersTvReset = (TextView) rootView.findViewById(id);
      if (sparringTeachersTvReset == null) {
        break missingId;
      }

      id = R.id.sparring_teachers_tv_screen;
      TextView sparringTeachersTvScreen = (TextView) rootView.findViewById(id);
      if (sparringTeachersTvScreen == null) {
        break missingId;
      }

      // The four TextViews share a type, so their order here must match the constructor's
      // parameters exactly.
      return new SparringTeachersBinding((LinearLayout) rootView, sparringTeachersRefresh,
          sparringTeachersRv, sparringTeachersRvScreen, sparringTeachersTvAppointment,
          sparringTeachersTvNum, sparringTeachersTvReset, sparringTeachersTvScreen);
    }
    // Reached only through a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
