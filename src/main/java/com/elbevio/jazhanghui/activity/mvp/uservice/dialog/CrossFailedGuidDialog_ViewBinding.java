/*
 * Finds the TextView with the guide-card id in a source view and stores it in a
 * CrossFailedGuidDialog's iKnew field, then clears that field on unbind. Unbind nulls the stored
 * target first, so a second call throws IllegalStateException.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class CrossFailedGuidDialog_ViewBinding implements Unbinder {
    private CrossFailedGuidDialog target;

    @UiThread
    public CrossFailedGuidDialog_ViewBinding(CrossFailedGuidDialog target) {
        // Uses the dialog window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CrossFailedGuidDialog_ViewBinding(CrossFailedGuidDialog target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView.
        target.iKnew = Utils.findRequiredViewAsType(source, R.id.tv_guide_card_known, "field 'iKnew'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CrossFailedGuidDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iKnew = null;
    }
}
