/*
 * Binds the home layout, whose only bound view is its FrameLayout root. inflate builds the layout
 * and bind wraps it, exposing the same FrameLayout both through getRoot and as layoutHomeParent.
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

public final class CourseActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutHomeParent;

  private CourseActivityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutHomeParent) {
    this.rootView = rootView;
    this.layoutHomeParent = layoutHomeParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityHomeBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so the only check is on the root itself; a null root throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as layoutHomeParent, so this cast throws ClassCastException if the root is
    // not a FrameLayout.
    FrameLayout layoutHomeParent = (FrameLayout) rootView;

    return new CourseActivityHomeBinding((FrameLayout) rootView, layoutHomeParent);
  }
}
