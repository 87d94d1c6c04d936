/*
 * Wraps the item_order_use_coupon layout in a typed holder of a RelativeLayout root, two TextViews
 * and a line view. These are looked up by the same IDs as in the 20_magin holder, so both layouts
 * must define all three. bind either fills every field or throws naming the first ID it could not
 * find. useCouponLayout and getRoot return the same object.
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

public final class ItemOrderUseCouponBinding implements ViewBinding {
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

  private ItemOrderUseCouponBinding(@NonNull RelativeLayout rootView,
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
  public static ItemOrderUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not parent; parent only supplies LayoutParams here, and
    // attaching is done below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_use_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderUseCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A break jumps past the return with id left on the failed lookup. For example, a layout
    // lacking only targetUseCouponOther passes the first two checks and the error names
    // targetUseCouponOther.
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

      // No lookup for this field: the root is reused, so a root of another type fails this cast
      // instead of being reported as missing.
      RelativeLayout useCouponLayout = (RelativeLayout) rootView;

      return new ItemOrderUseCouponBinding((RelativeLayout) rootView, targetCanUseCoupon,
          targetLine, targetUseCouponOther, useCouponLayout);
    }
    // The integer ID is resolved to its resource name so the message reads as the layout's ID
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
