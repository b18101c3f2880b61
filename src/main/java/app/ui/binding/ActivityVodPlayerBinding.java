/*
 * Gathers the twenty view references of the player screen from one inflated layout: collapsing
 * toolbar, player view, course, teacher, price and order sections, tab list, pager and the action
 * texts. inflate produces the layout detached, attaches it only on request, and hands the root to
 * bind, which looks up each child by ID in a fixed order. The holder is built only when all
 * lookups succeed, so every public field is non-null for the holder's life. Otherwise the first
 * absent view raises an exception naming it. Screens keep the holder and reach the views through
 * its fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.XCollapsingToolbarLayout;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class ActivityVodPlayerBinding implements ViewBinding {

  /**
   * The layout's root is kept private and handed out through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XCollapsingToolbarLayout ctlBar;

  @NonNull
  public final ImageView imgTeacherHead;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCourseDetails;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTeacherDetails;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final SuperPlayerView superPlayerView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTeacherBrief;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final ViewPager vpPager;

  /**
   * The constructor is private, so instances come only from bind after all twenty lookups have
   * returned non-null views. The argument order must match the call in bind: many parameters share
   * a type, so a swap would still compile.
   */
  private ActivityVodPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull XCollapsingToolbarLayout ctlBar, @NonNull ImageView imgTeacherHead,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCourseDetails,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llTeacherDetails, @NonNull RecyclerView rvTab,
      @NonNull SuperPlayerView superPlayerView, @NonNull TextView tvBuy,
      @NonNull TextView tvCollect, @NonNull TextView tvComment, @NonNull TextView tvCourseName,
      @NonNull TextView tvJoin, @NonNull TextView tvPrice, @NonNull TextView tvQuestion,
      @NonNull TextView tvShare, @NonNull TextView tvTeacherBrief, @NonNull TextView tvTeacherName,
      @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.ctlBar = ctlBar;
    this.imgTeacherHead = imgTeacherHead;
    this.llBottom = llBottom;
    this.llCourseDetails = llCourseDetails;
    this.llOrder = llOrder;
    this.llPrice = llPrice;
    this.llTeacherDetails = llTeacherDetails;
    this.rvTab = rvTab;
    this.superPlayerView = superPlayerView;
    this.tvBuy = tvBuy;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvCourseName = tvCourseName;
    this.tvJoin = tvJoin;
    this.tvPrice = tvPrice;
    this.tvQuestion = tvQuestion;
    this.tvShare = tvShare;
    this.tvTeacherBrief = tvTeacherBrief;
    this.tvTeacherName = tvTeacherName;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind needs
    // to cast; with true, inflate would return the parent instead. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_vod_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up. A null result breaks out of the labeled block
    // with id still holding that ID, and the remaining lookups are skipped.
    missingId: {
      id = R.id.player_vod_ctl_bar;
      XCollapsingToolbarLayout ctlBar = rootView.findViewById(id);
      if (ctlBar == null) {
        break missingId;
      }

      id = R.id.player_vod_img_teacher_head;
      ImageView imgTeacherHead = rootView.findViewById(id);
      if (imgTeacherHead == null) {
        break missingId;
      }

      id = R.id.player_vod_ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.player_vod_ll_course_details;
      LinearLayout llCourseDetails = rootView.findViewById(id);
      if (llCourseDetails == null) {
        break missingId;
      }

      id = R.id.player_vod_ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.player_vod_ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.player_vod_ll_teacher_details;
      LinearLayout llTeacherDetails = rootView.findViewById(id);
      if (llTeacherDetails == null) {
        break missingId;
      }

      id = R.id.player_vod_rv_tab;
      RecyclerView rvTab = rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      // For example, if every view up to here exists but the player view is absent, the break
      // occurs with id set to player_vod_super_player_view. The exception names that view whether
      // or not later views are also missing.
      id = R.id.player_vod_super_player_view;
      SuperPlayerView superPlayerView = rootView.findViewById(id);
      if (superPlayerView == null) {
        break missingId;
      }

      id = R.id.player_vod_tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.player_vod_tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.player_vod_tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.player_vod_tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.player_vod_tv_join;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.player_vod_tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.player_vod_tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.player_vod_tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.player_vod_tv_teacher_brief;
      TextView tvTeacherBrief = rootView.findViewById(id);
      if (tvTeacherBrief == null) {
        break missingId;
      }

      id = R.id.player_vod_tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.player_vod_vp_pager;
      ViewPager vpPager = rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; rootView itself is
      // never looked up by ID.
      return new ActivityVodPlayerBinding((RelativeLayout) rootView, ctlBar, imgTeacherHead,
          llBottom, llCourseDetails, llOrder, llPrice, llTeacherDetails, rvTab, superPlayerView,
          tvBuy, tvCollect, tvComment, tvCourseName, tvJoin, tvPrice, tvQuestion, tvShare,
          tvTeacherBrief, tvTeacherName, vpPager);
    }
    // Reached only through a break. getResourceName expands the integer ID to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
