/*
 * Gives typed access to an inflated pop_class_teacher_layout whose root view is a
 * ClassTeacherView. Both inflate overloads end in bind, and bind can also wrap a view that was
 * inflated elsewhere; getRoot then returns that same root object.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.ClassTeacherView;

public final class PopClassTeacherLayoutBinding implements ViewBinding {
  @NonNull
  private final ClassTeacherView rootView;

  private PopClassTeacherLayoutBinding(@NonNull ClassTeacherView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ClassTeacherView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopClassTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopClassTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can resolve layout parameters. Attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_class_teacher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopClassTeacherLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the given view is a ClassTeacherView.
    return new PopClassTeacherLayoutBinding((ClassTeacherView) rootView);
  }
}
