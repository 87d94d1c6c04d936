/*
 * Holds typed references to the views of the course item layout, so callers can set text, images,
 * visibility and listeners without doing their own id lookups. A caller gets an instance from
 * inflate or from bind. inflate adds the layout's views straight into a given parent and then
 * binds that parent. bind works on a view that already contains those views: it looks up each
 * required child by resource id and either builds the binding from the full set or throws, naming
 * the first id it could not find. An instance keeps no state beyond these final references.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.classroom.R;

import java.util.Objects;

/**
 * Every field is final and set once by the private constructor, so inflate and bind are the only
 * ways to get an instance. A binding stays tied to the view tree it was built from, and a new tree
 * needs a new call to bind.
 */
@SuppressWarnings("all")
public final class ClassroomViewCourseItemBinding implements ViewBinding {
  /**
   * The root here is the view passed to bind, which after inflate is the caller's parent, not a
   * view created from the layout file.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accompanyStatus;

  /**
   * Declared as plain View, so whatever view class the layout uses under base_bg fits here; a
   * caller needing a subtype must cast it.
   */
  @NonNull
  public final View baseBg;

  @NonNull
  public final View bgAccompany;

  @NonNull
  public final RelativeLayout bgClassTimeRemind;

  @NonNull
  public final View bgClassTimeRemindClickView;

  @NonNull
  public final TextView btnCanncelTopping;

  @NonNull
  public final TextView btnTopping;

  @NonNull
  public final LinearLayout cancelToppingContainer;

  /**
   * classSourceList, courseLabel and tvDate share this LabelTextView type; the binding only hands
   * out the references and calls nothing on them.
   */
  @NonNull
  public final LabelTextView classSourceList;

  @NonNull
  public final TextView classTimeRemind;

  @NonNull
  public final ImageView classTimeRemindArrow;

  @NonNull
  public final LabelTextView courseLabel;

  @NonNull
  public final ImageView foldCourseIcon;

  @NonNull
  public final TextView foldCourseTag;

  @NonNull
  public final ImageView hasStudyIcon;

  @NonNull
  public final TextView hasStudyTag;

  /**
   * Unlike the ImageView fields this is a LottieAnimationView; the binding neither loads an
   * animation into it nor starts or stops it, so playback is left to the caller.
   */
  @NonNull
  public final LottieAnimationView icAccompanying;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView ivCanncelToppingIcon;

  @NonNull
  public final ImageView ivClassEnd;

  @NonNull
  public final ImageView ivLiveAnim;

  @NonNull
  public final ImageView ivToppingIcon;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llFoldCourse;

  @NonNull
  public final LinearLayout llHasComplete;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView parentMeeting;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView, and without them it shows
   * no items.
   */
  @NonNull
  public final RecyclerView rvClassTeacher;

  @NonNull
  public final Space spaceBellowLine;

  /**
   * If the layout declares a class other than StudyRoomItemView under study_room_view, bind fails
   * with a ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final StudyRoomItemView studyRoomView;

  @NonNull
  public final Space teacherTopSpace;

  @NonNull
  public final LinearLayout toppingContainer;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final LabelTextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToppingMark;

  @NonNull
  public final View vSplitLine;

  private ClassroomViewCourseItemBinding(@NonNull View rootView, @NonNull TextView accompanyStatus,
      @NonNull View baseBg, @NonNull View bgAccompany, @NonNull RelativeLayout bgClassTimeRemind,
      @NonNull View bgClassTimeRemindClickView, @NonNull TextView btnCanncelTopping,
      @NonNull TextView btnTopping, @NonNull LinearLayout cancelToppingContainer,
      @NonNull LabelTextView classSourceList, @NonNull TextView classTimeRemind,
      @NonNull ImageView classTimeRemindArrow, @NonNull LabelTextView courseLabel,
      @NonNull ImageView foldCourseIcon, @NonNull TextView foldCourseTag,
      @NonNull ImageView hasStudyIcon, @NonNull TextView hasStudyTag,
      @NonNull LottieAnimationView icAccompanying, @NonNull ImageView imgCollect,
      @NonNull ImageView ivCanncelToppingIcon, @NonNull ImageView ivClassEnd,
      @NonNull ImageView ivLiveAnim, @NonNull ImageView ivToppingIcon,
      @NonNull LinearLayout layoutStatus, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llFoldCourse, @NonNull LinearLayout llHasComplete,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView parentMeeting,
      @NonNull RecyclerView rvClassTeacher, @NonNull Space spaceBellowLine,
      @NonNull StudyRoomItemView studyRoomView, @NonNull Space teacherTopSpace,
      @NonNull LinearLayout toppingContainer, @NonNull TextView tvCollect,
      @NonNull LabelTextView tvDate, @NonNull TextView tvTime, @NonNull TextView tvToppingMark,
      @NonNull View vSplitLine) {
    this.rootView = rootView;
    this.accompanyStatus = accompanyStatus;
    this.baseBg = baseBg;
    this.bgAccompany = bgAccompany;
    this.bgClassTimeRemind = bgClassTimeRemind;
    this.bgClassTimeRemindClickView = bgClassTimeRemindClickView;
    this.btnCanncelTopping = btnCanncelTopping;
    this.btnTopping = btnTopping;
    this.cancelToppingContainer = cancelToppingContainer;
    this.classSourceList = classSourceList;
    this.classTimeRemind = classTimeRemind;
    this.classTimeRemindArrow = classTimeRemindArrow;
    this.courseLabel = courseLabel;
    this.foldCourseIcon = foldCourseIcon;
    this.foldCourseTag = foldCourseTag;
    this.hasStudyIcon = hasStudyIcon;
    this.hasStudyTag = hasStudyTag;
    this.icAccompanying = icAccompanying;
    this.imgCollect = imgCollect;
    this.ivCanncelToppingIcon = ivCanncelToppingIcon;
    this.ivClassEnd = ivClassEnd;
    this.ivLiveAnim = ivLiveAnim;
    this.ivToppingIcon = ivToppingIcon;
    this.layoutStatus = layoutStatus;
    this.llCollect = llCollect;
    this.llFoldCourse = llFoldCourse;
    this.llHasComplete = llHasComplete;
    this.mainContainer = mainContainer;
    this.parentMeeting = parentMeeting;
    this.rvClassTeacher = rvClassTeacher;
    this.spaceBellowLine = spaceBellowLine;
    this.studyRoomView = studyRoomView;
    this.teacherTopSpace = teacherTopSpace;
    this.toppingContainer = toppingContainer;
    this.tvCollect = tvCollect;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvToppingMark = tvToppingMark;
    this.vSplitLine = vSplitLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind; after inflate(inflater, parent) that is the parent itself,
    // which may also contain views that are not from this layout.
    return rootView;
  }

  /**
   * Inflates the layout with parent as the root, which attaches its top-level views to parent at
   * once, then binds parent itself so the lookups search everything under it. No overload here
   * inflates without a parent or defers attaching.
   */
  @NonNull
  public static ClassroomViewCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with a NullPointerException carrying the message "parent";
    // without this check, bind would receive null.
    Objects.requireNonNull(parent, "parent");
    // The return value is not needed: with a non-null root, LayoutInflater.inflate returns that
    // root, which is parent itself.
    inflater.inflate(R.layout.classroom_view_course_item, parent);
    return bind(parent);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself, so
   * every required id must sit below it. Lookups run in field order, and the first miss ends the
   * search.
   */
  @NonNull
  public static ClassroomViewCourseItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // break missingId jumps to the first statement after this block; the successful path never
    // gets there because the block ends with a return.
    missingId: {
      // Each step assigns id before its lookup, so the id reported on failure is the one just
      // searched; moving an assignment below its lookup would blame the previous view.
      id = R.id.accompanyStatus;
      // The found view is cast to the declared type on assignment, so a view of the wrong class
      // under this id throws ClassCastException, not the missing-id error.
      TextView accompanyStatus = ViewBindings.findChildViewById(rootView, id);
      if (accompanyStatus == null) {
        break missingId;
      }

      // The resource id is base_bg while the field is baseBg, so searching the layout for the
      // field name will not find this view.
      id = R.id.base_bg;
      View baseBg = ViewBindings.findChildViewById(rootView, id);
      if (baseBg == null) {
        break missingId;
      }

      id = R.id.bgAccompany;
      View bgAccompany = ViewBindings.findChildViewById(rootView, id);
      if (bgAccompany == null) {
        break missingId;
      }

      id = R.id.bgClassTimeRemind;
      RelativeLayout bgClassTimeRemind = ViewBindings.findChildViewById(rootView, id);
      if (bgClassTimeRemind == null) {
        break missingId;
      }

      id = R.id.bgClassTimeRemindClickView;
      View bgClassTimeRemindClickView = ViewBindings.findChildViewById(rootView, id);
      if (bgClassTimeRemindClickView == null) {
        break missingId;
      }

      id = R.id.btnCanncelTopping;
      TextView btnCanncelTopping = ViewBindings.findChildViewById(rootView, id);
      if (btnCanncelTopping == null) {
        break missingId;
      }

      id = R.id.btnTopping;
      TextView btnTopping = ViewBindings.findChildViewById(rootView, id);
      if (btnTopping == null) {
        break missingId;
      }

      id = R.id.cancelToppingContainer;
      LinearLayout cancelToppingContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelToppingContainer == null) {
        break missingId;
      }

      id = R.id.classSourceList;
      LabelTextView classSourceList = ViewBindings.findChildViewById(rootView, id);
      if (classSourceList == null) {
        break missingId;
      }

      id = R.id.classTimeRemind;
      TextView classTimeRemind = ViewBindings.findChildViewById(rootView, id);
      if (classTimeRemind == null) {
        break missingId;
      }

      id = R.id.classTimeRemindArrow;
      ImageView classTimeRemindArrow = ViewBindings.findChildViewById(rootView, id);
      if (classTimeRemindArrow == null) {
        break missingId;
      }

      id = R.id.courseLabel;
      LabelTextView courseLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseLabel == null) {
        break missingId;
      }

      id = R.id.foldCourseIcon;
      ImageView foldCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (foldCourseIcon == null) {
        break missingId;
      }

      id = R.id.foldCourseTag;
      TextView foldCourseTag = ViewBindings.findChildViewById(rootView, id);
      if (foldCourseTag == null) {
        break missingId;
      }

      id = R.id.hasStudyIcon;
      ImageView hasStudyIcon = ViewBindings.findChildViewById(rootView, id);
      if (hasStudyIcon == null) {
        break missingId;
      }

      id = R.id.hasStudyTag;
      TextView hasStudyTag = ViewBindings.findChildViewById(rootView, id);
      if (hasStudyTag == null) {
        break missingId;
      }

      id = R.id.icAccompanying;
      LottieAnimationView icAccompanying = ViewBindings.findChildViewById(rootView, id);
      if (icAccompanying == null) {
        break missingId;
      }

      id = R.id.imgCollect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.ivCanncelToppingIcon;
      ImageView ivCanncelToppingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCanncelToppingIcon == null) {
        break missingId;
      }

      id = R.id.ivClassEnd;
      ImageView ivClassEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivClassEnd == null) {
        break missingId;
      }

      id = R.id.ivLiveAnim;
      ImageView ivLiveAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveAnim == null) {
        break missingId;
      }

      id = R.id.ivToppingIcon;
      ImageView ivToppingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToppingIcon == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llFoldCourse;
      LinearLayout llFoldCourse = ViewBindings.findChildViewById(rootView, id);
      if (llFoldCourse == null) {
        break missingId;
      }

      id = R.id.llHasComplete;
      LinearLayout llHasComplete = ViewBindings.findChildViewById(rootView, id);
      if (llHasComplete == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.parentMeeting;
      TextView parentMeeting = ViewBindings.findChildViewById(rootView, id);
      if (parentMeeting == null) {
        break missingId;
      }

      id = R.id.rvClassTeacher;
      RecyclerView rvClassTeacher = ViewBindings.findChildViewById(rootView, id);
      if (rvClassTeacher == null) {
        break missingId;
      }

      // More snake_case ids: space_bellow_line here and study_room_view just below feed the
      // camelCase fields spaceBellowLine and studyRoomView.
      id = R.id.space_bellow_line;
      Space spaceBellowLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceBellowLine == null) {
        break missingId;
      }

      id = R.id.study_room_view;
      StudyRoomItemView studyRoomView = ViewBindings.findChildViewById(rootView, id);
      if (studyRoomView == null) {
        break missingId;
      }

      id = R.id.teacherTopSpace;
      Space teacherTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (teacherTopSpace == null) {
        break missingId;
      }

      id = R.id.toppingContainer;
      LinearLayout toppingContainer = ViewBindings.findChildViewById(rootView, id);
      if (toppingContainer == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvDate;
      LabelTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvToppingMark;
      TextView tvToppingMark = ViewBindings.findChildViewById(rootView, id);
      if (tvToppingMark == null) {
        break missingId;
      }

      // This is the last lookup; the constructor call below runs only if every earlier check has
      // passed.
      id = R.id.vSplitLine;
      View vSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (vSplitLine == null) {
        break missingId;
      }

      // The (View) cast changes nothing because rootView is already a View; the arguments follow
      // the constructor's parameter order exactly.
      return new ClassroomViewCourseItemBinding((View) rootView, accompanyStatus, baseBg,
          bgAccompany, bgClassTimeRemind, bgClassTimeRemindClickView, btnCanncelTopping, btnTopping,
          cancelToppingContainer, classSourceList, classTimeRemind, classTimeRemindArrow,
          courseLabel, foldCourseIcon, foldCourseTag, hasStudyIcon, hasStudyTag, icAccompanying,
          imgCollect, ivCanncelToppingIcon, ivClassEnd, ivLiveAnim, ivToppingIcon, layoutStatus,
          llCollect, llFoldCourse, llHasComplete, mainContainer, parentMeeting, rvClassTeacher,
          spaceBellowLine, studyRoomView, teacherTopSpace, toppingContainer, tvCollect, tvDate,
          tvTime, tvToppingMark, vSplitLine);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full name in the
    // form package:id/entry, so the message names the view instead of a number. The local String
    // and the block label share the name missingId, which Java allows because labels have their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that want to catch it must catch
    // that type. Only the first missing id is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
