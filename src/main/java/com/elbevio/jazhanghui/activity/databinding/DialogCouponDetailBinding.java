/*
 * Binds the dialog_coupon_detail layout to typed fields, including two nested bindings for
 * included item layouts. inflate creates the view tree and hands its root to bind, and bind can
 * also be called directly on an existing root. bind checks each required child in a fixed order,
 * turning the two included subtrees into ItemCouponDetailType1Binding objects as it reaches them.
 * It constructs the holder only when every lookup succeeds, and the first failed lookup ends the
 * search with an exception naming that id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.MaxAndMinLinearLayout;
import com.elbevio.jazhanghui.activity.R;

public final class DialogCouponDetailBinding implements ViewBinding {
  @NonNull
  private final MaxAndMinLinearLayout rootView;

  @NonNull
  public final ImageView ivCouponDetailDown;

  /**
   * Wraps the subtree found under lay_coupon_detail_actual; layCouponDetailOverflow has the same
   * binding type but is applied to a different subtree, so only the id tells them apart.
   */
  @NonNull
  public final ItemCouponDetailType1Binding layCouponDetailActual;

  @NonNull
  public final ItemCouponDetailType1Binding layCouponDetailOverflow;

  /**
   * Not a looked-up child: it is the root view itself, so maxLL and getRoot() return the same
   * object.
   */
  @NonNull
  public final MaxAndMinLinearLayout maxLL;

  @NonNull
  public final RelativeLayout rlSelectCouponInfo;

  @NonNull
  public final Button selectOk;

  @NonNull
  public final TextView tvCouponDetailHead;

  @NonNull
  public final TextView tvCouponDetailPrice;

  @NonNull
  public final TextView tvCouponDetailTitle;

  @NonNull
  public final TextView tvSelectCouponDetail;

  @NonNull
  public final TextView tvSelectCouponInfo;

  @NonNull
  public final TextView tvSelectCouponPrice;

  /**
   * Parameter order must match the call at the end of bind; several neighbouring parameters share
   * the TextView type, so a swapped pair would still compile.
   */
  private DialogCouponDetailBinding(@NonNull MaxAndMinLinearLayout rootView,
      @NonNull ImageView ivCouponDetailDown,
      @NonNull ItemCouponDetailType1Binding layCouponDetailActual,
      @NonNull ItemCouponDetailType1Binding layCouponDetailOverflow,
      @NonNull MaxAndMinLinearLayout maxLL, @NonNull RelativeLayout rlSelectCouponInfo,
      @NonNull Button selectOk, @NonNull TextView tvCouponDetailHead,
      @NonNull TextView tvCouponDetailPrice, @NonNull TextView tvCouponDetailTitle,
      @NonNull TextView tvSelectCouponDetail, @NonNull TextView tvSelectCouponInfo,
      @NonNull TextView tvSelectCouponPrice) {
    this.rootView = rootView;
    this.ivCouponDetailDown = ivCouponDetailDown;
    this.layCouponDetailActual = layCouponDetailActual;
    this.layCouponDetailOverflow = layCouponDetailOverflow;
    this.maxLL = maxLL;
    this.rlSelectCouponInfo = rlSelectCouponInfo;
    this.selectOk = selectOk;
    this.tvCouponDetailHead = tvCouponDetailHead;
    this.tvCouponDetailPrice = tvCouponDetailPrice;
    this.tvCouponDetailTitle = tvCouponDetailTitle;
    this.tvSelectCouponDetail = tvSelectCouponDetail;
    this.tvSelectCouponInfo = tvSelectCouponInfo;
    this.tvSelectCouponPrice = tvSelectCouponPrice;
  }

  @Override
  @NonNull
  public MaxAndMinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to the optional addView below.
    View root = inflater.inflate(R.layout.dialog_coupon_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_coupon_detail_down;
      ImageView ivCouponDetailDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponDetailDown == null) {
        break missingId;
      }

      id = R.id.lay_coupon_detail_actual;
      View layCouponDetailActual = ViewBindings.findChildViewById(rootView, id);
      if (layCouponDetailActual == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found, before any later id is
      // checked, so anything it throws comes ahead of a missing view further down this list.
      ItemCouponDetailType1Binding binding_layCouponDetailActual = ItemCouponDetailType1Binding.bind(layCouponDetailActual);

      id = R.id.lay_coupon_detail_overflow;
      View layCouponDetailOverflow = ViewBindings.findChildViewById(rootView, id);
      if (layCouponDetailOverflow == null) {
        break missingId;
      }
      ItemCouponDetailType1Binding binding_layCouponDetailOverflow = ItemCouponDetailType1Binding.bind(layCouponDetailOverflow);

      // Taken from the root by cast rather than by lookup, so it can never cause the missing-id
      // exit; a root of another type throws ClassCastException here instead.
      MaxAndMinLinearLayout maxLL = (MaxAndMinLinearLayout) rootView;

      id = R.id.rl_select_coupon_info;
      RelativeLayout rlSelectCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectCouponInfo == null) {
        break missingId;
      }

      id = R.id.select_ok;
      Button selectOk = ViewBindings.findChildViewById(rootView, id);
      if (selectOk == null) {
        break missingId;
      }

      id = R.id.tv_coupon_detail_head;
      TextView tvCouponDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDetailHead == null) {
        break missingId;
      }

      id = R.id.tv_coupon_detail_price;
      TextView tvCouponDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_detail_title;
      TextView tvCouponDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_coupon_detail;
      TextView tvSelectCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_select_coupon_info;
      TextView tvSelectCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCouponInfo == null) {
        break missingId;
      }

      id = R.id.tv_select_coupon_price;
      TextView tvSelectCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCouponPrice == null) {
        break missingId;
      }

      // rootView is cast again for the root field, which yields the same object already stored in
      // maxLL.
      return new DialogCouponDetailBinding((MaxAndMinLinearLayout) rootView, ivCouponDetailDown,
          binding_layCouponDetailActual, binding_layCouponDetailOverflow, maxLL, rlSelectCouponInfo,
          selectOk, tvCouponDetailHead, tvCouponDetailPrice, tvCouponDetailTitle,
          tvSelectCouponDetail, tvSelectCouponInfo, tvSelectCouponPrice);
    }
    // id holds whichever lookup failed first; for example, if both select_ok and
    // tv_coupon_detail_head were absent, the block exits at select_ok and the message names only
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
