/*
 * Wraps the course_item_long_course_card_teacher_layout layout and holds references to an image
 * and two texts, a name and a type, under a ConstraintLayout root. inflate builds the view and
 * delegates to bind. bind resolves the three children in a fixed order and either returns a holder
 * or throws, naming the first missing ID. The references are final, so a holder is tied to the
 * single view tree it was bound to.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemLongCourseCardTeacherLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeacherImg;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherType;

  private CourseItemLongCourseCardTeacherLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeacherImg, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherType) {
    this.rootView = rootView;
    this.ivTeacherImg = ivTeacherImg;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherType = tvTeacherType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemLongCourseCardTeacherLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemLongCourseCardTeacherLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-appropriate layout params, and
    // the returned view is still the layout's own root.
    View root = inflater.inflate(R.layout.course_item_long_course_card_teacher_layout, parent,
        false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemLongCourseCardTeacherLayoutBinding bind(@NonNull View rootView) {
    // id keeps the ID of the lookup in progress, so a break leaves it pointing at the missing
    // view.
    int id;
    missingId: {
      id = R.id.ivTeacherImg;
      ImageView ivTeacherImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherImg == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The last lookup also decides the error when only tvTeacherType is absent; the two views
      // found before it are then discarded.
      id = R.id.tvTeacherType;
      TextView tvTeacherType = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other root type throws
      // ClassCastException.
      return new CourseItemLongCourseCardTeacherLayoutBinding((ConstraintLayout) rootView,
          ivTeacherImg, tvTeacherName, tvTeacherType);
    }
    // The numeric ID is turned back into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
