/*
 * Looks up the title, description and image views inside a layout, stores them on a SettingView,
 * and nulls them again in unbind. Construction either fills all three fields or fails, and unbind
 * empties all three and refuses a second call.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class SettingView_ViewBinding implements Unbinder {
    private SettingView target;

    @UiThread
    public SettingView_ViewBinding(SettingView target) {
        this(target, target);
    }

    @UiThread
    public SettingView_ViewBinding(SettingView target, View source) {
        this.target = target;

        target.setting_title = Utils.findRequiredViewAsType(source, R.id.setting_title, "field 'setting_title'", TextView.class);
        target.setting_desc = Utils.findRequiredViewAsType(source, R.id.setting_desc, "field 'setting_desc'", TextView.class);
        // The string argument only names the field in the error raised when the id is absent or
        // the view has another class.
        target.setting_image = Utils.findRequiredViewAsType(source, R.id.setting_image, "field 'setting_image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.setting_title = null;
        target.setting_desc = null;
        target.setting_image = null;
    }
}
