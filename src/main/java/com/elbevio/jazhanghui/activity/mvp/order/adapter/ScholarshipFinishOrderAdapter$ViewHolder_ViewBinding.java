/*
 * Fills the scholarship-order row holder with its card, two buttons, bottom bar, divider and
 * background views, and nulls them again on unbind. The constructor runs once per holder, and
 * unbind may run only once after it.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dadaabc.zhuozan.dadateacher.R;
import com.elbevio.jazhanghui.activity.mvp.tuifei.OrderScholarshipLayout;

/**
 * Fills the holder's fields with required lookups. The card id comes from the imported R, the
 * other ids from com.elbevio.jazhanghui.activity.R. A missing id or wrong type fails when the holder
 * is created.
 */
public class ScholarshipFinishOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null here means the bindings are already
   * cleared.
   */
  private ScholarshipFinishOrderAdapter.ViewHolder target;

  @UiThread
  public ScholarshipFinishOrderAdapter$ViewHolder_ViewBinding(
      ScholarshipFinishOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.scholarshipCard = Utils.findRequiredViewAsType(source, R.id.scholarship_card, "field 'scholarshipCard'", OrderScholarshipLayout.class);
    target.btn1 = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.btn_1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.btn_2, "field 'btn2'", Button.class);
    target.bottomLL = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.bottom_ll, "field 'bottomLL'", LinearLayout.class);
    // Uses the untyped lookup because the divider field is a plain View.
    target.scholarshipCardLine = Utils.findRequiredView(source, com.elbevio.jazhanghui.activity.R.id.scholarship_card_line, "field 'scholarshipCardLine'");
    target.itemScholarshipFinishOrderBg = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.item_scholarship_finish_order_bg, "field 'itemScholarshipFinishOrderBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScholarshipFinishOrderAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is released before its fields are nulled, so it is never left referenced after
    // unbind.
    this.target = null;

    target.scholarshipCard = null;
    target.btn1 = null;
    target.btn2 = null;
    target.bottomLL = null;
    target.scholarshipCardLine = null;
    target.itemScholarshipFinishOrderBg = null;
  }
}
