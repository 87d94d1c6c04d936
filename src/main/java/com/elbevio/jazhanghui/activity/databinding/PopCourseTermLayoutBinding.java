/*
 * Typed holder for pop_course_term_layout, whose root view is a CourseTermView; that root is the
 * only stored field. inflate creates the view, optionally adds it to a parent and passes it to
 * bind, and bind on its own can also wrap an existing view.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.CourseTermView;

public final class PopCourseTermLayoutBinding implements ViewBinding {
  @NonNull
  private final CourseTermView rootView;

  private PopCourseTermLayoutBinding(@NonNull CourseTermView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CourseTermView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCourseTermLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCourseTermLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_course_term_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCourseTermLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // The parameter is annotated non-null, but a null from a Java caller is still caught here
      // and reported as a NullPointerException naming rootView.
      throw new NullPointerException("rootView");
    }

    return new PopCourseTermLayoutBinding((CourseTermView) rootView);
  }
}
