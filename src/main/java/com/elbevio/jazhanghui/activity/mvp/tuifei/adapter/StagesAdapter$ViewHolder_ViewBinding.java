/*
 * Looks up seven child views under a row's root view and stores them in the fields of a
 * StagesAdapter.ViewHolder. Unbind later nulls the same fields and drops the holder reference. The
 * constructor must run first, and unbind works once per instance.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.DrawLineTextView;

public class StagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StagesAdapter.ViewHolder target;

  public StagesAdapter$ViewHolder_ViewBinding(StagesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMonthFenqiName = Utils.findRequiredViewAsType(source, R.id.tv_month_fenqi_name, "field 'tvMonthFenqiName'", TextView.class);
    target.tvMonthFenqiTime = Utils.findRequiredViewAsType(source, R.id.tv_month_fenqi_time, "field 'tvMonthFenqiTime'", TextView.class);
    target.tvMonthFenqiPayTime = Utils.findRequiredViewAsType(source, R.id.tv_month_fenqi_paytime, "field 'tvMonthFenqiPayTime'", TextView.class);
    target.tvMonthFenqiPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_fenqi_price, "field 'tvMonthFenqiPrice'", TextView.class);
    // The line field is bound as a plain View, so no type check is made here, unlike the TextView
    // lookups around it.
    target.line = Utils.findRequiredView(source, R.id.v_month_line, "field 'line'");
    target.tvMoneySingle = Utils.findRequiredViewAsType(source, R.id.tv_money_sigle, "field 'tvMoneySingle'", TextView.class);
    // The discount view is bound as DrawLineTextView, so the layout entry for this id must be that
    // widget or a subclass of it, or the lookup fails.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_price_discount, "field 'tvDiscount'", DrawLineTextView.class);
  }

  @Override
  public void unbind() {
    StagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonthFenqiName = null;
    target.tvMonthFenqiTime = null;
    target.tvMonthFenqiPayTime = null;
    target.tvMonthFenqiPrice = null;
    target.line = null;
    target.tvMoneySingle = null;
    target.tvDiscount = null;
  }
}
