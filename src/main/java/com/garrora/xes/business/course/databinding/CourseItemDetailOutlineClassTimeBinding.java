/*
 * Exposes the root, a time text view and a divider of
 * R.layout.course_item_detail_outline_class_time as final fields. It uses the same ids and types
 * as CourseItemDetailNewOutlineClassTimeBinding but inflates a different layout. inflate builds
 * the tree and passes it to bind, which checks tvOutlineTime and then vOutlineDivider. Only when
 * both are present does bind construct the binding; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemDetailOutlineClassTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consItemDetailRoot;

  @NonNull
  public final AppCompatTextView tvOutlineTime;

  @NonNull
  public final View vOutlineDivider;

  private CourseItemDetailOutlineClassTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consItemDetailRoot, @NonNull AppCompatTextView tvOutlineTime,
      @NonNull View vOutlineDivider) {
    this.rootView = rootView;
    this.consItemDetailRoot = consItemDetailRoot;
    this.tvOutlineTime = tvOutlineTime;
    this.vOutlineDivider = vOutlineDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemDetailOutlineClassTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the new tree parentless and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailOutlineClassTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view;
    // attaching waits for the check below, which dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.course_item_detail_outline_class_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailOutlineClassTimeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // findChildViewById does not match the root itself, so the root's own view is taken by cast;
      // this throws ClassCastException if the layout root is some other type.
      ConstraintLayout consItemDetailRoot = (ConstraintLayout) rootView;

      id = R.id.tvOutlineTime;
      AppCompatTextView tvOutlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlineTime == null) {
        break missingId;
      }

      id = R.id.vOutlineDivider;
      View vOutlineDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOutlineDivider == null) {
        break missingId;
      }

      return new CourseItemDetailOutlineClassTimeBinding((ConstraintLayout) rootView,
          consItemDetailRoot, tvOutlineTime, vOutlineDivider);
    }
    // id still holds the lookup that failed, because the first null breaks out before any later id
    // is assigned; the message therefore names exactly one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
