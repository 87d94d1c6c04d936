/*
 * Binds the sum item layout, whose only required child is the sum_price text view. inflate builds
 * the tree and passes it to bind, which checks for that child and casts the root to
 * RelativeLayout.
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

public final class XesItemDiscountDetailSumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sumPrice;

  private XesItemDiscountDetailSumBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sumPrice) {
    this.rootView = rootView;
    this.sumPrice = sumPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesItemDiscountDetailSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesItemDiscountDetailSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params. Attaching happens below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xes_item_discount_detail_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesItemDiscountDetailSumBinding bind(@NonNull View rootView) {
    int id = R.id.sum_price;
    TextView sumPrice = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup there is no id to carry out of a block, so the error is thrown right
    // here and names the id, for example "package:id/sum_price".
    if (sumPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new XesItemDiscountDetailSumBinding((RelativeLayout) rootView, sumPrice);
  }
}
