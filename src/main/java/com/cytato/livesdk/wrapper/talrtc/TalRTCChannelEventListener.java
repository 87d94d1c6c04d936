package com.cytato.livesdk.wrapper.talrtc;

import android.graphics.Bitmap;

import com.midatec.omni.RTCEngine;
import com.midatec.omni.listener.RTCConnectionStateType;

/**
 * Every callback has an empty default body, so a subclass overrides only the events it needs.
 * Unlike TalRTCEngineEventListener, each callback carries the channel id as its first argument.
 */
public abstract class TalRTCChannelEventListener {
    /**
     * 加入频道成功
     * @param channelid     频道号
     * @param uid   uid
     */
    public void localUserJoinWithUid(String channelid, long uid) {

    }

    /**
     * 远端用户加入频道回调
     * @param channelid     频道号
     * @param uid   uid
     */
    public void remoteUserJoinWithUid(String channelid, long uid) {

    }

    /**
     * 第一帧音频回调
     * @param channelid     频道号
     * @param uid   uid
     */
    public void remoteFirstAudioRecvWithUid(String channelid, long uid) {

    }

    /**
     * 第一帧视频回调
     * @param channelid     频道号
     * @param uid   uid
     * @param videoSSRC     视频 ssrc
     */
    public void remoteFirstVideoRecvWithUid(String channelid, long uid, String videoSSRC) {

    }

    /**
     * 离开频道回调
     * @param channelid     频道号
     * @param uid   uid
     */
    public void didOfflineOfUid(String channelid, long uid) {

    }

    /**
     * Reported per video stream, identified by uid and videoSSRC, like the first-frame and video
     * mute callbacks.
     */
    public void onRemoteVideoStateChanged(String channelid, long uid, int state, String videoSSRC) {

    }

    /**
     * 音频开关回调
     * @param channelid     频道号
     * @param uid   uid
     * @param muted 音频状态   true为关闭，false为打开
     */
    public void didAudioMuted(String channelid, long uid, boolean muted) {

    }

    /**
     * 视频流开关回调
     * @param channelid     频道号
     * @param uid   uid
     * @param muted 流开关
     * @param videoSSRC 视频 ssrc
     */
    public void didVideoMuted(String channelid, long uid, boolean muted, String videoSSRC) {

    }

    /**
     * 音视频质量信息
     * @param channelid     频道号
     * @param quality 音视频质量 qualityInfo
     */
    public void reportRtcQuality(String channelid, WCRTalRTCStreamQuality quality) {

    }

    /**
     * 连接状态改变回调
     * @param channelid     频道号
     * @param state 连接状态
     * @param serverList 服务器地址列表
     */
    public void connectionChangedToState(String channelid, RTCConnectionStateType state, String serverList) {

    }

    /**
     * 错误信息
     * @param channelid     频道号
     * @param errorCode     错误码
     */
    public void didOccurError(String channelid, RTCEngine.RTCEngineErrorCode errorCode) {

    }

    /**
     * Separate from remoteFirstVideoRecvWithUid, which reports the first frame received. This one
     * reports the first frame rendered.
     */
    public void onRenderRemoteVideoFirstFrame(String channelid, long uid, String videoSSRC) {

    }

    /**
     * The size belongs to the stream given by uid and videoSSRC, not to the user as a whole.
     */
    public void onVideoSizeChanged(String channelid, long uid, int width, int height, String videoSSRC) {

    }

    /**
     * 数据通道消息到达回调
     * @param channelid     频道号
     * @param uid   uid
     * @param data  数据通道消息
     */
    public void onStreamMessage(String channelid, long uid, byte[] data) {

    }

    /**
     * 截图回调
     * @param channelid     频道号
     * @param bitmap    像素图
     * @param videoSSRC     视频 ssrc
     */
    public void onTakeRemoteViewSnapshot(String channelid, long uid, Bitmap bitmap, String videoSSRC) {

    }
}
