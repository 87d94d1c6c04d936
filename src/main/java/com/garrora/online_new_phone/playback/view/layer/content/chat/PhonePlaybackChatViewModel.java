/*
 * Phone playback's chat-area data holder: a thin subclass that forwards the Application to the
 * shared base.
 */
package com.garrora.online_new_phone.playback.view.layer.content.chat;

import android.app.Application;

import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackChatViewModel;

/**
 * 移动端回放聊天区数据管理
 */
public class PhonePlaybackChatViewModel extends BasePlaybackChatViewModel {

    public PhonePlaybackChatViewModel(Application application) {
        super(application);
    }
}
