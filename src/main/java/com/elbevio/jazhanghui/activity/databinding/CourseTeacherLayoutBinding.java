/*
 * Wraps the course teacher layout so callers reach its views through one object: inflate builds
 * the view tree and hands the root to bind, which finds a confirm section, a divider view and a
 * SelectGroupView by id and keeps them in final fields. The confirm section is kept as its own
 * CourseSelectConfirmLayoutBinding, so its inner views are reached through that object rather than
 * through this class. If any view is absent, bind throws instead of returning a partly filled
 * binding.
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
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.SelectGroupView;

public final class CourseTeacherLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CourseSelectConfirmLayoutBinding courseSelectConfirm;

  @NonNull
  public final View line;

  @NonNull
  public final SelectGroupView moreGroup;

  private CourseTeacherLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CourseSelectConfirmLayoutBinding courseSelectConfirm, @NonNull View line,
      @NonNull SelectGroupView moreGroup) {
    this.rootView = rootView;
    this.courseSelectConfirm = courseSelectConfirm;
    this.line = line;
    this.moreGroup = moreGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than the
    // parent, which is the view bind expects; parent still supplies layout params, and attaching
    // is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.course_teacher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTeacherLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores its field name in missingId before the lookup, and a break jumps straight
    // to the throw, so the message names the first absent view in field order.
    missingId: {
      missingId = "courseSelectConfirm";
      View courseSelectConfirm = rootView.findViewById(R.id.course_select_confirm);
      if (courseSelectConfirm == null) {
        break missingId;
      }
      // The confirm section is wrapped in its own binding object, built from the view found under
      // course_select_confirm.
      CourseSelectConfirmLayoutBinding binding_courseSelectConfirm = CourseSelectConfirmLayoutBinding.bind(courseSelectConfirm);

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "moreGroup";
      SelectGroupView moreGroup = rootView.findViewById(com.dadaabc.zhuozan.dadateacher.R.id.more_group);
      if (moreGroup == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new CourseTeacherLayoutBinding((ConstraintLayout) rootView, binding_courseSelectConfirm,
          line, moreGroup);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
