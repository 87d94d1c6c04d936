/*
 * Wraps the nationwide subject list layout, whose root FrameLayout is the only view exposed, both
 * through getRoot and as flContainer; both inflate overloads end in bind, which needs no child
 * lookups.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;

public final class CourseActivityNationwideSubjectListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind uses the root itself as the container
   * instead of searching for a child.
   */
  @NonNull
  public final FrameLayout flContainer;

  private CourseActivityNationwideSubjectListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivityNationwideSubjectListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityNationwideSubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the new root, not the parent, is what gets
    // bound. Passing parent still lets the inflater give the root matching layout params.
    View root = inflater.inflate(R.layout.course_activity_nationwide_subject_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityNationwideSubjectListBinding bind(@NonNull View rootView) {
    // This check runs despite @NonNull, because Java callers are not stopped from passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new CourseActivityNationwideSubjectListBinding((FrameLayout) rootView, flContainer);
  }
}
