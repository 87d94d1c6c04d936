/*
 * Looks up three views of a SpecialTeachDialog by id and stores them in its fields, then clears
 * those fields on unbind; a binding must be unbound at most once.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class SpecialTeachDialog_ViewBinding implements Unbinder {

    private SpecialTeachDialog target;

    /**
     * This form searches the dialog window's decor view, so the dialog's content must already be
     * set.
     */
    public SpecialTeachDialog_ViewBinding(SpecialTeachDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public SpecialTeachDialog_ViewBinding(SpecialTeachDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted name
        // marks the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mImageViewClose'", ImageView.class);
        target.mTvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'mTvtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SpecialTeachDialog target = this.target;
        // A second unbind fails here because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mImageViewClose = null;
        target.mTvtitle = null;
    }
}
