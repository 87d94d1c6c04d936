/*
 * Binds pop_course_time_layout to a TimeView root and returns that root from getRoot. Both inflate
 * variants funnel into bind, so the null check and the cast there apply to every way of obtaining
 * this binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.TimeView;

public final class PopCourseTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final TimeView rootView;

  private PopCourseTimeLayoutBinding(@NonNull TimeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TimeView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCourseTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCourseTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_course_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCourseTimeLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the view is not a TimeView.
    return new PopCourseTimeLayoutBinding((TimeView) rootView);
  }
}
