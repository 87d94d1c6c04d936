/*
 * Gives typed, non-null references to the root and every required child of the
 * course_view_detail_course_new layout, so callers reach each view through a final field instead
 * of looking it up by id. Both inflate overloads inflate the layout and hand the new root to bind.
 * bind looks up each child in a fixed order and passes them all to the private constructor. The
 * result is either a binding with every field set or an exception naming the first id in that
 * order with no matching view. The root must be a ConstraintLayout, and baseLayout points to that
 * same root view rather than to a separate child.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.garrora.xes.app.common.ktx.widget.FlowLayout;
import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.app.resource.widget.RoundImageView;
import com.garrora.xes.app.resource.widget.roundlayout.GeneralRoundConstraintLayout;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.detail.view.DetailTeacherView;
import com.elbevio.business.widget.LabelTextView;

public final class CourseViewDetailCourseNewBinding implements ViewBinding {
  /**
   * The inflated root view, returned by getRoot; it is the same object as baseLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, whose position the layout derives from the views it references
   * rather than from a fixed constraint.
   */
  @NonNull
  public final Barrier barrier2;

  /**
   * Not looked up by id: bind casts the root itself into this field, so layout changes made
   * through it apply to the whole binding root.
   */
  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final View bgCourseInfo;

  @NonNull
  public final View bgServiceInfo;

  @NonNull
  public final Space bottomSpaceCourse;

  @NonNull
  public final GeneralRoundConstraintLayout clClassRemainPersonsDescContainer;

  @NonNull
  public final LinearLayout clStageTips;

  @NonNull
  public final LabelTextView courseLabel;

  @NonNull
  public final FlowLayout courseViewDetailLlWelfare;

  /**
   * A ConstraintLayout Group, which pushes its own visibility onto every view it references, so
   * toggling it overrides visibility set on those views one by one.
   */
  @NonNull
  public final Group groupLianbao;

  @NonNull
  public final RoundImageView imgLianbaoBg;

  @NonNull
  public final AppCompatImageView imgLianbaoIcon;

  @NonNull
  public final AppCompatImageView ivServiceNext;

  @NonNull
  public final AppCompatImageView ivWelfareNext;

  @NonNull
  public final AppCompatTextView labelInnovate;

  @NonNull
  public final ConstraintLayout llClassRoomContainer;

  @NonNull
  public final LinearLayout llCourseInfoOther;

  @NonNull
  public final RecyclerView rvClassCourseDes;

  @NonNull
  public final StarBar starInnovate;

  @NonNull
  public final StudyRoomItemView studyRoomView;

  @NonNull
  public final DetailTeacherView teacherView;

  @NonNull
  public final AppCompatTextView tvClassCount;

  @NonNull
  public final AppCompatTextView tvClassHour;

  @NonNull
  public final AppCompatTextView tvClassOriginPrice;

  @NonNull
  public final AppCompatTextView tvClassRemainPersonsDesc;

  @NonNull
  public final AppCompatTextView tvCourseTime;

  @NonNull
  public final AppCompatTextView tvLianbaoDiscount;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceTag;

  @NonNull
  public final AppCompatTextView tvServiceInfo;

  @NonNull
  public final AppCompatTextView tvServiceLabel;

  @NonNull
  public final AppCompatTextView tvStageDes;

  @NonNull
  public final AppCompatTextView tvTipLabel;

  @NonNull
  public final AppCompatTextView tvUpdateClassRoomTime;

  @NonNull
  public final AppCompatTextView tvWelfareLabel;

  @NonNull
  public final LinearLayout vServiceClick;

  @NonNull
  public final LinearLayout vWelfareClick;

  @NonNull
  public final View viewGuideLine;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a view; no field can therefore hold null.
   */
  private CourseViewDetailCourseNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull ConstraintLayout baseLayout, @NonNull View bgCourseInfo,
      @NonNull View bgServiceInfo, @NonNull Space bottomSpaceCourse,
      @NonNull GeneralRoundConstraintLayout clClassRemainPersonsDescContainer,
      @NonNull LinearLayout clStageTips, @NonNull LabelTextView courseLabel,
      @NonNull FlowLayout courseViewDetailLlWelfare, @NonNull Group groupLianbao,
      @NonNull RoundImageView imgLianbaoBg, @NonNull AppCompatImageView imgLianbaoIcon,
      @NonNull AppCompatImageView ivServiceNext, @NonNull AppCompatImageView ivWelfareNext,
      @NonNull AppCompatTextView labelInnovate, @NonNull ConstraintLayout llClassRoomContainer,
      @NonNull LinearLayout llCourseInfoOther, @NonNull RecyclerView rvClassCourseDes,
      @NonNull StarBar starInnovate, @NonNull StudyRoomItemView studyRoomView,
      @NonNull DetailTeacherView teacherView, @NonNull AppCompatTextView tvClassCount,
      @NonNull AppCompatTextView tvClassHour, @NonNull AppCompatTextView tvClassOriginPrice,
      @NonNull AppCompatTextView tvClassRemainPersonsDesc,
      @NonNull AppCompatTextView tvCourseTime, @NonNull AppCompatTextView tvLianbaoDiscount,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceTag,
      @NonNull AppCompatTextView tvServiceInfo, @NonNull AppCompatTextView tvServiceLabel,
      @NonNull AppCompatTextView tvStageDes, @NonNull AppCompatTextView tvTipLabel,
      @NonNull AppCompatTextView tvUpdateClassRoomTime,
      @NonNull AppCompatTextView tvWelfareLabel, @NonNull LinearLayout vServiceClick,
      @NonNull LinearLayout vWelfareClick, @NonNull View viewGuideLine) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.baseLayout = baseLayout;
    this.bgCourseInfo = bgCourseInfo;
    this.bgServiceInfo = bgServiceInfo;
    this.bottomSpaceCourse = bottomSpaceCourse;
    this.clClassRemainPersonsDescContainer = clClassRemainPersonsDescContainer;
    this.clStageTips = clStageTips;
    this.courseLabel = courseLabel;
    this.courseViewDetailLlWelfare = courseViewDetailLlWelfare;
    this.groupLianbao = groupLianbao;
    this.imgLianbaoBg = imgLianbaoBg;
    this.imgLianbaoIcon = imgLianbaoIcon;
    this.ivServiceNext = ivServiceNext;
    this.ivWelfareNext = ivWelfareNext;
    this.labelInnovate = labelInnovate;
    this.llClassRoomContainer = llClassRoomContainer;
    this.llCourseInfoOther = llCourseInfoOther;
    this.rvClassCourseDes = rvClassCourseDes;
    this.starInnovate = starInnovate;
    this.studyRoomView = studyRoomView;
    this.teacherView = teacherView;
    this.tvClassCount = tvClassCount;
    this.tvClassHour = tvClassHour;
    this.tvClassOriginPrice = tvClassOriginPrice;
    this.tvClassRemainPersonsDesc = tvClassRemainPersonsDesc;
    this.tvCourseTime = tvCourseTime;
    this.tvLianbaoDiscount = tvLianbaoDiscount;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvServiceInfo = tvServiceInfo;
    this.tvServiceLabel = tvServiceLabel;
    this.tvStageDes = tvStageDes;
    this.tvTipLabel = tvTipLabel;
    this.tvUpdateClassRoomTime = tvUpdateClassRoomTime;
    this.tvWelfareLabel = tvWelfareLabel;
    this.vServiceClick = vServiceClick;
    this.vWelfareClick = vWelfareClick;
    this.viewGuideLine = viewGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Use this view for setContentView or for adding to a container; when inflate is called with
    // attachToParent true it is already attached.
    return rootView;
  }

  @NonNull
  public static CourseViewDetailCourseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are not applied; whoever later adds the root to a container supplies
    // the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewDetailCourseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params that suit
    // that parent's type, without adding the view yet; attaching is left to the explicit step
    // below.
    View root = inflater.inflate(R.layout.course_view_detail_course_new, parent, false);
    if (attachToParent) {
      // parent is marked nullable but must be non-null whenever attachToParent is true, otherwise
      // this call throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewDetailCourseNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and each one sets id first, so when several views are
      // missing the error reports only the earliest of them in this sequence.
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      // This cast happens after the barrier2 lookup but before every other one. If the root is not
      // a ConstraintLayout, a missing barrier2 is reported as a missing view, while any later
      // missing view is never reached because ClassCastException is thrown here first.
      ConstraintLayout baseLayout = (ConstraintLayout) rootView;

      // Field and local names are the ids turned into camel case, so bg_course_info becomes
      // bgCourseInfo; ids already in camel case, such as clStageTips, keep their form.
      id = R.id.bg_course_info;
      View bgCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgCourseInfo == null) {
        break missingId;
      }

      id = R.id.bg_service_info;
      View bgServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgServiceInfo == null) {
        break missingId;
      }

      id = R.id.bottom_space_course;
      Space bottomSpaceCourse = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceCourse == null) {
        break missingId;
      }

      // The declared type is what the cast inside findChildViewById resolves to; if the layout
      // puts a view of another type under this id, the failure is a ClassCastException here, not
      // the missing-view error.
      id = R.id.clClassRemainPersonsDescContainer;
      GeneralRoundConstraintLayout clClassRemainPersonsDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (clClassRemainPersonsDescContainer == null) {
        break missingId;
      }

      id = R.id.clStageTips;
      LinearLayout clStageTips = ViewBindings.findChildViewById(rootView, id);
      if (clStageTips == null) {
        break missingId;
      }

      id = R.id.courseLabel;
      LabelTextView courseLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseLabel == null) {
        break missingId;
      }

      id = R.id.course_view_detail_ll_welfare;
      FlowLayout courseViewDetailLlWelfare = ViewBindings.findChildViewById(rootView, id);
      if (courseViewDetailLlWelfare == null) {
        break missingId;
      }

      id = R.id.group_lianbao;
      Group groupLianbao = ViewBindings.findChildViewById(rootView, id);
      if (groupLianbao == null) {
        break missingId;
      }

      id = R.id.img_lianbao_bg;
      RoundImageView imgLianbaoBg = ViewBindings.findChildViewById(rootView, id);
      if (imgLianbaoBg == null) {
        break missingId;
      }

      id = R.id.img_lianbao_icon;
      AppCompatImageView imgLianbaoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLianbaoIcon == null) {
        break missingId;
      }

      id = R.id.ivServiceNext;
      AppCompatImageView ivServiceNext = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceNext == null) {
        break missingId;
      }

      id = R.id.ivWelfareNext;
      AppCompatImageView ivWelfareNext = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfareNext == null) {
        break missingId;
      }

      id = R.id.labelInnovate;
      AppCompatTextView labelInnovate = ViewBindings.findChildViewById(rootView, id);
      if (labelInnovate == null) {
        break missingId;
      }

      id = R.id.ll_class_room_container;
      ConstraintLayout llClassRoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llClassRoomContainer == null) {
        break missingId;
      }

      id = R.id.ll_course_info_other;
      LinearLayout llCourseInfoOther = ViewBindings.findChildViewById(rootView, id);
      if (llCourseInfoOther == null) {
        break missingId;
      }

      id = R.id.rvClassCourseDes;
      RecyclerView rvClassCourseDes = ViewBindings.findChildViewById(rootView, id);
      if (rvClassCourseDes == null) {
        break missingId;
      }

      id = R.id.starInnovate;
      StarBar starInnovate = ViewBindings.findChildViewById(rootView, id);
      if (starInnovate == null) {
        break missingId;
      }

      id = R.id.study_room_view;
      // Custom view types such as this one are constructed by the inflater before bind runs, so a
      // failure inside their own setup surfaces from inflate rather than from these lookups.
      StudyRoomItemView studyRoomView = ViewBindings.findChildViewById(rootView, id);
      if (studyRoomView == null) {
        break missingId;
      }

      id = R.id.teacherView;
      DetailTeacherView teacherView = ViewBindings.findChildViewById(rootView, id);
      if (teacherView == null) {
        break missingId;
      }

      id = R.id.tvClassCount;
      AppCompatTextView tvClassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClassCount == null) {
        break missingId;
      }

      id = R.id.tv_class_hour;
      AppCompatTextView tvClassHour = ViewBindings.findChildViewById(rootView, id);
      if (tvClassHour == null) {
        break missingId;
      }

      id = R.id.tvClassOriginPrice;
      AppCompatTextView tvClassOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClassOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvClassRemainPersonsDesc;
      AppCompatTextView tvClassRemainPersonsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClassRemainPersonsDesc == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      AppCompatTextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_lianbao_discount;
      AppCompatTextView tvLianbaoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvLianbaoDiscount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      AppCompatTextView tvPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.tvServiceInfo;
      AppCompatTextView tvServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceInfo == null) {
        break missingId;
      }

      id = R.id.tvServiceLabel;
      AppCompatTextView tvServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceLabel == null) {
        break missingId;
      }

      id = R.id.tvStageDes;
      AppCompatTextView tvStageDes = ViewBindings.findChildViewById(rootView, id);
      if (tvStageDes == null) {
        break missingId;
      }

      id = R.id.tvTipLabel;
      AppCompatTextView tvTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTipLabel == null) {
        break missingId;
      }

      id = R.id.tv_update_class_room_time;
      AppCompatTextView tvUpdateClassRoomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateClassRoomTime == null) {
        break missingId;
      }

      id = R.id.tvWelfareLabel;
      AppCompatTextView tvWelfareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareLabel == null) {
        break missingId;
      }

      id = R.id.vServiceClick;
      LinearLayout vServiceClick = ViewBindings.findChildViewById(rootView, id);
      if (vServiceClick == null) {
        break missingId;
      }

      id = R.id.vWelfareClick;
      LinearLayout vWelfareClick = ViewBindings.findChildViewById(rootView, id);
      if (vWelfareClick == null) {
        break missingId;
      }

      id = R.id.view_guide_line;
      View viewGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideLine == null) {
        break missingId;
      }

      // Reached only if every lookup above found a view; the root is cast again here for the
      // rootView field, which is the same object already stored as baseLayout.
      return new CourseViewDetailCourseNewBinding((ConstraintLayout) rootView, barrier2,
          baseLayout, bgCourseInfo, bgServiceInfo, bottomSpaceCourse,
          clClassRemainPersonsDescContainer, clStageTips, courseLabel, courseViewDetailLlWelfare,
          groupLianbao, imgLianbaoBg, imgLianbaoIcon, ivServiceNext, ivWelfareNext, labelInnovate,
          llClassRoomContainer, llCourseInfoOther, rvClassCourseDes, starInnovate, studyRoomView,
          teacherView, tvClassCount, tvClassHour, tvClassOriginPrice, tvClassRemainPersonsDesc,
          tvCourseTime, tvLianbaoDiscount, tvPrice, tvPriceTag, tvServiceInfo, tvServiceLabel,
          tvStageDes, tvTipLabel, tvUpdateClassRoomTime, tvWelfareLabel, vServiceClick, vWelfareClick,
          viewGuideLine);
    }
    // Reached only through a break, so id holds the id of the view that was not found. For
    // example, if barrier2 is present but bg_course_info is absent, id was last set to
    // R.id.bg_course_info and getResourceName yields its package:id/bg_course_info form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding and need
    // no null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
