/*
 * Wraps a teacher card view tree whose root is a ConstraintLayout and exposes its photo ImageView
 * and two TextViews as public final fields. Both inflate overloads end in bind, and bind can also
 * be handed an already inflated root. bind looks up every required child before the private
 * constructor runs, so a binding it returns holds no null view.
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

public final class CourseItemCourseCardTeacherDiscountLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeacherImg;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherType;

  private CourseItemCourseCardTeacherDiscountLayoutBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Passing no parent means the root's layout attributes have no parent to build params from, and
   * the view stays detached until a caller adds it.
   */
  @NonNull
  public static CourseItemCourseCardTeacherDiscountLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemCourseCardTeacherDiscountLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the parent only supplies layout params and the add
    // happens below; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.course_item_course_card_teacher_discount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemCourseCardTeacherDiscountLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Lookups run in field order, so when several children are missing only the first is reported;
    // with ivTeacherImg and tvTeacherType both absent, ivTeacherImg is named.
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

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new CourseItemCourseCardTeacherDiscountLayoutBinding((ConstraintLayout) rootView,
          ivTeacherImg, tvTeacherName, tvTeacherType);
    }
    // id still holds the last id tried, so a missing tvTeacherName yields a name in the resource
    // form package:id/tvTeacherName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
