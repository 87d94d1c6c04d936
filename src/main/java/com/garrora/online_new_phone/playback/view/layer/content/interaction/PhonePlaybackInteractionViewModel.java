/*
 * Phone playback interaction view model; it adds nothing to its base and only passes the
 * Application up through its constructor.
 */
package com.garrora.online_new_phone.playback.view.layer.content.interaction;

import android.app.Application;

import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackInteractionViewModel;

/**
 * 移动端回放互动题数据管理
 */
public class PhonePlaybackInteractionViewModel extends BasePlaybackInteractionViewModel {

    public PhonePlaybackInteractionViewModel(Application application) {
        super(application);
    }
}
