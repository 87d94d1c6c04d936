/*
 * Holds typed references to the six required views of the promotion title item layout, with a
 * ConstraintLayout root. Both inflate overloads end in bind, which runs the lookups in a fixed
 * order and stops at the first missing view. When every view is found, bind casts the root and
 * passes all the references to the private constructor, which stores them in final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class XesItemDiscountDetailPromotionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountPrice;

  /**
   * Typed only as View, so callers get no widget-specific methods on it. findChildViewById's
   * generic return accepts any View subtype here.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final ImageView promotionIcon;

  @NonNull
  public final LinearLayout promotionInfo;

  @NonNull
  public final TextView promotionSubTitle;

  @NonNull
  public final TextView promotionTitle;

  private XesItemDiscountDetailPromotionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountPrice, @NonNull View lineDivider, @NonNull ImageView promotionIcon,
      @NonNull LinearLayout promotionInfo, @NonNull TextView promotionSubTitle,
      @NonNull TextView promotionTitle) {
    this.rootView = rootView;
    this.discountPrice = discountPrice;
    this.lineDivider = lineDivider;
    this.promotionIcon = promotionIcon;
    this.promotionInfo = promotionInfo;
    this.promotionSubTitle = promotionSubTitle;
    this.promotionTitle = promotionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesItemDiscountDetailPromotionTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesItemDiscountDetailPromotionTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Adding to it is done by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xes_item_discount_detail_promotion_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesItemDiscountDetailPromotionTitleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // The lookups run in this order, and the thrown message names the first absent id. A layout
      // lacking both discount_price and promotion_title reports discount_price.
      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.promotion_icon;
      ImageView promotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (promotionIcon == null) {
        break missingId;
      }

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

      id = R.id.promotion_title;
      TextView promotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout, even
      // though every child was found.
      return new XesItemDiscountDetailPromotionTitleBinding((ConstraintLayout) rootView,
          discountPrice, lineDivider, promotionIcon, promotionInfo, promotionSubTitle,
          promotionTitle);
    }
    // getResourceName turns the int id back into its "package:id/name" string, so the message
    // reads, for example, "Missing required view with ID: package:id/lineDivider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
