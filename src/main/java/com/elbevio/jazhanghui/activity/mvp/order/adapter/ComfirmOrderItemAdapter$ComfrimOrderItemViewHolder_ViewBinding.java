/*
 * Looks up eight views of a confirm-order list item inside the given source view and stores them
 * on the view holder's fields, then sets those same fields to null on unbind. Each lookup goes
 * through Utils.findRequiredViewAsType or findRequiredView with the field name as its description,
 * so a missing id or wrong view type throws during binding. unbind may run only once per binding,
 * since the stored target is cleared first.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;

public class ComfirmOrderItemAdapter$ComfrimOrderItemViewHolder_ViewBinding implements Unbinder {
  private ComfirmOrderItemAdapter.ComfrimOrderItemViewHolder target;

  /**
   * There is no convenience constructor here, so the caller must pass the item's root view as
   * source.
   */
  public ComfirmOrderItemAdapter$ComfrimOrderItemViewHolder_ViewBinding(
      ComfirmOrderItemAdapter.ComfrimOrderItemViewHolder target, View source) {
    this.target = target;

    target.rlUseScholarship = Utils.findRequiredViewAsType(source, R.id.rl_use_scholarship, "field 'rlUseScholarship'", RelativeLayout.class);
    target.tvScholarshipPrice = Utils.findRequiredViewAsType(source, R.id.tv_scholarship_pricce, "field 'tvScholarshipPrice'", TextView.class);
    target.classInfoStages = Utils.findRequiredViewAsType(source, R.id.stagesInfoStages, "field 'classInfoStages'", ClassInfoStages.class);
    target.llConfrimOrderBg = Utils.findRequiredViewAsType(source, R.id.ll_py_item_confrim_order_bg, "field 'llConfrimOrderBg'", LinearLayout.class);
    // viewDivider is taken as a plain View, so no type cast is checked for it.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    target.rlUseCoupon = Utils.findRequiredViewAsType(source, R.id.use_coupon_layout, "field 'rlUseCoupon'", RelativeLayout.class);
    target.targetCanUseCoupon = Utils.findRequiredViewAsType(source, R.id.targetCanUseCoupon, "field 'targetCanUseCoupon'", TextView.class);
    target.targetUseCouponOther = Utils.findRequiredViewAsType(source, R.id.targetUseCouponOther, "field 'targetUseCouponOther'", TextView.class);
  }

  @Override
  public void unbind() {
    ComfirmOrderItemAdapter.ComfrimOrderItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call hits the exception above instead of
    // nulling the fields again.
    this.target = null;

    target.rlUseScholarship = null;
    target.tvScholarshipPrice = null;
    target.classInfoStages = null;
    target.llConfrimOrderBg = null;
    target.viewDivider = null;
    target.rlUseCoupon = null;
    target.targetCanUseCoupon = null;
    target.targetUseCouponOther = null;
  }
}
