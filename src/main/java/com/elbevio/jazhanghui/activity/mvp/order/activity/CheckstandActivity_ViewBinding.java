/*
 * Looks up each view of the checkstand screen in a view tree and stores it in the activity's
 * fields, then sets those fields back to null on unbind. The one-argument constructor searches the
 * window's decor view, so it must run after the content view is set. Every lookup is required, so
 * a missing ID or a wrong type throws during construction instead of leaving a null field. The
 * target reference is the only state, and it records whether unbind may still run.
 */
package com.elbevio.jazhanghui.activity.mvp.order.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.ScrollTextView;

public class CheckstandActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CheckstandActivity target;

  public CheckstandActivity_ViewBinding(CheckstandActivity target) {
    // Searches the whole window, so if setContentView has not been called yet the lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public CheckstandActivity_ViewBinding(CheckstandActivity target, View source) {
    this.target = target;

    // Each call finds the view by ID under source and casts it to the given class. The quoted text
    // names the field in the exception raised when the ID is absent or the type does not match.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_mult_status, "field 'rootLayout'", MultipleStatusLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_sheet, "field 'scrollView'", NestedScrollView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_checkstand_time, "field 'tvTime'", TextView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_roder_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_checkstand_order, "field 'tvOrder'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_checkstand_copy, "field 'tvCopy'", TextView.class);
    target.llPayChannel = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'llPayChannel'", LinearLayout.class);
    target.rvPayChannel = Utils.findRequiredViewAsType(source, R.id.rv_pay_channel, "field 'rvPayChannel'", RecyclerView.class);
    target.cbProtocal = Utils.findRequiredViewAsType(source, R.id.cb_agreement_protocal, "field 'cbProtocal'", CheckBox.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agreenment, "field 'tvAgree'", ScrollTextView.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_go_to_pay, "field 'rlPay'", ViewGroup.class);
    target.tvMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_money_label, "field 'tvMoneyLabel'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvMoney'", TextView.class);
    target.tvGoToPay = Utils.findRequiredViewAsType(source, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);
    target.tvFold = Utils.findRequiredViewAsType(source, R.id.tv_channel_fold, "field 'tvFold'", TextView.class);
    target.tvPromptContent = Utils.findRequiredViewAsType(source, R.id.tvPromptContent, "field 'tvPromptContent'", TextView.class);
    // These two lookups have no cast, so any View type is accepted for these IDs.
    target.viewLineChannelFold = Utils.findRequiredView(source, R.id.v_line_channel_fold, "field 'viewLineChannelFold'");
    target.agreementGroup = Utils.findRequiredView(source, R.id.agreement_group, "field 'agreementGroup'");
  }

  @Override
  public void unbind() {
    CheckstandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views and must not use them.
    target.rootLayout = null;
    target.scrollView = null;
    target.tvTime = null;
    target.tvOrderTitle = null;
    target.tvOrder = null;
    target.tvCopy = null;
    target.llPayChannel = null;
    target.rvPayChannel = null;
    target.cbProtocal = null;
    target.tvAgree = null;
    target.rlPay = null;
    target.tvMoneyLabel = null;
    target.tvMoney = null;
    target.tvGoToPay = null;
    target.tvFold = null;
    target.tvPromptContent = null;
    target.viewLineChannelFold = null;
    target.agreementGroup = null;
  }
}
