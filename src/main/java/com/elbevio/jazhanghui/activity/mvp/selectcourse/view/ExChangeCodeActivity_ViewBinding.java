/*
 * Wires an ExChangeCodeActivity's search bar and status layout fields to views found by id under a
 * root view, and nulls them again in unbind. The one-argument constructor needs the activity's
 * layout already set.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.HeadSearchView;

public class ExChangeCodeActivity_ViewBinding implements Unbinder {
    private ExChangeCodeActivity target;

    public ExChangeCodeActivity_ViewBinding(ExChangeCodeActivity target) {
        // The window's decor view is the search root, so the content view must be inflated first
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ExChangeCodeActivity_ViewBinding(ExChangeCodeActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes ButterKnife throw, and the quoted field
        // name appears in that error.
        target.mHeadSearchView = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mHeadSearchView'", HeadSearchView.class);
        target.searchStatusLayout = Utils.findRequiredViewAsType(source, R.id.search_status_layout, "field 'searchStatusLayout'", MultipleStatusLayout.class);
    }

    @Override
    public void unbind() {
        ExChangeCodeActivity target = this.target;
        // Since target is nulled on the first call, any later call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadSearchView = null;
        target.searchStatusLayout = null;
    }
}
