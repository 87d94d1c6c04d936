/*
 * Fills the order item view holder's view fields from an inflated item layout and later clears
 * them. The constructor looks up each child view under the given root by resource id and casts it
 * to the expected widget type. ButterKnife's lookup helper throws if a view is absent or has
 * another type. unbind nulls the same twelve fields and is meant to be called only once per
 * binding.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ConfrimOrderAdapter$Viewholder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null to mark the binding as released.
   */
  private ConfrimOrderAdapter.Viewholder target;

  public ConfrimOrderAdapter$Viewholder_ViewBinding(ConfrimOrderAdapter.Viewholder target,
      View source) {
    this.target = target;

    // Each lookup searches source's subtree by id, and the quoted text names the field in the
    // error raised when the view cannot be bound.
    target.layout_lianbao = Utils.findRequiredViewAsType(source, R.id.layout_lianbao, "field 'layout_lianbao'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'mRecyclerView'", RecyclerView.class);
    target.promotion_desc = Utils.findRequiredViewAsType(source, R.id.promotion_desc, "field 'promotion_desc'", TextView.class);
    target.rlOrderDeadLine = Utils.findRequiredViewAsType(source, R.id.rl_order_pay_dead_line, "field 'rlOrderDeadLine'", RelativeLayout.class);
    target.tvOrderPayDealLine = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_dead_line, "field 'tvOrderPayDealLine'", TextView.class);
    target.rlPayOrCancle = Utils.findRequiredViewAsType(source, R.id.rl_pay_or_cancle, "field 'rlPayOrCancle'", RelativeLayout.class);
    target.btnGoToPay = Utils.findRequiredViewAsType(source, R.id.btn_go_to_pay, "field 'btnGoToPay'", Button.class);
    target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'btnCancelOrder'", Button.class);
    target.promotion_name = Utils.findRequiredViewAsType(source, R.id.promotion_name, "field 'promotion_name'", TextView.class);
    target.llMoreClass = Utils.findRequiredViewAsType(source, R.id.ll_more_class, "field 'llMoreClass'", LinearLayout.class);
    target.mRlTransferWait = Utils.findRequiredViewAsType(source, R.id.rl_transfer_wait, "field 'mRlTransferWait'", RelativeLayout.class);
    target.llPyOrderBg = Utils.findRequiredViewAsType(source, R.id.ll_py_item__order_bg, "field 'llPyOrderBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfrimOrderAdapter.Viewholder target = this.target;
    // A second unbind fails here instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the item's views reachable after
    // unbinding.
    target.layout_lianbao = null;
    target.mRecyclerView = null;
    target.promotion_desc = null;
    target.rlOrderDeadLine = null;
    target.tvOrderPayDealLine = null;
    target.rlPayOrCancle = null;
    target.btnGoToPay = null;
    target.btnCancelOrder = null;
    target.promotion_name = null;
    target.llMoreClass = null;
    target.mRlTransferWait = null;
    target.llPyOrderBg = null;
  }
}
