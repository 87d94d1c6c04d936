/*
 * Binds pop_course_diff_layout, which has a CourseDiffView as its root and no other referenced
 * children, so the binding holds only that root. Callers get a binding from inflate, which
 * inflates and then delegates to bind, or from bind directly on an existing view.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.CourseDiffView;

public final class PopCourseDiffLayoutBinding implements ViewBinding {
  @NonNull
  private final CourseDiffView rootView;

  private PopCourseDiffLayoutBinding(@NonNull CourseDiffView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CourseDiffView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCourseDiffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCourseDiffLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps parent's layout parameters while leaving
    // attachment to the flag. Parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.pop_course_diff_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCourseDiffLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopCourseDiffLayoutBinding((CourseDiffView) rootView);
  }
}
