/*
 * Holds typed references to the Button and XesEditText of the xes_coupon_exchange_layout resource
 * under a LinearLayout root. inflate builds the tree and calls bind. bind returns a binding only
 * after both lookups succeed, and otherwise throws with the name of the first missing ID.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.jazhanghui.activity.R;

public final class XesCouponExchangeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button xesCouponButton;

  @NonNull
  public final XesEditText xesCouponEidt;

  private XesCouponExchangeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button xesCouponButton, @NonNull XesEditText xesCouponEidt) {
    this.rootView = rootView;
    this.xesCouponButton = xesCouponButton;
    this.xesCouponEidt = xesCouponEidt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesCouponExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesCouponExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, and attaching happens only through the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xes_coupon_exchange_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesCouponExchangeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The button is checked first, so if both IDs are absent, only xes_coupon_button is named in
    // the exception.
    missingId: {
      id = R.id.xes_coupon_button;
      Button xesCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (xesCouponButton == null) {
        break missingId;
      }

      id = R.id.xes_coupon_eidt;
      // Assigning to XesEditText throws ClassCastException if the view with this ID is of another
      // class.
      XesEditText xesCouponEidt = ViewBindings.findChildViewById(rootView, id);
      if (xesCouponEidt == null) {
        break missingId;
      }

      return new XesCouponExchangeLayoutBinding((LinearLayout) rootView, xesCouponButton,
          xesCouponEidt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
