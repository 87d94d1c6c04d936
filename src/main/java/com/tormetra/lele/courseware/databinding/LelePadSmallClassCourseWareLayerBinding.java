/*
 * Binds the lele_pad_small_class_course_ware_layer layout, a FrameLayout root that contains a
 * FrameLayout with the id course_ware_fragment. The root is also exposed as fmCourseWareRoot, so
 * that field and getRoot return the same object.
 */
package com.tormetra.lele.courseware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.courseware.R;

public final class LelePadSmallClassCourseWareLayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout courseWareFragment;

  /**
   * Always the same object as rootView; bind takes it from the root instead of looking it up by
   * id, so it can never be reported missing.
   */
  @NonNull
  public final FrameLayout fmCourseWareRoot;

  private LelePadSmallClassCourseWareLayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout courseWareFragment, @NonNull FrameLayout fmCourseWareRoot) {
    this.rootView = rootView;
    this.courseWareFragment = courseWareFragment;
    this.fmCourseWareRoot = fmCourseWareRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadSmallClassCourseWareLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadSmallClassCourseWareLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.lele_pad_small_class_course_ware_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadSmallClassCourseWareLayerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.course_ware_fragment;
      FrameLayout courseWareFragment = rootView.findViewById(id);
      if (courseWareFragment == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      FrameLayout fmCourseWareRoot = (FrameLayout) rootView;

      return new LelePadSmallClassCourseWareLayerBinding((FrameLayout) rootView, courseWareFragment,
          fmCourseWareRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
