/*
 * Phone playback's floating-window data holder with no behaviour of its own. The constructor only
 * forwards the Application to the base.
 */
package com.garrora.online_new_phone.playback.view.layer.content.floatwindow;

import android.app.Application;

import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackFloatWindowViewModel;

/**
 * 移动端回放悬浮窗数据管理
 */
public class PhonePlaybackFloatWindowViewModel extends BasePlaybackFloatWindowViewModel {

    public PhonePlaybackFloatWindowViewModel(Application application) {
        super(application);
    }
}
