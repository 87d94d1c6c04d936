/*
 * Binds a bottom item layout whose root is also its only bound view, a LinearLayout. bind looks up
 * no children, so it cannot fail on a missing id. It only needs a non-null root that is a
 * LinearLayout.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;

public final class CourseItemNationwideClassHomeBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  private CourseItemNationwideClassHomeBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemNationwideClassHomeBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemNationwideClassHomeBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_item_nationwide_class_home_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemNationwideClassHomeBottomBinding bind(@NonNull View rootView) {
    // The explicit check means a null root fails right away, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bottomView and rootView are the same object, so getRoot and the public field return one
    // view. A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout bottomView = (LinearLayout) rootView;

    return new CourseItemNationwideClassHomeBottomBinding((LinearLayout) rootView, bottomView);
  }
}
