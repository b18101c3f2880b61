/*
 * Binds the classroom screen layout, exposing two frame containers and two surface views: one pair
 * for local video and one for remote. Construction goes only through bind, which both inflate
 * overloads call after inflating. bind looks up all four children under the root and aborts with a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ClassroomActivityBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind casts the supplied root to ConstraintLayout,
   * so a different root class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout localVideoContainer;

  @NonNull
  public final FrameLayout remoteVideoContainer;

  @NonNull
  public final SurfaceView localVideoView;

  @NonNull
  public final SurfaceView remoteVideoView;

  private ClassroomActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout classroomFlLocalVideoContainer,
      @NonNull FrameLayout classroomFlRemoteVideoContainer,
      @NonNull SurfaceView classroomSurfaceViewLocalVideo,
      @NonNull SurfaceView classroomSurfaceViewRemoteVideo) {
    this.rootView = rootView;
    this.localVideoContainer = classroomFlLocalVideoContainer;
    this.remoteVideoContainer = classroomFlRemoteVideoContainer;
    this.localVideoView = classroomSurfaceViewLocalVideo;
    this.remoteVideoView = classroomSurfaceViewRemoteVideo;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching, so the result stays detached
    // until the caller adds getRoot to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the call yields the inflated root itself.
    // The manual addView below needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id set to
    // the resource being searched for at that moment.
    missingId: {
      id = R.id.classroom_fl_local_video_container;
      FrameLayout classroomFlLocalVideoContainer = rootView.findViewById(R.id.classroom_fl_local_video_container);
      if (classroomFlLocalVideoContainer == null) {
        break missingId;
      }

      id = R.id.classroom_fl_remote_video_container;
      FrameLayout classroomFlRemoteVideoContainer = rootView.findViewById(R.id.classroom_fl_remote_video_container);
      if (classroomFlRemoteVideoContainer == null) {
        break missingId;
      }

      id = R.id.classroom_surface_view_local_video;
      SurfaceView classroomSurfaceViewLocalVideo = rootView.findViewById(R.id.classroom_surface_view_local_video);
      if (classroomSurfaceViewLocalVideo == null) {
        break missingId;
      }

      id = R.id.classroom_surface_view_remote_video;
      SurfaceView classroomSurfaceViewRemoteVideo = rootView.findViewById(R.id.classroom_surface_view_remote_video);
      if (classroomSurfaceViewRemoteVideo == null) {
        break missingId;
      }

      return new ClassroomActivityBinding((ConstraintLayout) rootView, classroomFlLocalVideoContainer,
          classroomFlRemoteVideoContainer, classroomSurfaceViewLocalVideo,
          classroomSurfaceViewRemoteVideo);
    }
    // Reached only through a break. If, say, both containers exist but the local surface view does
    // not, id is R.id.classroom_surface_view_local_video and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
