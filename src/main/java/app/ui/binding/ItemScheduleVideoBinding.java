/*
 * Binds one item_schedule_video entry: a LinearLayout root with a video FrameLayout, two
 * ImageViews, and name and delete TextViews. bind looks the five up by ID and either returns the
 * binding or throws naming the first missing ID; inflate builds the tree and hands it to bind.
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
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ItemScheduleVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemScheduleVideoFlVideo;

  @NonNull
  public final ImageView itemScheduleVideoImgPlay;

  @NonNull
  public final ImageView itemScheduleVideoImgVideo;

  /**
   * Bound to item_schedule_video_tv_del. Unlike the other fields here, its name drops the ID
   * prefix.
   */
  @NonNull
  public final TextView del;

  @NonNull
  public final TextView itemScheduleVideoTvName;

  /**
   * The compiler cannot tell the two ImageView parameters apart, so imgPlay and imgVideo must stay
   * in the order bind passes them: play before video, matching the ID order. Swapping them
   * compiles but binds each field to the other's view.
   */
  private ItemScheduleVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemScheduleVideoFlVideo, @NonNull ImageView itemScheduleVideoImgPlay,
      @NonNull ImageView itemScheduleVideoImgVideo, @NonNull TextView del,
      @NonNull TextView itemScheduleVideoTvName) {
    this.rootView = rootView;
    this.itemScheduleVideoFlVideo = itemScheduleVideoFlVideo;
    this.itemScheduleVideoImgPlay = itemScheduleVideoImgPlay;
    this.itemScheduleVideoImgVideo = itemScheduleVideoImgVideo;
    this.del = del;
    this.itemScheduleVideoTvName = itemScheduleVideoTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching is separate and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_schedule_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_schedule_video_fl_video;
      FrameLayout itemScheduleVideoFlVideo = (FrameLayout) rootView.findViewById(id);
      if (itemScheduleVideoFlVideo == null) {
        break missingId;
      }

      id = R.id.item_schedule_video_img_play;
      ImageView itemScheduleVideoImgPlay = (ImageView) rootView.findViewById(id);
      if (itemScheduleVideoImgPlay == null) {
        break missingId;
      }

      id = R.id.item_schedule_video_img_video;
      ImageView itemScheduleVideoImgVideo = (ImageView) rootView.findViewById(id);
      if (itemScheduleVideoImgVideo == null) {
        break missingId;
      }

      id = R.id.item_schedule_video_tv_del;
      TextView del = (TextView) rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.item_schedule_video_tv_name;
      TextView itemScheduleVideoTvName = (TextView) rootView.findViewById(id);
      if (itemScheduleVideoTvName == null) {
        break missingId;
      }

      return new ItemScheduleVideoBinding((LinearLayout) rootView, itemScheduleVideoFlVideo,
          itemScheduleVideoImgPlay, itemScheduleVideoImgVideo, del, itemScheduleVideoTvName);
    }
    // If the two ImageViews are present but item_schedule_video_tv_del is not, id still equals
    // that ID here. The message therefore names it, and the name TextView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
