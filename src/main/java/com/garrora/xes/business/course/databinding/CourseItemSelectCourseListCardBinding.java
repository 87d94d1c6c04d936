/*
 * Wraps the inflated course_item_select_course_list_card layout, whose root view is itself a
 * CourseCardView, so the binding holds one view under two names. Callers either inflate a fresh
 * layout or bind an existing root, and both paths end in bind, which casts the root and builds the
 * binding.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.widget.courseview.CourseCardView;

public final class CourseItemSelectCourseListCardBinding implements ViewBinding {
  @NonNull
  private final CourseCardView rootView;

  @NonNull
  public final CourseCardView courseCardView;

  private CourseItemSelectCourseListCardBinding(@NonNull CourseCardView rootView,
      @NonNull CourseCardView courseCardView) {
    this.rootView = rootView;
    this.courseCardView = courseCardView;
  }

  @Override
  @NonNull
  public CourseCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemSelectCourseListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemSelectCourseListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but never attaches here, so the returned root is the card itself
    // and not the parent. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.course_item_select_course_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemSelectCourseListCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CourseCardView courseCardView = (CourseCardView) rootView;

    return new CourseItemSelectCourseListCardBinding((CourseCardView) rootView, courseCardView);
  }
}
