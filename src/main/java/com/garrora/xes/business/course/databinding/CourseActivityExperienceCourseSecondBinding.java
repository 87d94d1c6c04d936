/*
 * Binds the second experience course screen, a CoordinatorLayout with an app bar, a collapsing
 * toolbar, an empty view and a list, to typed references. inflate builds the tree and passes it to
 * bind, and bind can also wrap a root the caller already has. bind resolves the nine children by
 * id in field order. It returns the holder only if all nine are found; otherwise it throws with
 * the first missing id's resource name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.widget.XCollapsingToolbarLayout;

public final class CourseActivityExperienceCourseSecondBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Filled from the id ctl_bar, whose view must be an XCollapsingToolbarLayout for bind's
   * assignment to succeed.
   */
  @NonNull
  public final XCollapsingToolbarLayout ctlBar;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivToolBarBack;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final LinearLayout tbCourseList;

  @NonNull
  public final Toolbar tbHomeTitle;

  @NonNull
  public final TextView tvCourseListTitle;

  /**
   * Reachable only through bind, which passes a checked, non-null view for every parameter.
   */
  private CourseActivityExperienceCourseSecondBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull XCollapsingToolbarLayout ctlBar,
      @NonNull EmptyView emptyView, @NonNull ImageView ivToolBarBack, @NonNull ImageView ivTopBg,
      @NonNull XRecyclerView recyclerView, @NonNull LinearLayout tbCourseList,
      @NonNull Toolbar tbHomeTitle, @NonNull TextView tvCourseListTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ctlBar = ctlBar;
    this.emptyView = emptyView;
    this.ivToolBarBack = ivToolBarBack;
    this.ivTopBg = ivTopBg;
    this.recyclerView = recyclerView;
    this.tbCourseList = tbCourseList;
    this.tbHomeTitle = tbHomeTitle;
    this.tvCourseListTitle = tvCourseListTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params come only from the layout and the root is returned
   * detached.
   */
  @NonNull
  public static CourseActivityExperienceCourseSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityExperienceCourseSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not the parent; when
    // attachToParent is true, addView attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.course_activity_experience_course_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityExperienceCourseSecondBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block, leaving id set to the missing view's id and
    // skipping the remaining lookups.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The generic lookup result is checked against XCollapsingToolbarLayout on assignment, so a
      // different view class under ctl_bar throws ClassCastException rather than returning null.
      id = R.id.ctl_bar;
      XCollapsingToolbarLayout ctlBar = ViewBindings.findChildViewById(rootView, id);
      if (ctlBar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.recyclerView;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tbCourseList;
      LinearLayout tbCourseList = ViewBindings.findChildViewById(rootView, id);
      if (tbCourseList == null) {
        break missingId;
      }

      id = R.id.tb_home_title;
      Toolbar tbHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbHomeTitle == null) {
        break missingId;
      }

      id = R.id.tvCourseListTitle;
      TextView tvCourseListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseListTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast; getRoot then returns it with that
      // type.
      return new CourseActivityExperienceCourseSecondBinding((CoordinatorLayout) rootView,
          appBarLayout, ctlBar, emptyView, ivToolBarBack, ivTopBg, recyclerView, tbCourseList,
          tbHomeTitle, tvCourseListTitle);
    }
    // Example: if ivTopBg were absent, the lookups for the four views before it pass, id equals
    // R.id.ivTopBg, and the exception message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
