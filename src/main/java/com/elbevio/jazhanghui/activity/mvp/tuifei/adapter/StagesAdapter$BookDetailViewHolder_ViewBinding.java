/*
 * Fills the three TextView fields of a StagesAdapter.BookDetailViewHolder from views found under a
 * given root view, and clears them again in unbind. The constructor must run before unbind, and
 * unbind works only once per instance.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class StagesAdapter$BookDetailViewHolder_ViewBinding implements Unbinder {
  private StagesAdapter.BookDetailViewHolder target;

  public StagesAdapter$BookDetailViewHolder_ViewBinding(StagesAdapter.BookDetailViewHolder target,
      View source) {
    this.target = target;

    target.mStage = Utils.findRequiredViewAsType(source, R.id.stage, "field 'mStage'", TextView.class);
    target.mStagePrice = Utils.findRequiredViewAsType(source, R.id.stage_price, "field 'mStagePrice'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.money_sigle, "field 'mTvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    StagesAdapter.BookDetailViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStage = null;
    target.mStagePrice = null;
    target.mTvPrice = null;
  }
}
