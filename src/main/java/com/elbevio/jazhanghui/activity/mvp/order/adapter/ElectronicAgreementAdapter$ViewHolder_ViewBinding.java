/*
 * Binds the child views of one ElectronicAgreementAdapter row holder. The constructor looks up
 * each view by resource id inside the row view and stores it in a holder field, and unbind later
 * sets those fields back to null. unbind must come after construction and may succeed only once
 * per binding.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ElectronicAgreementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ElectronicAgreementAdapter.ViewHolder target;

  @UiThread
  public ElectronicAgreementAdapter$ViewHolder_ViewBinding(ElectronicAgreementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only source's view tree. A missing id or a view of another type throws
    // here, with the quoted field name in the message, so the row layout must contain all seven
    // ids.
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.orderMoneySize = Utils.findRequiredViewAsType(source, R.id.order_money_size, "field 'orderMoneySize'", TextView.class);
    // line1 and orderPage are typed as plain View, so any widget type with these ids is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.checkOrder = Utils.findRequiredViewAsType(source, R.id.check_order, "field 'checkOrder'", TextView.class);
    target.orderButton = Utils.findRequiredViewAsType(source, R.id.order_button, "field 'orderButton'", TextView.class);
    target.orderPage = Utils.findRequiredView(source, R.id.order_page, "field 'orderPage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicAgreementAdapter.ViewHolder target = this.target;
    // The binding's target reference marks whether it is still live, so a second unbind throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order = null;
    target.orderMoney = null;
    target.orderMoneySize = null;
    target.line1 = null;
    target.checkOrder = null;
    target.orderButton = null;
    target.orderPage = null;
  }
}
