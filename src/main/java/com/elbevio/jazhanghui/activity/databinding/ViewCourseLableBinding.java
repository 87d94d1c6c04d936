/*
 * Binds the view_course_lable layout, whose root is itself a TextView, so the one exposed view and
 * the root are the same object. bind checks only for null and then casts; there is no id lookup
 * that can fail.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class ViewCourseLableBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView clvCourseLable;

  private ViewCourseLableBinding(@NonNull TextView rootView, @NonNull TextView clvCourseLable) {
    this.rootView = rootView;
    this.clvCourseLable = clvCourseLable;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_course_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseLableBinding bind(@NonNull View rootView) {
    // The only check: a null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView clvCourseLable = (TextView) rootView;

    // Both fields receive the same object, so getRoot() and clvCourseLable are interchangeable.
    return new ViewCourseLableBinding((TextView) rootView, clvCourseLable);
  }
}
