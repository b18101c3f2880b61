/*
 * Binds the image_preview_activity layout, whose root is a FrameLayout, to a CircleIndicator, an
 * AppCompatTextView and a PhotoViewPager. The inflate methods create the root and call bind, which
 * checks the three children in order and throws at the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.PhotoViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class ImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final AppCompatTextView indicatorText;

  @NonNull
  public final PhotoViewPager pager;

  private ImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull CircleIndicator indicator,
      @NonNull AppCompatTextView indicatorText, @NonNull PhotoViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.indicatorText = indicatorText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when attachToParent is set, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.image_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.ci_image_preview_indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_image_preview_indicator;
      AppCompatTextView indicatorText = rootView.findViewById(id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.vp_image_preview_pager;
      PhotoViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a FrameLayout fails the
      // cast here.
      return new ImagePreviewBinding((FrameLayout) rootView, indicator, indicatorText, pager);
    }
    // If the pager is the missing view, id is R.id.vp_image_preview_pager here, since each id is
    // assigned just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
