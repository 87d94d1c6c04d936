/*
 * Holds typed references to the views of the promotion content item layout. Either inflate
 * overload builds the view tree and hands it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind finds each required child and fails on the first one that is absent. It
 * then casts the root to RelativeLayout before the private constructor stores everything in final
 * fields.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class XesItemDiscountDetailPromotionContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout promotionInfo;

  @NonNull
  public final TextView promotionSubTitle;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassPrice;

  private XesItemDiscountDetailPromotionContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout promotionInfo, @NonNull TextView promotionSubTitle,
      @NonNull TextView tvClassName, @NonNull TextView tvClassPrice) {
    this.rootView = rootView;
    this.promotionInfo = promotionInfo;
    this.promotionSubTitle = promotionSubTitle;
    this.tvClassName = tvClassName;
    this.tvClassPrice = tvClassPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesItemDiscountDetailPromotionContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesItemDiscountDetailPromotionContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // happens separately below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.xes_item_discount_detail_promotion_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesItemDiscountDetailPromotionContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.promotionInfo;
      LinearLayout promotionInfo = ViewBindings.findChildViewById(rootView, id);
      if (promotionInfo == null) {
        break missingId;
      }

      id = R.id.promotion_sub_title;
      TextView promotionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_price;
      TextView tvClassPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClassPrice == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new XesItemDiscountDetailPromotionContentBinding((RelativeLayout) rootView,
          promotionInfo, promotionSubTitle, tvClassName, tvClassPrice);
    }
    // id still holds the id whose lookup failed. For example, if both promotionInfo and
    // tv_class_price are absent, the first lookup breaks out and the message names promotionInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
