/*
 * Binds the xes_item_discount_detail_coupon_content layout, rooted in a ConstraintLayout, to five
 * required children: one LinearLayoutCompat and four TextViews. inflate inflates the layout and
 * passes it to bind, which looks up each child by id and builds the binding only when all five
 * exist. A missing child stops the lookups and raises a NullPointerException with that id's
 * resource name. Each lookup searches only beneath the root given to bind, so the same ids can be
 * reused by other layouts without clashing.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class XesItemDiscountDetailCouponContentBinding implements ViewBinding {
  /**
   * Root typed as the androidx ConstraintLayout, matching the cast in bind and the return type of
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the androidx LinearLayoutCompat; a framework LinearLayout is not a subclass of it, so
   * using one under this id would fail the implicit cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat couponInfo;

  @NonNull
  public final TextView couponSubTitle;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView couponType;

  @NonNull
  public final TextView discountPrice;

  private XesItemDiscountDetailCouponContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat couponInfo, @NonNull TextView couponSubTitle,
      @NonNull TextView couponTitle, @NonNull TextView couponType,
      @NonNull TextView discountPrice) {
    this.rootView = rootView;
    this.couponInfo = couponInfo;
    this.couponSubTitle = couponSubTitle;
    this.couponTitle = couponTitle;
    this.couponType = couponType;
    this.discountPrice = discountPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesItemDiscountDetailCouponContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes produce no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesItemDiscountDetailCouponContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false builds LayoutParams from it but returns this layout's own root
    // instead of the parent.
    View root = inflater.inflate(R.layout.xes_item_discount_detail_coupon_content, parent, false);
    // Attaching is done by hand, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesItemDiscountDetailCouponContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first; if couponInfo and any TextView are both missing, the error names couponInfo
      // only.
      id = R.id.couponInfo;
      LinearLayoutCompat couponInfo = ViewBindings.findChildViewById(rootView, id);
      if (couponInfo == null) {
        break missingId;
      }

      id = R.id.coupon_sub_title;
      TextView couponSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponSubTitle == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.coupon_type;
      TextView couponType = ViewBindings.findChildViewById(rootView, id);
      if (couponType == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new XesItemDiscountDetailCouponContentBinding((ConstraintLayout) rootView, couponInfo,
          couponSubTitle, couponTitle, couponType, discountPrice);
    }
    // id holds the id from the failing lookup, turned into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
