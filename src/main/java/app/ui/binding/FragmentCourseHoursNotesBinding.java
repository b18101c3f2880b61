/*
 * Binds the fragment_course_hours_notes layout: a NestedScrollView root with one TextView,
 * tvCondition, that is looked up by id. Both inflate overloads inflate the layout detached and
 * pass the root to bind. bind throws a NullPointerException naming the id when that TextView is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class FragmentCourseHoursNotesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final TextView tvCondition;

  private FragmentCourseHoursNotesBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView courseHoursNotesTvCondition) {
    this.root = rootView;
    this.tvCondition = courseHoursNotesTvCondition;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCourseHoursNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseHoursNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the NestedScrollView itself; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_course_hours_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseHoursNotesBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns or breaks with id still set to
    // course_hours_notes_tv_condition.
    missingId: {
      id = R.id.course_hours_notes_tv_condition;
      TextView courseHoursNotesTvCondition = rootView.findViewById(id);
      if (courseHoursNotesTvCondition == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here.
      return new FragmentCourseHoursNotesBinding((NestedScrollView) rootView,
          courseHoursNotesTvCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
