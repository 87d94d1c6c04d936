/*
 * Stores the title and description TextViews found in a layout on a TransferRefundSettingView and
 * later drops them. Both fields are set in the constructor and nulled together in unbind.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class TransferRefundSettingView_ViewBinding implements Unbinder {
    private TransferRefundSettingView target;

    @UiThread
    public TransferRefundSettingView_ViewBinding(TransferRefundSettingView target) {
        this(target, target);
    }

    @UiThread
    public TransferRefundSettingView_ViewBinding(TransferRefundSettingView target, View source) {
        // The target is saved before the lookups so unbind can reach it; a missing id throws,
        // leaving any earlier field already assigned.
        this.target = target;

        target.setting_title = Utils.findRequiredViewAsType(source, R.id.setting_title, "field 'setting_title'", TextView.class);
        target.setting_desc = Utils.findRequiredViewAsType(source, R.id.setting_desc, "field 'setting_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferRefundSettingView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later call hit the exception above.
        this.target = null;

        target.setting_title = null;
        target.setting_desc = null;
    }
}
