/*
 * Wraps the app_img_banner layout, whose root is itself a BGABanner, so the binding exposes that
 * single view both through getRoot and as banner.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import cn.bingoogolapple.bgabanner.BGABanner;

public final class ImgBannerBinding implements ViewBinding {
  @NonNull
  private final BGABanner rootView;

  @NonNull
  public final BGABanner banner;

  private ImgBannerBinding(@NonNull BGABanner rootView, @NonNull BGABanner imgHomeBanner) {
    this.rootView = rootView;
    this.banner = imgHomeBanner;
  }

  @Override
  @NonNull
  public BGABanner getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_img_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgBannerBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no child lookup runs here that would otherwise fail
    // on a null root. The exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the root is the banner. rootView and banner therefore end
    // up as the same object, and a root of another type throws ClassCastException at this cast.
    BGABanner imgHomeBanner = (BGABanner) rootView;
    return new ImgBannerBinding((BGABanner) rootView, imgHomeBanner);
  }
}
