/*
 * Gives typed access to the views of the activity_select_course_details_off_line_course_view
 * layout, whose root is a ConstraintLayout. Callers get an instance from the inflate overloads,
 * which build the root view and pass it to bind, or call bind directly on an existing root. bind
 * first takes the root itself as the consBodyViewOfflineData view. It then resolves each other
 * child by id in a fixed order and calls the private constructor only if none is missing. A lookup
 * that returns null stops the process with a NullPointerException naming that id, so a returned
 * instance holds no null view.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivitySelectCourseDetailsOffLineCourseViewBinding implements ViewBinding {
  /**
   * The inflated or bound root; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind sets this to the root view itself, so this field and getRoot refer to
   * the same object.
   */
  @NonNull
  public final ConstraintLayout consBodyViewOfflineData;

  /**
   * Typed as TextView. bind's generic lookup casts to the declared type on assignment, so a
   * different view class under this id makes bind fail with ClassCastException rather than the
   * missing-id exception.
   */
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
  public final RelativeLayout llCanShowMoreCourseOffline;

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
  public final TextView tvFirstTeacherName;

  @NonNull
  public final TextView tvFirstTeacherType;

  @NonNull
  public final TextView tvLastDataCourseLine;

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

  @NonNull
  public final TextView tvViewShowLine;

  /**
   * Called only from bind, with results that were all checked for null; rootView and
   * consBodyViewOfflineData receive the same object.
   */
  private ActivitySelectCourseDetailsOffLineCourseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBodyViewOfflineData, @NonNull TextView ivDataTimeQuantum,
      @NonNull TextView ivDataTimeStartTeach, @NonNull ImageView ivFirstTeacherAvatar,
      @NonNull ImageView ivIconFace, @NonNull ImageView ivSecondTeacherAvatar,
      @NonNull RelativeLayout llCanShowMoreCourseOffline, @NonNull LinearLayout llCourseName,
      @NonNull LinearLayout llDataTimeQuantum, @NonNull LinearLayout llDataTimeStartTeach,
      @NonNull LinearLayout llLocationInfo, @NonNull TextView tvCourseMoney,
      @NonNull TextView tvCourseName, @NonNull TextView tvCutLine,
      @NonNull TextView tvFirstTeacherName, @NonNull TextView tvFirstTeacherType,
      @NonNull TextView tvLastDataCourseLine, @NonNull TextView tvLocationInfo,
      @NonNull TextView tvSecondTeacherName, @NonNull TextView tvSecondTeacherType,
      @NonNull TextView tvSurplusCourseNewHint, @NonNull TextView tvSurplusCourseNum,
      @NonNull TextView tvViewShowLine) {
    this.rootView = rootView;
    this.consBodyViewOfflineData = consBodyViewOfflineData;
    this.ivDataTimeQuantum = ivDataTimeQuantum;
    this.ivDataTimeStartTeach = ivDataTimeStartTeach;
    this.ivFirstTeacherAvatar = ivFirstTeacherAvatar;
    this.ivIconFace = ivIconFace;
    this.ivSecondTeacherAvatar = ivSecondTeacherAvatar;
    this.llCanShowMoreCourseOffline = llCanShowMoreCourseOffline;
    this.llCourseName = llCourseName;
    this.llDataTimeQuantum = llDataTimeQuantum;
    this.llDataTimeStartTeach = llDataTimeStartTeach;
    this.llLocationInfo = llLocationInfo;
    this.tvCourseMoney = tvCourseMoney;
    this.tvCourseName = tvCourseName;
    this.tvCutLine = tvCutLine;
    this.tvFirstTeacherName = tvFirstTeacherName;
    this.tvFirstTeacherType = tvFirstTeacherType;
    this.tvLastDataCourseLine = tvLastDataCourseLine;
    this.tvLocationInfo = tvLocationInfo;
    this.tvSecondTeacherName = tvSecondTeacherName;
    this.tvSecondTeacherType = tvSecondTeacherType;
    this.tvSurplusCourseNewHint = tvSurplusCourseNewHint;
    this.tvSurplusCourseNum = tvSurplusCourseNum;
    this.tvViewShowLine = tvViewShowLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCourseDetailsOffLineCourseViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no layout params; the
    // caller must attach the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCourseDetailsOffLineCourseViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the return
    // value is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_select_course_details_off_line_course_view, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCourseDetailsOffLineCourseViewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the lookup that failed survives the break and
    // can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists. No id is assigned for this view because
      // it is never searched for.
      ConstraintLayout consBodyViewOfflineData = (ConstraintLayout) rootView;

      // Each lookup records its id first and breaks out on null, so only the first missing child
      // in this order is reported. For instance, if tv_course_money is missing, the ten lookups
      // before it succeed, id stays R.id.tv_course_money, and the message names that resource.
      id = R.id.iv_data_time_quantum;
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

      // The variable's type drives the cast, so this id must resolve to a RelativeLayout in the
      // layout or the assignment here throws ClassCastException.
      id = R.id.ll_can_show_more_course_offline;
      RelativeLayout llCanShowMoreCourseOffline = ViewBindings.findChildViewById(rootView, id);
      if (llCanShowMoreCourseOffline == null) {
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

      id = R.id.tv_cut_line;
      TextView tvCutLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCutLine == null) {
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

      id = R.id.tv_last_data_course_line;
      TextView tvLastDataCourseLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDataCourseLine == null) {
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

      id = R.id.tv_view_show_line;
      TextView tvViewShowLine = ViewBindings.findChildViewById(rootView, id);
      if (tvViewShowLine == null) {
        break missingId;
      }

      // Reached only after all twenty-two id lookups returned views. The root is cast again here
      // and passed twice, once as the root and once as consBodyViewOfflineData.
      return new ActivitySelectCourseDetailsOffLineCourseViewBinding((ConstraintLayout) rootView,
          consBodyViewOfflineData, ivDataTimeQuantum, ivDataTimeStartTeach, ivFirstTeacherAvatar,
          ivIconFace, ivSecondTeacherAvatar, llCanShowMoreCourseOffline, llCourseName,
          llDataTimeQuantum, llDataTimeStartTeach, llLocationInfo, tvCourseMoney, tvCourseName,
          tvCutLine, tvFirstTeacherName, tvFirstTeacherType, tvLastDataCourseLine, tvLocationInfo,
          tvSecondTeacherName, tvSecondTeacherType, tvSurplusCourseNewHint, tvSurplusCourseNum,
          tvViewShowLine);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here reports a missing layout child, not a dereferenced null; the
    // resource name in its message identifies which child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
