/*
 * Gives typed access to the course_fragment_course_list layout, rooted at a RelativeLayout. Its
 * views are two EmptyViews, a LinearLayout, a RefreshXRecycleView list and two course-select
 * views. inflate creates the tree from the resource and hands the root to bind. bind looks up the
 * six children in a fixed order, throws with the resource name of the first missing one, and
 * otherwise casts the root and fills the final fields through the private constructor.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList;
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.SelectResultAndResetView;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.widget.RefreshXRecycleView;

public final class CourseFragmentCourseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of two EmptyView fields. They are separate views with separate ids, so each must exist in
   * the layout on its own.
   */
  @NonNull
  public final EmptyView evDifficultCourse;

  @NonNull
  public final EmptyView evNoData;

  @NonNull
  public final LinearLayout llDifficult;

  /**
   * Uses the id name recyclerView like other list layouts, but here the view is declared as
   * RefreshXRecycleView, so the layout's view must be of that class.
   */
  @NonNull
  public final RefreshXRecycleView recyclerView;

  @NonNull
  public final CourseSelectItemList selectList;

  @NonNull
  public final SelectResultAndResetView selectResult;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private CourseFragmentCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView evDifficultCourse, @NonNull EmptyView evNoData,
      @NonNull LinearLayout llDifficult, @NonNull RefreshXRecycleView recyclerView,
      @NonNull CourseSelectItemList selectList, @NonNull SelectResultAndResetView selectResult) {
    this.rootView = rootView;
    this.evDifficultCourse = evDifficultCourse;
    this.evNoData = evNoData;
    this.llDifficult = llDifficult;
    this.recyclerView = recyclerView;
    this.selectList = selectList;
    this.selectResult = selectResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it detached. The caller
    // places it afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater itself never attaches the view. The explicit
    // addView below does this, and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.course_fragment_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentCourseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it pointing at the view that was
      // not found.
      id = R.id.evDifficultCourse;
      EmptyView evDifficultCourse = ViewBindings.findChildViewById(rootView, id);
      if (evDifficultCourse == null) {
        break missingId;
      }

      id = R.id.evNoData;
      EmptyView evNoData = ViewBindings.findChildViewById(rootView, id);
      if (evNoData == null) {
        break missingId;
      }

      id = R.id.llDifficult;
      LinearLayout llDifficult = ViewBindings.findChildViewById(rootView, id);
      if (llDifficult == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup matches only the id. A view with this id that is not a
      // RefreshXRecycleView throws ClassCastException here rather than reaching the missing-id
      // path.
      RefreshXRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectList;
      CourseSelectItemList selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.selectResult;
      SelectResultAndResetView selectResult = ViewBindings.findChildViewById(rootView, id);
      if (selectResult == null) {
        break missingId;
      }

      // All six children are non-null at this point. The cast of the root is the last step that
      // can fail.
      return new CourseFragmentCourseListBinding((RelativeLayout) rootView, evDifficultCourse,
          evNoData, llDifficult, recyclerView, selectList, selectResult);
    }
    // If evDifficultCourse and evNoData are found but llDifficult is missing, id is
    // R.id.llDifficult, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
