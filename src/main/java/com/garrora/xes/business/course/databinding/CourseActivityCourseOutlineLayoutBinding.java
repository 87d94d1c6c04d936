/*
 * Binds the course outline layout, whose root is a ConstraintLayout, to five typed child views.
 * inflate builds the view tree and hands it to bind, which finds each child by id. The holder is
 * constructed only when all five are present; otherwise bind throws with the resource name of the
 * first missing id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.detail.view.DetailOutlineView;

public final class CourseActivityCourseOutlineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of the views it
   * references instead of a subtree of its own.
   */
  @NonNull
  public final Group attentionGroup;

  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final DetailOutlineView outlineView;

  @NonNull
  public final TextView tvAttention;

  /**
   * Only bind calls this, after checking every argument, so no field ever holds null.
   */
  private CourseActivityCourseOutlineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group attentionGroup, @NonNull View line, @NonNull NestedScrollView mainScrollView,
      @NonNull DetailOutlineView outlineView, @NonNull TextView tvAttention) {
    this.rootView = rootView;
    this.attentionGroup = attentionGroup;
    this.line = line;
    this.mainScrollView = mainScrollView;
    this.outlineView = outlineView;
    this.tvAttention = tvAttention;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivityCourseOutlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityCourseOutlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's own root; the parent only supplies
    // layout params, and addView attaches the root when requested.
    View root = inflater.inflate(R.layout.course_activity_course_outline_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityCourseOutlineLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to that view's id for
    // the error below.
    missingId: {
      id = R.id.attentionGroup;
      Group attentionGroup = ViewBindings.findChildViewById(rootView, id);
      if (attentionGroup == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.outlineView;
      DetailOutlineView outlineView = ViewBindings.findChildViewById(rootView, id);
      if (outlineView == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of any other type fails here with
      // ClassCastException.
      return new CourseActivityCourseOutlineLayoutBinding((ConstraintLayout) rootView,
          attentionGroup, line, mainScrollView, outlineView, tvAttention);
    }
    // Example: if only tvAttention is missing, the four earlier lookups pass, id equals
    // R.id.tvAttention, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
