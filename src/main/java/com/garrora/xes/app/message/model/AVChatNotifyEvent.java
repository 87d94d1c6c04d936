/*
 * Event wrapping the AVChatData of an incoming audio or video call request so that receivers can
 * read the call details.
 */
package com.garrora.xes.app.message.model;

import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * 接收到通话或视频请求
 */
public class AVChatNotifyEvent {
    public AVChatNotifyEvent(AVChatData data) {
        this.data = data;
    }

    public AVChatData getData() {
        return data;
    }

    private AVChatData data;
}
