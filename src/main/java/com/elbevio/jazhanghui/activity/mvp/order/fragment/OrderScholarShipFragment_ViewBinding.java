/*
 * Butter Knife view binding for OrderScholarShipFragment: the list and its status layout are
 * looked up by ID into the fragment's @BindView fields, and unbind nulls both fields. Each lookup
 * throws if a view is missing or has the wrong type.
 */
package com.elbevio.jazhanghui.activity.mvp.order.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public class OrderScholarShipFragment_ViewBinding implements Unbinder {
  private OrderScholarShipFragment target;

  public OrderScholarShipFragment_ViewBinding(OrderScholarShipFragment target, View source) {
    this.target = target;

    target.scholarShipOrider = Utils.findRequiredViewAsType(source, R.id.scholar_ship_orider, "field 'scholarShipOrider'", XRecyclerView.class);
    target.scholarShip = Utils.findRequiredViewAsType(source, R.id.scholar_ship, "field 'scholarShip'", MultipleStatusLayout.class);
  }

  @Override
  public void unbind() {
    OrderScholarShipFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scholarShipOrider = null;
    target.scholarShip = null;
  }
}
