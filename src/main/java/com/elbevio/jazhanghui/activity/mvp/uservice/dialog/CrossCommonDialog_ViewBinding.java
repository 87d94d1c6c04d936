/*
 * Looks up three TextViews by id in a source view and stores them in the content, leftText and
 * rightText fields of a CrossCommonDialog. Unbinding nulls those fields and the stored target, so
 * a binder can be unbound only once.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class CrossCommonDialog_ViewBinding implements Unbinder {
    private CrossCommonDialog target;

    @UiThread
    public CrossCommonDialog_ViewBinding(CrossCommonDialog target) {
        // With no source view given, the lookups search the dialog window's decor view, so the
        // layout must already hold these ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CrossCommonDialog_ViewBinding(CrossCommonDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView; the quoted field
        // name appears in that error.
        target.content = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'content'", TextView.class);
        target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CrossCommonDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any later unbind hit the check above.
        this.target = null;

        target.content = null;
        target.leftText = null;
        target.rightText = null;
    }
}
