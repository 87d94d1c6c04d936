/*
 * Gives typed access to the item_coupon_detail_type1 layout: a ConstraintLayout root holding three
 * AppCompatTextViews, a triangle ImageView and a RecyclerView. The inflate overloads create the
 * view tree and hand its root to bind, which resolves the five children by id in declaration
 * order. Success yields an immutable holder whose fields and getRoot hand the views to the caller.
 * The first absent id instead ends in a NullPointerException naming that id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemCouponDetailType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemCouponType1Price;

  @NonNull
  public final AppCompatTextView itemCouponType1Tips;

  @NonNull
  public final AppCompatTextView itemCouponType1Title;

  @NonNull
  public final ImageView itemCouponType1Triangle;

  /**
   * Only the view is held here. Its adapter and layout manager are not set by this class and are
   * left for the caller to attach.
   */
  @NonNull
  public final RecyclerView rcCouponDetail;

  private ItemCouponDetailType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemCouponType1Price,
      @NonNull AppCompatTextView itemCouponType1Tips,
      @NonNull AppCompatTextView itemCouponType1Title, @NonNull ImageView itemCouponType1Triangle,
      @NonNull RecyclerView rcCouponDetail) {
    this.rootView = rootView;
    this.itemCouponType1Price = itemCouponType1Price;
    this.itemCouponType1Tips = itemCouponType1Tips;
    this.itemCouponType1Title = itemCouponType1Title;
    this.itemCouponType1Triangle = itemCouponType1Triangle;
    this.rcCouponDetail = rcCouponDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponDetailType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponDetailType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while attaching stays
    // optional. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_coupon_detail_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponDetailType1Binding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still held in "id".
    int id;
    // Each lookup overwrites id before searching, so a break leaves id pointing at exactly the
    // view that was not found. Only that first gap is reported.
    missingId: {
      id = R.id.item_coupon_type1_price;
      AppCompatTextView itemCouponType1Price = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponType1Price == null) {
        break missingId;
      }

      id = R.id.item_coupon_type1_tips;
      AppCompatTextView itemCouponType1Tips = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponType1Tips == null) {
        break missingId;
      }

      id = R.id.item_coupon_type1_title;
      AppCompatTextView itemCouponType1Title = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponType1Title == null) {
        break missingId;
      }

      id = R.id.item_coupon_type1_triangle;
      ImageView itemCouponType1Triangle = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponType1Triangle == null) {
        break missingId;
      }

      id = R.id.rc_coupon_detail;
      // A child with this id that is not a RecyclerView fails at this assignment with
      // ClassCastException, not with the missing-view message.
      RecyclerView rcCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcCouponDetail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // children were found.
      return new ItemCouponDetailType1Binding((ConstraintLayout) rootView, itemCouponType1Price,
          itemCouponType1Tips, itemCouponType1Title, itemCouponType1Triangle, rcCouponDetail);
    }
    // The message uses the full resource name, so a missing title ends in
    // id/item_coupon_type1_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
