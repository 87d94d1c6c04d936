/*
 * Connects a row view to the three TextViews of a stage entry held by BookDetailViewHolder, using
 * the stage, stage_price and money_sigle ids. Only a constructor with an explicit source exists,
 * so the caller passes the row's inflated View; unbind nulls the three fields afterwards.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ComfirmOrderStagesAdapter$BookDetailViewHolder_ViewBinding implements Unbinder {
    private ComfirmOrderStagesAdapter.BookDetailViewHolder target;

    @UiThread
    public ComfirmOrderStagesAdapter$BookDetailViewHolder_ViewBinding(ComfirmOrderStagesAdapter.BookDetailViewHolder target, View source) {
        this.target = target;

        target.mStage = Utils.findRequiredViewAsType(source, R.id.stage, "field 'mStage'", TextView.class);
        target.mStagePrice = Utils.findRequiredViewAsType(source, R.id.stage_price, "field 'mStagePrice'", TextView.class);
        // mTvPrice is filled from the money_sigle id rather than a price id, so the layout must
        // keep that id on this view.
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.money_sigle, "field 'mTvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComfirmOrderStagesAdapter.BookDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStage = null;
        target.mStagePrice = null;
        target.mTvPrice = null;
    }
}
