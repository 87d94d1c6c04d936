/*
 * Ties the views of one layout, rooted at a ConstraintLayout, to typed final fields so callers can
 * reach them without their own lookups. Callers get an instance from either inflate overload,
 * which both end in bind, or call bind directly on a view tree they already hold. bind looks up
 * twenty child views by resource id in a fixed order and stops at the first one that is absent,
 * throwing with that view's resource name. Only when every lookup succeeds does it hand all of
 * them to the private constructor. The instance holds no other state, and nothing reassigns its
 * fields after construction.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivitySelectCourseDetailsOnLineCourseViewBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it, and it is the same object stored in
   * consItemViewAllView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it and rootView always
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout consItemViewAllView;

  @NonNull
  public final TextView ivDataTimeQuantum;

  @NonNull
  public final TextView ivDataTimeStartTeach;

  @NonNull
  public final ImageView ivFirstTeacherAvatar;

  @NonNull
  public final ImageView ivIconFace;

  @NonNull
  public final ImageView ivSecondTeacherAvatar;

  @NonNull
  public final LinearLayout llCourseName;

  @NonNull
  public final LinearLayout llDataTimeQuantum;

  @NonNull
  public final LinearLayout llDataTimeStartTeach;

  @NonNull
  public final LinearLayout llLocationInfo;

  @NonNull
  public final TextView tvCourseMoney;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCutLine;

  @NonNull
  public final TextView tvCutLineLine;

  @NonNull
  public final TextView tvFirstTeacherName;

  @NonNull
  public final TextView tvFirstTeacherType;

  @NonNull
  public final TextView tvLocationInfo;

  @NonNull
  public final TextView tvSecondTeacherName;

  @NonNull
  public final TextView tvSecondTeacherType;

  @NonNull
  public final TextView tvSurplusCourseNewHint;

  @NonNull
  public final TextView tvSurplusCourseNum;

  private ActivitySelectCourseDetailsOnLineCourseViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consItemViewAllView,
      @NonNull TextView ivDataTimeQuantum, @NonNull TextView ivDataTimeStartTeach,
      @NonNull ImageView ivFirstTeacherAvatar, @NonNull ImageView ivIconFace,
      @NonNull ImageView ivSecondTeacherAvatar, @NonNull LinearLayout llCourseName,
      @NonNull LinearLayout llDataTimeQuantum, @NonNull LinearLayout llDataTimeStartTeach,
      @NonNull LinearLayout llLocationInfo, @NonNull TextView tvCourseMoney,
      @NonNull TextView tvCourseName, @NonNull TextView tvCutLine, @NonNull TextView tvCutLineLine,
      @NonNull TextView tvFirstTeacherName, @NonNull TextView tvFirstTeacherType,
      @NonNull TextView tvLocationInfo, @NonNull TextView tvSecondTeacherName,
      @NonNull TextView tvSecondTeacherType, @NonNull TextView tvSurplusCourseNewHint,
      @NonNull TextView tvSurplusCourseNum) {
    this.rootView = rootView;
    this.consItemViewAllView = consItemViewAllView;
    this.ivDataTimeQuantum = ivDataTimeQuantum;
    this.ivDataTimeStartTeach = ivDataTimeStartTeach;
    this.ivFirstTeacherAvatar = ivFirstTeacherAvatar;
    this.ivIconFace = ivIconFace;
    this.ivSecondTeacherAvatar = ivSecondTeacherAvatar;
    this.llCourseName = llCourseName;
    this.llDataTimeQuantum = llDataTimeQuantum;
    this.llDataTimeStartTeach = llDataTimeStartTeach;
    this.llLocationInfo = llLocationInfo;
    this.tvCourseMoney = tvCourseMoney;
    this.tvCourseName = tvCourseName;
    this.tvCutLine = tvCutLine;
    this.tvCutLineLine = tvCutLineLine;
    this.tvFirstTeacherName = tvFirstTeacherName;
    this.tvFirstTeacherType = tvFirstTeacherType;
    this.tvLocationInfo = tvLocationInfo;
    this.tvSecondTeacherName = tvSecondTeacherName;
    this.tvSecondTeacherType = tvSecondTeacherType;
    this.tvSurplusCourseNewHint = tvSurplusCourseNewHint;
    this.tvSurplusCourseNum = tvSurplusCourseNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCourseDetailsOnLineCourseViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is inflated without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCourseDetailsOnLineCourseViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the inflater use the parent to build layout
    // params for the root without attaching it; attaching, when asked, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_select_course_details_on_line_course_view, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCourseDetailsOnLineCourseViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup fails and the block is left, it
    // still names the missing view for the error message below.
    int id;
    // Any break out of this labeled block means a required view was not found; the only normal
    // exit is the return at its end.
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout consItemViewAllView = (ConstraintLayout) rootView;

      id = R.id.iv_data_time_quantum;
      // findChildViewById searches the views below rootView for this id and gives null when none
      // matches.
      TextView ivDataTimeQuantum = ViewBindings.findChildViewById(rootView, id);
      if (ivDataTimeQuantum == null) {
        break missingId;
      }

      id = R.id.iv_data_time_start_teach;
      TextView ivDataTimeStartTeach = ViewBindings.findChildViewById(rootView, id);
      if (ivDataTimeStartTeach == null) {
        break missingId;
      }

      id = R.id.iv_first_teacher_avatar;
      ImageView ivFirstTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_icon_face;
      ImageView ivIconFace = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFace == null) {
        break missingId;
      }

      id = R.id.iv_second_teacher_avatar;
      ImageView ivSecondTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.ll_course_name;
      LinearLayout llCourseName = ViewBindings.findChildViewById(rootView, id);
      if (llCourseName == null) {
        break missingId;
      }

      id = R.id.ll_data_time_quantum;
      LinearLayout llDataTimeQuantum = ViewBindings.findChildViewById(rootView, id);
      if (llDataTimeQuantum == null) {
        break missingId;
      }

      id = R.id.ll_data_time_start_teach;
      LinearLayout llDataTimeStartTeach = ViewBindings.findChildViewById(rootView, id);
      if (llDataTimeStartTeach == null) {
        break missingId;
      }

      id = R.id.ll_location_info;
      LinearLayout llLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLocationInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_money;
      TextView tvCourseMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMoney == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // Example: if the layout lacked tv_cut_line but had the eleven ids above, id is set here,
      // the lookup returns null, the break skips the last eight lookups and the thrown message
      // names tv_cut_line.
      id = R.id.tv_cut_line;
      TextView tvCutLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCutLine == null) {
        break missingId;
      }

      id = R.id.tv_cut_line_line;
      TextView tvCutLineLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCutLineLine == null) {
        break missingId;
      }

      id = R.id.tv_first_teacher_name;
      TextView tvFirstTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_first_teacher_type;
      TextView tvFirstTeacherType = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTeacherType == null) {
        break missingId;
      }

      id = R.id.tv_location_info;
      TextView tvLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      id = R.id.tv_second_teacher_name;
      TextView tvSecondTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_second_teacher_type;
      TextView tvSecondTeacherType = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTeacherType == null) {
        break missingId;
      }

      id = R.id.tv_surplus_course_new_hint;
      TextView tvSurplusCourseNewHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusCourseNewHint == null) {
        break missingId;
      }

      id = R.id.tv_surplus_course_num;
      TextView tvSurplusCourseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusCourseNum == null) {
        break missingId;
      }

      // Every lookup has passed at this point, so all twenty-one views given to the constructor
      // are non-null.
      return new ActivitySelectCourseDetailsOnLineCourseViewBinding((ConstraintLayout) rootView,
          consItemViewAllView, ivDataTimeQuantum, ivDataTimeStartTeach, ivFirstTeacherAvatar,
          ivIconFace, ivSecondTeacherAvatar, llCourseName, llDataTimeQuantum, llDataTimeStartTeach,
          llLocationInfo, tvCourseMoney, tvCourseName, tvCutLine, tvCutLineLine,
          tvFirstTeacherName, tvFirstTeacherType, tvLocationInfo, tvSecondTeacherName,
          tvSecondTeacherType, tvSurplusCourseNewHint, tvSurplusCourseNum);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, matching the non-null promise the
    // fields make to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
