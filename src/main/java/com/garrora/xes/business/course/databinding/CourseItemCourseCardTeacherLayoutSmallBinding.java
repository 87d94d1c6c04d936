/*
 * Binds the small variant of the teacher card, whose ConstraintLayout root contains an image and
 * two text views under the same ids as the other teacher card bindings. Callers inflate through
 * either overload, which forwards to bind, or call bind on an existing root. Every child is
 * checked in order before the constructor runs, so a failure surfaces at bind time as a
 * NullPointerException naming the missing id rather than later at use.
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

public final class CourseItemCourseCardTeacherLayoutSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeacherImg;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherType;

  private CourseItemCourseCardTeacherLayoutSmallBinding(@NonNull ConstraintLayout rootView,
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
  public static CourseItemCourseCardTeacherLayoutSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment: root layout attributes get no parent params and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemCourseCardTeacherLayoutSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and then calling addView separately means attachToParent true
    // requires a non-null parent, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.course_item_course_card_teacher_layout_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemCourseCardTeacherLayoutSmallBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // The three lookups are done in the order ivTeacherImg, tvTeacherName, tvTeacherType, and the
    // earliest missing one decides the reported id.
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

      id = R.id.tvTeacherType;
      TextView tvTeacherType = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a ConstraintLayout.
      return new CourseItemCourseCardTeacherLayoutSmallBinding((ConstraintLayout) rootView,
          ivTeacherImg, tvTeacherName, tvTeacherType);
    }
    // getResourceName turns the integer id into a readable name, for instance
    // package:id/ivTeacherImg when the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
