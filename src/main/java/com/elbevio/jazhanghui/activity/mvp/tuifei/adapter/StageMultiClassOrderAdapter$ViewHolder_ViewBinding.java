/*
 * Fills a StageMultiClassOrderAdapter.ViewHolder with its price list RecyclerView, money and total
 * labels, refund history label and a separator view, each looked up by id in the item view, and
 * releases them on unbind. Binding happens once, in the constructor; unbind is the only way to
 * clear it and may run only once.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class StageMultiClassOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StageMultiClassOrderAdapter.ViewHolder target;

  public StageMultiClassOrderAdapter$ViewHolder_ViewBinding(StageMultiClassOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mRvTuifeiPriceInfo = Utils.findRequiredViewAsType(source, R.id.rv_tuifei_price_info, "field 'mRvTuifeiPriceInfo'", RecyclerView.class);
    target.mTvMoneySigle = Utils.findRequiredViewAsType(source, R.id.tv_money_sigle, "field 'mTvMoneySigle'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mBtnRefundHistory = Utils.findRequiredViewAsType(source, R.id.btn_refund_history, "field 'mBtnRefundHistory'", TextView.class);
    // The separator is bound as a plain View with no class check, unlike the typed lookups above.
    target.mLayoutSpeline = Utils.findRequiredView(source, R.id.layout_speline, "field 'mLayoutSpeline'");
  }

  @Override
  public void unbind() {
    StageMultiClassOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the null check above.
    this.target = null;

    target.mRvTuifeiPriceInfo = null;
    target.mTvMoneySigle = null;
    target.mTotalPrice = null;
    target.mBtnRefundHistory = null;
    target.mLayoutSpeline = null;
  }
}
