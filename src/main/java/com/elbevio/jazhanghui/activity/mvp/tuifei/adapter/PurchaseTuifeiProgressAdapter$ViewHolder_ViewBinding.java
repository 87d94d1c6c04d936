/*
 * Looks up each view a PurchaseTuifeiProgressAdapter.ViewHolder needs from its item view by
 * resource id and stores it in the holder's fields, then clears those fields on unbind. The
 * constructor does every lookup at once, so each listed id must exist in the layout passed in as
 * source. unbind may run only once per instance: it drops the holder reference before nulling the
 * fields, so a repeat call fails instead of acting on a released holder.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PurchaseTuifeiProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a second unbind is detected.
   */
  private PurchaseTuifeiProgressAdapter.ViewHolder target;

  public PurchaseTuifeiProgressAdapter$ViewHolder_ViewBinding(PurchaseTuifeiProgressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws, naming the quoted field, if the id is absent or the view is not of
    // the given class, so a layout mismatch shows up at bind time rather than on first use.
    target.moneySingle = Utils.findRequiredViewAsType(source, R.id.tv_money_sigle, "field 'moneySingle'", TextView.class);
    target.progressPrice = Utils.findRequiredViewAsType(source, R.id.progress_price, "field 'progressPrice'", TextView.class);
    target.progressPayType = Utils.findRequiredViewAsType(source, R.id.progress_pay_type, "field 'progressPayType'", TextView.class);
    target.layoutMiddleBox = Utils.findRequiredViewAsType(source, R.id.layout_middle_box, "field 'layoutMiddleBox'", RelativeLayout.class);
    target.progressRdp2 = Utils.findRequiredViewAsType(source, R.id.progress_rdp_2, "field 'progressRdp2'", RadioButton.class);
    target.progressRdp3 = Utils.findRequiredViewAsType(source, R.id.progress_rdp_3, "field 'progressRdp3'", RadioButton.class);
    target.progressTime1 = Utils.findRequiredViewAsType(source, R.id.progress_time1, "field 'progressTime1'", TextView.class);
    target.progressTime2 = Utils.findRequiredViewAsType(source, R.id.progress_time2, "field 'progressTime2'", TextView.class);
    target.layoutMiddleTime = Utils.findRequiredViewAsType(source, R.id.layout_middle_time, "field 'layoutMiddleTime'", LinearLayout.class);
    target.progressTime3 = Utils.findRequiredViewAsType(source, R.id.progress_time3, "field 'progressTime3'", TextView.class);
    target.tvMonthFenqiTuifeiName = Utils.findRequiredViewAsType(source, R.id.tv_month_fenqi_tuifei_name, "field 'tvMonthFenqiTuifeiName'", TextView.class);
    target.layoutTuifeiProgress = Utils.findRequiredViewAsType(source, R.id.layout_tuifei_progress, "field 'layoutTuifeiProgress'", LinearLayout.class);
    target.ll_refund_progress = Utils.findRequiredViewAsType(source, R.id.ll_refund_progress, "field 'll_refund_progress'", LinearLayout.class);
    // The two connector lines are kept as plain View, so no class check is made for them.
    target.line2_1 = Utils.findRequiredView(source, R.id.pro_line_2_1, "field 'line2_1'");
    target.line3_2 = Utils.findRequiredView(source, R.id.pro_line_3_2, "field 'line3_2'");
  }

  @Override
  public void unbind() {
    PurchaseTuifeiProgressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the holder can no longer be reached through this binding.
    this.target = null;

    // Nulling every bound field releases the views, so the holder no longer holds references to
    // the old item layout.
    target.moneySingle = null;
    target.progressPrice = null;
    target.progressPayType = null;
    target.layoutMiddleBox = null;
    target.progressRdp2 = null;
    target.progressRdp3 = null;
    target.progressTime1 = null;
    target.progressTime2 = null;
    target.layoutMiddleTime = null;
    target.progressTime3 = null;
    target.tvMonthFenqiTuifeiName = null;
    target.layoutTuifeiProgress = null;
    target.ll_refund_progress = null;
    target.line2_1 = null;
    target.line3_2 = null;
  }
}
