/*
 * Binds a divider view, a name TextView and an order-info LinearLayout of a
 * TuifeiAdapter.ViewHolder from a row's root view, and clears them in unbind, which can run once.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class TuifeiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TuifeiAdapter.ViewHolder target;

  public TuifeiAdapter$ViewHolder_ViewBinding(TuifeiAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the id is absent from the layout, the lookup throws, and the quoted field text names the
    // field in the error message.
    target.lineView = Utils.findRequiredView(source, R.id.v_line, "field 'lineView'");
    target.tvMonthFenqiTuifeiName = Utils.findRequiredViewAsType(source, R.id.tv_month_fenqi_tuifei_name, "field 'tvMonthFenqiTuifeiName'", TextView.class);
    target.layoutTuifeiOrderInfo = Utils.findRequiredViewAsType(source, R.id.layout_tuifei_order_info, "field 'layoutTuifeiOrderInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TuifeiAdapter.ViewHolder target = this.target;
    // Setting this.target to null before clearing the fields makes any later unbind call throw
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineView = null;
    target.tvMonthFenqiTuifeiName = null;
    target.layoutTuifeiOrderInfo = null;
  }
}
