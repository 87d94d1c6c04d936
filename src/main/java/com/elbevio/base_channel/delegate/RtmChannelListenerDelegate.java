/*
 * Wraps an app listener and forwards each RTM callback to it only when the current channel setting
 * allows it. Each wrapper is tied to one listener channel type, while the pattern and the current
 * channel type change through the setters. Every callback checks canCallback again, so a change
 * takes effect on the next event. A null wrapped listener drops events silently.
 */
package com.elbevio.base_channel.delegate;

import com.elbevio.base_channel.listeners.IRtmChannelListener;
import com.elbevio.base_channel.model.ChannelType;
import com.elbevio.base_channel.model.RtmChannelPattern;
import com.elbevio.base_channel.model.RtmModel;

public class RtmChannelListenerDelegate implements IRtmChannelListener {
    /**
     * This is the channel whose events this wrapper passes when the pattern is ONE.
     */
    private ChannelType listenerChannelType;
    private IRtmChannelListener iRtmChannelListener;

    private RtmChannelPattern rtmChannelPattern;
    /**
     * This is the channel currently in use, compared against listenerChannelType when the pattern
     * is ONE.
     */
    private ChannelType currentChannelType;

    public RtmChannelListenerDelegate(IRtmChannelListener iRtmChannelListener, ChannelType listenerChannelType, RtmChannelPattern rtmChannelPattern, ChannelType currentChannelType){
        this.listenerChannelType = listenerChannelType;
        this.iRtmChannelListener = iRtmChannelListener;
        this.rtmChannelPattern = rtmChannelPattern;
        this.currentChannelType = currentChannelType;
    }

    /**
     * Updating this on a switch changes which wrappers pass events. With pattern ONE, a wrapper
     * for mars passes events only while this value is mars.
     */
    public void setRtmChannelType(ChannelType currentChannelType) {
        this.currentChannelType = currentChannelType;
    }

    public void setRtmChannelPattern(RtmChannelPattern rtmChannelPattern) {
        this.rtmChannelPattern = rtmChannelPattern;
    }

    /**
     * With pattern ONE, events pass only when the current and listener types match. Otherwise they
     * pass only for ALL, so any other pattern value blocks every event. Example: pattern ONE,
     * listener mars, current switched to another type returns false.
     */
    private boolean canCallback() {
        if (rtmChannelPattern.equals(RtmChannelPattern.ONE)) {
            return currentChannelType.equals(listenerChannelType);
        } else {
            return rtmChannelPattern.equals(RtmChannelPattern.ALL);
        }
    }

    /**
     * Each callback below runs the same two checks: canCallback first, then a null check on the
     * listener, which ignores a null one.
     */
    @Override
    public void onRecvRoomBinaryMessage(RtmModel.RoomChatBinaryMessage message) {
        if (canCallback()) {
            if (iRtmChannelListener != null) {
                iRtmChannelListener.onRecvRoomBinaryMessage(message);
            }
        }
    }

    @Override
    public void onGetRoomHistoryBinaryMessagesResponse(RtmModel.RoomHistoryBinaryMessages messages) {
        if (canCallback()) {
            if (iRtmChannelListener != null) {
                iRtmChannelListener.onGetRoomHistoryBinaryMessagesResponse(messages);
            }
        }
    }

    @Override
    public void onGetRoomBatchHistoryBinaryMessagesResponse(RtmModel.RoomBatchHistoryBinaryMessages messages) {
        if (canCallback()) {
            if (iRtmChannelListener != null) {
                iRtmChannelListener.onGetRoomBatchHistoryBinaryMessagesResponse(messages);
            }
        }
    }

    @Override
    public void onRecvRoomMessage(RtmModel.RoomChatMessage message) {
        if (canCallback()) {
            if (iRtmChannelListener != null) {
                iRtmChannelListener.onRecvRoomMessage(message);
            }
        }
    }

    /**
     * Login and network-status events are filtered the same way as messages. With pattern ONE, a
     * login result from a non-current channel never reaches the app.
     */
    @Override
    public void onLoginResponse(int errorCode) {
        if (canCallback()) {
            if (iRtmChannelListener != null) {
                iRtmChannelListener.onLoginResponse(errorCode);
            }
        }
    }

    @Override
    public void onJoinRoomResponse(int errorCode, String roomId) {
        if (canCallback()) {
            if (iRtmChannelListener != null) {
                iRtmChannelListener.onJoinRoomResponse(errorCode, roomId);
            }
        }
    }

    @Override
    public void onLeaveRoomResponse(int errorCode, String roomId) {
        if (canCallback()) {
            if (iRtmChannelListener != null) {
                iRtmChannelListener.onLeaveRoomResponse(errorCode, roomId);
            }
        }
    }

    @Override
    public void onNetStatusChanged(int status) {
        if (canCallback()) {
            if (iRtmChannelListener != null) {
                iRtmChannelListener.onNetStatusChanged(status);
            }
        }
    }

    @Override
    public void onSendRoomBinaryMessageResp(RtmModel.SendRoomBinaryMessageResp resp) {
        if (canCallback()) {
            if (iRtmChannelListener != null) {
                iRtmChannelListener.onSendRoomBinaryMessageResp(resp);
            }
        }
    }
}
