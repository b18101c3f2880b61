/*
 * Binds the activity_nertc_video_call layout: a RelativeLayout root plus twelve required child
 * views, including two NERtcVideoView surfaces and a ShapeTextView. Both inflate overloads end in
 * bind, which looks each child up by id in a fixed order and throws on the first one absent. Only
 * bind calls the private constructor, so every public field of an instance is non-null and belongs
 * to the root's view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.shape.view.ShapeTextView;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;

public final class ActivityNertcVideoCallBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with the narrower RelativeLayout type instead of View.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView recordImage;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final LinearLayout personnelLayout;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final LinearLayout setupLayout;

  @NonNull
  public final LinearLayout whiteboardLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ShapeTextView numText;

  @NonNull
  public final NERtcVideoView localView;

  @NonNull
  public final NERtcVideoView remoteView;

  private ActivityNertcVideoCallBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout nertcVideoCallFlContent, @NonNull ImageView nertcVideoCallImgBg,
      @NonNull ImageView nertcVideoCallImgRecord, @NonNull LinearLayout nertcVideoCallLlClose,
      @NonNull LinearLayout nertcVideoCallLlPersonnel, @NonNull LinearLayout nertcVideoCallLlRecord,
      @NonNull LinearLayout nertcVideoCallLlSetup, @NonNull LinearLayout nertcVideoCallLlWhiteboard,
      @NonNull RelativeLayout nertcVideoCallRlContent, @NonNull ShapeTextView nertcVideoCallTvNum,
      @NonNull NERtcVideoView nertcVideoCallViewLocal,
      @NonNull NERtcVideoView nertcVideoCallViewRemote) {
    this.root = rootView;
    this.contentFrame = nertcVideoCallFlContent;
    this.bgImage = nertcVideoCallImgBg;
    this.recordImage = nertcVideoCallImgRecord;
    this.closeLayout = nertcVideoCallLlClose;
    this.personnelLayout = nertcVideoCallLlPersonnel;
    this.recordLayout = nertcVideoCallLlRecord;
    this.setupLayout = nertcVideoCallLlSetup;
    this.whiteboardLayout = nertcVideoCallLlWhiteboard;
    this.contentLayout = nertcVideoCallRlContent;
    this.numText = nertcVideoCallTvNum;
    this.localView = nertcVideoCallViewLocal;
    this.remoteView = nertcVideoCallViewRemote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNertcVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's own layout width and height attributes, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNertcVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated root itself rather than the parent,
    // which is what bind needs. Attachment, when asked for, happens through addView.
    View root = inflater.inflate(R.layout.activity_nertc_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNertcVideoCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the block with id naming the lookup that failed. For example, if
    // nertc_video_call_img_bg is absent, the search stops at the second id and the ten later ids
    // are never tried.
    missingId: {
      id = R.id.nertc_video_call_fl_content;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.nertc_video_call_img_bg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.nertc_video_call_img_record;
      ImageView recordImage = rootView.findViewById(id);
      if (recordImage == null) {
        break missingId;
      }

      id = R.id.nertc_video_call_ll_close;
      LinearLayout closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.nertc_video_call_ll_personnel;
      LinearLayout personnelLayout = rootView.findViewById(id);
      if (personnelLayout == null) {
        break missingId;
      }

      id = R.id.nertc_video_call_ll_record;
      LinearLayout recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.nertc_video_call_ll_setup;
      LinearLayout setupLayout = rootView.findViewById(id);
      if (setupLayout == null) {
        break missingId;
      }

      id = R.id.nertc_video_call_ll_whiteboard;
      LinearLayout whiteboardLayout = rootView.findViewById(id);
      if (whiteboardLayout == null) {
        break missingId;
      }

      id = R.id.nertc_video_call_rl_content;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.nertc_video_call_tv_num;
      ShapeTextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.nertc_video_call_view_local;
      NERtcVideoView localView = rootView.findViewById(id);
      if (localView == null) {
        break missingId;
      }

      id = R.id.nertc_video_call_view_remote;
      NERtcVideoView remoteView = rootView.findViewById(id);
      if (remoteView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityNertcVideoCallBinding((RelativeLayout) rootView, contentFrame, bgImage,
          recordImage, closeLayout, personnelLayout, recordLayout, setupLayout, whiteboardLayout,
          contentLayout, numText, localView, remoteView);
    }
    // getResourceName yields the full package:type/entry name, so the message names the layout id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
