/*
 * Binds a tab layout whose whole tree is a single AppCompatTextView, exposing it both as getRoot
 * and as tvTitle. There is no child lookup; bind only casts the given view, so both accessors
 * return the same object.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;

public final class CourseItemCourseDiffTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CourseItemCourseDiffTabBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemCourseDiffTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemCourseDiffTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_item_course_diff_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemCourseDiffTabBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave a binding with null views, so null is rejected here
    // with a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle is the root view itself, not a child, so a non-AppCompatTextView root throws
    // ClassCastException here.
    AppCompatTextView tvTitle = (AppCompatTextView) rootView;

    return new CourseItemCourseDiffTabBinding((AppCompatTextView) rootView, tvTitle);
  }
}
