/*
 * Fills seven fields of the order-pay activity from a view tree: two TextViews, two plain Views, a
 * LinearLayout and two RelativeLayouts. It sets them back to null on unbind. Every lookup is
 * required, so a missing ID or a wrong type throws during construction. The one-argument
 * constructor searches the decor view and needs the content view set first.
 */
package com.elbevio.jazhanghui.activity.mvp.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
    this.target = target;

    target.couseText = Utils.findRequiredViewAsType(source, R.id.couse_text, "field 'couseText'", TextView.class);
    // couseTextLine and scholarShipTextLine are bound as plain Views, so no type check applies to
    // them.
    target.couseTextLine = Utils.findRequiredView(source, R.id.couse_text_line, "field 'couseTextLine'");
    target.scholarShipText = Utils.findRequiredViewAsType(source, R.id.scholar_ship_text, "field 'scholarShipText'", TextView.class);
    target.scholarShipTextLine = Utils.findRequiredView(source, R.id.scholar_ship_text_line, "field 'scholarShipTextLine'");
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.table_bar, "field 'tableBar'", LinearLayout.class);
    target.couseRl = Utils.findRequiredViewAsType(source, R.id.couse_rl, "field 'couseRl'", RelativeLayout.class);
    target.scholarShipRl = Utils.findRequiredViewAsType(source, R.id.scholar_ship_rl, "field 'scholarShipRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.couseText = null;
    target.couseTextLine = null;
    target.scholarShipText = null;
    target.scholarShipTextLine = null;
    target.tableBar = null;
    target.couseRl = null;
    target.scholarShipRl = null;
  }
}
