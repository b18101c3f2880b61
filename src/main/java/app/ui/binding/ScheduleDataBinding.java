/*
 * Binds activity_schedule_data, a RelativeLayout root with twelve required children: a TitleBar
 * and a FrameLayout, a NestedScrollView, a RecyclerView, two EditTexts, a CheckBox, a bottom
 * LinearLayout and four TextViews. bind finds all twelve in a fixed order and throws
 * NullPointerException naming the first missing ID. The inflate overloads create the tree and
 * delegate to bind. Callers then read input such as the EditText contents and the CheckBox state
 * through the final fields; the binding stores nothing else.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.bar.TitleBar;

public final class ScheduleDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CheckBox supportCheck;

  /**
   * The two price fields share the EditText type, so their mapping rests entirely on bind passing
   * schedule_data_edt_long_price before schedule_data_edt_short_price; swapping the arguments
   * would still compile.
   */
  @NonNull
  public final EditText longPriceEdit;

  @NonNull
  public final EditText shortPriceEdit;

  @NonNull
  public final FrameLayout titleFrame;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind only checks that this ID and the RecyclerView's ID each exist somewhere under the root,
   * not how the two are nested.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * findViewById searches the whole subtree, so this is found wherever it sits under the root, and
   * titleFrame is required as a separate ID.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView practiceProjectText;

  @NonNull
  public final TextView teachingStyleText;

  @NonNull
  public final TextView uploadText;

  private ScheduleDataBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox scheduleDataCbSupport,
      @NonNull EditText scheduleDataEdtLongPrice, @NonNull EditText scheduleDataEdtShortPrice,
      @NonNull FrameLayout scheduleDataFlTitle, @NonNull LinearLayout scheduleDataLlBottom,
      @NonNull RecyclerView scheduleDataRecyclerView, @NonNull NestedScrollView scheduleDataSvContent,
      @NonNull TitleBar scheduleDataTitleBar, @NonNull TextView scheduleDataTvConfirm,
      @NonNull TextView scheduleDataTvPracticeProject, @NonNull TextView scheduleDataTvTeachingStyle,
      @NonNull TextView scheduleDataTvUpload) {
    this.root = rootView;
    this.supportCheck = scheduleDataCbSupport;
    this.longPriceEdit = scheduleDataEdtLongPrice;
    this.shortPriceEdit = scheduleDataEdtShortPrice;
    this.titleFrame = scheduleDataFlTitle;
    this.bottomLayout = scheduleDataLlBottom;
    this.recyclerView = scheduleDataRecyclerView;
    this.contentScroll = scheduleDataSvContent;
    this.titleBar = scheduleDataTitleBar;
    this.confirmText = scheduleDataTvConfirm;
    this.practiceProjectText = scheduleDataTvPracticeProject;
    this.teachingStyleText = scheduleDataTvTeachingStyle;
    this.uploadText = scheduleDataTvUpload;
  }

  @NonNull
  public static ScheduleDataBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout that lacks schedule_data_title_bar passes the first seven lookups and
    // breaks on the eighth; the exception reports that ID and the remaining four TextViews are
    // never looked up.
    missingId: {
      id = R.id.schedule_data_cb_support;
      CheckBox scheduleDataCbSupport = rootView.findViewById(id);
      if (scheduleDataCbSupport == null) {
        break missingId;
      }

      id = R.id.schedule_data_edt_long_price;
      EditText scheduleDataEdtLongPrice = rootView.findViewById(id);
      if (scheduleDataEdtLongPrice == null) {
        break missingId;
      }

      id = R.id.schedule_data_edt_short_price;
      EditText scheduleDataEdtShortPrice = rootView.findViewById(id);
      if (scheduleDataEdtShortPrice == null) {
        break missingId;
      }

      id = R.id.schedule_data_fl_title;
      FrameLayout scheduleDataFlTitle = rootView.findViewById(id);
      if (scheduleDataFlTitle == null) {
        break missingId;
      }

      id = R.id.schedule_data_ll_bottom;
      LinearLayout scheduleDataLlBottom = rootView.findViewById(id);
      if (scheduleDataLlBottom == null) {
        break missingId;
      }

      id = R.id.schedule_data_recycler_view;
      RecyclerView scheduleDataRecyclerView = rootView.findViewById(id);
      if (scheduleDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.schedule_data_sv_content;
      NestedScrollView scheduleDataSvContent = rootView.findViewById(id);
      if (scheduleDataSvContent == null) {
        break missingId;
      }

      id = R.id.schedule_data_title_bar;
      TitleBar scheduleDataTitleBar = rootView.findViewById(id);
      if (scheduleDataTitleBar == null) {
        break missingId;
      }

      id = R.id.schedule_data_tv_confirm;
      TextView scheduleDataTvConfirm = rootView.findViewById(id);
      if (scheduleDataTvConfirm == null) {
        break missingId;
      }

      id = R.id.schedule_data_tv_practice_project;
      TextView scheduleDataTvPracticeProject = rootView.findViewById(id);
      if (scheduleDataTvPracticeProject == null) {
        break missingId;
      }

      id = R.id.schedule_data_tv_teaching_style;
      TextView scheduleDataTvTeachingStyle = rootView.findViewById(id);
      if (scheduleDataTvTeachingStyle == null) {
        break missingId;
      }

      id = R.id.schedule_data_tv_upload;
      TextView scheduleDataTvUpload = rootView.findViewById(id);
      if (scheduleDataTvUpload == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a RelativeLayout fails with ClassCastException
      // even when all twelve children were found.
      return new ScheduleDataBinding((RelativeLayout) rootView, scheduleDataCbSupport,
          scheduleDataEdtLongPrice, scheduleDataEdtShortPrice, scheduleDataFlTitle,
          scheduleDataLlBottom, scheduleDataRecyclerView, scheduleDataSvContent, scheduleDataTitleBar,
          scheduleDataTvConfirm, scheduleDataTvPracticeProject, scheduleDataTvTeachingStyle,
          scheduleDataTvUpload);
    }
    // getResourceName turns the integer ID into its package:type/entry name, and throws
    // Resources.NotFoundException if the root's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScheduleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView below; layout params are still computed from parent
    // whenever parent is non-null.
    View root = inflater.inflate(R.layout.activity_schedule_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
