/*
 * Binds the course_item_cart_course_discount_detail_child layout, whose root is a
 * ConstraintLayout, to four typed child-view fields. inflate builds the view tree detached,
 * optionally adds it to the given parent, then hands it to bind. bind finds ll_price, tv_place,
 * tv_price and tv_title in that order and throws a NullPointerException naming the first id that
 * is absent.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemCartCourseDiscountDetailChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private CourseItemCartCourseDiscountDetailChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPrice, @NonNull TextView tvPlace, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llPrice = llPrice;
    this.tvPlace = tvPlace;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemCartCourseDiscountDetailChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemCartCourseDiscountDetailChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which is what bind needs;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.course_item_cart_course_discount_detail_child, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemCartCourseDiscountDetailChildBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still names the view that failed.
    // For example, with tv_price missing the message cites tv_price, and tv_title is never
    // searched.
    missingId: {
      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new CourseItemCartCourseDiscountDetailChildBinding((ConstraintLayout) rootView, llPrice,
          tvPlace, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
