/*
 * Wraps the item_order_use_coupon_20_magin layout, a RelativeLayout root holding two TextViews and
 * a line view, in a typed holder. inflate always ends in bind, which resolves each child by ID
 * beneath the root. It either returns a holder with every field set or throws naming the first
 * absent ID. useCouponLayout is the root itself under a second name.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemOrderUseCoupon20MaginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView targetCanUseCoupon;

  @NonNull
  public final View targetLine;

  @NonNull
  public final TextView targetUseCouponOther;

  @NonNull
  public final RelativeLayout useCouponLayout;

  private ItemOrderUseCoupon20MaginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView targetCanUseCoupon, @NonNull View targetLine,
      @NonNull TextView targetUseCouponOther, @NonNull RelativeLayout useCouponLayout) {
    this.rootView = rootView;
    this.targetCanUseCoupon = targetCanUseCoupon;
    this.targetLine = targetLine;
    this.targetUseCouponOther = targetUseCouponOther;
    this.useCouponLayout = useCouponLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderUseCoupon20MaginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderUseCoupon20MaginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root while parent, if any, supplies
    // LayoutParams. With attachToParent true the view is added below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order_use_coupon_20_magin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderUseCoupon20MaginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path with id
    // still holding the ID that failed. For example, if target_line is absent, targetCanUseCoupon
    // was found and the message names target_line.
    missingId: {
      id = R.id.targetCanUseCoupon;
      TextView targetCanUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (targetCanUseCoupon == null) {
        break missingId;
      }

      id = R.id.target_line;
      View targetLine = ViewBindings.findChildViewById(rootView, id);
      if (targetLine == null) {
        break missingId;
      }

      id = R.id.targetUseCouponOther;
      TextView targetUseCouponOther = ViewBindings.findChildViewById(rootView, id);
      if (targetUseCouponOther == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException after all three children were found.
      RelativeLayout useCouponLayout = (RelativeLayout) rootView;

      return new ItemOrderUseCoupon20MaginBinding((RelativeLayout) rootView, targetCanUseCoupon,
          targetLine, targetUseCouponOther, useCouponLayout);
    }
    // getResourceName turns the integer ID into its package:type/name form, so the message names
    // the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
