/*
 * Binds the single RecyclerView of a PayHistoryActivity from its layout and clears it on unbind,
 * following the same lookup, cast and one-time unbind rules as the order binding class.
 */
package com.elbevio.jazhanghui.activity.mvp.order.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PayHistoryActivity_ViewBinding implements Unbinder {
    private PayHistoryActivity target;

    public PayHistoryActivity_ViewBinding(PayHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayHistoryActivity_ViewBinding(PayHistoryActivity target, View source) {
        this.target = target;

        // Fails when binding if the layout has no recyclerView id or that view is not a
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PayHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
