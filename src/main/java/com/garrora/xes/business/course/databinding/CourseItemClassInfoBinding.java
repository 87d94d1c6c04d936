/*
 * Binds the course_item_class_info layout, a ConstraintLayout root, to twenty-one typed child
 * views. These mix platform widgets, a ConstraintLayout Group, a RecyclerView and several app
 * widgets. The inflate overloads build the tree detached from any parent, attach it only on
 * request, and pass it to bind. bind resolves every view by id in the order the fields are
 * declared and stops at the first one that is absent, throwing a NullPointerException that names
 * that id. When all are found, it builds the instance through the private constructor, which only
 * stores references.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.app.resource.widget.roundlayout.GeneralRoundConstraintLayout;
import com.garrora.xes.business.course.R;
import com.elbevio.business.widget.LabelTextView;

public final class CourseItemClassInfoBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the inflated root itself, not a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group sits in the view tree like any other child, so it is found and null-checked in the
   * same way.
   */
  @NonNull
  public final Group couponGroup;

  @NonNull
  public final TextView focusStatus;

  @NonNull
  public final ImageView ivTeacherMore;

  /**
   * Its id is layout_class_des, one of two snake-case ids here beside the camel-case rest, so a
   * field name does not always match its id text.
   */
  @NonNull
  public final GeneralRoundConstraintLayout layoutClassDes;

  @NonNull
  public final LinearLayout layoutDifficult;

  @NonNull
  public final RecyclerView rvTeacherList;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final StudyRoomItemView studyRoomView;

  @NonNull
  public final TextView tvClassDes;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponTag;

  @NonNull
  public final TextView tvCourseOriginPrice;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvDifficultDes;

  @NonNull
  public final TextView tvDiscountTypeDes;

  @NonNull
  public final TextView tvItemHomeLongDesc;

  @NonNull
  public final TextView tvItemHomeLongTime;

  @NonNull
  public final LabelTextView tvItemHomeLongTitle;

  @NonNull
  public final TextView tvLeftClassCount;

  @NonNull
  public final TextView tvNeedEstimate;

  @NonNull
  public final TextView tvQuotaStatus;

  /**
   * Private, so bind is the only way to get an instance. Every view passed in has already been
   * checked for null, which keeps the NonNull annotations true.
   */
  private CourseItemClassInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group couponGroup, @NonNull TextView focusStatus, @NonNull ImageView ivTeacherMore,
      @NonNull GeneralRoundConstraintLayout layoutClassDes, @NonNull LinearLayout layoutDifficult,
      @NonNull RecyclerView rvTeacherList, @NonNull StarBar starBar,
      @NonNull StudyRoomItemView studyRoomView, @NonNull TextView tvClassDes,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponTag,
      @NonNull TextView tvCourseOriginPrice, @NonNull TextView tvCoursePrice,
      @NonNull TextView tvDifficultDes, @NonNull TextView tvDiscountTypeDes,
      @NonNull TextView tvItemHomeLongDesc, @NonNull TextView tvItemHomeLongTime,
      @NonNull LabelTextView tvItemHomeLongTitle, @NonNull TextView tvLeftClassCount,
      @NonNull TextView tvNeedEstimate, @NonNull TextView tvQuotaStatus) {
    this.rootView = rootView;
    this.couponGroup = couponGroup;
    this.focusStatus = focusStatus;
    this.ivTeacherMore = ivTeacherMore;
    this.layoutClassDes = layoutClassDes;
    this.layoutDifficult = layoutDifficult;
    this.rvTeacherList = rvTeacherList;
    this.starBar = starBar;
    this.studyRoomView = studyRoomView;
    this.tvClassDes = tvClassDes;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponTag = tvCouponTag;
    this.tvCourseOriginPrice = tvCourseOriginPrice;
    this.tvCoursePrice = tvCoursePrice;
    this.tvDifficultDes = tvDifficultDes;
    this.tvDiscountTypeDes = tvDiscountTypeDes;
    this.tvItemHomeLongDesc = tvItemHomeLongDesc;
    this.tvItemHomeLongTime = tvItemHomeLongTime;
    this.tvItemHomeLongTitle = tvItemHomeLongTitle;
    this.tvLeftClassCount = tvLeftClassCount;
    this.tvNeedEstimate = tvNeedEstimate;
    this.tvQuotaStatus = tvQuotaStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the result is a free-standing tree that the
    // caller must place somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's root; parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.course_item_class_info, parent, false);
    // A true flag requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemClassInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so at a break it holds the failing view's id. For
    // example, if both starBar and tvCouponTag are missing, the break after starBar fires first
    // and the message names starBar. The remaining fourteen ids, tvCouponTag among them, are never
    // searched.
    missingId: {
      id = R.id.couponGroup;
      // findChildViewById is generic, so the declared type of each local decides the cast. A view
      // of the wrong class fails with ClassCastException at that assignment, not with the
      // missing-id message.
      Group couponGroup = ViewBindings.findChildViewById(rootView, id);
      if (couponGroup == null) {
        break missingId;
      }

      id = R.id.focusStatus;
      TextView focusStatus = ViewBindings.findChildViewById(rootView, id);
      if (focusStatus == null) {
        break missingId;
      }

      id = R.id.ivTeacherMore;
      ImageView ivTeacherMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherMore == null) {
        break missingId;
      }

      // The R.id constant here is snake case while the field is camel case; renaming the id in the
      // layout means updating this line, not the field.
      id = R.id.layout_class_des;
      GeneralRoundConstraintLayout layoutClassDes = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassDes == null) {
        break missingId;
      }

      id = R.id.layoutDifficult;
      LinearLayout layoutDifficult = ViewBindings.findChildViewById(rootView, id);
      if (layoutDifficult == null) {
        break missingId;
      }

      id = R.id.rvTeacherList;
      RecyclerView rvTeacherList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherList == null) {
        break missingId;
      }

      id = R.id.starBar;
      StarBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      // Also a snake-case id, study_room_view, bound to the camel-case field studyRoomView.
      id = R.id.study_room_view;
      StudyRoomItemView studyRoomView = ViewBindings.findChildViewById(rootView, id);
      if (studyRoomView == null) {
        break missingId;
      }

      id = R.id.tvClassDes;
      TextView tvClassDes = ViewBindings.findChildViewById(rootView, id);
      if (tvClassDes == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponTag;
      TextView tvCouponTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTag == null) {
        break missingId;
      }

      id = R.id.tvCourseOriginPrice;
      TextView tvCourseOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvCoursePrice;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tvDifficultDes;
      TextView tvDifficultDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficultDes == null) {
        break missingId;
      }

      id = R.id.tvDiscountTypeDes;
      TextView tvDiscountTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTypeDes == null) {
        break missingId;
      }

      id = R.id.tvItemHomeLongDesc;
      TextView tvItemHomeLongDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHomeLongDesc == null) {
        break missingId;
      }

      id = R.id.tvItemHomeLongTime;
      TextView tvItemHomeLongTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHomeLongTime == null) {
        break missingId;
      }

      id = R.id.tvItemHomeLongTitle;
      // The view at this id must be a LabelTextView, not just any TextView; a plain TextView here
      // would fail the generic cast on this line.
      LabelTextView tvItemHomeLongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHomeLongTitle == null) {
        break missingId;
      }

      id = R.id.tvLeftClassCount;
      TextView tvLeftClassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftClassCount == null) {
        break missingId;
      }

      id = R.id.tvNeedEstimate;
      TextView tvNeedEstimate = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedEstimate == null) {
        break missingId;
      }

      id = R.id.tvQuotaStatus;
      TextView tvQuotaStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaStatus == null) {
        break missingId;
      }

      // Many arguments share the TextView type, so their order must match the constructor's
      // parameter order exactly. Swapping two would still compile but would bind the wrong views.
      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CourseItemClassInfoBinding((ConstraintLayout) rootView, couponGroup, focusStatus,
          ivTeacherMore, layoutClassDes, layoutDifficult, rvTeacherList, starBar, studyRoomView,
          tvClassDes, tvCouponPrice, tvCouponTag, tvCourseOriginPrice, tvCoursePrice,
          tvDifficultDes, tvDiscountTypeDes, tvItemHomeLongDesc, tvItemHomeLongTime,
          tvItemHomeLongTitle, tvLeftClassCount, tvNeedEstimate, tvQuotaStatus);
    }
    // Builds the message from the resource name of the first id whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
