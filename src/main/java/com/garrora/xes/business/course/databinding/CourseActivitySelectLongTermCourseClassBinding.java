/*
 * Binds the long-term course class selection layout, rooted at a RelativeLayout. It exposes the
 * app bar, a barrier, the class activity image, a coordinator, the difficulty texts and list, the
 * star bar, the refresh layout, the toolbar row and the list container as final fields. Both
 * inflate overloads end in bind, which looks up all sixteen children by id in field order and
 * builds the binding only if every one is found. The first missing id aborts the chain with a
 * NullPointerException naming that resource. Here coordinator is a child found by id, and the root
 * is cast only when the binding is constructed.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.app.resource.widget.RoundImageView;
import com.garrora.xes.business.course.R;
import com.elbevio.business.widget.LabelTextView;

public final class CourseActivitySelectLongTermCourseClassBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so a root of another type fails with
   * ClassCastException only after every lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final RoundImageView classActivity;

  /**
   * This is a descendant located by id, not the root, since the root is the RelativeLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView diffInfo;

  @NonNull
  public final TextView diffInfoDes;

  @NonNull
  public final RecyclerView diffList;

  @NonNull
  public final TextView evaluateGuide;

  @NonNull
  public final ImageView ivToolBarBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rlCourseListHeader;

  @NonNull
  public final StarBar starBar;

  /**
   * Despite its name, this is a RelativeLayout, so Toolbar methods are not available on it.
   */
  @NonNull
  public final RelativeLayout tbCourseList;

  @NonNull
  public final LabelTextView tvCourseList;

  @NonNull
  public final TextView tvTitleTag;

  @NonNull
  public final FrameLayout vpCourseList;

  private CourseActivitySelectLongTermCourseClassBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrierTop,
      @NonNull RoundImageView classActivity, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView diffInfo, @NonNull TextView diffInfoDes, @NonNull RecyclerView diffList,
      @NonNull TextView evaluateGuide, @NonNull ImageView ivToolBarBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout rlCourseListHeader,
      @NonNull StarBar starBar, @NonNull RelativeLayout tbCourseList,
      @NonNull LabelTextView tvCourseList, @NonNull TextView tvTitleTag,
      @NonNull FrameLayout vpCourseList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrierTop = barrierTop;
    this.classActivity = classActivity;
    this.coordinator = coordinator;
    this.diffInfo = diffInfo;
    this.diffInfoDes = diffInfoDes;
    this.diffList = diffList;
    this.evaluateGuide = evaluateGuide;
    this.ivToolBarBack = ivToolBarBack;
    this.refreshLayout = refreshLayout;
    this.rlCourseListHeader = rlCourseListHeader;
    this.starBar = starBar;
    this.tbCourseList = tbCourseList;
    this.tvCourseList = tvCourseList;
    this.tvTitleTag = tvTitleTag;
    this.vpCourseList = vpCourseList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivitySelectLongTermCourseClassBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root carries no parent-derived layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivitySelectLongTermCourseClassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root for bind. With true,
    // it would return the parent instead.
    View root = inflater.inflate(R.layout.course_activity_select_long_term_course_class, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivitySelectLongTermCourseClassBinding bind(@NonNull View rootView) {
    // After a break, this holds the id whose lookup returned null, and the error path reads it.
    int id;
    // Each break leaves this labeled block and skips the constructor call. Normal completion
    // happens only through the return at its end.
    missingId: {
      id = R.id.appBarLayout;
      // Lookups run in field order, so when several views are missing, only the first in this
      // order is reported.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The id uses underscores (barrier_top) while the field is camel case, so search the layout
      // by the id spelling.
      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.classActivity;
      RoundImageView classActivity = ViewBindings.findChildViewById(rootView, id);
      if (classActivity == null) {
        break missingId;
      }

      // A coordinator nested anywhere under the root is found here. Without it, bind fails even
      // though the root itself is present.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.diffInfo;
      TextView diffInfo = ViewBindings.findChildViewById(rootView, id);
      if (diffInfo == null) {
        break missingId;
      }

      id = R.id.diffInfoDes;
      TextView diffInfoDes = ViewBindings.findChildViewById(rootView, id);
      if (diffInfoDes == null) {
        break missingId;
      }

      id = R.id.diffList;
      RecyclerView diffList = ViewBindings.findChildViewById(rootView, id);
      if (diffList == null) {
        break missingId;
      }

      id = R.id.evaluateGuide;
      TextView evaluateGuide = ViewBindings.findChildViewById(rootView, id);
      if (evaluateGuide == null) {
        break missingId;
      }

      id = R.id.ivToolBarBack;
      ImageView ivToolBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolBarBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // This refresh layout is required like every other view here, and a missing one aborts bind.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlCourseListHeader;
      ConstraintLayout rlCourseListHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlCourseListHeader == null) {
        break missingId;
      }

      id = R.id.starBar;
      StarBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.tbCourseList;
      RelativeLayout tbCourseList = ViewBindings.findChildViewById(rootView, id);
      if (tbCourseList == null) {
        break missingId;
      }

      id = R.id.tvCourseList;
      LabelTextView tvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseList == null) {
        break missingId;
      }

      id = R.id.tvTitleTag;
      TextView tvTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTag == null) {
        break missingId;
      }

      id = R.id.vpCourseList;
      FrameLayout vpCourseList = ViewBindings.findChildViewById(rootView, id);
      if (vpCourseList == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast to RelativeLayout
      // happens here, after them.
      return new CourseActivitySelectLongTermCourseClassBinding((RelativeLayout) rootView,
          appBarLayout, barrierTop, classActivity, coordinator, diffInfo, diffInfoDes, diffList,
          evaluateGuide, ivToolBarBack, refreshLayout, rlCourseListHeader, starBar, tbCourseList,
          tvCourseList, tvTitleTag, vpCourseList);
    }
    // For example, if starBar is missing, id is left at R.id.starBar, and the message is the fixed
    // prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
