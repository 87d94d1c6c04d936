/*
 * Finds the TextView with the text_sure id in a source view and stores it in a
 * CrossPreReportDialog's textView field, then clears it on unbind. Because unbind nulls the stored
 * target, only the first call succeeds and later ones throw.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class CrossPreReportDialog_ViewBinding implements Unbinder {
    private CrossPreReportDialog target;

    @UiThread
    public CrossPreReportDialog_ViewBinding(CrossPreReportDialog target) {
        // Uses the dialog window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CrossPreReportDialog_ViewBinding(CrossPreReportDialog target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView.
        target.textView = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'textView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CrossPreReportDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
