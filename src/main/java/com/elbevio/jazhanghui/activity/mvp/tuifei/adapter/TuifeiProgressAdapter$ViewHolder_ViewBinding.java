/*
 * Connects the views of a refund-progress list row to the fields of
 * TuifeiProgressAdapter.ViewHolder, and later disconnects them. The constructor looks up each view
 * by its resource id inside the row's root view and stores it in the matching holder field. unbind
 * later sets every one of those fields back to null. Create one binding per holder, and call
 * unbind on it at most once.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

/**
 * Keeps the holder only until unbind runs, so callers can hold this object through the Unbinder
 * interface.
 */
public class TuifeiProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null marks a second unbind call as an error.
   */
  private TuifeiProgressAdapter.ViewHolder target;

  public TuifeiProgressAdapter$ViewHolder_ViewBinding(TuifeiProgressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the source layout or the view
    // has the wrong class; the quoted text names the field in that error.
    target.moneySingle = Utils.findRequiredViewAsType(source, R.id.tv_money_sigle, "field 'moneySingle'", TextView.class);
    target.progressPrice = Utils.findRequiredViewAsType(source, R.id.progress_price, "field 'progressPrice'", TextView.class);
    target.progressPayType = Utils.findRequiredViewAsType(source, R.id.progress_pay_type, "field 'progressPayType'", TextView.class);
    target.progressRdp2 = Utils.findRequiredViewAsType(source, R.id.progress_rdp_2, "field 'progressRdp2'", RadioButton.class);
    target.progressRdp3 = Utils.findRequiredViewAsType(source, R.id.progress_rdp_3, "field 'progressRdp3'", RadioButton.class);
    target.progressTime1 = Utils.findRequiredViewAsType(source, R.id.progress_time1, "field 'progressTime1'", TextView.class);
    target.progressTime2 = Utils.findRequiredViewAsType(source, R.id.progress_time2, "field 'progressTime2'", TextView.class);
    target.layoutMiddleTime = Utils.findRequiredViewAsType(source, R.id.layout_middle_time, "field 'layoutMiddleTime'", LinearLayout.class);
    target.progressTv2 = Utils.findRequiredViewAsType(source, R.id.progress_tv2, "field 'progressTv2'", TextView.class);
    target.progressTv1 = Utils.findRequiredViewAsType(source, R.id.progress_tv1, "field 'progressTv1'", TextView.class);
    target.progressTv3 = Utils.findRequiredViewAsType(source, R.id.progress_tv3, "field 'progressTv3'", TextView.class);
    target.progressTime3 = Utils.findRequiredViewAsType(source, R.id.progress_time3, "field 'progressTime3'", TextView.class);
    target.tvMonthFenqiTuifeiName = Utils.findRequiredViewAsType(source, R.id.tv_month_fenqi_tuifei_name, "field 'tvMonthFenqiTuifeiName'", TextView.class);
    target.layoutTuifeiProgress = Utils.findRequiredViewAsType(source, R.id.layout_tuifei_progress, "field 'layoutTuifeiProgress'", LinearLayout.class);
    target.ll_refund_progress = Utils.findRequiredViewAsType(source, R.id.ll_refund_progress, "field 'll_refund_progress'", LinearLayout.class);
    // These three are stored as plain View, so no type is checked beyond the view being present.
    target.line1_2 = Utils.findRequiredView(source, R.id.pro_line_1_2, "field 'line1_2'");
    target.line2_3 = Utils.findRequiredView(source, R.id.pro_line_2_3, "field 'line2_3'");
    target.progressLine = Utils.findRequiredView(source, R.id.progress_line, "field 'progressLine'");
  }

  @Override
  public void unbind() {
    // Copies the holder to a local so its fields can still be cleared after this.target is set to
    // null.
    TuifeiProgressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.moneySingle = null;
    target.progressPrice = null;
    target.progressPayType = null;
    target.progressRdp2 = null;
    target.progressRdp3 = null;
    target.progressTime1 = null;
    target.progressTime2 = null;
    target.layoutMiddleTime = null;
    target.progressTv2 = null;
    target.progressTv1 = null;
    target.progressTv3 = null;
    target.progressTime3 = null;
    target.tvMonthFenqiTuifeiName = null;
    target.layoutTuifeiProgress = null;
    target.ll_refund_progress = null;
    target.line1_2 = null;
    target.line2_3 = null;
    target.progressLine = null;
  }
}
