/*
 * Wires the confirm, exit and content text views of a PolicySecondDialog into its fields and
 * releases them on unbind. The binding keeps the dialog reference until unbind drops it.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PolicySecondDialog_ViewBinding implements Unbinder {
    private PolicySecondDialog target;

    @UiThread
    public PolicySecondDialog_ViewBinding(PolicySecondDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PolicySecondDialog_ViewBinding(PolicySecondDialog target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is not in the view tree or the
        // view found is not a TextView.
        target.sureText = Utils.findRequiredViewAsType(source, R.id.sure_policy, "field 'sureText'", TextView.class);
        target.exitText = Utils.findRequiredViewAsType(source, R.id.exit_policy, "field 'exitText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.policy_content, "field 'contentText'", TextView.class);
    }

    @Override
    public void unbind() {
        PolicySecondDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later unbind call trips the check above.
        this.target = null;

        target.sureText = null;
        target.exitText = null;
        target.contentText = null;
    }
}
