/*
 * Holds references to ten child views of the activity_add_course layout under its RelativeLayout
 * root, so callers read fields instead of repeating lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind looks each child up by ID in a fixed order, casts the root
 * and calls the private constructor. It stops at the first ID it cannot find and throws a
 * NullPointerException naming that resource, so a binding is only built with every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.bar.TitleBar;

public final class AddCourseBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText introduceEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView typeView;

  /**
   * Only bind calls this, and only after every lookup has succeeded; the parameters map one to one
   * onto the public fields in declaration order.
   */
  private AddCourseBinding(@NonNull RelativeLayout rootView, @NonNull EditText addCourseEdtIntroduce,
      @NonNull EditText addCourseEdtName, @NonNull EditText addCourseEdtPrice,
      @NonNull FrameLayout addCourseFlTop, @NonNull LinearLayout addCourseLlBottom,
      @NonNull LinearLayout addCourseLlType, @NonNull NestedScrollView addCourseSvContent,
      @NonNull TitleBar addCourseTitleBar, @NonNull TextView addCourseTvConfirm,
      @NonNull TextView addCourseTvType) {
    this.root = rootView;
    this.introduceEdit = addCourseEdtIntroduce;
    this.nameEdit = addCourseEdtName;
    this.priceEdit = addCourseEdtPrice;
    this.topFrame = addCourseFlTop;
    this.bottomLayout = addCourseLlBottom;
    this.typeLayout = addCourseLlType;
    this.scrollView = addCourseSvContent;
    this.titleBar = addCourseTitleBar;
    this.confirmView = addCourseTvConfirm;
    this.typeView = addCourseTvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Attaching is done by hand below, which means parent must be non-null whenever attachToParent
    // is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_add_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw. Lookups run in a fixed order, so if both the name and price fields
    // were absent, id would still hold add_course_edt_name at the break, and that name is what
    // gets reported.
    missingId: {
      id = R.id.add_course_edt_introduce;
      EditText addCourseEdtIntroduce = rootView.findViewById(id);
      if (addCourseEdtIntroduce == null) {
        break missingId;
      }

      id = R.id.add_course_edt_name;
      EditText addCourseEdtName = rootView.findViewById(id);
      if (addCourseEdtName == null) {
        break missingId;
      }

      id = R.id.add_course_edt_price;
      EditText addCourseEdtPrice = rootView.findViewById(id);
      if (addCourseEdtPrice == null) {
        break missingId;
      }

      id = R.id.add_course_fl_top;
      FrameLayout addCourseFlTop = rootView.findViewById(id);
      if (addCourseFlTop == null) {
        break missingId;
      }

      id = R.id.add_course_ll_bottom;
      LinearLayout addCourseLlBottom = rootView.findViewById(id);
      if (addCourseLlBottom == null) {
        break missingId;
      }

      id = R.id.add_course_ll_type;
      LinearLayout addCourseLlType = rootView.findViewById(id);
      if (addCourseLlType == null) {
        break missingId;
      }

      id = R.id.add_course_sv_content;
      NestedScrollView addCourseSvContent = rootView.findViewById(id);
      if (addCourseSvContent == null) {
        break missingId;
      }

      id = R.id.add_course_title_bar;
      TitleBar addCourseTitleBar = rootView.findViewById(id);
      if (addCourseTitleBar == null) {
        break missingId;
      }

      id = R.id.add_course_tv_confirm;
      TextView addCourseTvConfirm = rootView.findViewById(id);
      if (addCourseTvConfirm == null) {
        break missingId;
      }

      id = R.id.add_course_tv_type;
      TextView addCourseTvType = rootView.findViewById(id);
      if (addCourseTvType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AddCourseBinding((RelativeLayout) rootView, addCourseEdtIntroduce, addCourseEdtName,
          addCourseEdtPrice, addCourseFlTop, addCourseLlBottom, addCourseLlType, addCourseSvContent,
          addCourseTitleBar, addCourseTvConfirm, addCourseTvType);
    }
    // Reached only after a break; getResourceName turns the integer id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
