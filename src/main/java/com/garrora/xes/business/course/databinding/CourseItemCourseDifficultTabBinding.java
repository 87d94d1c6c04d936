/*
 * Binds a tab layout made of a single AppCompatTextView, which serves as both getRoot and tvTitle.
 * bind performs no id lookup, only a null check and a cast, so the two accessors always return the
 * same view.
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

public final class CourseItemCourseDifficultTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CourseItemCourseDifficultTabBinding(@NonNull AppCompatTextView rootView,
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
  public static CourseItemCourseDifficultTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemCourseDifficultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; with attachToParent true a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.course_item_course_difficult_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemCourseDifficultTabBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and produce a binding with null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle aliases the root; a root of another type throws ClassCastException here instead of
    // during a later lookup.
    AppCompatTextView tvTitle = (AppCompatTextView) rootView;

    return new CourseItemCourseDifficultTabBinding((AppCompatTextView) rootView, tvTitle);
  }
}
