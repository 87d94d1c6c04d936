/*
 * Callback for click and long-click on a message avatar, given the context and the message
 * involved.
 */
package com.garrora.xes.plugin.classgroup.imbuild.listener;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 头像点击
 */
public interface AvatarEventListener {
    void onAvatarClicked(Context context, IMMessage message);
    void onAvatarLongClicked(Context context,IMMessage message);
}
