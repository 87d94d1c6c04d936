/*
 * Binds the views of one coupon list row to the fields of a BaseCouponListAdapter.ViewHolder, and
 * later clears those bindings. The constructor finds each view by resource id inside the given row
 * view and stores it on the holder. Unbind then nulls the same twenty-one fields and drops the
 * holder reference. Construct first, and call unbind at most once, since a second call throws.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class BaseCouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set in the constructor and reset to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private BaseCouponListAdapter.ViewHolder target;

  /**
   * Every lookup is required: if an id is absent from source or its view cannot be cast to the
   * requested class, the helper throws, and the quoted field name in the message shows which
   * binding failed.
   */
  public BaseCouponListAdapter$ViewHolder_ViewBinding(BaseCouponListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvTime'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_coupon_type, "field 'ivType'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_ymb, "field 'tvRmb'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCount'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount, "field 'tvDiscount'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_detail_info, "field 'tvInfo'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_coupon_top, "field 'rlTop'", RelativeLayout.class);
    target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.xes_swipe_layout, "field 'rlTopLayout'", RelativeLayout.class);
    target.tvFullCount = Utils.findRequiredViewAsType(source, R.id.tv_full_count, "field 'tvFullCount'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_coupon_check, "field 'ivCheck'", ImageView.class);
    target.ivUseless = Utils.findRequiredViewAsType(source, R.id.iv_coupon_useless, "field 'ivUseless'", ImageView.class);
    // Looked up as a plain View, so no type cast or type check is applied to this field.
    target.layoutDiscount = Utils.findRequiredView(source, R.id.layout_discount, "field 'layoutDiscount'");
    target.tvOriginTag = Utils.findRequiredViewAsType(source, R.id.tvOriginTag, "field 'tvOriginTag'", TextView.class);
    target.tvOriginCoupon = Utils.findRequiredViewAsType(source, R.id.tvOriginCoupon, "field 'tvOriginCoupon'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginPrice, "field 'tvOriginPrice'", TextView.class);
    target.tvCouponNew = Utils.findRequiredViewAsType(source, R.id.tv_coupon_new, "field 'tvCouponNew'", TextView.class);
    target.btnToUse = Utils.findRequiredViewAsType(source, R.id.btn_coupon_2use, "field 'btnToUse'", Button.class);
    target.tvCouponTimeDes = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time_des, "field 'tvCouponTimeDes'", TextView.class);
    target.tvCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail, "field 'tvCouponDetail'", TextView.class);
    target.ivCouponDefaultTips = Utils.findRequiredViewAsType(source, R.id.iv_coupon_default_tips, "field 'ivCouponDefaultTips'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the holder to a local before clearing the field, so the nulling below can still reach
    // it.
    BaseCouponListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views; this list mirrors
    // the constructor's bindings one for one, so a field added there must be cleared here too.
    target.tvTitle = null;
    target.tvTime = null;
    target.ivType = null;
    target.tvRmb = null;
    target.tvCount = null;
    target.tvDiscount = null;
    target.tvInfo = null;
    target.rlTop = null;
    target.rlTopLayout = null;
    target.tvFullCount = null;
    target.ivCheck = null;
    target.ivUseless = null;
    target.layoutDiscount = null;
    target.tvOriginTag = null;
    target.tvOriginCoupon = null;
    target.tvOriginPrice = null;
    target.tvCouponNew = null;
    target.btnToUse = null;
    target.tvCouponTimeDes = null;
    target.tvCouponDetail = null;
    target.ivCouponDefaultTips = null;
  }
}
