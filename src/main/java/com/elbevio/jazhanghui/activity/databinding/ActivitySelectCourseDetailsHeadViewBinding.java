/*
 * Binds the views of the activity_select_course_details_head_view layout to typed final fields
 * under a ConstraintLayout root. inflate builds the layout, attaches it by hand only on request,
 * and passes the root to bind. bind resolves 23 required children by ID in a fixed order and stops
 * at the first one it cannot find. In that case it throws with that view's resource name;
 * otherwise it returns a binding whose references never change.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elbevio.jazhanghui.activity.R;

/**
 * All fields are final and assigned once in the private constructor, so the set of views is fixed
 * when bind returns.
 */
public final class ActivitySelectCourseDetailsHeadViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout looked up among the root's children, separate from the root itself;
   * llCourseAllNum is a different LinearLayout with its own ID.
   */
  @NonNull
  public final ConstraintLayout consCourseAllNum;

  @NonNull
  public final ImageView imgVideoHolder;

  @NonNull
  public final ImageView ivPySymbolDtCourseDetails;

  @NonNull
  public final ImageView ivPySymbolFaceCourseDetails;

  @NonNull
  public final ImageView ivPySymbolOnlineCourseDetails;

  @NonNull
  public final LinearLayout llCourseAllNum;

  @NonNull
  public final LinearLayout llCourseCultivateTargetInfo;

  @NonNull
  public final LinearLayout llCourseGrade;

  @NonNull
  public final LinearLayout llCourseSuitObject;

  /**
   * A RadioGroup that is looked up separately from rdpShowimg and rdpShowvideo; nothing here ties
   * those two buttons to this group.
   */
  @NonNull
  public final RadioGroup rdgShowtype;

  @NonNull
  public final RadioButton rdpShowimg;

  @NonNull
  public final RadioButton rdpShowvideo;

  /**
   * Typed as ViewPager, so it takes a PagerAdapter and offers page-change listeners; it has no
   * RecyclerView API.
   */
  @NonNull
  public final ViewPager recyHeadViewShow;

  @NonNull
  public final RelativeLayout topVideo;

  @NonNull
  public final TextView tvCourseCultivateTargetInfo;

  /**
   * An ImageView despite the tv prefix, so only image setters apply; calling TextView methods on
   * it does not compile.
   */
  @NonNull
  public final ImageView tvCourseGradeStarLevel;

  @NonNull
  public final TextView tvCourseSuitObject;

  @NonNull
  public final TextView tvCourseSuitObjectInfo;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLastDataCourseLine;

  @NonNull
  public final TextView tvLocationHint;

  @NonNull
  public final TextView tvLocationSetting;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before passing it in.
   */
  private ActivitySelectCourseDetailsHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consCourseAllNum, @NonNull ImageView imgVideoHolder,
      @NonNull ImageView ivPySymbolDtCourseDetails,
      @NonNull ImageView ivPySymbolFaceCourseDetails,
      @NonNull ImageView ivPySymbolOnlineCourseDetails, @NonNull LinearLayout llCourseAllNum,
      @NonNull LinearLayout llCourseCultivateTargetInfo, @NonNull LinearLayout llCourseGrade,
      @NonNull LinearLayout llCourseSuitObject, @NonNull RadioGroup rdgShowtype,
      @NonNull RadioButton rdpShowimg, @NonNull RadioButton rdpShowvideo,
      @NonNull ViewPager recyHeadViewShow, @NonNull RelativeLayout topVideo,
      @NonNull TextView tvCourseCultivateTargetInfo, @NonNull ImageView tvCourseGradeStarLevel,
      @NonNull TextView tvCourseSuitObject, @NonNull TextView tvCourseSuitObjectInfo,
      @NonNull TextView tvIndex, @NonNull TextView tvLastDataCourseLine,
      @NonNull TextView tvLocationHint, @NonNull TextView tvLocationSetting,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.consCourseAllNum = consCourseAllNum;
    this.imgVideoHolder = imgVideoHolder;
    this.ivPySymbolDtCourseDetails = ivPySymbolDtCourseDetails;
    this.ivPySymbolFaceCourseDetails = ivPySymbolFaceCourseDetails;
    this.ivPySymbolOnlineCourseDetails = ivPySymbolOnlineCourseDetails;
    this.llCourseAllNum = llCourseAllNum;
    this.llCourseCultivateTargetInfo = llCourseCultivateTargetInfo;
    this.llCourseGrade = llCourseGrade;
    this.llCourseSuitObject = llCourseSuitObject;
    this.rdgShowtype = rdgShowtype;
    this.rdpShowimg = rdpShowimg;
    this.rdpShowvideo = rdpShowvideo;
    this.recyHeadViewShow = recyHeadViewShow;
    this.topVideo = topVideo;
    this.tvCourseCultivateTargetInfo = tvCourseCultivateTargetInfo;
    this.tvCourseGradeStarLevel = tvCourseGradeStarLevel;
    this.tvCourseSuitObject = tvCourseSuitObject;
    this.tvCourseSuitObjectInfo = tvCourseSuitObjectInfo;
    this.tvIndex = tvIndex;
    this.tvLastDataCourseLine = tvLastDataCourseLine;
    this.tvLocationHint = tvLocationHint;
    this.tvLocationSetting = tvLocationSetting;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, for use as a content view or to add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so the root has no layout params from a container and is
   * attached to nothing.
   */
  @NonNull
  public static ActivitySelectCourseDetailsHeadViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCourseDetailsHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so its layout params are applied, and always with attachToRoot false. An
    // attaching inflate would return the parent, and the cast in bind would then be applied to the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_select_course_details_head_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. Another root class gets through every
   * lookup and then fails the cast at construction with ClassCastException.
   */
  @NonNull
  public static ActivitySelectCourseDetailsHeadViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it still holds the ID of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out to the error path after the block. The block otherwise ends in
    // return, so the throw runs only on a miss.
    missingId: {
      id = R.id.cons_course_all_num;
      // Checked in field order and stopping at the first null. For example, if cons_course_all_num
      // is found but img_video_holder is not, id stays R.id.img_video_holder and no later view is
      // searched.
      ConstraintLayout consCourseAllNum = ViewBindings.findChildViewById(rootView, id);
      if (consCourseAllNum == null) {
        break missingId;
      }

      id = R.id.img_video_holder;
      ImageView imgVideoHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoHolder == null) {
        break missingId;
      }

      id = R.id.iv_py_symbol_dt_course_details;
      ImageView ivPySymbolDtCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivPySymbolDtCourseDetails == null) {
        break missingId;
      }

      id = R.id.iv_py_symbol_face_course_details;
      ImageView ivPySymbolFaceCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivPySymbolFaceCourseDetails == null) {
        break missingId;
      }

      id = R.id.iv_py_symbol_online_course_details;
      ImageView ivPySymbolOnlineCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivPySymbolOnlineCourseDetails == null) {
        break missingId;
      }

      id = R.id.ll_course_all_num;
      LinearLayout llCourseAllNum = ViewBindings.findChildViewById(rootView, id);
      if (llCourseAllNum == null) {
        break missingId;
      }

      id = R.id.ll_course_cultivate_target_info;
      LinearLayout llCourseCultivateTargetInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCourseCultivateTargetInfo == null) {
        break missingId;
      }

      id = R.id.ll_course_grade;
      LinearLayout llCourseGrade = ViewBindings.findChildViewById(rootView, id);
      if (llCourseGrade == null) {
        break missingId;
      }

      id = R.id.ll_course_suit_object;
      LinearLayout llCourseSuitObject = ViewBindings.findChildViewById(rootView, id);
      if (llCourseSuitObject == null) {
        break missingId;
      }

      id = R.id.rdg_showtype;
      RadioGroup rdgShowtype = ViewBindings.findChildViewById(rootView, id);
      if (rdgShowtype == null) {
        break missingId;
      }

      id = R.id.rdp_showimg;
      RadioButton rdpShowimg = ViewBindings.findChildViewById(rootView, id);
      if (rdpShowimg == null) {
        break missingId;
      }

      id = R.id.rdp_showvideo;
      RadioButton rdpShowvideo = ViewBindings.findChildViewById(rootView, id);
      if (rdpShowvideo == null) {
        break missingId;
      }

      id = R.id.recy_head_view_show;
      // The lookup is typed as ViewPager, so the view at this ID must be a ViewPager for the
      // assignment to hold.
      ViewPager recyHeadViewShow = ViewBindings.findChildViewById(rootView, id);
      if (recyHeadViewShow == null) {
        break missingId;
      }

      id = R.id.top_video;
      RelativeLayout topVideo = ViewBindings.findChildViewById(rootView, id);
      if (topVideo == null) {
        break missingId;
      }

      id = R.id.tv_course_cultivate_target_info;
      TextView tvCourseCultivateTargetInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCultivateTargetInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_grade_star_level;
      // Typed as ImageView, matching the field declared for this ID.
      ImageView tvCourseGradeStarLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseGradeStarLevel == null) {
        break missingId;
      }

      id = R.id.tv_course_suit_object;
      TextView tvCourseSuitObject = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSuitObject == null) {
        break missingId;
      }

      id = R.id.tv_course_suit_object_info;
      TextView tvCourseSuitObjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSuitObjectInfo == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_last_data_course_line;
      TextView tvLastDataCourseLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDataCourseLine == null) {
        break missingId;
      }

      id = R.id.tv_location_hint;
      TextView tvLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHint == null) {
        break missingId;
      }

      id = R.id.tv_location_setting;
      TextView tvLocationSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSetting == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded, so no field of the returned binding is null.
      return new ActivitySelectCourseDetailsHeadViewBinding((ConstraintLayout) rootView,
          consCourseAllNum, imgVideoHolder, ivPySymbolDtCourseDetails,
          ivPySymbolFaceCourseDetails, ivPySymbolOnlineCourseDetails, llCourseAllNum,
          llCourseCultivateTargetInfo, llCourseGrade, llCourseSuitObject, rdgShowtype, rdpShowimg,
          rdpShowvideo, recyHeadViewShow, topVideo, tvCourseCultivateTargetInfo,
          tvCourseGradeStarLevel, tvCourseSuitObject, tvCourseSuitObjectInfo, tvIndex,
          tvLastDataCourseLine, tvLocationHint, tvLocationSetting, tvTitleName);
    }
    // Converts the numeric ID to its package:type/entry name, so the message for a missing
    // tv_title_name ends in id/tv_title_name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without any required view fails at bind time, before any caller can read a field
    // that would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
