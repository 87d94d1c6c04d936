/*
 * Looks up the activity's three XRecyclerView lists and its RadioGroup tab by id under a root
 * view, stores them in the activity's fields, and nulls those fields again on unbind. Binding
 * happens entirely in the constructor, and unbind may run once only.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public class TuanOrderPayListActivity_ViewBinding implements Unbinder {
    private TuanOrderPayListActivity target;

    public TuanOrderPayListActivity_ViewBinding(TuanOrderPayListActivity target) {
        // The decor view is the root of the whole window, so the activity's content must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public TuanOrderPayListActivity_ViewBinding(TuanOrderPayListActivity target, View source) {
        this.target = target;

        target.rvTuanPayOrder = Utils.findRequiredViewAsType(source, R.id.rv_tuan_pay_order, "field 'rvTuanPayOrder'", XRecyclerView.class);
        target.rvTuanNotPayOrder=Utils.findRequiredViewAsType(source, R.id.rv_tuan_not_pay_order, "field 'rvTuanNotPayOrder'", XRecyclerView.class);
        target.rvTuanPastPayOrder=Utils.findRequiredViewAsType(source, R.id.rv_tuan_past_pay_order, "field 'rvTuanPastPayOrder'", XRecyclerView.class);

        target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab_coupon, "field 'rgTab'", RadioGroup.class);

    }

    @Override
    public void unbind() {
        TuanOrderPayListActivity target = this.target;
        // A second unbind fails here, because the reference was already nulled below.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field stops the activity from holding its views after unbinding.
        target.rvTuanPayOrder = null;
        target.rvTuanNotPayOrder=null;
        target.rvTuanPastPayOrder=null;

        target.rgTab = null;
    }
}
