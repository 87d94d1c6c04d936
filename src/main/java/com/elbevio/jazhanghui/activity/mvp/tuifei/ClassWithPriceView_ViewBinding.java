/*
 * Binds the setting_title TextView of a ClassWithPriceView to its field and later clears it; the
 * field is valid only between construction and the single permitted unbind call.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ClassWithPriceView_ViewBinding implements Unbinder {
    private ClassWithPriceView target;

    @UiThread
    public ClassWithPriceView_ViewBinding(ClassWithPriceView target) {
        // Uses the target as the search root, so it must itself be the View whose layout contains
        // setting_title.
        this(target, target);
    }

    @UiThread
    public ClassWithPriceView_ViewBinding(ClassWithPriceView target, View source) {
        this.target = target;

        target.setting_title = Utils.findRequiredViewAsType(source, R.id.setting_title, "field 'setting_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassWithPriceView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.setting_title = null;
    }
}
