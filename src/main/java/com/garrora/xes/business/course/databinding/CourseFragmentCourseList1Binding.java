/*
 * Gives typed access to the five views of the course_fragment_course_list_1 layout under a
 * RelativeLayout root. These are an EmptyView, a content LinearLayout, a plain RecyclerView and
 * two views from the shared course-select package. inflate builds the tree and forwards the root
 * to bind. bind looks up each child in declaration order, throws naming the first id it cannot
 * find, and otherwise casts the root and builds the immutable holder.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList;
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.SelectResultAndResetView;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.course.R;

public final class CourseFragmentCourseList1Binding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the type to RelativeLayout, so it must be the layout's
   * top-level element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView abnormalView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CourseSelectItemList selectList;

  @NonNull
  public final SelectResultAndResetView selectResult;

  private CourseFragmentCourseList1Binding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView abnormalView, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull CourseSelectItemList selectList,
      @NonNull SelectResultAndResetView selectResult) {
    this.rootView = rootView;
    this.abnormalView = abnormalView;
    this.contentLayout = contentLayout;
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
  public static CourseFragmentCourseList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentCourseList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.course_fragment_course_list_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentCourseList1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id first, so the exception after the block can name whichever lookup
      // failed.
      id = R.id.abnormalView;
      EmptyView abnormalView = ViewBindings.findChildViewById(rootView, id);
      if (abnormalView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectList;
      // The lookup only matches the id, and the declared type is enforced by the cast on
      // assignment. A view with this id of another class throws ClassCastException instead of
      // breaking out.
      CourseSelectItemList selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.selectResult;
      SelectResultAndResetView selectResult = ViewBindings.findChildViewById(rootView, id);
      if (selectResult == null) {
        break missingId;
      }

      // All five children are known to be non-null here. Only the root cast can still fail, when
      // the root is not a RelativeLayout.
      return new CourseFragmentCourseList1Binding((RelativeLayout) rootView, abnormalView,
          contentLayout, recyclerView, selectList, selectResult);
    }
    // For example, with abnormalView and contentLayout found but recyclerView missing, id is
    // R.id.recyclerView and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
