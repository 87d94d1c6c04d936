/*
 * Binds a layout whose root view is itself an AdjustConflictLessonCardView, so bind does no child
 * lookups. It casts the root once and stores it both as the root and as aclcvConflictLesson.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.adjust.R;
import com.garrora.xes.business.adjust.widget.AdjustConflictLessonCardView;

public final class AjcourseCourseConflictListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AdjustConflictLessonCardView rootView;

  /**
   * Always the same object as rootView, set from the single cast in bind.
   */
  @NonNull
  public final AdjustConflictLessonCardView aclcvConflictLesson;

  private AjcourseCourseConflictListItemLayoutBinding(
      @NonNull AdjustConflictLessonCardView rootView,
      @NonNull AdjustConflictLessonCardView aclcvConflictLesson) {
    this.rootView = rootView;
    this.aclcvConflictLesson = aclcvConflictLesson;
  }

  @Override
  @NonNull
  public AdjustConflictLessonCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseCourseConflictListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjcourseCourseConflictListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ajcourse_course_conflict_list_item_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjcourseCourseConflictListItemLayoutBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check bind would return a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root of another type throws ClassCastException here.
    AdjustConflictLessonCardView aclcvConflictLesson = (AdjustConflictLessonCardView) rootView;

    return new AjcourseCourseConflictListItemLayoutBinding((AdjustConflictLessonCardView) rootView,
        aclcvConflictLesson);
  }
}
