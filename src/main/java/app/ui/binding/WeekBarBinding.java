/*
 * Wraps the custom_week_bar layout with no child fields, keeping only a root view. inflateInto
 * inflates the layout into the given parent and binds that parent, so getRoot returns the
 * container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import java.util.Objects;

public final class WeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekBarBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation bind performs.
    Objects.requireNonNull(rootView, "rootView");
    return new WeekBarBinding(rootView);
  }

  @NonNull
  public static WeekBarBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_week_bar, parent);
    return WeekBarBinding.bind(parent);
  }
}
