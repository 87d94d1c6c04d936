/*
 * Gives typed access to the coupon dialog's views: a LinearLayout root, two ImageViews and three
 * TextViews. Both inflate methods end in bind, which finds each child by id and only then calls
 * the private constructor. A binding therefore never exists with a view missing, and its fields
 * never change afterwards. A missing child makes bind throw instead of returning a partial result.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LayoutDialogCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogCoupon;

  @NonNull
  public final ImageView ivDialogCouponClose;

  @NonNull
  public final TextView tvDialogCouponBtn;

  @NonNull
  public final TextView tvDialogCouponMsg;

  @NonNull
  public final TextView tvDialogCouponTitle;

  private LayoutDialogCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogCoupon, @NonNull ImageView ivDialogCouponClose,
      @NonNull TextView tvDialogCouponBtn, @NonNull TextView tvDialogCouponMsg,
      @NonNull TextView tvDialogCouponTitle) {
    this.rootView = rootView;
    this.ivDialogCoupon = ivDialogCoupon;
    this.ivDialogCouponClose = ivDialogCouponClose;
    this.tvDialogCouponBtn = tvDialogCouponBtn;
    this.tvDialogCouponMsg = tvDialogCouponMsg;
    this.tvDialogCouponTitle = tvDialogCouponTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent only supplies layout params.
    // Attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCouponBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If several views are missing, the first one in this order is the one reported.
      id = R.id.iv_dialog_coupon;
      ImageView ivDialogCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogCoupon == null) {
        break missingId;
      }

      id = R.id.iv_dialog_coupon_close;
      ImageView ivDialogCouponClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogCouponClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_coupon_btn;
      TextView tvDialogCouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCouponBtn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_coupon_msg;
      TextView tvDialogCouponMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCouponMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_coupon_title;
      TextView tvDialogCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCouponTitle == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed. The root itself must be a
      // LinearLayout, or this cast throws ClassCastException.
      return new LayoutDialogCouponBinding((LinearLayout) rootView, ivDialogCoupon,
          ivDialogCouponClose, tvDialogCouponBtn, tvDialogCouponMsg, tvDialogCouponTitle);
    }
    // For example, if the image is found but the close icon is not, id still holds
    // R.id.iv_dialog_coupon_close. The message then ends with that resource's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
