/*
 * Wraps the views of the course_select_site layout in typed final fields so callers can reach them
 * without further lookups. Either inflate overload inflates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each child by id in turn and builds the
 * instance. The confirm area gets its own nested CourseSelectConfirmLayoutBinding. A lookup that
 * finds nothing throws a NullPointerException naming that field, so a layout missing a view fails
 * at bind time rather than on later use.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.MultipleChoiceListView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.SelectResultListView;

public final class CourseSelectSiteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CourseSelectConfirmLayoutBinding courseSelectConfirm;

  @NonNull
  public final MultipleChoiceListView courseSite;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final SelectResultListView selectResult;

  private CourseSelectSiteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CourseSelectConfirmLayoutBinding courseSelectConfirm,
      @NonNull MultipleChoiceListView courseSite, @NonNull View line1, @NonNull View line2,
      @NonNull SelectResultListView selectResult) {
    this.rootView = rootView;
    this.courseSelectConfirm = courseSelectConfirm;
    this.courseSite = courseSite;
    this.line1 = line1;
    this.line2 = line2;
    this.selectResult = selectResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSelectSiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached, and no parent layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSelectSiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and attaching is done only by the addView below. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.course_select_site_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSelectSiteLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.course_select_confirm;
      missingId = "courseSelectConfirm";
      View courseSelectConfirm = rootView.findViewById(id);
      if (courseSelectConfirm == null) {
        break missingId;
      }
      // The confirm view's own bind resolves that layout's children and may fail for a view
      // missing inside it.
      CourseSelectConfirmLayoutBinding binding_courseSelectConfirm = CourseSelectConfirmLayoutBinding.bind(courseSelectConfirm);

      id = R.id.course_site;
      missingId = "courseSite";
      MultipleChoiceListView courseSite = rootView.findViewById(id);
      if (courseSite == null) {
        break missingId;
      }

      id = R.id.line_1;
      missingId = "line1";
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      missingId = "line2";
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.select_result;
      missingId = "selectResult";
      SelectResultListView selectResult = rootView.findViewById(id);
      if (selectResult == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new CourseSelectSiteLayoutBinding((ConstraintLayout) rootView,
          binding_courseSelectConfirm, courseSite, line1, line2, selectResult);
    }
    // This is reached only through a break. For example, if line_2 is absent, missingId holds
    // "line2" and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
