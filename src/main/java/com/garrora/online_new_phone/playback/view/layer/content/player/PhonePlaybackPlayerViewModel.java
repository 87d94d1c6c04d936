/*
 * Phone playback player view model with no members of its own; the constructor only forwards the
 * Application.
 */
package com.garrora.online_new_phone.playback.view.layer.content.player;

import android.app.Application;

import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackPlayerViewModel;

/**
 * 移动端回放数据管理
 */
public class PhonePlaybackPlayerViewModel extends BasePlaybackPlayerViewModel {

    public PhonePlaybackPlayerViewModel(Application application) {
        super(application);
    }
}
