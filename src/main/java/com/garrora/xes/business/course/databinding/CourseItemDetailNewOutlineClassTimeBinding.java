/*
 * Holds typed references into the view tree of R.layout.course_item_detail_new_outline_class_time:
 * a text view, a divider, and the root. Both inflate methods build that tree and hand its root to
 * bind, which finds each required child by id and then calls the private constructor. bind can
 * also be used on a tree inflated elsewhere. The root must be a ConstraintLayout, and a missing
 * child ends in a NullPointerException that names its id.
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

public final class CourseItemDetailNewOutlineClassTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consItemDetailRoot;

  @NonNull
  public final AppCompatTextView tvOutlineTime;

  @NonNull
  public final View vOutlineDivider;

  private CourseItemDetailNewOutlineClassTimeBinding(@NonNull ConstraintLayout rootView,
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
  public static CourseItemDetailNewOutlineClassTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailNewOutlineClassTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; attaching happens in
    // the next step, and that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.course_item_detail_new_outline_class_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in parent when bind runs, so a missing child throws after the add.
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailNewOutlineClassTimeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast rather than searched for, because findChildViewById looks only through
      // the root's descendants; a root that is not a ConstraintLayout throws ClassCastException
      // here.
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

      return new CourseItemDetailNewOutlineClassTimeBinding((ConstraintLayout) rootView,
          consItemDetailRoot, tvOutlineTime, vOutlineDivider);
    }
    // Reached only through a break, with id set to the first lookup that returned null. For
    // example, if tvOutlineTime is found but the divider is not, id is R.id.vOutlineDivider, and
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
