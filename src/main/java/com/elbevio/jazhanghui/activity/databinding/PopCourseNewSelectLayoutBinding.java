/*
 * Holds the NewSelectView at the root of pop_course_new_select_layout. The one-argument inflate
 * passes a null parent and no attachment, and the three-argument form inflates and optionally
 * attaches. Every path finishes in bind, which checks for null and casts.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.NewSelectView;

public final class PopCourseNewSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final NewSelectView rootView;

  private PopCourseNewSelectLayoutBinding(@NonNull NewSelectView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NewSelectView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCourseNewSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCourseNewSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_course_new_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps root whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static PopCourseNewSelectLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type raises ClassCastException here.
    return new PopCourseNewSelectLayoutBinding((NewSelectView) rootView);
  }
}
