/*
 * Binds a CheckSignDialogActivity's title and message TextViews and its Button by looking up each
 * id under a root view and storing the results in the activity's fields; unbind later nulls those
 * fields.
 */
package com.elbevio.jazhanghui.activity.mvp.message.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class CheckSignDialogActivity_ViewBinding implements Unbinder {
    private CheckSignDialogActivity target;

    public CheckSignDialogActivity_ViewBinding(CheckSignDialogActivity target) {
        // Uses the window's decor view as the root, so lookups only succeed once the layout is
        // already inflated into the window.
        this(target, target.getWindow().getDecorView());
    }

    public CheckSignDialogActivity_ViewBinding(CheckSignDialogActivity target, View source) {
        this.target = target;

        target.dialogCommonTitle = Utils.findRequiredViewAsType(source, R.id.dialog_common_title, "field 'dialogCommonTitle'", TextView.class);
        target.dialogCommonMsg = Utils.findRequiredViewAsType(source, R.id.dialog_common_msg, "field 'dialogCommonMsg'", TextView.class);
        target.dialogCommonNutual = Utils.findRequiredViewAsType(source, R.id.dialog_common_nutual, "field 'dialogCommonNutual'", Button.class);
    }

    @Override
    public void unbind() {
        CheckSignDialogActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogCommonTitle = null;
        target.dialogCommonMsg = null;
        target.dialogCommonNutual = null;
    }
}
