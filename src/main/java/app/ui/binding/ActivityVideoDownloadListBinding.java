/*
 * Binds the activity_video_download_list layout: a RelativeLayout root with six required children,
 * among them a VideoDownloadListView, an ImageView, an ImageButton and a plain View. Inflation
 * always goes through bind, which checks the children in declaration order and throws on the first
 * missing id, so a returned binding has all six fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.VideoDownloadListView;

public final class ActivityVideoDownloadListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final VideoDownloadListView videoList;

  @NonNull
  public final ImageView scanButton;

  @NonNull
  public final ImageButton webrtcLinkButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final View titleMask;

  private ActivityVideoDownloadListBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoDownloadListView cacheVclvVideoList,
      @NonNull ImageView videoDownloadListBtnScan,
      @NonNull ImageButton videoDownloadListIbWebrtcLinkButton,
      @NonNull ImageView videoDownloadListIvBack,
      @NonNull RelativeLayout videoDownloadListRlTitle, @NonNull View videoDownloadListViewTitleMask) {
    this.root = rootView;
    this.videoList = cacheVclvVideoList;
    this.scanButton = videoDownloadListBtnScan;
    this.webrtcLinkButton = videoDownloadListIbWebrtcLinkButton;
    this.backImage = videoDownloadListIvBack;
    this.titleLayout = videoDownloadListRlTitle;
    this.titleMask = videoDownloadListViewTitleMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, which bind requires. The
    // optional addView then attaches it to the parent.
    View root = inflater.inflate(R.layout.activity_video_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * An id that is present but holds a view of another class fails with ClassCastException at the
   * assignment, since findViewById infers its type from each local.
   */
  @NonNull
  public static ActivityVideoDownloadListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The list's id carries the cache_vclv prefix while the other five use video_download_list;
      // the lookup takes it as it is.
      id = R.id.cache_vclv_video_list;
      VideoDownloadListView videoList = rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.video_download_list_btn_scan;
      ImageView scanButton = rootView.findViewById(id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.video_download_list_ib_webrtc_link_button;
      ImageButton webrtcLinkButton = rootView.findViewById(id);
      if (webrtcLinkButton == null) {
        break missingId;
      }

      id = R.id.video_download_list_iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.video_download_list_rl_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Declared as plain View, so any view class at this id passes.
      id = R.id.video_download_list_view_title_mask;
      View titleMask = rootView.findViewById(id);
      if (titleMask == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException after
      // every child has been found.
      return new ActivityVideoDownloadListBinding((RelativeLayout) rootView, videoList, scanButton,
          webrtcLinkButton, backImage, titleLayout, titleMask);
    }
    // id still holds the failed lookup, e.g. video_download_list_iv_back when that view is
    // missing, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
