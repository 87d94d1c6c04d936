/*
 * Looks up each view of one pay-history row by id and stores it in the matching field of the row's
 * holder, then sets those fields back to null on unbind. The constructor must run first. The
 * holder is kept only so that unbind can reach it, and clearing it also marks the binding as used
 * up. A missing id or a view of the wrong type makes the lookups fail while the binding is being
 * built, so no holder is left half-filled and unnoticed.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;

public class PayHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder that was filled in. It is set to null by unbind, which is how a second unbind
   * is detected.
   */
  private PayHistoryAdapter.ViewHolder target;

  @UiThread
  public PayHistoryAdapter$ViewHolder_ViewBinding(PayHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTvOrderType'", TextView.class);
    target.mTvOrderData = Utils.findRequiredViewAsType(source, R.id.tv_order_data, "field 'mTvOrderData'", TextView.class);
    target.mTvOrderInfoNo = Utils.findRequiredViewAsType(source, R.id.tv_order_info_no, "field 'mTvOrderInfoNo'", TextView.class);
    target.mBtnCopyNo = Utils.findRequiredViewAsType(source, R.id.btn_copy_no, "field 'mBtnCopyNo'", TextView.class);
    target.mLlOrderInfoKeci = Utils.findRequiredViewAsType(source, R.id.ll_order_info_keci, "field 'mLlOrderInfoKeci'", LinearLayout.class);
    target.mTvOrderInfoKeci = Utils.findRequiredViewAsType(source, R.id.tv_order_info_keci, "field 'mTvOrderInfoKeci'", TextView.class);
    target.mTvOrderInfoPaytype = Utils.findRequiredViewAsType(source, R.id.tv_order_info_paytype, "field 'mTvOrderInfoPaytype'", TextView.class);
    target.mClassinfostages = Utils.findRequiredViewAsType(source, R.id.classinfostages, "field 'mClassinfostages'", ClassInfoStages.class);
    target.mLayoutBottomArrow = Utils.findRequiredViewAsType(source, R.id.layout_bottom_arrow, "field 'mLayoutBottomArrow'", RelativeLayout.class);
    // Looked up without a type, so the field gets a plain View with no cast.
    target.lineRefundDetail = Utils.findRequiredView(source, R.id.line_refund_detial, "field 'lineRefundDetail'");
    target.mBtnRefundDetial = Utils.findRequiredViewAsType(source, R.id.btn_refund_detial, "field 'mBtnRefundDetial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayHistoryAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, so a double release is reported rather than
    // hidden.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder even while the clearing below runs.
    this.target = null;

    target.mTvOrderType = null;
    target.mTvOrderData = null;
    target.mTvOrderInfoNo = null;
    target.mBtnCopyNo = null;
    target.mLlOrderInfoKeci = null;
    target.mTvOrderInfoKeci = null;
    target.mTvOrderInfoPaytype = null;
    target.mClassinfostages = null;
    target.mLayoutBottomArrow = null;
    target.lineRefundDetail = null;
    target.mBtnRefundDetial = null;
  }
}
