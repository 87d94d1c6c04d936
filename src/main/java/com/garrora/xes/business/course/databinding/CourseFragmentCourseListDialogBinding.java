/*
 * Gives typed access to the views of the course_fragment_course_list_dialog layout under a
 * RelativeLayout root. These include a title bar, a close view, an EmptyView, a
 * RefreshXRecycleView list and two course-select views. inflate builds the tree and passes the
 * root to bind. bind resolves eight children by id in a fixed order and stops at the first missing
 * one, throwing with its resource name. When all are found, it casts the root and constructs the
 * holder, whose fields are final and never null.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList;
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.SelectResultAndResetView;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.widget.RefreshXRecycleView;

public final class CourseFragmentCourseListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View closeDialog;

  @NonNull
  public final EmptyView exceptionInfoView;

  /**
   * A nested RelativeLayout inside the root, distinct from rootView, which is the top-level
   * element.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llDifficult;

  @NonNull
  public final RefreshXRecycleView recyclerView;

  @NonNull
  public final CourseSelectItemList selectList;

  @NonNull
  public final SelectResultAndResetView selectResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null there.
   */
  private CourseFragmentCourseListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View closeDialog, @NonNull EmptyView exceptionInfoView,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llDifficult,
      @NonNull RefreshXRecycleView recyclerView, @NonNull CourseSelectItemList selectList,
      @NonNull SelectResultAndResetView selectResult, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.exceptionInfoView = exceptionInfoView;
    this.layoutTitle = layoutTitle;
    this.llDifficult = llDifficult;
    this.recyclerView = recyclerView;
    this.selectList = selectList;
    this.selectResult = selectResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentCourseListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentCourseListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done below only when attachToParent is true.
    // In that case parent must be non-null.
    View root = inflater.inflate(R.layout.course_fragment_course_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentCourseListDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the throw after the block can report exactly which
      // view was absent.
      id = R.id.closeDialog;
      View closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.exceptionInfoView;
      EmptyView exceptionInfoView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionInfoView == null) {
        break missingId;
      }

      // The layout uses the snake-case id layout_title while the field is layoutTitle, so a rename
      // in the layout must update this R.id reference.
      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.llDifficult;
      LinearLayout llDifficult = ViewBindings.findChildViewById(rootView, id);
      if (llDifficult == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup matches only the id. A view with this id that is not a
      // RefreshXRecycleView throws ClassCastException at this assignment.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The RelativeLayout cast of the root is the
      // only check left.
      return new CourseFragmentCourseListDialogBinding((RelativeLayout) rootView, closeDialog,
          exceptionInfoView, layoutTitle, llDifficult, recyclerView, selectList, selectResult,
          tvTitle);
    }
    // For example, if everything up to selectResult is found but tvTitle is missing, id is
    // R.id.tvTitle, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
