/*
 * Wires an order view holder's widgets to views inside its item layout, and later releases them.
 * The constructor looks up each widget by ID under the given source view and stores it on the
 * holder. Unbind sets those fields and the stored holder to null, so it works only once, after
 * construction.
 */
package com.elbevio.jazhanghui.activity.mvp.message.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.message.view.NoEventExpandedRecyclerView;

public class AllOrderAdapter$AllOrderViewHolder_ViewBinding implements Unbinder {
    private AllOrderAdapter.AllOrderViewHolder target;

    public AllOrderAdapter$AllOrderViewHolder_ViewBinding(AllOrderAdapter.AllOrderViewHolder target, View source) {
        this.target = target;

        target.expandedRecyclerView = Utils.findRequiredViewAsType(source, R.id.erv_all_order, "field 'expandedRecyclerView'", NoEventExpandedRecyclerView.class);
        target.tvOrderDay = Utils.findRequiredViewAsType(source, R.id.tv_order_day, "field 'tvOrderDay'", TextView.class);
        target.viewCutline = Utils.findRequiredView(source, R.id.view_cutline, "field 'viewCutline'");
        target.mLayoutall = Utils.findRequiredViewAsType(source, R.id.layoutall, "field 'mLayoutall'", LinearLayout.class);
    }

    public void unbind() {
        AllOrderAdapter.AllOrderViewHolder target = this.target;
        // A second unbind finds target already null and fails here instead of silently clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandedRecyclerView = null;
        target.tvOrderDay = null;
        target.viewCutline = null;
        target.mLayoutall = null;
    }
}
