package com.cytato.livesdk.wrapper.talrtc;

import com.midatec.omni.RTCEngine;
import com.midatec.omni.listener.RTCConnectionStateType;

/**
 * Callbacks declared private here cannot be overridden by a subclass: local join, first audio and
 * video frames, stats and connection state. Only the public ones can be implemented. All bodies
 * are empty, so any event a subclass does not override is ignored.
 */
public abstract class TalRTCEngineEventListener {
    /**
     * 用户离开房间
     * @param uid 用户uid
     */
    public void didOfflineOfUid(long uid) {

    }

    /**
     * 用户加入房间
     * @param uid 用户uid
     */
    public void remoteUserJoinWithUid(long uid) {

    }

    /**
     * 第一帧音频到达
     * @param uid 用户uid
     */
    private void remoteFirstAudioRecvWithUid(long uid) {

    }

    /**
     * 第一帧视频到达
     * @param uid 用户uid
     */
    private void remoteFirstVideoRecvWithUid(long uid) {

    }

    /**
     * 远端视频状态改变
     * @param uid 用户uid
     * @param state 视频状态
     * @param videoSSRC     视频 ssrc
     */
    public void onRemoteVideoStateChanged(long uid, int state, String videoSSRC) {

    }

    /**
     * 当本地用户加入房间时
     * @param uid 用户uid
     */
    private void localUserJoinWithUid(long uid) {

    }

    /**
     * 远端音频开关回调
     * @param uid 用户uid
     * @param muted 音频状态   true为关闭，false为打开
     */
    public void didAudioMuted(long uid, boolean muted) {

    }

    /**
     * 远端视频开关回调
     * @param uid 用户uid
     * @param muted 流开关
     * @param videoSSRC 视频 ssrc
     */
    public void didVideoMuted(long uid, boolean muted, String videoSSRC) {

    }

    /**
     * 回调SDK运行时的质量信息
     * @param stats     RTC质量信息
     */
    private void reportRtcStats(RTCEngine.ReportRtcStats stats) {

    }

    /**
     * 说话声音大小回调
     * @param uid 用户id
     * @param totalVolume   音量值
     */
    public void reportAudioVolumeOfSpeaker(long uid, int totalVolume) {

    }

    /**
     * 对于本地用户，这个回调描述了本地用户在传输和接收媒体流时的上下行网络质量。
     * @param quality   RTC_LASTMILE_QUALITY
     */
    public void onOnceLastMileQuality(RTCEngine.RTC_LASTMILE_QUALITY quality) {

    }

    /**
     * 连接状态改变回调
     * @param state 连接状态
     * @param serverList 服务器地址列表
     */
    private void connectionChangedToState(RTCConnectionStateType state, String serverList) {

    }

    /**
     * 错误信息
     * @param errorCode 错误码
     */
    public void didOccurError(RTCEngine.RTCEngineErrorCode errorCode) {

    }
}
