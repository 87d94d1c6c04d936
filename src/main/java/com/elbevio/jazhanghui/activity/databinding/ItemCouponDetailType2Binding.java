/*
 * Binds the item_coupon_detail_type2 layout, a ConstraintLayout root with three AppCompatTextViews
 * for price, tips and title. The inflate overloads produce the tree and route its root through
 * bind. bind resolves the three text views by id in that order and builds the holder only when
 * every one is present. Otherwise it throws a NullPointerException carrying the resource name of
 * the first missing view.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemCouponDetailType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemCouponType2Price;

  @NonNull
  public final AppCompatTextView itemCouponType2Tips;

  @NonNull
  public final AppCompatTextView itemCouponType2Title;

  private ItemCouponDetailType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemCouponType2Price,
      @NonNull AppCompatTextView itemCouponType2Tips,
      @NonNull AppCompatTextView itemCouponType2Title) {
    this.rootView = rootView;
    this.itemCouponType2Price = itemCouponType2Price;
    this.itemCouponType2Tips = itemCouponType2Tips;
    this.itemCouponType2Title = itemCouponType2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponDetailType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponDetailType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so parent only contributes layout params. The manual addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon_detail_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponDetailType2Binding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still held in "id".
    int id;
    // Checked in order price, tips, title. If tips and title are both absent, only tips is named,
    // because the block stops at the first null.
    missingId: {
      id = R.id.item_coupon_type2_price;
      AppCompatTextView itemCouponType2Price = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponType2Price == null) {
        break missingId;
      }

      id = R.id.item_coupon_type2_tips;
      AppCompatTextView itemCouponType2Tips = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponType2Tips == null) {
        break missingId;
      }

      id = R.id.item_coupon_type2_title;
      AppCompatTextView itemCouponType2Title = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponType2Title == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the root is not a ConstraintLayout, even
      // though all three children were found.
      return new ItemCouponDetailType2Binding((ConstraintLayout) rootView, itemCouponType2Price,
          itemCouponType2Tips, itemCouponType2Title);
    }
    // getResourceName turns the stored int id into a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
