/*
 * Fills the four TextView fields of a ClassDetailsDateAdapter.ViewHolder from a source view in the
 * constructor, and sets them back to null in unbind.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ClassDetailsDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassDetailsDateAdapter.ViewHolder target;

  public ClassDetailsDateAdapter$ViewHolder_ViewBinding(ClassDetailsDateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mStage = Utils.findRequiredViewAsType(source, R.id.stage, "field 'mStage'", TextView.class);
    target.mStageDate = Utils.findRequiredViewAsType(source, R.id.stage_date, "field 'mStageDate'", TextView.class);
    target.mStagePrice = Utils.findRequiredViewAsType(source, R.id.stage_price, "field 'mStagePrice'", TextView.class);
    // mTvPrice is bound to the money_sigle id, not stage_price, which goes to mStagePrice, so
    // renaming either id in the layout means changing the matching line here.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.money_sigle, "field 'mTvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassDetailsDateAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStage = null;
    target.mStageDate = null;
    target.mStagePrice = null;
    target.mTvPrice = null;
  }
}
