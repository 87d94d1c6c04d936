/*
 * Binds the course_item_select_experience_course_list_card layout, whose root view is an
 * ExperienceCourseCardView held twice, as root and as courseCardView. inflate builds the view tree
 * and hands its root to bind, which checks for null and casts; no children are looked up.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.widget.courseview.ExperienceCourseCardView;

public final class CourseItemSelectExperienceCourseListCardBinding implements ViewBinding {
  @NonNull
  private final ExperienceCourseCardView rootView;

  @NonNull
  public final ExperienceCourseCardView courseCardView;

  private CourseItemSelectExperienceCourseListCardBinding(
      @NonNull ExperienceCourseCardView rootView,
      @NonNull ExperienceCourseCardView courseCardView) {
    this.rootView = rootView;
    this.courseCardView = courseCardView;
  }

  @Override
  @NonNull
  public ExperienceCourseCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemSelectExperienceCourseListCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemSelectExperienceCourseListCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_item_select_experience_course_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemSelectExperienceCourseListCardBinding bind(@NonNull View rootView) {
    // The null check runs despite the annotation, so a null from a caller that ignores the
    // annotation fails here with the message rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ExperienceCourseCardView courseCardView = (ExperienceCourseCardView) rootView;

    return new CourseItemSelectExperienceCourseListCardBinding((ExperienceCourseCardView) rootView,
        courseCardView);
  }
}
