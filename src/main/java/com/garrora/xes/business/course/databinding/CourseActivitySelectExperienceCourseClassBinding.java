/*
 * Binds the experience course class selection layout, rooted at a CoordinatorLayout, to final
 * fields for its adviser card, app bar, toolbar, header, tabs, titles and list container. Both
 * inflate overloads end in bind, which looks up each required child by id in a fixed order. The
 * first child not found stops the chain and is reported as a NullPointerException that names its
 * resource. The private constructor sets every field once, so a returned binding always holds all
 * twelve views.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.view.CommonCourseAdviserCardView;
import com.garrora.xes.business.course.R;
import com.elbevio.business.widget.LabelTextView;

public final class CourseActivitySelectExperienceCourseClassBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot, which returns it already narrowed to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CommonCourseAdviserCardView addAdviserWechat;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This refers to the same object as rootView, because bind casts the root rather than looking up
   * a child with this name.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * The layout types this view as a TextView, so only text APIs apply despite the prefix.
   */
  @NonNull
  public final TextView ivCourse;

  @NonNull
  public final ImageView ivToolBarBack;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ConstraintLayout rlCourseListHeader;

  @NonNull
  public final TabLayout tabLayoutCourse;

  @NonNull
  public final Toolbar tbCourseList;

  @NonNull
  public final LabelTextView tvCourseList;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final FrameLayout vpCourseList;

  private CourseActivitySelectExperienceCourseClassBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull CommonCourseAdviserCardView addAdviserWechat,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView ivCourse, @NonNull ImageView ivToolBarBack, @NonNull ImageView ivTopBg,
      @NonNull ConstraintLayout rlCourseListHeader, @NonNull TabLayout tabLayoutCourse,
      @NonNull Toolbar tbCourseList, @NonNull LabelTextView tvCourseList,
      @NonNull TextView tvCourseTitle, @NonNull FrameLayout vpCourseList) {
    this.rootView = rootView;
    this.addAdviserWechat = addAdviserWechat;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.ivCourse = ivCourse;
    this.ivToolBarBack = ivToolBarBack;
    this.ivTopBg = ivTopBg;
    this.rlCourseListHeader = rlCourseListHeader;
    this.tabLayoutCourse = tabLayoutCourse;
    this.tbCourseList = tbCourseList;
    this.tvCourseList = tvCourseList;
    this.tvCourseTitle = tvCourseTitle;
    this.vpCourseList = vpCourseList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivitySelectExperienceCourseClassBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivitySelectExperienceCourseClassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent, and bind
    // would search from the wrong view.
    View root = inflater.inflate(R.layout.course_activity_select_experience_course_class, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivitySelectExperienceCourseClassBinding bind(@NonNull View rootView) {
    // This holds the id of the lookup in progress, so after a break it still names the view that
    // was not found.
    int id;
    // This is a labeled block. Any break skips the return and drops to the error path, and the
    // block only ends normally through its return.
    missingId: {
      id = R.id.addAdviserWechat;
      // findChildViewById searches the views under rootView for this id. Null means no such view
      // exists there.
      CommonCourseAdviserCardView addAdviserWechat = ViewBindings.findChildViewById(rootView, id);
      if (addAdviserWechat == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is cast instead of looked up. A root that is not a CoordinatorLayout throws
      // ClassCastException here, after the first two lookups have passed.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ivCourse;
      TextView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.ivToolBarBack;
      ImageView ivToolBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolBarBack == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rlCourseListHeader;
      ConstraintLayout rlCourseListHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlCourseListHeader == null) {
        break missingId;
      }

      id = R.id.tabLayoutCourse;
      TabLayout tabLayoutCourse = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCourse == null) {
        break missingId;
      }

      id = R.id.tbCourseList;
      Toolbar tbCourseList = ViewBindings.findChildViewById(rootView, id);
      if (tbCourseList == null) {
        break missingId;
      }

      id = R.id.tvCourseList;
      LabelTextView tvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseList == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.vpCourseList;
      FrameLayout vpCourseList = ViewBindings.findChildViewById(rootView, id);
      if (vpCourseList == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new CourseActivitySelectExperienceCourseClassBinding((CoordinatorLayout) rootView,
          addAdviserWechat, appBarLayout, coordinator, ivCourse, ivToolBarBack, ivTopBg,
          rlCourseListHeader, tabLayoutCourse, tbCourseList, tvCourseList, tvCourseTitle,
          vpCourseList);
    }
    // For example, if ivTopBg is absent, id still equals R.id.ivTopBg at the break, so its full
    // resource name (package:type/entry) goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
