/*
 * Looks up three views of a SelectScholarshipActivity layout by id under a root view, assigns them
 * to the activity's fields, and nulls those fields again on unbind.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class SelectScholarshipActivity_ViewBinding implements Unbinder {
    private SelectScholarshipActivity target;

    public SelectScholarshipActivity_ViewBinding(SelectScholarshipActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SelectScholarshipActivity_ViewBinding(SelectScholarshipActivity target, View source) {
        this.target = target;

        target.scholarshipList = Utils.findRequiredViewAsType(source, R.id.scholarship_list, "field 'scholarshipList'", RecyclerView.class);
        target.tvEnsureUse = Utils.findRequiredViewAsType(source, R.id.tv_ensure_use, "field 'tvEnsureUse'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectScholarshipActivity target = this.target;
        // A second unbind call throws here, because the first one cleared the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scholarshipList = null;
        target.tvEnsureUse = null;
        target.tvDiscount = null;
    }
}
