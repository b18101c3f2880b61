/*
 * Binds the views of the activity_dynamic_details layout to typed final fields, so callers can
 * reach them without doing their own lookups. Either inflate method builds the view tree and hands
 * its root to bind. bind looks up thirty-one child views by resource ID, checks each one for null,
 * and passes them with the root to the private constructor. An instance exists only when every
 * lookup succeeded, so each public field is non-null for the life of the binding. The fields only
 * hold references; the views stay owned by the hierarchy under the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.KeyboardLayout;

import com.hjq.bar.TitleBar;
import com.hjq.widget.view.RegexEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DynamicDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached through getRoot. bind casts the view it receives to
   * LinearLayout, so this holds that type or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view bind found under the ID of the same words in snake case; for
   * this one that is R.id.course_affix_fl_top.
   */
  @NonNull
  public final FrameLayout courseAffixFlTop;

  @NonNull
  public final TitleBar courseAffixTitleBar;

  /**
   * Typed as RegexEditText, so the cast in bind throws ClassCastException if the view under
   * dynamic_details_edt_reply is any other EditText.
   */
  @NonNull
  public final RegexEditText dynamicDetailsEdtReply;

  @NonNull
  public final ImageView dynamicDetailsImgCommentLike;

  @NonNull
  public final ImageView dynamicDetailsImgFollow;

  @NonNull
  public final ImageView dynamicDetailsImgGender;

  @NonNull
  public final ImageView dynamicDetailsImgHead;

  @NonNull
  public final ImageView dynamicDetailsImgZan;

  /**
   * Uses the app's own KeyboardLayout type, so the layout must place that class or a subclass
   * under dynamic_details_key_board.
   */
  @NonNull
  public final KeyboardLayout dynamicDetailsKeyBoard;

  @NonNull
  public final LinearLayout dynamicDetailsLlComment;

  @NonNull
  public final LinearLayout dynamicDetailsLlCommentLike;

  @NonNull
  public final LinearLayout dynamicDetailsLlFollow;

  @NonNull
  public final LinearLayout dynamicDetailsLlReply;

  @NonNull
  public final LinearLayout dynamicDetailsLlZan;

  @NonNull
  public final NestedScrollView dynamicDetailsNestedScroll;

  @NonNull
  public final SmartRefreshLayout dynamicDetailsRefreshLayout;

  @NonNull
  public final RecyclerView dynamicDetailsRvComments;

  @NonNull
  public final RecyclerView dynamicDetailsRvPhoto;

  @NonNull
  public final RecyclerView dynamicDetailsRvZan;

  @NonNull
  public final TextView dynamicDetailsTvComment;

  @NonNull
  public final TextView dynamicDetailsTvCommentColon;

  @NonNull
  public final TextView dynamicDetailsTvCommentsMore;

  @NonNull
  public final TextView dynamicDetailsTvContent;

  @NonNull
  public final TextView dynamicDetailsTvDel;

  @NonNull
  public final TextView dynamicDetailsTvFollow;

  @NonNull
  public final TextView dynamicDetailsTvName;

  @NonNull
  public final TextView dynamicDetailsTvSend;

  @NonNull
  public final TextView dynamicDetailsTvTime;

  @NonNull
  public final TextView dynamicDetailsTvZan;

  @NonNull
  public final TextView dynamicDetailsTvZanMore;

  /**
   * Typed as a plain View, because bind does no cast for this ID and accepts whatever kind of view
   * the layout puts there.
   */
  @NonNull
  public final View dynamicDetailsViewLine;

  /**
   * Private, so instances come only from bind, and only after all thirty-one lookups returned
   * non-null views. The argument order must match the call at the end of bind, since several
   * parameters share a type and a swap would still compile.
   */
  private DynamicDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout courseAffixFlTop, @NonNull TitleBar courseAffixTitleBar,
      @NonNull RegexEditText dynamicDetailsEdtReply, @NonNull ImageView dynamicDetailsImgCommentLike,
      @NonNull ImageView dynamicDetailsImgFollow, @NonNull ImageView dynamicDetailsImgGender,
      @NonNull ImageView dynamicDetailsImgHead, @NonNull ImageView dynamicDetailsImgZan,
      @NonNull KeyboardLayout dynamicDetailsKeyBoard, @NonNull LinearLayout dynamicDetailsLlComment,
      @NonNull LinearLayout dynamicDetailsLlCommentLike, @NonNull LinearLayout dynamicDetailsLlFollow,
      @NonNull LinearLayout dynamicDetailsLlReply, @NonNull LinearLayout dynamicDetailsLlZan,
      @NonNull NestedScrollView dynamicDetailsNestedScroll,
      @NonNull SmartRefreshLayout dynamicDetailsRefreshLayout,
      @NonNull RecyclerView dynamicDetailsRvComments, @NonNull RecyclerView dynamicDetailsRvPhoto,
      @NonNull RecyclerView dynamicDetailsRvZan, @NonNull TextView dynamicDetailsTvComment,
      @NonNull TextView dynamicDetailsTvCommentColon,
      @NonNull TextView dynamicDetailsTvCommentsMore, @NonNull TextView dynamicDetailsTvContent,
      @NonNull TextView dynamicDetailsTvDel, @NonNull TextView dynamicDetailsTvFollow,
      @NonNull TextView dynamicDetailsTvName, @NonNull TextView dynamicDetailsTvSend,
      @NonNull TextView dynamicDetailsTvTime, @NonNull TextView dynamicDetailsTvZan,
      @NonNull TextView dynamicDetailsTvZanMore, @NonNull View dynamicDetailsViewLine) {
    this.rootView = rootView;
    this.courseAffixFlTop = courseAffixFlTop;
    this.courseAffixTitleBar = courseAffixTitleBar;
    this.dynamicDetailsEdtReply = dynamicDetailsEdtReply;
    this.dynamicDetailsImgCommentLike = dynamicDetailsImgCommentLike;
    this.dynamicDetailsImgFollow = dynamicDetailsImgFollow;
    this.dynamicDetailsImgGender = dynamicDetailsImgGender;
    this.dynamicDetailsImgHead = dynamicDetailsImgHead;
    this.dynamicDetailsImgZan = dynamicDetailsImgZan;
    this.dynamicDetailsKeyBoard = dynamicDetailsKeyBoard;
    this.dynamicDetailsLlComment = dynamicDetailsLlComment;
    this.dynamicDetailsLlCommentLike = dynamicDetailsLlCommentLike;
    this.dynamicDetailsLlFollow = dynamicDetailsLlFollow;
    this.dynamicDetailsLlReply = dynamicDetailsLlReply;
    this.dynamicDetailsLlZan = dynamicDetailsLlZan;
    this.dynamicDetailsNestedScroll = dynamicDetailsNestedScroll;
    this.dynamicDetailsRefreshLayout = dynamicDetailsRefreshLayout;
    this.dynamicDetailsRvComments = dynamicDetailsRvComments;
    this.dynamicDetailsRvPhoto = dynamicDetailsRvPhoto;
    this.dynamicDetailsRvZan = dynamicDetailsRvZan;
    this.dynamicDetailsTvComment = dynamicDetailsTvComment;
    this.dynamicDetailsTvCommentColon = dynamicDetailsTvCommentColon;
    this.dynamicDetailsTvCommentsMore = dynamicDetailsTvCommentsMore;
    this.dynamicDetailsTvContent = dynamicDetailsTvContent;
    this.dynamicDetailsTvDel = dynamicDetailsTvDel;
    this.dynamicDetailsTvFollow = dynamicDetailsTvFollow;
    this.dynamicDetailsTvName = dynamicDetailsTvName;
    this.dynamicDetailsTvSend = dynamicDetailsTvSend;
    this.dynamicDetailsTvTime = dynamicDetailsTvTime;
    this.dynamicDetailsTvZan = dynamicDetailsTvZan;
    this.dynamicDetailsTvZanMore = dynamicDetailsTvZanMore;
    this.dynamicDetailsViewLine = dynamicDetailsViewLine;
  }

  /**
   * Returns the LinearLayout passed in by bind; this is the view a caller shows or adds to a
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is built with no parent and nothing is attached.
   * Without a parent, the inflater makes no layout params for the root from its layout_
   * attributes.
   */
  @NonNull
  public static DynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static DynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so inflate returns the layout's own
    // root rather than the parent. bind needs that root for its lookups and casts, and the parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_dynamic_details, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the layout params the inflater generated
      // from this parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all thirty-one IDs, provided the view itself is a
   * LinearLayout. Lookups run in the fixed order below, and the first missing ID ends the search.
   */
  @NonNull
  public static DynamicDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found, and the
    // code after the block reads it from here.
    int id;
    // A break from this labeled block skips straight to the exception below; the return at its end
    // is the only normal way out.
    missingId: {
      id = R.id.course_affix_fl_top;
      // findViewById searches rootView and all its descendants and returns null when nothing
      // matches. A view of the wrong class raises ClassCastException at this cast, not the
      // missing-view exception.
      FrameLayout courseAffixFlTop = (FrameLayout) rootView.findViewById(id);
      if (courseAffixFlTop == null) {
        break missingId;
      }

      id = R.id.course_affix_title_bar;
      TitleBar courseAffixTitleBar = (TitleBar) rootView.findViewById(id);
      if (courseAffixTitleBar == null) {
        break missingId;
      }

      id = R.id.dynamic_details_edt_reply;
      RegexEditText dynamicDetailsEdtReply = (RegexEditText) rootView.findViewById(id);
      if (dynamicDetailsEdtReply == null) {
        break missingId;
      }

      id = R.id.dynamic_details_img_comment_like;
      ImageView dynamicDetailsImgCommentLike = (ImageView) rootView.findViewById(id);
      if (dynamicDetailsImgCommentLike == null) {
        break missingId;
      }

      id = R.id.dynamic_details_img_follow;
      ImageView dynamicDetailsImgFollow = (ImageView) rootView.findViewById(id);
      if (dynamicDetailsImgFollow == null) {
        break missingId;
      }

      id = R.id.dynamic_details_img_gender;
      ImageView dynamicDetailsImgGender = (ImageView) rootView.findViewById(id);
      if (dynamicDetailsImgGender == null) {
        break missingId;
      }

      id = R.id.dynamic_details_img_head;
      ImageView dynamicDetailsImgHead = (ImageView) rootView.findViewById(id);
      if (dynamicDetailsImgHead == null) {
        break missingId;
      }

      id = R.id.dynamic_details_img_zan;
      ImageView dynamicDetailsImgZan = (ImageView) rootView.findViewById(id);
      if (dynamicDetailsImgZan == null) {
        break missingId;
      }

      id = R.id.dynamic_details_key_board;
      KeyboardLayout dynamicDetailsKeyBoard = (KeyboardLayout) rootView.findViewById(id);
      if (dynamicDetailsKeyBoard == null) {
        break missingId;
      }

      id = R.id.dynamic_details_ll_comment;
      LinearLayout dynamicDetailsLlComment = (LinearLayout) rootView.findViewById(id);
      if (dynamicDetailsLlComment == null) {
        break missingId;
      }

      id = R.id.dynamic_details_ll_comment_like;
      LinearLayout dynamicDetailsLlCommentLike = (LinearLayout) rootView.findViewById(id);
      if (dynamicDetailsLlCommentLike == null) {
        break missingId;
      }

      id = R.id.dynamic_details_ll_follow;
      LinearLayout dynamicDetailsLlFollow = (LinearLayout) rootView.findViewById(id);
      if (dynamicDetailsLlFollow == null) {
        break missingId;
      }

      id = R.id.dynamic_details_ll_reply;
      LinearLayout dynamicDetailsLlReply = (LinearLayout) rootView.findViewById(id);
      if (dynamicDetailsLlReply == null) {
        break missingId;
      }

      id = R.id.dynamic_details_ll_zan;
      LinearLayout dynamicDetailsLlZan = (LinearLayout) rootView.findViewById(id);
      if (dynamicDetailsLlZan == null) {
        break missingId;
      }

      id = R.id.dynamic_details_nested_scroll;
      NestedScrollView dynamicDetailsNestedScroll = (NestedScrollView) rootView.findViewById(id);
      if (dynamicDetailsNestedScroll == null) {
        break missingId;
      }

      id = R.id.dynamic_details_refresh_layout;
      SmartRefreshLayout dynamicDetailsRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (dynamicDetailsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.dynamic_details_rv_comments;
      RecyclerView dynamicDetailsRvComments = (RecyclerView) rootView.findViewById(id);
      if (dynamicDetailsRvComments == null) {
        break missingId;
      }

      id = R.id.dynamic_details_rv_photo;
      RecyclerView dynamicDetailsRvPhoto = (RecyclerView) rootView.findViewById(id);
      if (dynamicDetailsRvPhoto == null) {
        break missingId;
      }

      id = R.id.dynamic_details_rv_zan;
      RecyclerView dynamicDetailsRvZan = (RecyclerView) rootView.findViewById(id);
      if (dynamicDetailsRvZan == null) {
        break missingId;
      }

      id = R.id.dynamic_details_tv_comment;
      TextView dynamicDetailsTvComment = (TextView) rootView.findViewById(id);
      if (dynamicDetailsTvComment == null) {
        break missingId;
      }

      id = R.id.dynamic_details_tv_comment_colon;
      TextView dynamicDetailsTvCommentColon = (TextView) rootView.findViewById(id);
      if (dynamicDetailsTvCommentColon == null) {
        break missingId;
      }

      id = R.id.dynamic_details_tv_comments_more;
      TextView dynamicDetailsTvCommentsMore = (TextView) rootView.findViewById(id);
      if (dynamicDetailsTvCommentsMore == null) {
        break missingId;
      }

      id = R.id.dynamic_details_tv_content;
      TextView dynamicDetailsTvContent = (TextView) rootView.findViewById(id);
      if (dynamicDetailsTvContent == null) {
        break missingId;
      }

      id = R.id.dynamic_details_tv_del;
      TextView dynamicDetailsTvDel = (TextView) rootView.findViewById(id);
      if (dynamicDetailsTvDel == null) {
        break missingId;
      }

      id = R.id.dynamic_details_tv_follow;
      TextView dynamicDetailsTvFollow = (TextView) rootView.findViewById(id);
      if (dynamicDetailsTvFollow == null) {
        break missingId;
      }

      id = R.id.dynamic_details_tv_name;
      TextView dynamicDetailsTvName = (TextView) rootView.findViewById(id);
      if (dynamicDetailsTvName == null) {
        break missingId;
      }

      id = R.id.dynamic_details_tv_send;
      TextView dynamicDetailsTvSend = (TextView) rootView.findViewById(id);
      if (dynamicDetailsTvSend == null) {
        break missingId;
      }

      id = R.id.dynamic_details_tv_time;
      TextView dynamicDetailsTvTime = (TextView) rootView.findViewById(id);
      if (dynamicDetailsTvTime == null) {
        break missingId;
      }

      id = R.id.dynamic_details_tv_zan;
      TextView dynamicDetailsTvZan = (TextView) rootView.findViewById(id);
      if (dynamicDetailsTvZan == null) {
        break missingId;
      }

      id = R.id.dynamic_details_tv_zan_more;
      TextView dynamicDetailsTvZanMore = (TextView) rootView.findViewById(id);
      if (dynamicDetailsTvZanMore == null) {
        break missingId;
      }

      id = R.id.dynamic_details_view_line;
      // No cast, matching the plain View field.
      View dynamicDetailsViewLine = rootView.findViewById(id);
      if (dynamicDetailsViewLine == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. If the root is not a LinearLayout, the cast
      // throws ClassCastException here, after every child was already found.
      return new DynamicDetailsBinding((LinearLayout) rootView, courseAffixFlTop,
          courseAffixTitleBar, dynamicDetailsEdtReply, dynamicDetailsImgCommentLike,
          dynamicDetailsImgFollow, dynamicDetailsImgGender, dynamicDetailsImgHead, dynamicDetailsImgZan,
          dynamicDetailsKeyBoard, dynamicDetailsLlComment, dynamicDetailsLlCommentLike,
          dynamicDetailsLlFollow, dynamicDetailsLlReply, dynamicDetailsLlZan,
          dynamicDetailsNestedScroll, dynamicDetailsRefreshLayout, dynamicDetailsRvComments,
          dynamicDetailsRvPhoto, dynamicDetailsRvZan, dynamicDetailsTvComment,
          dynamicDetailsTvCommentColon, dynamicDetailsTvCommentsMore, dynamicDetailsTvContent,
          dynamicDetailsTvDel, dynamicDetailsTvFollow, dynamicDetailsTvName, dynamicDetailsTvSend,
          dynamicDetailsTvTime, dynamicDetailsTvZan, dynamicDetailsTvZanMore,
          dynamicDetailsViewLine);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if dynamic_details_tv_send is absent, the first twenty-six lookups succeed and
    // the twenty-seventh breaks. The message then names that ID, and the four lookups after it
    // never run, so only the first missing view is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
