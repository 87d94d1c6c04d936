/*
 * Binds the child views of one PayChannelAdapter row holder. The constructor fills six holder
 * fields by looking up ids in the row view, and unbind nulls them again so the holder stops
 * referencing those views. unbind works once per binding, after construction.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PayChannelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayChannelAdapter.ViewHolder target;

  @UiThread
  public PayChannelAdapter$ViewHolder_ViewBinding(PayChannelAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source's tree or the view has a
    // different type. The quoted field name identifies which of the six views failed.
    target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.tvPayChannleName = Utils.findRequiredViewAsType(source, R.id.tv_pay_channle_name, "field 'tvPayChannleName'", TextView.class);
    target.ivCheckPay = Utils.findRequiredViewAsType(source, R.id.iv_check_pay, "field 'ivCheckPay'", ImageView.class);
    // The id v_line is stored in the field line as a plain View, so its widget type is not
    // checked.
    target.line = Utils.findRequiredView(source, R.id.v_line, "field 'line'");
    target.tvPayChannleProtion = Utils.findRequiredViewAsType(source, R.id.tv_pay_channle_promotion, "field 'tvPayChannleProtion'", TextView.class);
    target.tvPayChannleDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_channle_desc, "field 'tvPayChannleDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayChannelAdapter.ViewHolder target = this.target;
    // A cleared binding has a null target, so calling unbind twice fails here instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayIcon = null;
    target.tvPayChannleName = null;
    target.ivCheckPay = null;
    target.line = null;
    target.tvPayChannleProtion = null;
    target.tvPayChannleDesc = null;
  }
}
