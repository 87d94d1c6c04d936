/*
 * Binds a ScFliterDialog's RecyclerView field from the dialog's view tree and releases it once on
 * unbind.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ScFliterDialog_ViewBinding implements Unbinder {
    private ScFliterDialog target;

    public ScFliterDialog_ViewBinding(ScFliterDialog target) {
        // Searches the dialog window's decor view, so the dialog's content must already hold the
        // recylerView id.
        this(target, target.getWindow().getDecorView());
    }

    public ScFliterDialog_ViewBinding(ScFliterDialog target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ScFliterDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the only bound field, after target was nulled above so a repeat call throws.
        target.mRecyclerView = null;
    }
}
