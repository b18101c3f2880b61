/*
 * Binds the views of the activity_live_anchor layout to typed final fields so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout, optionally attach it,
 * and then call bind. bind resolves each required child ID in a fixed order and passes the results
 * to the private constructor. That constructor runs only after every lookup succeeds, so each
 * public field is non-null for the life of the object. The root view must be a RelativeLayout,
 * because bind casts it without checking.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.shape.view.ShapeTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityLiveAnchorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the interface's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Filled from live_anchor_cloud_view_local. remoteVideoView comes from
   * live_anchor_cloud_view_remote, so the two fields are distinct views of the same type and must
   * not be swapped in the constructor call.
   */
  @NonNull
  public final TXCloudVideoView localVideoView;

  @NonNull
  public final TXCloudVideoView remoteVideoView;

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

  /**
   * Filled from live_anchor_tv_num as a ShapeTextView rather than a plain TextView, so callers get
   * that class's API without casting.
   */
  @NonNull
  public final ShapeTextView numText;

  /**
   * Private, so instances come only from bind, after every argument has been null-checked. The
   * parameter order must match the argument order in bind's return statement.
   */
  private ActivityLiveAnchorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout liveAnchorCloudRlContent,
      @NonNull TXCloudVideoView liveAnchorCloudViewLocal,
      @NonNull TXCloudVideoView liveAnchorCloudViewRemote, @NonNull ImageView liveAnchorImgRecord,
      @NonNull LinearLayout liveAnchorLlClose, @NonNull LinearLayout liveAnchorLlPersonnel,
      @NonNull LinearLayout liveAnchorLlRecord, @NonNull LinearLayout liveAnchorLlSetup,
      @NonNull LinearLayout liveAnchorLlWhiteboard, @NonNull ShapeTextView liveAnchorTvNum) {
    this.root = rootView;
    this.contentLayout = liveAnchorCloudRlContent;
    this.localVideoView = liveAnchorCloudViewLocal;
    this.remoteVideoView = liveAnchorCloudViewRemote;
    this.recordImage = liveAnchorImgRecord;
    this.closeLayout = liveAnchorLlClose;
    this.personnelLayout = liveAnchorLlPersonnel;
    this.recordLayout = liveAnchorLlRecord;
    this.setupLayout = liveAnchorLlSetup;
    this.whiteboardLayout = liveAnchorLlWhiteboard;
    this.numText = liveAnchorTvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLiveAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false and the attach happens by hand below, so bind sees the
    // same detached root in every case. With a non-null parent, the inflater still uses it to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.activity_live_anchor, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveAnchorBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup writes id first, so a break leaves id naming the first missing view. For
    // example, if live_anchor_img_record is absent, id holds that ID, and the three earlier
    // lookups have already succeeded.
    missingId: {
      id = R.id.live_anchor_cloud_rl_content;
      RelativeLayout liveAnchorCloudRlContent = rootView.findViewById(R.id.live_anchor_cloud_rl_content);
      if (liveAnchorCloudRlContent == null) {
        break missingId;
      }

      id = R.id.live_anchor_cloud_view_local;
      TXCloudVideoView liveAnchorCloudViewLocal = rootView.findViewById(R.id.live_anchor_cloud_view_local);
      if (liveAnchorCloudViewLocal == null) {
        break missingId;
      }

      id = R.id.live_anchor_cloud_view_remote;
      TXCloudVideoView liveAnchorCloudViewRemote = rootView.findViewById(R.id.live_anchor_cloud_view_remote);
      if (liveAnchorCloudViewRemote == null) {
        break missingId;
      }

      id = R.id.live_anchor_img_record;
      ImageView liveAnchorImgRecord = rootView.findViewById(R.id.live_anchor_img_record);
      if (liveAnchorImgRecord == null) {
        break missingId;
      }

      id = R.id.live_anchor_ll_close;
      LinearLayout liveAnchorLlClose = rootView.findViewById(R.id.live_anchor_ll_close);
      if (liveAnchorLlClose == null) {
        break missingId;
      }

      id = R.id.live_anchor_ll_personnel;
      LinearLayout liveAnchorLlPersonnel = rootView.findViewById(R.id.live_anchor_ll_personnel);
      if (liveAnchorLlPersonnel == null) {
        break missingId;
      }

      id = R.id.live_anchor_ll_record;
      LinearLayout liveAnchorLlRecord = rootView.findViewById(R.id.live_anchor_ll_record);
      if (liveAnchorLlRecord == null) {
        break missingId;
      }

      id = R.id.live_anchor_ll_setup;
      LinearLayout liveAnchorLlSetup = rootView.findViewById(R.id.live_anchor_ll_setup);
      if (liveAnchorLlSetup == null) {
        break missingId;
      }

      id = R.id.live_anchor_ll_whiteboard;
      LinearLayout liveAnchorLlWhiteboard = rootView.findViewById(R.id.live_anchor_ll_whiteboard);
      if (liveAnchorLlWhiteboard == null) {
        break missingId;
      }

      id = R.id.live_anchor_tv_num;
      ShapeTextView liveAnchorTvNum = rootView.findViewById(R.id.live_anchor_tv_num);
      if (liveAnchorTvNum == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityLiveAnchorBinding((RelativeLayout) rootView, liveAnchorCloudRlContent,
          liveAnchorCloudViewLocal, liveAnchorCloudViewRemote, liveAnchorImgRecord,
          liveAnchorLlClose, liveAnchorLlPersonnel, liveAnchorLlRecord, liveAnchorLlSetup,
          liveAnchorLlWhiteboard, liveAnchorTvNum);
    }
    // Reached only through a break, so id is always assigned here. getResourceName turns the
    // integer into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
