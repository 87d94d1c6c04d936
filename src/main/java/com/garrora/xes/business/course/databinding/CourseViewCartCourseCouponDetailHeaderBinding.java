/*
 * Wraps the course_view_cart_course_coupon_detail_header layout, a LinearLayout root holding two
 * required TextViews with ids tv_discount_price and tv_original_price. The inflate overloads build
 * the tree and pass it to bind, which throws a NullPointerException naming the first of the two
 * ids it cannot find.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseViewCartCourseCouponDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  private CourseViewCartCourseCouponDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvOriginalPrice) {
    this.rootView = rootView;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewCartCourseCouponDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewCartCourseCouponDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so parent only provides layout params. A null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.course_view_cart_course_coupon_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewCartCourseCouponDetailHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new CourseViewCartCourseCouponDetailHeaderBinding((LinearLayout) rootView,
          tvDiscountPrice, tvOriginalPrice);
    }
    // This is reached only through a break. If tv_discount_price is found but tv_original_price is
    // not, the message names tv_original_price; if both are absent, it names tv_discount_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
