/*
 * Binds the ps_custom_title_bar views: three ImageViews, two RelativeLayouts, a cancel TextView, a
 * MarqueeTextView title and three plain Views. It has no inflate overload that returns a detached
 * root. Instead, inflateInto inflates the layout straight into a given parent and then binds that
 * parent, so getRoot returns the container rather than a view of the layout itself. bind searches
 * ten ids in order from the given root and throws with the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.luck.picture.lib.widget.MarqueeTextView;

import java.util.Objects;

public final class TitleBarBinding implements ViewBinding {
  /**
   * Held as a plain View since bind accepts any container and, when called from inflateInto,
   * receives the parent rather than a layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final RelativeLayout albumBg;

  /**
   * Kept as a View with no narrower type, matching the uncast lookup of ps_rl_album_click.
   */
  @NonNull
  public final View albumClick;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final MarqueeTextView tvTitle;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final View titleBarLine;

  @NonNull
  public final View topStatusBar;

  private TitleBarBinding(@NonNull View rootView, @NonNull ImageView psIvArrow,
      @NonNull ImageView psIvDelete, @NonNull ImageView psIvLeftBack,
      @NonNull RelativeLayout psRlAlbumBg, @NonNull View psRlAlbumClick,
      @NonNull TextView psTvCancel, @NonNull MarqueeTextView psTvTitle,
      @NonNull RelativeLayout rlTitleBar, @NonNull View titleBarLine, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.ivArrow = psIvArrow;
    this.ivDelete = psIvDelete;
    this.ivLeftBack = psIvLeftBack;
    this.albumBg = psRlAlbumBg;
    this.albumClick = psRlAlbumClick;
    this.tvCancel = psTvCancel;
    this.tvTitle = psTvTitle;
    this.rlTitleBar = rlTitleBar;
    this.titleBarLine = titleBarLine;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ten lookups in field order; the first null stops the block and leaves its id in id for the
    // message.
    missingId: {
      id = R.id.ps_iv_arrow;
      ImageView psIvArrow = (ImageView) rootView.findViewById(id);
      if (psIvArrow == null) {
        break missingId;
      }

      id = R.id.ps_iv_delete;
      ImageView psIvDelete = (ImageView) rootView.findViewById(id);
      if (psIvDelete == null) {
        break missingId;
      }

      id = R.id.ps_iv_left_back;
      ImageView psIvLeftBack = (ImageView) rootView.findViewById(id);
      if (psIvLeftBack == null) {
        break missingId;
      }

      id = R.id.ps_rl_album_bg;
      RelativeLayout psRlAlbumBg = (RelativeLayout) rootView.findViewById(id);
      if (psRlAlbumBg == null) {
        break missingId;
      }

      id = R.id.ps_rl_album_click;
      // Looked up without a cast, so any View type with this id is accepted; the same holds for
      // title_bar_line and top_status_bar.
      View psRlAlbumClick = rootView.findViewById(id);
      if (psRlAlbumClick == null) {
        break missingId;
      }

      id = R.id.ps_tv_cancel;
      TextView psTvCancel = (TextView) rootView.findViewById(id);
      if (psTvCancel == null) {
        break missingId;
      }

      id = R.id.ps_tv_title;
      MarqueeTextView psTvTitle = (MarqueeTextView) rootView.findViewById(id);
      if (psTvTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = (RelativeLayout) rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_line;
      View titleBarLine = rootView.findViewById(id);
      if (titleBarLine == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = rootView.findViewById(id);
      if (topStatusBar == null) {
        break missingId;
      }

      // rootView is passed through uncast, so bind works on any view that contains all ten ids.
      return new TitleBarBinding(rootView, psIvArrow, psIvDelete, psIvLeftBack, psRlAlbumBg,
          psRlAlbumClick, psTvCancel, psTvTitle, rlTitleBar, titleBarLine, topStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TitleBarBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Given a non-null root and no attach flag, the inflater adds the layout to parent. The ids
    // are then searched from parent down.
    inflater.inflate(R.layout.ps_custom_title_bar, parent);
    return TitleBarBinding.bind(parent);
  }
}
