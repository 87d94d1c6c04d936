/*
 * Relays events from one RTC channel to a single listener by turning an integer event code plus a
 * positional argument array into a call on the matching method of
 * OnRtcChannelHandlerEventCallBack. The listener is stored through setCallBack and held only
 * weakly, and sendCallBack reads it, so setCallBack has to run before any event is sent.
 * leaveChannel reads the channel's statistics from the interface held by GlobalHolder, resets
 * them, and then reports two events through sendCallBack. setTag only changes the log tag string.
 */
package com.bribetix.api;

import android.graphics.Bitmap;

import com.bribetix.expansion.bean.RemoteAudioStats;
import com.bribetix.expansion.bean.RemoteVideoStats;
import com.bribetix.expansion.bean.RtcStats;
import com.bribetix.inter.OnRtcChannelHandlerEventCallBack;
import com.bribetix.inter.RtcGlobalAVInterface;
import com.bribetix.library.GlobalHolder;

import java.lang.ref.WeakReference;

/**
 * Package-private, so only classes in com.bribetix.api can create it and call sendCallBack.
 */
class RtcChannelEventManager {
    /**
     * Starts as the simple class name, and setTag can prefix it later.
     */
    private String TAG = RtcChannelEventManager.class.getSimpleName();

    /**
     * A weak reference does not keep the listener alive, so once the listener is garbage
     * collected, get() returns null and every later event is dropped without an error.
     */
    private WeakReference<OnRtcChannelHandlerEventCallBack> mCallBack;

    /**
     * Channel-level codes run from 1 to 18 and are split across two blocks. Audio codes start at
     * 200 and video codes at 300, and every code must stay distinct because each one is a case
     * label in sendCallBack.
     */
    public static final int EVENT_ON_CHANNEL_MEDIA_RELAY_STATE_CHANGED = 15;
    public static final int EVENT_ON_CHANNEL_MEDIA_RELAY_EVENT = 16;
    public static final int EVENT_ON_REMOTE_STREAM_SUBSCRIBE_ADVICE_EVENT = 17;
    public static final int EVENT_ON_NETWORK_QUALITY = 18;


    public static final int EVENT_ON_JOIN_CHANNEL_SUCCESS = 1;
    public static final int EVENT_ON_JOIN_CHANNEL_FAILED = 2;
    public static final int EVENT_ON_JOIN_CHANNEL_LEAVE = 3;
    public static final int EVENT_ON_USER_JOINED = 4;
    public static final int EVENT_ON_USER_OFFLINE = 5;
    public static final int EVENT_ON_ROLE_CHANGED = 6;
    public static final int EVENT_ON_RTC_STATUS = 7;
    public static final int EVENT_ON_CONNECT_LOST = 8;
    public static final int EVENT_ON_CONNECT_STATE_CHANGED = 9;
    public static final int EVENT_ON_TOKEN_WILL_EXPIRE = 10;
    public static final int EVENT_ON_TOKEN_REQUEST_REFRESH = 11;
    public static final int EVENT_ON_STREAM_MESSAGE_RECV = 12;
    public static final int EVENT_ON_USER_KICKED = 13;
    public static final int EVENT_ON_REJOIN_CHANNEL_SUCCESS = 14;

    // 音频回调事件
    public static final int EVENT_ON_AUDIO_REMOTE_STATUS = 200;
    /**
     * The 2xx range carries audio events, and its block starts with EVENT_ON_AUDIO_REMOTE_STATUS
     * at 200.
     */
    public static final int EVENT_ON_AUDIO_REMOTE_FIRST_FRAME = 201;
    public static final int EVENT_ON_AUDIO_REMOTE_STATE_CHANGED = 202;
    public static final int EVENT_ON_AUDIO_BUFFER_STATE_CHANGED = 203;
    public static final int EVENT_ON_AUDIO_PUBLISH_STATE_CHANGED = 204;
    public static final int EVENT_ON_AUDIO_SUBSCRIBE_STATE_CHANGED = 205;

    // 视频回调事件
    public static final int EVENT_ON_VIDEO_REMOTE_STATUS = 300;
    /**
     * The 3xx range carries video events, and its block starts with EVENT_ON_VIDEO_REMOTE_STATUS
     * at 300.
     */
    public static final int EVENT_ON_VIDEO_REMOTE_STREAM_STATUS = 301;
    public static final int EVENT_ON_VIDEO_REMOTE_FIRST_FRAME = 302;
    public static final int EVENT_ON_VIDEO_BUFFERING_STATE_CHANGED = 303;
    public static final int EVENT_ON_VIDEO_CAPTURE_SIZE_CHANGED = 304;
    public static final int EVENT_ON_VIDEO_TAKE_REMOTE_SNAPSHOT = 305;
    public static final int EVENT_ON_VIDEO_PUBLISH_STATE_CHANGED = 306;
    public static final int EVENT_ON_VIDEO_SUBSCRIBE_STATE_CHANGED = 307;

    public void setTag(String tag) {
        // Prepends rather than replaces, so setTag("ch1") gives "ch1][RtcChannelEventManager". A
        // second call with "ch2" then gives "ch2][ch1][RtcChannelEventManager".
        this.TAG = tag + "][" + TAG;
    }

    public void setCallBack(OnRtcChannelHandlerEventCallBack cb) {
        // Each call wraps the new listener in a fresh reference and discards the old one, so only
        // the last listener receives events.
        mCallBack = new WeakReference<>(cb);
    }

    public void leaveChannel(String channelID) {
        RtcGlobalAVInterface globalAVInterface = GlobalHolder.getInstance().getGlobalAVInterface();
        // If either the global interface or the channel's stats is missing, the method returns
        // without resetting anything and without sending any callback.
        if (globalAVInterface == null) {
            return;
        }
        // The stats are read before the reset, so the leave callback carries the values the
        // channel had up to this point.
        RtcStats rtcStats = globalAVInterface.getRtcStats(channelID);
        if (rtcStats == null) {
            return;
        }

        globalAVInterface.resetChannelAVStatistical(channelID);
        // 连接状态 1，原因 5
        sendCallBack(EVENT_ON_CONNECT_STATE_CHANGED, 1, 5);
        sendCallBack(EVENT_ON_JOIN_CHANNEL_LEAVE, rtcStats);
    }

    /**
     * Arguments are taken by position and cast to the types each listener method expects, so
     * callers must match them exactly. For example, sendCallBack(EVENT_ON_USER_JOINED, 5, 0) fails
     * with a ClassCastException because 5 boxes to Integer and not Long, so the caller must pass
     * 5L. Passing fewer arguments than a case reads throws ArrayIndexOutOfBoundsException.
     */
    void sendCallBack(int type, Object... objects) {
        // The reference is read once into a local, so the listener cannot be collected partway
        // through this dispatch.
        OnRtcChannelHandlerEventCallBack callBack = mCallBack.get();
        if (callBack == null) {
            return;
        }

        // A code with no matching case falls through the switch and causes no call.
        switch (type) {
            // 加入房间结果回调
            case EVENT_ON_JOIN_CHANNEL_SUCCESS:
                callBack.onJoinChannelSuccess((Long) objects[0], (Integer) objects[1]);
                break;
            // 加入房间错误回调
            case EVENT_ON_JOIN_CHANNEL_FAILED:
                callBack.onChannelError((Integer) objects[0]);
                break;
            // 离开房间回调
            case EVENT_ON_JOIN_CHANNEL_LEAVE:
                callBack.onLeaveChannel((RtcStats) objects[0]);
                break;
            // 用户在线回调
            case EVENT_ON_USER_JOINED:
                callBack.onUserJoined((Long) objects[0], (Integer) objects[1]);
                break;
            // 用户离线回调
            case EVENT_ON_USER_OFFLINE:
                callBack.onUserOffline((Long) objects[0], (Integer) objects[1]);
                break;
            // 远端视频状态改变回调
            case EVENT_ON_VIDEO_REMOTE_STREAM_STATUS:
                // The second argument here is a String, unlike most cases, where the first two
                // arguments are a Long and an Integer.
                callBack.onRemoteVideoStateChanged((Long) objects[0], (String) objects[1], (Integer) objects[2], (Integer) objects[3], (Integer) objects[4]);
                break;
            // 通知应用程序 SDK 运行时的质量
            case EVENT_ON_RTC_STATUS:
                callBack.onRtcStats((RtcStats) objects[0]);
                break;
            // 网络连接丢失回调
            case EVENT_ON_CONNECT_LOST:
                callBack.onConnectionLost();
                break;
            // 当前用户角色改变事件的回调
            case EVENT_ON_ROLE_CHANGED:
                callBack.onClientRoleChanged((Integer) objects[0], (Integer) objects[1]);
                break;
            // 调用者与 Server 间的网络连接状态改变
            case EVENT_ON_CONNECT_STATE_CHANGED:
                // leaveChannel reaches this case with the two Integer values it boxes from its
                // literals.
                callBack.onConnectionStateChanged((Integer) objects[0], (Integer) objects[1]);
                break;
            // token 过期回调
            case EVENT_ON_TOKEN_WILL_EXPIRE:
                callBack.onTokenPrivilegeWillExpire((String) objects[0]);
                break;
            // token 过期更新回调，app处理token请求逻辑
            case EVENT_ON_TOKEN_REQUEST_REFRESH:
                callBack.onRequestToken();
                break;
            // 网络质量的回调
            case EVENT_ON_NETWORK_QUALITY:
                callBack.onNetworkQuality((Long) objects[0], (Integer) objects[1], (Integer) objects[2]);
                break;
            // 接收消息
            case EVENT_ON_STREAM_MESSAGE_RECV:
                // The byte array is passed on as the same object, so the caller and listener share
                // it.
                callBack.onStreamMessage((Long) objects[0], (Integer) objects[1], (byte[]) objects[2]);
                break;
            // 踢出房间事件回调
            case EVENT_ON_USER_KICKED:
                callBack.onUserKicked((Long) objects[0], (Integer) objects[1], (Integer) objects[2]);
                break;
            // 重新加入房间成功回调
            case EVENT_ON_REJOIN_CHANNEL_SUCCESS:
                callBack.onRejoinChannelSuccess((Long) objects[0], (Integer) objects[1]);
                break;
            // 远端视频码流状态回调
            case EVENT_ON_VIDEO_REMOTE_STATUS:
                callBack.onRemoteVideoStats((RemoteVideoStats) objects[0]);
                break;
            // 远端音频码流状态回调
            case EVENT_ON_AUDIO_REMOTE_STATUS:
                callBack.onRemoteAudioStats((RemoteAudioStats) objects[0]);
                break;
            // 音频首帧播放回调
            case EVENT_ON_AUDIO_REMOTE_FIRST_FRAME:
                callBack.onFirstRemoteAudioDecoded((Long) objects[0], (Integer) objects[1]);
                break;
            // 音频媒体流回调
            case EVENT_ON_AUDIO_REMOTE_STATE_CHANGED:
                callBack.onRemoteAudioStateChanged((Long) objects[0], (Integer) objects[1], (Integer) objects[2], (Integer) objects[3]);
                break;
            // 音频缓冲事件回调
            case EVENT_ON_AUDIO_BUFFER_STATE_CHANGED:
                // The third argument must be a Long here, while the first two are a Long and an
                // Integer.
                callBack.onAudioBufferingStateChanged((Long) objects[0], (Integer) objects[1], (Long) objects[2]);
                break;
            // 视频缓冲事件回调
            case EVENT_ON_VIDEO_BUFFERING_STATE_CHANGED:
                // The method name starts with an upper-case O, unlike the other listener methods,
                // so it must be written exactly as shown.
                callBack.OnVideoBufferingStateChanged((Long) objects[0], (String) objects[1], (Integer) objects[2], (Long) objects[3]);
                break;
            // 视频首帧回调
            case EVENT_ON_VIDEO_REMOTE_FIRST_FRAME:
                callBack.onFirstRemoteVideoFrame((Long) objects[0], (String) objects[1], (Integer) objects[2], (Integer) objects[3], (Integer) objects[4]);
                break;
            // 截取云端视频画面快照回调
            case EVENT_ON_VIDEO_TAKE_REMOTE_SNAPSHOT:
                // The Bitmap object is handed to the listener unchanged.
                callBack.onTakeRemoteViewSnapshot((Long) objects[0], (String) objects[1], (Bitmap) objects[2]);
                break;
            // 远端码流订阅建议回调
            case EVENT_ON_REMOTE_STREAM_SUBSCRIBE_ADVICE_EVENT:
                callBack.onRemoteStreamSubscribeAdvice((Long) objects[0], (String) objects[1], (Integer) objects[2], (Integer) objects[3]);
                break;
            // 通知上行音频流错误事件回调
            case EVENT_ON_AUDIO_PUBLISH_STATE_CHANGED:
                callBack.onAudioPublishStateChanged((Integer) objects[0], (Integer) objects[1], (Integer) objects[2]);
                break;
            // 通知音频流订阅错误事件回调
            case EVENT_ON_AUDIO_SUBSCRIBE_STATE_CHANGED:
                callBack.onAudioSubscribeStateChanged((Long) objects[0], (Integer) objects[1], (Integer) objects[2], (Integer) objects[3]);
                break;
            // 通知上行视频流错误回调
            case EVENT_ON_VIDEO_PUBLISH_STATE_CHANGED:
                // The first argument is a String, not a Long, unlike the audio publish case, which
                // takes three Integers.
                callBack.onVideoPublishStateChanged((String) objects[0], (Integer) objects[1], (Integer) objects[2], (Integer) objects[3]);
                break;
            // 通知视频流订阅错误事件回调
            case EVENT_ON_VIDEO_SUBSCRIBE_STATE_CHANGED:
                // This case reads five arguments: a Long, a String and three Integers.
                callBack.onVideoSubscribeStateChanged((Long) objects[0], (String) objects[1], (Integer) objects[2], (Integer) objects[3], (Integer) objects[4]);
                break;
        }
    }
}
