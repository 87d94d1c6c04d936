/*
 * Binds the xes_item_discount_detail_coupon_title layout, a ConstraintLayout root with three
 * required TextViews and one plain View, to final public fields. inflate inflates the layout and
 * delegates to bind, which finds the four children in order and builds the binding only when every
 * one exists. A missing child raises a NullPointerException naming its resource instead of
 * returning a partial binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class XesItemDiscountDetailCouponTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView discountPriceTag;

  /**
   * Declared as plain View, so any widget class under lineDivider satisfies bind.
   */
  @NonNull
  public final View lineDivider;

  private XesItemDiscountDetailCouponTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponTitle, @NonNull TextView discountPrice,
      @NonNull TextView discountPriceTag, @NonNull View lineDivider) {
    this.rootView = rootView;
    this.couponTitle = couponTitle;
    this.discountPrice = discountPrice;
    this.discountPriceTag = discountPriceTag;
    this.lineDivider = lineDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesItemDiscountDetailCouponTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes produce no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesItemDiscountDetailCouponTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; not attaching here keeps the returned view as this
    // layout's root.
    View root = inflater.inflate(R.layout.xes_item_discount_detail_coupon_title, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesItemDiscountDetailCouponTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If discount_price_tag is missing, coupon_title and discount_price are found first, then
      // the break leaves id set to R.id.discount_price_tag and lineDivider is never looked up.
      id = R.id.coupon_title;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discount_price_tag;
      TextView discountPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTag == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      // Declared as View, this lookup fails only when nothing carries the id, whatever its class.
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // Runs only after all four children were found; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new XesItemDiscountDetailCouponTitleBinding((ConstraintLayout) rootView, couponTitle,
          discountPrice, discountPriceTag, lineDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the message ends with the missing view's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
