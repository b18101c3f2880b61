/*
 * Binds the views of the activity_teacher_data layout to typed final fields, so callers can use
 * them without repeated lookups. Callers get an instance in one of two ways: inflate builds the
 * layout and passes its root to bind, or bind is called on a view tree they already hold. bind
 * looks up each required id in turn under the root, treats the root itself as a RelativeLayout,
 * and hands every view to the private constructor, which stores them. If any lookup returns null,
 * no instance is made and a NullPointerException names the missing resource. The fields never
 * change after construction, so they always refer to the tree that was passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

/**
 * One instance holds one view tree. Keep it only as long as that tree is in use, because every
 * field points into it.
 */
public final class TeacherDataBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout. getRoot returns it, and
   * teacherDataRlMain refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each EditText field from here to teacherDataEdtWechat is filled from the id with the matching
   * snake_case name, for example teacher_data_edt_attached. The order of declaration matches the
   * order of lookups in bind.
   */
  @NonNull
  public final EditText teacherDataEdtAttached;

  @NonNull
  public final EditText teacherDataEdtDoctor;

  @NonNull
  public final EditText teacherDataEdtIntroduction;

  @NonNull
  public final EditText teacherDataEdtMaster;

  @NonNull
  public final EditText teacherDataEdtName;

  @NonNull
  public final EditText teacherDataEdtPhone;

  @NonNull
  public final EditText teacherDataEdtUndergraduate;

  @NonNull
  public final EditText teacherDataEdtWechat;

  /**
   * This is the only FrameLayout in the binding. bind finds it by teacher_data_fl_title.
   */
  @NonNull
  public final FrameLayout teacherDataFlTitle;

  @NonNull
  public final ImageView teacherDataImgAttached;

  @NonNull
  public final ImageView teacherDataImgAudit;

  @NonNull
  public final ImageView teacherDataImgCity;

  @NonNull
  public final ImageView teacherDataImgDel;

  @NonNull
  public final ImageView teacherDataImgDoctor;

  @NonNull
  public final ImageView teacherDataImgEducation;

  @NonNull
  public final ImageView teacherDataImgFemale;

  @NonNull
  public final ImageView teacherDataImgGender;

  @NonNull
  public final ImageView teacherDataImgHave;

  /**
   * This field is declared as AppCompatImageView, unlike its ImageView neighbours. The view with
   * id teacher_data_img_head must therefore be that class or a subclass, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView teacherDataImgHead;

  @NonNull
  public final ImageView teacherDataImgMale;

  @NonNull
  public final ImageView teacherDataImgMaster;

  @NonNull
  public final ImageView teacherDataImgName;

  @NonNull
  public final ImageView teacherDataImgPhone;

  @NonNull
  public final ImageView teacherDataImgPlay;

  @NonNull
  public final ImageView teacherDataImgProfessionalTitle;

  @NonNull
  public final ImageView teacherDataImgUndergraduate;

  @NonNull
  public final ImageView teacherDataImgUploadPhoto;

  @NonNull
  public final ImageView teacherDataImgUploadVideo;

  @NonNull
  public final ImageView teacherDataImgVideo;

  @NonNull
  public final ImageView teacherDataImgWechat;

  @NonNull
  public final ImageView teacherDataImgWithout;

  @NonNull
  public final LinearLayout teacherDataLlAudit;

  @NonNull
  public final LinearLayout teacherDataLlAvatar;

  @NonNull
  public final LinearLayout teacherDataLlBottom;

  @NonNull
  public final LinearLayout teacherDataLlFemale;

  @NonNull
  public final LinearLayout teacherDataLlHave;

  @NonNull
  public final LinearLayout teacherDataLlMale;

  @NonNull
  public final LinearLayout teacherDataLlWithout;

  /**
   * No id lookup fills this field. bind stores the root view itself here, so it and getRoot give
   * the same object.
   */
  @NonNull
  public final RelativeLayout teacherDataRlMain;

  @NonNull
  public final RelativeLayout teacherDataRlVideo;

  /**
   * The binding only holds the two RecyclerView lists. It attaches no adapter and no layout
   * manager to either of them.
   */
  @NonNull
  public final RecyclerView teacherDataRvAlbum;

  @NonNull
  public final RecyclerView teacherDataRvTargetCrowd;

  /**
   * This scroll container is found by teacher_data_sv_main like any other child. It is a separate
   * view from the RelativeLayout root.
   */
  @NonNull
  public final NestedScrollView teacherDataSvMain;

  @NonNull
  public final TextView teacherDataTvApply;

  @NonNull
  public final TextView teacherDataTvAudit;

  @NonNull
  public final TextView teacherDataTvCity;

  @NonNull
  public final TextView teacherDataTvClick;

  @NonNull
  public final TextView teacherDataTvDelVideo;

  @NonNull
  public final TextView teacherDataTvEducation;

  @NonNull
  public final TextView teacherDataTvFemale;

  @NonNull
  public final TextView teacherDataTvGender;

  @NonNull
  public final TextView teacherDataTvIntroductionInto;

  @NonNull
  public final TextView teacherDataTvMale;

  @NonNull
  public final TextView teacherDataTvProfessionalDirection;

  @NonNull
  public final TextView teacherDataTvProfessionalTitle;

  @NonNull
  public final TextView teacherDataTvTargetCrowd;

  @NonNull
  public final TextView teacherDataTvUploadPhoto;

  @NonNull
  public final TextView teacherDataTvUploadVideo;

  /**
   * The constructor is private, so bind is the only way to get an instance. It takes many
   * parameters of the same type in a fixed order. Swapping two ImageView arguments here or in
   * bind's call would still compile but would bind the wrong views.
   */
  private TeacherDataBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText teacherDataEdtAttached, @NonNull EditText teacherDataEdtDoctor,
      @NonNull EditText teacherDataEdtIntroduction, @NonNull EditText teacherDataEdtMaster,
      @NonNull EditText teacherDataEdtName, @NonNull EditText teacherDataEdtPhone,
      @NonNull EditText teacherDataEdtUndergraduate, @NonNull EditText teacherDataEdtWechat,
      @NonNull FrameLayout teacherDataFlTitle, @NonNull ImageView teacherDataImgAttached,
      @NonNull ImageView teacherDataImgAudit, @NonNull ImageView teacherDataImgCity,
      @NonNull ImageView teacherDataImgDel, @NonNull ImageView teacherDataImgDoctor,
      @NonNull ImageView teacherDataImgEducation, @NonNull ImageView teacherDataImgFemale,
      @NonNull ImageView teacherDataImgGender, @NonNull ImageView teacherDataImgHave,
      @NonNull AppCompatImageView teacherDataImgHead, @NonNull ImageView teacherDataImgMale,
      @NonNull ImageView teacherDataImgMaster, @NonNull ImageView teacherDataImgName,
      @NonNull ImageView teacherDataImgPhone, @NonNull ImageView teacherDataImgPlay,
      @NonNull ImageView teacherDataImgProfessionalTitle,
      @NonNull ImageView teacherDataImgUndergraduate, @NonNull ImageView teacherDataImgUploadPhoto,
      @NonNull ImageView teacherDataImgUploadVideo, @NonNull ImageView teacherDataImgVideo,
      @NonNull ImageView teacherDataImgWechat, @NonNull ImageView teacherDataImgWithout,
      @NonNull LinearLayout teacherDataLlAudit, @NonNull LinearLayout teacherDataLlAvatar,
      @NonNull LinearLayout teacherDataLlBottom, @NonNull LinearLayout teacherDataLlFemale,
      @NonNull LinearLayout teacherDataLlHave, @NonNull LinearLayout teacherDataLlMale,
      @NonNull LinearLayout teacherDataLlWithout, @NonNull RelativeLayout teacherDataRlMain,
      @NonNull RelativeLayout teacherDataRlVideo, @NonNull RecyclerView teacherDataRvAlbum,
      @NonNull RecyclerView teacherDataRvTargetCrowd, @NonNull NestedScrollView teacherDataSvMain,
      @NonNull TextView teacherDataTvApply, @NonNull TextView teacherDataTvAudit,
      @NonNull TextView teacherDataTvCity, @NonNull TextView teacherDataTvClick,
      @NonNull TextView teacherDataTvDelVideo, @NonNull TextView teacherDataTvEducation,
      @NonNull TextView teacherDataTvFemale, @NonNull TextView teacherDataTvGender,
      @NonNull TextView teacherDataTvIntroductionInto, @NonNull TextView teacherDataTvMale,
      @NonNull TextView teacherDataTvProfessionalDirection,
      @NonNull TextView teacherDataTvProfessionalTitle, @NonNull TextView teacherDataTvTargetCrowd,
      @NonNull TextView teacherDataTvUploadPhoto, @NonNull TextView teacherDataTvUploadVideo) {
    // These are plain stores with no checks. The @NonNull annotations are not enforced at run
    // time, so the non-null guarantee rests entirely on bind's checks before this call.
    this.rootView = rootView;
    this.teacherDataEdtAttached = teacherDataEdtAttached;
    this.teacherDataEdtDoctor = teacherDataEdtDoctor;
    this.teacherDataEdtIntroduction = teacherDataEdtIntroduction;
    this.teacherDataEdtMaster = teacherDataEdtMaster;
    this.teacherDataEdtName = teacherDataEdtName;
    this.teacherDataEdtPhone = teacherDataEdtPhone;
    this.teacherDataEdtUndergraduate = teacherDataEdtUndergraduate;
    this.teacherDataEdtWechat = teacherDataEdtWechat;
    this.teacherDataFlTitle = teacherDataFlTitle;
    this.teacherDataImgAttached = teacherDataImgAttached;
    this.teacherDataImgAudit = teacherDataImgAudit;
    this.teacherDataImgCity = teacherDataImgCity;
    this.teacherDataImgDel = teacherDataImgDel;
    this.teacherDataImgDoctor = teacherDataImgDoctor;
    this.teacherDataImgEducation = teacherDataImgEducation;
    this.teacherDataImgFemale = teacherDataImgFemale;
    this.teacherDataImgGender = teacherDataImgGender;
    this.teacherDataImgHave = teacherDataImgHave;
    this.teacherDataImgHead = teacherDataImgHead;
    this.teacherDataImgMale = teacherDataImgMale;
    this.teacherDataImgMaster = teacherDataImgMaster;
    this.teacherDataImgName = teacherDataImgName;
    this.teacherDataImgPhone = teacherDataImgPhone;
    this.teacherDataImgPlay = teacherDataImgPlay;
    this.teacherDataImgProfessionalTitle = teacherDataImgProfessionalTitle;
    this.teacherDataImgUndergraduate = teacherDataImgUndergraduate;
    this.teacherDataImgUploadPhoto = teacherDataImgUploadPhoto;
    this.teacherDataImgUploadVideo = teacherDataImgUploadVideo;
    this.teacherDataImgVideo = teacherDataImgVideo;
    this.teacherDataImgWechat = teacherDataImgWechat;
    this.teacherDataImgWithout = teacherDataImgWithout;
    this.teacherDataLlAudit = teacherDataLlAudit;
    this.teacherDataLlAvatar = teacherDataLlAvatar;
    this.teacherDataLlBottom = teacherDataLlBottom;
    this.teacherDataLlFemale = teacherDataLlFemale;
    this.teacherDataLlHave = teacherDataLlHave;
    this.teacherDataLlMale = teacherDataLlMale;
    this.teacherDataLlWithout = teacherDataLlWithout;
    this.teacherDataRlMain = teacherDataRlMain;
    this.teacherDataRlVideo = teacherDataRlVideo;
    this.teacherDataRvAlbum = teacherDataRvAlbum;
    this.teacherDataRvTargetCrowd = teacherDataRvTargetCrowd;
    this.teacherDataSvMain = teacherDataSvMain;
    this.teacherDataTvApply = teacherDataTvApply;
    this.teacherDataTvAudit = teacherDataTvAudit;
    this.teacherDataTvCity = teacherDataTvCity;
    this.teacherDataTvClick = teacherDataTvClick;
    this.teacherDataTvDelVideo = teacherDataTvDelVideo;
    this.teacherDataTvEducation = teacherDataTvEducation;
    this.teacherDataTvFemale = teacherDataTvFemale;
    this.teacherDataTvGender = teacherDataTvGender;
    this.teacherDataTvIntroductionInto = teacherDataTvIntroductionInto;
    this.teacherDataTvMale = teacherDataTvMale;
    this.teacherDataTvProfessionalDirection = teacherDataTvProfessionalDirection;
    this.teacherDataTvProfessionalTitle = teacherDataTvProfessionalTitle;
    this.teacherDataTvTargetCrowd = teacherDataTvTargetCrowd;
    this.teacherDataTvUploadPhoto = teacherDataTvUploadPhoto;
    this.teacherDataTvUploadVideo = teacherDataTvUploadVideo;
  }

  /**
   * This narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * RelativeLayout methods without a cast. They can also pass it to any method that takes a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater cannot build
   * layout params, so the root's layout_ attributes from the XML are not applied until the view is
   * added to a container.
   */
  @NonNull
  public static TeacherDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, its type decides which layout params the inflated root receives.
   * attachToParent only controls whether the root is also added to that parent.
   */
  @NonNull
  public static TeacherDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to LayoutInflater.inflate. When it is false, inflate returns the
    // layout's own root rather than the parent. With true, a non-null parent would be returned
    // instead, and bind would search under it and cast the parent to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_teacher_data, parent, false);
    // The parent is attached here as a separate step so that the value in root stays the inflated
    // layout's root. The lookups in bind start from that root, so they find the same views whether
    // or not it has been attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The views found depend only on the subtree under root, not on the parent.
    return bind(root);
  }

  /**
   * Preconditions: the root must be a RelativeLayout, and every required id must exist on the root
   * or one of its descendants. If an id appears more than once in the tree, findViewById returns
   * only one of those views. Lookups run in a fixed order, so the error names the first missing
   * id. For example, if teacher_data_edt_doctor and teacher_data_tv_apply are both absent, the
   * message names teacher_data_edt_doctor.
   */
  @NonNull
  public static TeacherDataBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // Each break skips the return below and lands on the error code after the block. The label
    // shares the name missingId with a later String local without conflict, because Java keeps
    // labels and variables in separate namespaces.
    missingId: {
      id = R.id.teacher_data_edt_attached;
      // findViewById's generic return type is inferred from the target, here EditText. A view of
      // some other class with this id therefore throws a ClassCastException at this point instead
      // of taking the break.
      EditText teacherDataEdtAttached = rootView.findViewById(id);
      if (teacherDataEdtAttached == null) {
        break missingId;
      }

      id = R.id.teacher_data_edt_doctor;
      EditText teacherDataEdtDoctor = rootView.findViewById(id);
      if (teacherDataEdtDoctor == null) {
        break missingId;
      }

      id = R.id.teacher_data_edt_introduction;
      EditText teacherDataEdtIntroduction = rootView.findViewById(id);
      if (teacherDataEdtIntroduction == null) {
        break missingId;
      }

      id = R.id.teacher_data_edt_master;
      EditText teacherDataEdtMaster = rootView.findViewById(id);
      if (teacherDataEdtMaster == null) {
        break missingId;
      }

      id = R.id.teacher_data_edt_name;
      EditText teacherDataEdtName = rootView.findViewById(id);
      if (teacherDataEdtName == null) {
        break missingId;
      }

      id = R.id.teacher_data_edt_phone;
      EditText teacherDataEdtPhone = rootView.findViewById(id);
      if (teacherDataEdtPhone == null) {
        break missingId;
      }

      id = R.id.teacher_data_edt_undergraduate;
      EditText teacherDataEdtUndergraduate = rootView.findViewById(id);
      if (teacherDataEdtUndergraduate == null) {
        break missingId;
      }

      id = R.id.teacher_data_edt_wechat;
      EditText teacherDataEdtWechat = rootView.findViewById(id);
      if (teacherDataEdtWechat == null) {
        break missingId;
      }

      // The search checks the root and then its descendants, so views at any depth under the root
      // are found.
      id = R.id.teacher_data_fl_title;
      FrameLayout teacherDataFlTitle = rootView.findViewById(id);
      if (teacherDataFlTitle == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_attached;
      ImageView teacherDataImgAttached = rootView.findViewById(id);
      if (teacherDataImgAttached == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_audit;
      ImageView teacherDataImgAudit = rootView.findViewById(id);
      if (teacherDataImgAudit == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_city;
      ImageView teacherDataImgCity = rootView.findViewById(id);
      if (teacherDataImgCity == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_del;
      ImageView teacherDataImgDel = rootView.findViewById(id);
      if (teacherDataImgDel == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_doctor;
      ImageView teacherDataImgDoctor = rootView.findViewById(id);
      if (teacherDataImgDoctor == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_education;
      ImageView teacherDataImgEducation = rootView.findViewById(id);
      if (teacherDataImgEducation == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_female;
      ImageView teacherDataImgFemale = rootView.findViewById(id);
      if (teacherDataImgFemale == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_gender;
      ImageView teacherDataImgGender = rootView.findViewById(id);
      if (teacherDataImgGender == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_have;
      ImageView teacherDataImgHave = rootView.findViewById(id);
      if (teacherDataImgHave == null) {
        break missingId;
      }

      // The target type here is AppCompatImageView. A plain ImageView with this id would be found
      // but then rejected by the cast.
      id = R.id.teacher_data_img_head;
      AppCompatImageView teacherDataImgHead = rootView.findViewById(id);
      if (teacherDataImgHead == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_male;
      ImageView teacherDataImgMale = rootView.findViewById(id);
      if (teacherDataImgMale == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_master;
      ImageView teacherDataImgMaster = rootView.findViewById(id);
      if (teacherDataImgMaster == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_name;
      ImageView teacherDataImgName = rootView.findViewById(id);
      if (teacherDataImgName == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_phone;
      ImageView teacherDataImgPhone = rootView.findViewById(id);
      if (teacherDataImgPhone == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_play;
      ImageView teacherDataImgPlay = rootView.findViewById(id);
      if (teacherDataImgPlay == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_professional_title;
      ImageView teacherDataImgProfessionalTitle = rootView.findViewById(id);
      if (teacherDataImgProfessionalTitle == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_undergraduate;
      ImageView teacherDataImgUndergraduate = rootView.findViewById(id);
      if (teacherDataImgUndergraduate == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_upload_photo;
      ImageView teacherDataImgUploadPhoto = rootView.findViewById(id);
      if (teacherDataImgUploadPhoto == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_upload_video;
      ImageView teacherDataImgUploadVideo = rootView.findViewById(id);
      if (teacherDataImgUploadVideo == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_video;
      ImageView teacherDataImgVideo = rootView.findViewById(id);
      if (teacherDataImgVideo == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_wechat;
      ImageView teacherDataImgWechat = rootView.findViewById(id);
      if (teacherDataImgWechat == null) {
        break missingId;
      }

      id = R.id.teacher_data_img_without;
      ImageView teacherDataImgWithout = rootView.findViewById(id);
      if (teacherDataImgWithout == null) {
        break missingId;
      }

      // From here on the LinearLayout containers are looked up the same way. Only a null result
      // leads to the missing-view error.
      id = R.id.teacher_data_ll_audit;
      LinearLayout teacherDataLlAudit = rootView.findViewById(id);
      if (teacherDataLlAudit == null) {
        break missingId;
      }

      id = R.id.teacher_data_ll_avatar;
      LinearLayout teacherDataLlAvatar = rootView.findViewById(id);
      if (teacherDataLlAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_data_ll_bottom;
      LinearLayout teacherDataLlBottom = rootView.findViewById(id);
      if (teacherDataLlBottom == null) {
        break missingId;
      }

      id = R.id.teacher_data_ll_female;
      LinearLayout teacherDataLlFemale = rootView.findViewById(id);
      if (teacherDataLlFemale == null) {
        break missingId;
      }

      id = R.id.teacher_data_ll_have;
      LinearLayout teacherDataLlHave = rootView.findViewById(id);
      if (teacherDataLlHave == null) {
        break missingId;
      }

      id = R.id.teacher_data_ll_male;
      LinearLayout teacherDataLlMale = rootView.findViewById(id);
      if (teacherDataLlMale == null) {
        break missingId;
      }

      id = R.id.teacher_data_ll_without;
      LinearLayout teacherDataLlWithout = rootView.findViewById(id);
      if (teacherDataLlWithout == null) {
        break missingId;
      }

      // The root is cast without any id check. If it is not a RelativeLayout, a ClassCastException
      // is thrown here. That happens only after all the lookups above have succeeded, so a tree
      // that is both the wrong type and missing an earlier view reports the missing view instead.
      RelativeLayout teacherDataRlMain = (RelativeLayout) rootView;

      // At this point id still holds teacher_data_ll_without from the last lookup. It is
      // reassigned before this lookup's null check, so an error report never names a stale id.
      id = R.id.teacher_data_rl_video;
      RelativeLayout teacherDataRlVideo = rootView.findViewById(id);
      if (teacherDataRlVideo == null) {
        break missingId;
      }

      // Both RecyclerView lookups use the same null check. A view with one of these ids that is
      // not a RecyclerView fails on the cast instead.
      id = R.id.teacher_data_rv_album;
      RecyclerView teacherDataRvAlbum = rootView.findViewById(id);
      if (teacherDataRvAlbum == null) {
        break missingId;
      }

      id = R.id.teacher_data_rv_target_crowd;
      RecyclerView teacherDataRvTargetCrowd = rootView.findViewById(id);
      if (teacherDataRvTargetCrowd == null) {
        break missingId;
      }

      id = R.id.teacher_data_sv_main;
      NestedScrollView teacherDataSvMain = rootView.findViewById(id);
      if (teacherDataSvMain == null) {
        break missingId;
      }

      // The TextView lookups follow in the same pattern. Each one needs its id to exist somewhere
      // under the root.
      id = R.id.teacher_data_tv_apply;
      TextView teacherDataTvApply = rootView.findViewById(id);
      if (teacherDataTvApply == null) {
        break missingId;
      }

      id = R.id.teacher_data_tv_audit;
      TextView teacherDataTvAudit = rootView.findViewById(id);
      if (teacherDataTvAudit == null) {
        break missingId;
      }

      id = R.id.teacher_data_tv_city;
      TextView teacherDataTvCity = rootView.findViewById(id);
      if (teacherDataTvCity == null) {
        break missingId;
      }

      id = R.id.teacher_data_tv_click;
      TextView teacherDataTvClick = rootView.findViewById(id);
      if (teacherDataTvClick == null) {
        break missingId;
      }

      id = R.id.teacher_data_tv_del_video;
      TextView teacherDataTvDelVideo = rootView.findViewById(id);
      if (teacherDataTvDelVideo == null) {
        break missingId;
      }

      id = R.id.teacher_data_tv_education;
      TextView teacherDataTvEducation = rootView.findViewById(id);
      if (teacherDataTvEducation == null) {
        break missingId;
      }

      id = R.id.teacher_data_tv_female;
      TextView teacherDataTvFemale = rootView.findViewById(id);
      if (teacherDataTvFemale == null) {
        break missingId;
      }

      id = R.id.teacher_data_tv_gender;
      TextView teacherDataTvGender = rootView.findViewById(id);
      if (teacherDataTvGender == null) {
        break missingId;
      }

      id = R.id.teacher_data_tv_introduction_into;
      TextView teacherDataTvIntroductionInto = rootView.findViewById(id);
      if (teacherDataTvIntroductionInto == null) {
        break missingId;
      }

      id = R.id.teacher_data_tv_male;
      TextView teacherDataTvMale = rootView.findViewById(id);
      if (teacherDataTvMale == null) {
        break missingId;
      }

      id = R.id.teacher_data_tv_professional_direction;
      TextView teacherDataTvProfessionalDirection = rootView.findViewById(id);
      if (teacherDataTvProfessionalDirection == null) {
        break missingId;
      }

      id = R.id.teacher_data_tv_professional_title;
      TextView teacherDataTvProfessionalTitle = rootView.findViewById(id);
      if (teacherDataTvProfessionalTitle == null) {
        break missingId;
      }

      id = R.id.teacher_data_tv_target_crowd;
      TextView teacherDataTvTargetCrowd = rootView.findViewById(id);
      if (teacherDataTvTargetCrowd == null) {
        break missingId;
      }

      id = R.id.teacher_data_tv_upload_photo;
      TextView teacherDataTvUploadPhoto = rootView.findViewById(id);
      if (teacherDataTvUploadPhoto == null) {
        break missingId;
      }

      // This is the last required id. Once this check passes, every local passed to the
      // constructor is non-null.
      id = R.id.teacher_data_tv_upload_video;
      TextView teacherDataTvUploadVideo = rootView.findViewById(id);
      if (teacherDataTvUploadVideo == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. This argument and teacherDataRlMain are
      // the same object, so both fields share one reference.
      return new TeacherDataBinding((RelativeLayout) rootView, teacherDataEdtAttached,
          teacherDataEdtDoctor, teacherDataEdtIntroduction, teacherDataEdtMaster,
          teacherDataEdtName, teacherDataEdtPhone, teacherDataEdtUndergraduate,
          teacherDataEdtWechat, teacherDataFlTitle, teacherDataImgAttached, teacherDataImgAudit,
          teacherDataImgCity, teacherDataImgDel, teacherDataImgDoctor, teacherDataImgEducation,
          teacherDataImgFemale, teacherDataImgGender, teacherDataImgHave, teacherDataImgHead,
          teacherDataImgMale, teacherDataImgMaster, teacherDataImgName, teacherDataImgPhone,
          teacherDataImgPlay, teacherDataImgProfessionalTitle, teacherDataImgUndergraduate,
          teacherDataImgUploadPhoto, teacherDataImgUploadVideo, teacherDataImgVideo,
          teacherDataImgWechat, teacherDataImgWithout, teacherDataLlAudit, teacherDataLlAvatar,
          teacherDataLlBottom, teacherDataLlFemale, teacherDataLlHave, teacherDataLlMale,
          teacherDataLlWithout, teacherDataRlMain, teacherDataRlVideo, teacherDataRvAlbum,
          teacherDataRvTargetCrowd, teacherDataSvMain, teacherDataTvApply, teacherDataTvAudit,
          teacherDataTvCity, teacherDataTvClick, teacherDataTvDelVideo, teacherDataTvEducation,
          teacherDataTvFemale, teacherDataTvGender, teacherDataTvIntroductionInto,
          teacherDataTvMale, teacherDataTvProfessionalDirection, teacherDataTvProfessionalTitle,
          teacherDataTvTargetCrowd, teacherDataTvUploadPhoto, teacherDataTvUploadVideo);
    }
    // Reached only through a break, when id holds the lookup that returned null. getResourceName
    // gives the full package:type/entry form. It throws Resources.NotFoundException if the value
    // is not a known resource id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null return, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
