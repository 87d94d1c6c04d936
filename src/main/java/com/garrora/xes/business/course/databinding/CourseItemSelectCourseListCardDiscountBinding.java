/*
 * Binds the course_item_select_course_list_card_discount layout, whose root is a
 * CourseCardDiscountView exposed both as the root and as courseCardView. Both inflate overloads
 * funnel into bind, and the one-argument form inflates with no parent and does not attach.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.widget.courseview.CourseCardDiscountView;

public final class CourseItemSelectCourseListCardDiscountBinding implements ViewBinding {
  @NonNull
  private final CourseCardDiscountView rootView;

  @NonNull
  public final CourseCardDiscountView courseCardView;

  private CourseItemSelectCourseListCardDiscountBinding(
      @NonNull CourseCardDiscountView rootView,
      @NonNull CourseCardDiscountView courseCardView) {
    this.rootView = rootView;
    this.courseCardView = courseCardView;
  }

  @Override
  @NonNull
  public CourseCardDiscountView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemSelectCourseListCardDiscountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemSelectCourseListCardDiscountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the inflated view as the return value. The addView below
    // is the only attach step, so attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.course_item_select_course_list_card_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemSelectCourseListCardDiscountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException. No child lookup is
    // needed because the card is the root.
    CourseCardDiscountView courseCardView = (CourseCardDiscountView) rootView;

    return new CourseItemSelectCourseListCardDiscountBinding((CourseCardDiscountView) rootView,
        courseCardView);
  }
}
