/*
 * Wraps a compound button's checked-change callback with a network check and sends each change to
 * one of two subclass hooks, depending on whether the network is available.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.widget.CompoundButton;

import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPP;

/**
 * 验证 网络
 */

public abstract class NoNetSwitchChangeListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!NetworkUtil.isNetAvailable(XesAPP.getApplicationInstance())) {
            ToastUtil.show(buttonView.getContext(), XesAPP.getApplicationInstance().getString(R.string.net_dissconnect));
            // The button has already changed state when this runs, so the hook gets the new value
            // and decides what to do with it after the toast.
            onNoNetCheckedChanged(isChecked);
        } else {
            onNetCheckedChanged(buttonView, isChecked);
        }
    }


    protected abstract void onNetCheckedChanged(CompoundButton buttonView, boolean isChecked);

    protected abstract void onNoNetCheckedChanged(boolean isChecked);
}
