/*
 * Wraps the root of a subject top layout that exposes no child views, so the binding carries only
 * its LinearLayout root. The inflate methods build the layout and pass the root to bind, which
 * only checks the root and casts it.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;

public final class CourseHomeLayoutSubjectTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CourseHomeLayoutSubjectTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeLayoutSubjectTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach set to false lets the inflater size the root for it. The root
   * is added only when attachToParent is true, and that case requires a non-null parent.
   */
  @NonNull
  public static CourseHomeLayoutSubjectTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_home_layout_subject_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeLayoutSubjectTopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CourseHomeLayoutSubjectTopBinding((LinearLayout) rootView);
  }
}
