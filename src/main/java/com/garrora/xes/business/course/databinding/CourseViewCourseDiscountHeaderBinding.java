/*
 * Holds the two required children of the course discount header layout, whose root is a
 * RelativeLayout. Inflate builds the view tree and hands the root to bind. Bind finds ivView and
 * then tvClassDiscountName under it and passes them to the private constructor, or throws a
 * NullPointerException naming the first missing one.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseViewCourseDiscountHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View ivView;

  @NonNull
  public final TextView tvClassDiscountName;

  private CourseViewCourseDiscountHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View ivView, @NonNull TextView tvClassDiscountName) {
    this.rootView = rootView;
    this.ivView = ivView;
    this.tvClassDiscountName = tvClassDiscountName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewCourseDiscountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewCourseDiscountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets parent supply layout params without attaching; the root is added only when
    // attachToParent is true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.course_view_course_discount_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewCourseDiscountHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.ivView;
      // No field stands for the root itself here, so both fields are real children found by
      // searching below rootView.
      View ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tvClassDiscountName;
      TextView tvClassDiscountName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassDiscountName == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after both lookups succeed, so a root of another class
      // that also lacks a child reports the missing ID first, not a ClassCastException.
      return new CourseViewCourseDiscountHeaderBinding((RelativeLayout) rootView, ivView,
          tvClassDiscountName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
