/*
 * Wraps the course_select_term layout in typed fields: the nested confirm-area binding and a
 * SelectGroupView. Inflation feeds the root into bind, which resolves the children in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.SelectGroupView;

public final class CourseSelectTermLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CourseSelectConfirmLayoutBinding courseSelectConfirm;

  @NonNull
  public final SelectGroupView viewGroup;

  private CourseSelectTermLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CourseSelectConfirmLayoutBinding courseSelectConfirm,
      @NonNull SelectGroupView viewGroup) {
    this.rootView = rootView;
    this.courseSelectConfirm = courseSelectConfirm;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSelectTermLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSelectTermLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.course_select_term_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSelectTermLayoutBinding bind(@NonNull View rootView) {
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
      // Delegates the confirm area's children to its own binding, which can throw on its own
      // missing views.
      CourseSelectConfirmLayoutBinding binding_courseSelectConfirm = CourseSelectConfirmLayoutBinding.bind(courseSelectConfirm);

      id = R.id.view_group;
      missingId = "viewGroup";
      SelectGroupView viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws a ClassCastException.
      return new CourseSelectTermLayoutBinding((LinearLayout) rootView,
          binding_courseSelectConfirm, viewGroup);
    }
    // This is reached only when a lookup failed. For example, a missing view_group gives a message
    // ending in "viewGroup".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
