/*
 * Phone playback's achievement data holder. It adds nothing to the shared base and only forwards
 * the Application.
 */
package com.garrora.online_new_phone.playback.view.layer.content.achievement;

import android.app.Application;

import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackMyAchievementViewModel;

/**
 * 移动端回放我的成就数据管理
 */
public class PhonePlaybackMyAchievementViewModel extends BasePlaybackMyAchievementViewModel {

    public PhonePlaybackMyAchievementViewModel(Application application) {
        super(application);
    }
}
