/*
 * Binds a navigator item layout that consists only of a RadioButton root, so the binding carries
 * no child fields and getRoot is its only view.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;

public final class CourseItemDetailBannerNavigatorBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private CourseItemDetailBannerNavigatorBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemDetailBannerNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailBannerNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.course_item_detail_banner_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailBannerNavigatorBinding bind(@NonNull View rootView) {
    // Guards against a null root, which the cast below would otherwise accept silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a RadioButton fails this cast with a ClassCastException.
    return new CourseItemDetailBannerNavigatorBinding((RadioButton) rootView);
  }
}
