/*
 * Holds typed references to the views of the item_sparring_all_teacher layout, one field per id;
 * the class name orders the words differently from the layout name. Both inflate overloads inflate
 * that layout and pass its root to bind, which can also be called on a root inflated elsewhere.
 * bind looks up seventeen child views in a fixed order, breaks out at the first absent one and
 * throws with that id's resource name, so every returned binding has all fields non-null. The
 * fields are final and set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class SparringAllTeacherItemBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it must be a RelativeLayout, because bind casts the root to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHead;

  /**
   * Bound to id item_sparring_all_teacher_ll; its name does not mirror the id suffix the way the
   * other fields do.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSparring;

  @NonNull
  public final LinearLayout llTeaching;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvEnglish;

  /**
   * Separate from tvShortPrice and tvTeachingPrice; each is looked up by its own id, so removing
   * any one from the layout makes bind fail even if the others remain.
   */
  @NonNull
  public final TextView tvLongPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvSections;

  @NonNull
  public final TextView tvShortPrice;

  @NonNull
  public final TextView tvSparring;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvSubjects;

  @NonNull
  public final TextView tvTeaching;

  @NonNull
  public final TextView tvTeachingPrice;

  /**
   * Private, so an instance exists only after bind's seventeen lookups succeed. The argument order
   * here must match both the call in bind and the field assignments: many parameters share the
   * TextView type, so a swap would compile but bind the wrong views.
   */
  private SparringAllTeacherItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemSparringAllTeacherImgHead, @NonNull LinearLayout itemSparringAllTeacherLl,
      @NonNull LinearLayout itemSparringAllTeacherLlContent,
      @NonNull LinearLayout itemSparringAllTeacherLlSparring,
      @NonNull LinearLayout itemSparringAllTeacherLlTeaching,
      @NonNull TextView itemSparringAllTeacherTvEducation,
      @NonNull TextView itemSparringAllTeacherTvEnglish,
      @NonNull TextView itemSparringAllTeacherTvLongPrice,
      @NonNull TextView itemSparringAllTeacherTvName,
      @NonNull TextView itemSparringAllTeacherTvSchool,
      @NonNull TextView itemSparringAllTeacherTvSections,
      @NonNull TextView itemSparringAllTeacherTvShortPrice,
      @NonNull TextView itemSparringAllTeacherTvSparring,
      @NonNull TextView itemSparringAllTeacherTvStyle,
      @NonNull TextView itemSparringAllTeacherTvSubjects,
      @NonNull TextView itemSparringAllTeacherTvTeaching,
      @NonNull TextView itemSparringAllTeacherTvTeachingPrice) {
    this.rootView = rootView;
    this.imgHead = itemSparringAllTeacherImgHead;
    this.llContainer = itemSparringAllTeacherLl;
    this.llContent = itemSparringAllTeacherLlContent;
    this.llSparring = itemSparringAllTeacherLlSparring;
    this.llTeaching = itemSparringAllTeacherLlTeaching;
    this.tvEducation = itemSparringAllTeacherTvEducation;
    this.tvEnglish = itemSparringAllTeacherTvEnglish;
    this.tvLongPrice = itemSparringAllTeacherTvLongPrice;
    this.tvName = itemSparringAllTeacherTvName;
    this.tvSchool = itemSparringAllTeacherTvSchool;
    this.tvSections = itemSparringAllTeacherTvSections;
    this.tvShortPrice = itemSparringAllTeacherTvShortPrice;
    this.tvSparring = itemSparringAllTeacherTvSparring;
    this.tvStyle = itemSparringAllTeacherTvStyle;
    this.tvSubjects = itemSparringAllTeacherTvSubjects;
    this.tvTeaching = itemSparringAllTeacherTvTeaching;
    this.tvTeachingPrice = itemSparringAllTeacherTvTeachingPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SparringAllTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SparringAllTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to build layout params; addView below attaches the root when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sparring_all_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated item root in both branches, never parent.
    return bind(root);
  }

  @NonNull
  public static SparringAllTeacherItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order listed and only the first absent view is reported, so a layout
      // missing both img_head and tv_name reports img_head alone.
      id = R.id.item_sparring_all_teacher_img_head;
      ImageView itemSparringAllTeacherImgHead = rootView.findViewById(id);
      if (itemSparringAllTeacherImgHead == null) {
        break missingId;
      }

      id = R.id.item_sparring_all_teacher_ll;
      LinearLayout itemSparringAllTeacherLl = rootView.findViewById(id);
      if (itemSparringAllTeacherLl == null) {
        break missingId;
      }

      id = R.id.item_sparring_all_teacher_ll_content;
      LinearLayout itemSparringAllTeacherLlContent = rootView.findViewById(id);
      if (itemSparringAllTeacherLlContent == null) {
        break missingId;
      }

      id = R.id.item_sparring_all_teacher_ll_sparring;
      LinearLayout itemSparringAllTeacherLlSparring = rootView.findViewById(id);
      if (itemSparringAllTeacherLlSparring == null) {
        break missingId;
      }

      id = R.id.item_sparring_all_teacher_ll_teaching;
      LinearLayout itemSparringAllTeacherLlTeaching = rootView.findViewById(id);
      if (itemSparringAllTeacherLlTeaching == null) {
        break missingId;
      }

      id = R.id.item_sparring_all_teacher_tv_education;
      TextView itemSparringAllTeacherTvEducation = rootView.findViewById(id);
      if (itemSparringAllTeacherTvEducation == null) {
        break missingId;
      }

      id = R.id.item_sparring_all_teacher_tv_english;
      TextView itemSparringAllTeacherTvEnglish = rootView.findViewById(id);
      if (itemSparringAllTeacherTvEnglish == null) {
        break missingId;
      }

      id = R.id.item_sparring_all_teacher_tv_long_price;
      TextView itemSparringAllTeacherTvLongPrice = rootView.findViewById(id);
      if (itemSparringAllTeacherTvLongPrice == null) {
        break missingId;
      }

      // Reached only when the eight earlier lookups succeeded; if this one fails, id is
      // R.id.item_sparring_all_teacher_tv_name when the block is left.
      id = R.id.item_sparring_all_teacher_tv_name;
      TextView itemSparringAllTeacherTvName = rootView.findViewById(id);
      if (itemSparringAllTeacherTvName == null) {
        break missingId;
      }

      id = R.id.item_sparring_all_teacher_tv_school;
      TextView itemSparringAllTeacherTvSchool = rootView.findViewById(id);
      if (itemSparringAllTeacherTvSchool == null) {
        break missingId;
      }

      id = R.id.item_sparring_all_teacher_tv_sections;
      TextView itemSparringAllTeacherTvSections = rootView.findViewById(id);
      if (itemSparringAllTeacherTvSections == null) {
        break missingId;
      }

      id = R.id.item_sparring_all_teacher_tv_short_price;
      TextView itemSparringAllTeacherTvShortPrice = rootView.findViewById(id);
      if (itemSparringAllTeacherTvShortPrice == null) {
        break missingId;
      }

      id = R.id.item_sparring_all_teacher_tv_sparring;
      TextView itemSparringAllTeacherTvSparring = rootView.findViewById(id);
      if (itemSparringAllTeacherTvSparring == null) {
        break missingId;
      }

      id = R.id.item_sparring_all_teacher_tv_style;
      TextView itemSparringAllTeacherTvStyle = rootView.findViewById(id);
      if (itemSparringAllTeacherTvStyle == null) {
        break missingId;
      }

      id = R.id.item_sparring_all_teacher_tv_subjects;
      TextView itemSparringAllTeacherTvSubjects = rootView.findViewById(id);
      if (itemSparringAllTeacherTvSubjects == null) {
        break missingId;
      }

      id = R.id.item_sparring_all_teacher_tv_teaching;
      TextView itemSparringAllTeacherTvTeaching = rootView.findViewById(id);
      if (itemSparringAllTeacherTvTeaching == null) {
        break missingId;
      }

      // This is the last lookup; if it passes, every field can be filled and the return below
      // runs.
      id = R.id.item_sparring_all_teacher_tv_teaching_price;
      TextView itemSparringAllTeacherTvTeachingPrice = rootView.findViewById(id);
      if (itemSparringAllTeacherTvTeachingPrice == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout and throws ClassCastException for any other root type;
      // the arguments go in the same order as the constructor's parameters.
      return new SparringAllTeacherItemBinding((RelativeLayout) rootView,
          itemSparringAllTeacherImgHead, itemSparringAllTeacherLl, itemSparringAllTeacherLlContent,
          itemSparringAllTeacherLlSparring, itemSparringAllTeacherLlTeaching,
          itemSparringAllTeacherTvEducation, itemSparringAllTeacherTvEnglish,
          itemSparringAllTeacherTvLongPrice, itemSparringAllTeacherTvName,
          itemSparringAllTeacherTvSchool, itemSparringAllTeacherTvSections,
          itemSparringAllTeacherTvShortPrice, itemSparringAllTeacherTvSparring,
          itemSparringAllTeacherTvStyle, itemSparringAllTeacherTvSubjects,
          itemSparringAllTeacherTvTeaching, itemSparringAllTeacherTvTeachingPrice);
    }
    // Turns the int id left by the break into its resource name for the message; throwing means a
    // binding with null fields is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
