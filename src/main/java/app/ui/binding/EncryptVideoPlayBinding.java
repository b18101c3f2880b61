/*
 * Gives typed access to the SuperPlayerView inside this screen's LinearLayout root. bind finds the
 * player by encrypt_video_player_view and throws with the resource name if it is absent. The
 * inflate overloads only create the tree and delegate to bind, so every instance has passed that
 * check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

// ViewBinding implementation for: activity_encrypt_video_play.xml
public final class EncryptVideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SuperPlayerView playerView;

  private EncryptVideoPlayBinding(@NonNull LinearLayout rootView,
      @NonNull SuperPlayerView encryptVideoPlayerView) {
    this.root = rootView;
    this.playerView = encryptVideoPlayerView;
  }

  @NonNull
  public static EncryptVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // If the player view is missing, no binding is created at all; the caller gets a
    // NullPointerException naming the ID instead of a null field later.
    missingId: {
      id = R.id.encrypt_video_player_view;
      SuperPlayerView encryptVideoPlayerView = rootView.findViewById(id);
      if (encryptVideoPlayerView == null) {
        break missingId;
      }

      return new EncryptVideoPlayBinding((LinearLayout) rootView, encryptVideoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EncryptVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EncryptVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_encrypt_video_play, parent, false);
    // addView uses the layout params that inflate derived from parent, because parent was passed
    // to inflate even though attachToRoot was false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
