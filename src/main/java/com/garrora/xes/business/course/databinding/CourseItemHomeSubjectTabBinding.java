/*
 * Wraps the course_item_home_subject_tab layout, whose whole content is a single TextView. inflate
 * builds it and passes it to bind. bind needs no child lookups: the root is the tab text.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;

public final class CourseItemHomeSubjectTabBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHomeSubjectTab;

  private CourseItemHomeSubjectTabBinding(@NonNull TextView rootView,
      @NonNull TextView tvHomeSubjectTab) {
    this.rootView = rootView;
    this.tvHomeSubjectTab = tvHomeSubjectTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeSubjectTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeSubjectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the TextView itself rather than the parent.
    View root = inflater.inflate(R.layout.course_item_home_subject_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeSubjectTabBinding bind(@NonNull View rootView) {
    // There is no child to search, so the only failure left is a null root. It is reported with
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tab text, so both fields refer to the same object. A root of any other type
    // throws ClassCastException.
    TextView tvHomeSubjectTab = (TextView) rootView;

    return new CourseItemHomeSubjectTabBinding((TextView) rootView, tvHomeSubjectTab);
  }
}
