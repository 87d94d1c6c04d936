/*
 * Wraps the item_origin_coupon_tip layout, whose root is a single TextView, in a holder that
 * exposes only that root. Both inflate overloads end in bind.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class ItemOriginCouponTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemOriginCouponTipBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOriginCouponTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOriginCouponTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent. When attachToParent is true the view is added by
    // hand, so parent must be non-null then.
    View root = inflater.inflate(R.layout.item_origin_coupon_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOriginCouponTipBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check gives a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The holder has no child fields; getRoot is the only access to this cast TextView.
    return new ItemOriginCouponTipBinding((TextView) rootView);
  }
}
