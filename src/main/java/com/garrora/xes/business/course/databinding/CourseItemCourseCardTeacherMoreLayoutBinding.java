/*
 * Binds the teacher card's trailing layout, a ConstraintLayout root with a single ImageView child
 * kept as ivTeacherMore. The inflate overloads both end in bind, which finds that one child by id
 * and either returns a binding holding it or throws a NullPointerException naming the id, so
 * ivTeacherMore is never null on a returned instance.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemCourseCardTeacherMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeacherMore;

  private CourseItemCourseCardTeacherMoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeacherMore) {
    this.rootView = rootView;
    this.ivTeacherMore = ivTeacherMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemCourseCardTeacherMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemCourseCardTeacherMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.course_item_course_card_teacher_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemCourseCardTeacherMoreLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // With only one child checked, the error path can only ever report ivTeacherMore.
    missingId: {
      id = R.id.ivTeacherMore;
      ImageView ivTeacherMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherMore == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new CourseItemCourseCardTeacherMoreLayoutBinding((ConstraintLayout) rootView,
          ivTeacherMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
