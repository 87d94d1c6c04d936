/*
 * Manages one named RTC channel: it joins through the server request manager, tracks the channel's
 * state in a shared model, and forwards native and global server events to the app as numeric
 * event codes. State 1 means a join is in progress, 2 means the join is confirmed, and 3 means the
 * manager has left or the join failed. joinChannel moves the state to 1, onJoinChannelEvent moves
 * it to 2 or 3, and leaveChannelInternal always ends in 3. Most public methods and callbacks hold
 * mLock while they read or change the model, session id and pending RTMP URL list. Role changes
 * and publish URLs given during a join are held and applied once the join succeeds.
 */
package com.bribetix.api;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bribetix.bean.CommonEventBean;
import com.bribetix.bean.RtcChannelConfigBean;
import com.bribetix.expansion.bean.AudioVolumeInfo;
import com.bribetix.expansion.bean.LocalAudioStats;
import com.bribetix.expansion.bean.LocalVideoStats;
import com.bribetix.expansion.bean.RemoteAudioStats;
import com.bribetix.expansion.bean.RemoteVideoStats;
import com.bribetix.expansion.bean.RtcStats;
import com.bribetix.handler.AVStreamPublishHandler;
import com.bribetix.handler.RtcTokenHandler;
import com.bribetix.inter.OnRtcChannelHandlerEventCallBack;
import com.bribetix.inter.OnRtcGlobalServerMessageCallBack;
import com.bribetix.jni.RoomJni;
import com.bribetix.jni.callback.BaseRtcChannelSignalCallBack;
import com.bribetix.jni.response.ChannelJoinResponse;
import com.bribetix.library.GlobalChannelConfig;
import com.bribetix.library.GlobalConfig;
import com.bribetix.library.GlobalHolder;
import com.bribetix.library.JNIResponse;
import com.bribetix.library.RtcRequestServerManager;
import com.bribetix.library.User;
import com.bribetix.library.UserDeviceConfig;
import com.bribetix.library.video.VideoStatistical;
import com.bribetix.log.ReportLogger;
import com.bribetix.utils.OmniLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Each instance serves the single channel name given to its constructor, and acts as the listener
 * for request results, token events and global server messages.
 */
public class RtcChannelManager implements
        RtcRequestServerManager.OnRequestEventCallBack,
        RtcTokenHandler.OnRtcTokenEventCallBack,
        OnRtcGlobalServerMessageCallBack {

    /**
     * Includes the channel name and is passed to the sub-managers, so log lines from several
     * channel instances can be told apart.
     */
    private final String TAG;

    /**
     * Guards the model, mChannelSessionId and mRtmpUrlList. Every caller of leaveChannelInternal
     * and setRoleInternal already holds it, so those helpers never take it themselves.
     */
    private final Object mLock = new Object();
    /**
     * Publish URLs added while the state is not 2. They are replayed into the channel's
     * RtcPublishStreamManager after a successful join, then cleared. Leaving also clears them.
     */
    private final List<String> mRtmpUrlList = new ArrayList<>();
    private final RtcChannelInfoModel mRtcChannelInfoModel;
    private final RtcChannelAVManager mRtcChannelAVManager;
    private final RtcChannelEventManager mRtcChannelEventManager;
    private final RtcRequestServerManager mRtcRequestServerManager;
    /**
     * Registered with RoomJni in the constructor and removed in destroy. It reaches this manager
     * only through a weak reference.
     */
    private final LocalRtcChannelNativeCallBack mLocalRtcChannelNativeCallBack;
    private final RtcTokenHandler mRtcTokenHandler;

    /**
     * Created by configureLogReport once a non-empty connect id is known, so it can stay null.
     * Every use is null-checked.
     */
    private ReportLogger mEventReporter;
    /**
     * Set by onGlobalChannelSessionId and reset to an empty string by leaveChannelInternal.
     */
    private String mChannelSessionId;

    /**
     * Listeners are registered here, before any join. Global and native events can therefore
     * arrive in any state, and the handlers filter them by channel name or state. The
     * registrations last until destroy.
     */
    public RtcChannelManager(String channelName) {
        TAG = "RtcChannelManager<" + channelName + ">";
        mRtcChannelInfoModel = new RtcChannelInfoModel(channelName);
        mRtcChannelAVManager = new RtcChannelAVManager(channelName);
        mRtcChannelAVManager.setTag(TAG);
        mRtcChannelEventManager = new RtcChannelEventManager();
        mRtcChannelEventManager.setTag(TAG);
        mRtcRequestServerManager = new RtcRequestServerManager(channelName);
        mRtcRequestServerManager.setTag(TAG);
        mRtcTokenHandler = new RtcTokenHandler(channelName);
        mRtcTokenHandler.setOnRtcTokenEventCallBack(this);

        mLocalRtcChannelNativeCallBack = new LocalRtcChannelNativeCallBack(TAG, this);
        RoomJni.getInstance().addCallback(mLocalRtcChannelNativeCallBack);
        GlobalHolder.getInstance().addRtcGlobalServerMessageCallback(this);
    }

    public void setOnRtcChannelHandlerEventCallBack(OnRtcChannelHandlerEventCallBack eventCallBack) {
        mRtcChannelEventManager.setCallBack(eventCallBack);
    }

    public long getChannelUid() {
        synchronized (mLock) {
            return mRtcChannelInfoModel.getUid();
        }
    }

    public int getRole() {
        synchronized (mLock) {
            return mRtcChannelInfoModel.getRole();
        }
    }

    public String getChannelSessionId() {
        synchronized (mLock) {
            return mChannelSessionId;
        }
    }

    public void setMediaRelay(boolean mediaRelay) {
        synchronized (mLock) {
            mRtcChannelInfoModel.setMediaRelay(mediaRelay);
        }
    }

    public void setSrcChannelName(String srcChannelName) {
        synchronized (mLock) {
            mRtcChannelInfoModel.setSrcChannelName(srcChannelName);
        }
    }

    /**
     * True only after onJoinChannelEvent has seen a successful response while the state was 1.
     */
    public boolean isJoinedChannel() {
        synchronized (mLock) {
            return mRtcChannelInfoModel.getState() == 2;
        }
    }

    public boolean isMediaRelay() {
        synchronized (mLock) {
            return mRtcChannelInfoModel.isMediaRelay();
        }
    }

    /**
     * 释放所有资源。
     *
     * @return 0。
     */
    public int destroy() {
        // Unregisters both listeners first so no further native or global event reaches this
        // instance during teardown. It then leaves: a pending join is cancelled, or a joined room
        // is exited. Finally it frees the sub-managers and the reporter. It always returns 0.
        synchronized (mLock) {
            RoomJni.getInstance().removeCallback(mLocalRtcChannelNativeCallBack);
            GlobalHolder.getInstance().removeRtcGlobalServerMessageCallback(this);

            leaveChannelInternal();

            /* 释放音视频管理类和服务器请求管理类的资源。 */
            mRtcChannelAVManager.destroy();
            mRtcRequestServerManager.clearResource();

            if (mEventReporter != null) {
                mEventReporter.clearResource();
                mEventReporter = null;
            }

            return 0;
        }
    }

    /**
     * 设置用户角色。
     *
     * @param role 用户角色。
     * @return 0：该方法执行成功。 <0：错误码。 -5：此时无法更改用户角色。
     */
    public int setRole(int role) {

        // An unchanged role returns 0 at once. Switching to role 2 while this channel is
        // publishing returns -5. A non-zero result from the global broadcaster assignment also
        // returns -5, and in that case the publish handler is not updated.
        RtcChannelInfoModel model = mRtcChannelInfoModel;
        if (model.getRole() == role) {
            return 0;
        }
        String channelName = model.getChannelName();
        AVStreamPublishHandler handler = GlobalHolder.getInstance().getAVStreamPublishHandler();

        // 用户正在推流时，不能切换为角色 2
        if (handler.isPublishStats(channelName) && role == 2) {
            OmniLog.w(TAG, "Set role failed... Pushing stream! " + channelName);
            return -5;
        }
        // GlobalHolder decides across channels whether this role may be taken, and any non-zero
        // answer is mapped to -5 like the publishing case.
        int ret = GlobalHolder.getInstance().setRoleForBroadcaster(channelName, role);
        if (ret != 0) {
            OmniLog.w(TAG, "Set role failed... Only one can be set broadcaster at the same time!" + channelName);
            return -5;
        }
        // The publish handler learns the new role before the model does, and outside the lock.
        handler.updateRole(channelName, role);

        synchronized (mLock) {
            // The state is read under the lock.
            int state = model.getState();
            /* 更新设置的属性值。 */
            model.setRole(role);
            /* 判断当前频道状态，如果频道正在加入，则等待加入成功回调中处理 */
            if (state == 1) {
                // The flag is consumed in handleCallBackForJoinChannel, which calls
                // setRoleInternal after a successful join and then clears it. If the state is
                // neither 1 nor 2, only the model changes, and joinChannel later sends that stored
                // role.
                model.setRestRole(true);
            }
            /* 如果频道已经加入，则直接调用设置角色方法。 */
            else if (state == 2) {
                setRoleInternal(channelName, role);
            }
        }

        return 0;
    }

    /**
     * 加入频道。
     *
     * @param config 加入频道的配置，包含应用id、用户uid、token、推流地址及自动订阅设置。
     * @return 0：该方法执行成功。 -5：参数错误。
     */
    public int joinChannel(RtcChannelConfigBean config) {
        // Validation runs before any state change. For example, an empty app id or a uid of 0
        // returns -5 and leaves the model untouched.
        String appId = config.mAppId;
        long channelUid = config.mChannelUid;
        if (TextUtils.isEmpty(appId) || channelUid <= 0) {
            OmniLog.rw_e(TAG, "join channel failed! args error! appId = " + appId + ", uid = " + channelUid);
            return -5;
        }

        String channelToken = config.mChannelToken;
        // A null token or URL becomes an empty string. The duplicate-join comparison below can
        // then call equals, and the request array never carries null for them.
        channelToken = (channelToken == null ? "" : channelToken);

        String rtmpUrl = config.mRtmpUrl;
        rtmpUrl = (rtmpUrl == null ? "" : rtmpUrl);

        synchronized (mLock) {
            RtcChannelInfoModel model = mRtcChannelInfoModel;

            String oldChannelName = model.getChannelName();
            String oldChannelToken = model.getToken();
            long oldChannelUid = model.getUid();
            int oldChannelRole = model.getRole();
            int state = model.getState();

            /* 判断当前频道状态，如果已经加入成功了，则后续重复加入不执行。 */
            if (state == 2) {
                OmniLog.rw_w(TAG, "Already joined channel!");
                return 0;
            }
            /* 频道正在加入请求中。 */
            else if (state == 1) {
                /* 判断后面重复加入的频道数据是否和正在加入的相同。 */
                if (channelUid == oldChannelUid && channelToken.equals(oldChannelToken)) {
                    // The same uid and token while a join is in progress count as a repeat and
                    // return 0. For example, joining as uid 100 with token "a" and then again with
                    // token "b" cancels the first request and sends a new one.
                    OmniLog.rw_e(TAG, "joinChannel -> Already joining room!");
                    return 0;
                } else {
                    // This sets the state to 3 and clears the queued RTMP URLs and the token
                    // handler before the new join starts, so URLs queued earlier are dropped.
                    leaveChannelInternal();
                }
            }
            /* 修改频道状态为正在加入中。 */
            model.setState(1);
            /* 保存频道token信息 */
            model.setToken(channelToken);
            /* 保存频道uid */
            model.setUid(channelUid);
            /*保存加入频道过程中的订阅策略*/
            model.setAutoSubscribeAudio(config.mAutoSubscribeAudio);
            // The caller's token is stored as given, even when it is empty, so a later duplicate
            // check compares against the caller's value rather than the substitute below.
            model.setAutoSubscribeVideo(config.mAutoSubscribeVideo);

            if (TextUtils.isEmpty(channelToken)) {
                // Only the outgoing request carries this fixed string when no token was given. The
                // model keeps the empty token.
                channelToken = "VGhpcyBpcyBhbiBpbnZhbGlkIHRva2Vu77yB";
            }

            OmniLog.rw_i(TAG, "joining channel, uid = " + channelUid);

            GlobalChannelConfig globalConfig = GlobalHolder.getInstance().getGlobalChannelConfig();
            // The global channel config is prepared before the connect id is read from it.
            globalConfig.configChannelBeforeJoinChannel();

            /* 根据连接id配置日志上报。 */
            String connectId = globalConfig.getConnectId();
            // This does nothing when the connect id is still empty. In that case
            // onGlobalConnectIdReport configures reporting later, provided the state is still 1.
            configureLogReport(connectId);

            /* 判断是否开启媒体中继，未开启时使用当前角色 */
            boolean isMediaRelay = model.isMediaRelay();
            String srcChannelName = model.getSrcChannelName();
            // The role sent is the model's current role, which setRole may have changed before the
            // join. Media relay overrides it with 1.
            int role = oldChannelRole;
            if (isMediaRelay) {
                /* 媒体中继频道固定使用角色 1 */
                role = 1;
            }

            // These are static fields, so every join from any channel instance overwrites them,
            // and the most recent joiner's values remain.
            GlobalConfig.mLocalOwnerChannelName = oldChannelName;
            GlobalConfig.mLocalOwnerUid = channelUid;
            /* 构建加入频道的数据包含应用id，用户userId，房间号，用户角色，推流地址，安全密钥，是否中继模式，源频道名 */
            Object[] objects = new Object[]{appId, channelUid, oldChannelName, role, rtmpUrl, channelToken, isMediaRelay, srcChannelName};

            // This instance is passed as the callback for request 501. leaveChannelInternal
            // cancels the same code while the state is 1.
            mRtcRequestServerManager.requestServer(501, objects, this);

            // Recorded right after the request is issued. The join callbacks and calcElapsedTime
            // measure elapsed times from this value.
            model.setJoinChannelTimestamp(System.currentTimeMillis());
        }
        return 0;
    }

    /**
     * 离开当前频道。
     * 该方法让用户离开频道，即挂断或退出通话。
     */
    public void leaveChannel() {
        // Works in any state and always ends in state 3. A pending join request is cancelled, and
        // a joined room is exited.
        synchronized (mLock) {
            leaveChannelInternal();
        }
    }

    /**
     * 刷新 token。
     *
     * @param token 新的 token
     * @return 0
     */
    public int renewToken(String token) {
        // Always returns 0 whatever the handler does. Its outcome arrives later through
        // onTokenAuthError, onTokenWillExpired or onTokenExpired, and onGlobalChannelRefreshToken
        // feeds the server's answer back into the handler.
        mRtcTokenHandler.refreshToken(token);
        return 0;
    }

    /* 暂停/恢复发送本地音频流。 */
    public int muteLocalAudioStream(boolean mute) {
        synchronized (mLock) {
            // The mute and render methods pass the shared model to the AV manager while holding
            // the lock, and return its code unchanged.
            return mRtcChannelAVManager.muteLocalAudioStream(mRtcChannelInfoModel, mute);
        }
    }

    /* 暂停/恢复发送本地视频流。 */
    public int muteLocalVideoStream(boolean mute) {
        synchronized (mLock) {
            return mRtcChannelAVManager.muteLocalVideoStream(mRtcChannelInfoModel, mute);
        }
    }

    /* 停止/恢复接收指定的音频流。 */
    public int muteRemoteAudioStream(long uid, boolean mute) {
        synchronized (mLock) {
            return mRtcChannelAVManager.muteRemoteAudioStream(mRtcChannelInfoModel, uid, mute);
        }
    }

    /* 停止/恢复接收指定的视频流。 */
    public int muteRemoteVideoStream(long uid, String uuid, boolean mute) {
        synchronized (mLock) {
            return mRtcChannelAVManager.muteRemoteVideoStream(mRtcChannelInfoModel, uid, uuid, mute);
        }
    }

    /* 停止/恢复接收所有远端用户的音频流。 */
    public int muteAllRemoteAudioStreams(boolean mute) {
        synchronized (mLock) {
            return mRtcChannelAVManager.muteAllRemoteAudioStreams(mRtcChannelInfoModel, mute);
        }
    }

    /* 停止/恢复所有视频流。 */
    public int muteAllRemoteVideoStreams(boolean mute) {
        synchronized (mLock) {
            return mRtcChannelAVManager.muteAllRemoteVideoStreams(mRtcChannelInfoModel, mute);
        }
    }

    public int setRemoteRenderMode(long remoteUserId, String uuid, int renderMode, int mirrorMode) {
        synchronized (mLock) {
            return mRtcChannelAVManager.setRemoteRenderMode(mRtcChannelInfoModel, remoteUserId, uuid, renderMode, mirrorMode);
        }
    }

    public int setRemoteVideoStreamType(long remoteUserId, String uuid, int streamType) {
        synchronized (mLock) {
            return mRtcChannelAVManager.setRemoteVideoStreamType(mRtcChannelInfoModel, remoteUserId, uuid, streamType);
        }
    }


    public int adjustUserPlaybackSignalVolume(long uid, int volume) {
        synchronized (mLock) {
            // These three defaults and the volume setting do not need the model, but they still
            // run under the lock.
            return mRtcChannelAVManager.adjustUserPlaybackSignalVolume(uid, volume);
        }
    }

    public int setDefaultMuteAllRemoteAudioStreams(boolean mute) {
        synchronized (mLock) {
            return mRtcChannelAVManager.setDefaultMuteAllRemoteAudioStreams(mute);
        }
    }

    public int setDefaultMuteAllRemoteVideoStreams(boolean mute) {
        synchronized (mLock) {
            return mRtcChannelAVManager.setDefaultMuteAllRemoteVideoStreams(mute);
        }
    }

    /* 添加发布流 */
    public int addPublishStreamUrl(String url, boolean isDefault) {
        // While the state is not 2, the URL is only queued and 0 is returned, so duplicates can
        // build up in the list. After the join, the URL is forwarded outside the lock. If no
        // publish manager exists for the channel, -3 is returned.
        String channelName = mRtcChannelInfoModel.getChannelName();
        synchronized (mLock) {
            if (mRtcChannelInfoModel.getState() != 2) {
                mRtmpUrlList.add(url);
                return 0;
            }
        }
        RtcPublishStreamManager publishStreamManager = GlobalHolder.getInstance().getRtcPublishStreamManager(channelName);
        if (publishStreamManager == null) {
            return -3;
        }
        publishStreamManager.addPublishStreamUrl(url);
        return 0;
    }

    /* 移除发布流 */
    public int removePublishStreamUrl(String url) {
        String channelName = mRtcChannelInfoModel.getChannelName();
        synchronized (mLock) {
            if (mRtcChannelInfoModel.getState() != 2) {
                // List.remove(Object) removes only the first equal entry, so a URL queued twice
                // needs two removals.
                mRtmpUrlList.remove(url);
                return 0;
            }
        }
        RtcPublishStreamManager publishStreamManager = GlobalHolder.getInstance().getRtcPublishStreamManager(channelName);
        if (publishStreamManager == null) {
            return -3;
        }
        publishStreamManager.removePublishStreamUrl(url);
        return 0;
    }

    /* 设置身份的内部核心操作方法。 */
    private void setRoleInternal(String channelName, int role) {
        /* 入参判断，如果频道号为空，则直接返回。 */
        if (TextUtils.isEmpty(channelName)) {
            // An empty channel name returns silently, without a report or a native call.
            return;
        }
        if (mEventReporter != null) {
            mEventReporter.ReportChangeRole(role);
        }
        // The role change is reported first, then sent to native code as a ROLE_CHANGE event.
        RoomJni.getInstance().invokeNativeMethod(RoomJni.RoomNativeEvent.ROLE_CHANGE, channelName, role);
    }

    /**
     * The caller must hold mLock. In state 1 it cancels request 501. In state 2 it exits the
     * native room and resets the model. Any other state skips both. After that, every path forces
     * state 3, clears the session id, queued URLs and token data, reports the exit, and notifies
     * the AV, event and correction managers.
     */
    private void leaveChannelInternal() {
        RtcChannelInfoModel model = mRtcChannelInfoModel;
        // The name is captured before model.reset, so the calls below still use it.
        String channelName = model.getChannelName();
        int state = model.getState();
        long uid = model.getUid();

        /* 判断当前频道状态，如果正在加入，则取消加入请求。 */
        if (state == 1) {
            OmniLog.rw_i(TAG, "Leave joining channel! uid = " + uid);
            /* 取消加入频道请求。 */
            mRtcRequestServerManager.cancelRequest(501);
        } else if (state == 2) {
            OmniLog.rw_i(TAG, "Leave joined channel! uid = " + uid + ", tag = SESSION_WATCH");
            /* 调用native退出频道接口。 */
            RoomJni.getInstance().RoomExit(channelName);
            /* 重置频道model。 */
            model.reset();
        }
        // Set after reset, so the model always ends in state 3 whatever reset does to the state.
        model.setState(3);
        mChannelSessionId = "";
        mRtmpUrlList.clear();

        /* 清空与本地绑定的token信息 */
        mRtcTokenHandler.clearResource();

        /* 上报退出事件。 */
        if (mEventReporter != null) {
            // The exit is reported whenever a reporter exists, even if the channel was only
            // joining or was never joined.
            mEventReporter.ReportExit(channelName);
        }

        /* 调用分类管理类中的资源清理。 */
        mRtcChannelAVManager.leaveChannel();
        mRtcChannelEventManager.leaveChannel(channelName);

        InterCorrectionManager manager = GlobalHolder.getInstance().getInterCorrectionManager();
        if (manager != null) {
            manager.clearResource(channelName);
        }
    }

    @Override
    public void onJoinChannelEvent(JNIResponse jniResponse) {
        // A response for another channel name, or one arriving when the state is no longer 1, is
        // dropped. For example, a late success after leaveChannel (state 3) cannot move the
        // channel to state 2. A failed join resets the model and ends in state 3, while success
        // sets state 2 before the callbacks are built.
        synchronized (mLock) {
            RtcChannelInfoModel model = mRtcChannelInfoModel;
            String channelName = model.getChannelName();
            ChannelJoinResponse rtcResponse = (ChannelJoinResponse) jniResponse;
            String responseChannelName = rtcResponse.getChannelName();
            /* 简单判断回调中的数据是否可用。 */
            if (TextUtils.isEmpty(responseChannelName) || !responseChannelName.equals(channelName)) {
                OmniLog.rw_e(TAG, "Recv join channel response, but channel name not same! local = "
                        + channelName + ", recv = " + responseChannelName);
                return;
            }

            /* 判断当前状态，防止错误回调状态修改。 */
            if (model.getState() != 1) {
                return;
            }

            /* 判断结果码，如果失败，则清理相关资源。 */
            JNIResponse.Result result = jniResponse.getResult();
            if (result != JNIResponse.Result.SUCCESS) {
                /* 更改当前频道状态为退出状态。 */
                model.setState(3);
                model.reset();

            } else {// 如果加入频道成功，则更改状态
                model.setState(2);
            }

            /* 请求加入房间完毕后，进行相关回调的发送工作。 */
            if (model.isMediaRelay()) {
                handleCallBackForJoinRelayChannel(jniResponse);
            } else {
                handleCallBackForJoinChannel(jniResponse);
            }
        }
    }

    @Override
    public void onTokenAuthError(String token) {
        synchronized (mLock) {
            // The channel is left here without sending an app callback.
            leaveChannelInternal();
        }
    }

    @Override
    public void onTokenWillExpired(String token) {
        synchronized (mLock) {
            mRtcChannelEventManager.sendCallBack(10, token);
        }
    }

    @Override
    public void onTokenExpired(String token) {
        // The app receives error 109, connection state 1 with reason 9, and event 11, all before
        // the leave clears the channel's resources.
        synchronized (mLock) {
            mRtcChannelEventManager.sendCallBack(2, 109);
            mRtcChannelEventManager.sendCallBack(9, 1, 9);
            mRtcChannelEventManager.sendCallBack(11);

            // leave channel
            leaveChannelInternal();
        }
    }

    @Override
    public void onGlobalChannelOnError(int error) {
        synchronized (mLock) {
            // There is no channel-name filter here, so every instance forwards the error as event
            // 2.
            mRtcChannelEventManager.sendCallBack(2, error);
        }
    }

    @Override
    public void onGlobalChannelRefreshToken(String channelName, String newToken, int oldServerType, int newServerType, int newServerTcp) {
        synchronized (mLock) {
            // checkChannelName returns true on a mismatch, so this early return skips events meant
            // for other channels.
            if (checkChannelName(channelName)) {
                return;
            }
            mRtcTokenHandler.receiveTokenAuthResult(newToken, oldServerType, newServerType, newServerTcp);
        }
    }

    @Override
    public void onGlobalUserRoleChanged(String channelName, long uid, int currentRole) {
        synchronized (mLock) {
            if (checkChannelName(channelName)) {
                return;
            }
            mRtcChannelAVManager.handleCallBackForUserRoleChanged(currentRole);

            RtcChannelInfoModel model = mRtcChannelInfoModel;
            /* 回调APP，通知用户角色发生改变。 */
            mRtcChannelEventManager.sendCallBack(6, model.getLastRole(), currentRole);
        }
    }

    @Override
    public void onGlobalConnectionStateChanged(String channelName, int state, int reason) {
        synchronized (mLock) {
            // An event with a named channel is filtered by that name. An event with an empty name
            // counts for every instance, but only a joined one (state 2) forwards it.
            if (!TextUtils.isEmpty(channelName)) {
                if (checkChannelName(channelName)) {
                    return;
                }
            } else {
                if (mRtcChannelInfoModel.getState() != 2)
                    return;
            }
            mRtcChannelEventManager.sendCallBack(9, state, reason);
        }
    }

    @Override
    public void onGlobalUserJoined(String channelName, long uid, int elapsed) {
        synchronized (mLock) {
            if (checkChannelName(channelName)) {
                return;
            }
            mRtcChannelAVManager.handleCallBackForUserJoined(channelName, uid);
            // The elapsed time comes from calcElapsedTime rather than the reported value, as it
            // also does for events 201, 202 and 301. Events 302, 306 and 307 pass the reported
            // elapsed value through.
            mRtcChannelEventManager.sendCallBack(4, uid, calcElapsedTime());
        }
    }

    @Override
    public void onGlobalUserOffline(String channelName, long uid, int reason) {
        // The reason is shifted by 200 before forwarding. For example, reason 1 becomes 201.
        sendCallBack(5, channelName, uid, (reason + 200));
    }

    @Override
    public void onGlobalRtcStats(RtcStats stats) {
        sendCallBack(7, stats.getChannelName(), stats);
    }

    @Override
    public void onGlobalConnectIdReport(String connectId) {
        synchronized (mLock) {
            // A connect id matters here only while joining. In any other state it is ignored, and
            // joinChannel reads it directly instead.
            if (mRtcChannelInfoModel.getState() != 1) {
                return;
            }
            configureLogReport(connectId);
        }
    }

    @Override
    public void onGlobalRejoin(String channelName, int type) {
        synchronized (mLock) {
            if (checkChannelName(channelName)) {
                return;
            }
            long uid = mRtcChannelInfoModel.getUid();

            // A uid of 0 suppresses the rejoin event, so it is never sent for an empty user.
            if (uid == 0) {
                return;
            }

            mRtcChannelEventManager.sendCallBack(14, uid, type);
        }
    }

    @Override
    public void onGlobalFirstRemoteAudioDecoded(String channelName, long uid, int elapsed) {
        // Remote media events go through sendCallBack, which filters by channel name under the
        // lock.
        sendCallBack(201, channelName, uid, calcElapsedTime());
    }

    @Override
    public void onGlobalRemoteAudioStateChanged(String channelName, long uid, int state, int reason, int elapsed) {
        sendCallBack(202, channelName, uid, state, reason, calcElapsedTime());
    }

    @Override
    public void onGlobalAudioBufferingStateChanged(String channelName, long uid, int state, long extra) {
        sendCallBack(203, channelName, uid, state, extra);
    }

    @Override
    public void onGlobalFirstRemoteVideoFrame(String channelName, long uid, String streamId, int width, int height, int elapsed) {
        sendCallBack(302, channelName, uid, streamId, width, height, elapsed);
    }

    @Override
    public void onGlobalFirstRemoteVideoDecoded(String channelName, long uid, String streamId, int width, int height, int elapsed) {
    }

    @Override
    public void onGlobalRemoteVideoStateChanged(String channelName, long uid, String streamId, int state, int reason, int elapsed) {
        sendCallBack(301, channelName, uid, streamId, state, reason, calcElapsedTime());
    }

    @Override
    public void onGlobalVideoSubscribeStateChanged(String channelName, long uid, String streamId, int reason, int state, int elapsed) {
        sendCallBack(307, channelName, uid, streamId, reason, state, elapsed);
    }

    @Override
    public void onGlobalVideoPublishStateChanged(String channelName, String streamId, int state, int reason, int elapsed) {
        sendCallBack(306, channelName, streamId, state, reason, elapsed);
    }

    @Override
    public void onGlobalVideoBufferingStateChanged(String channelName, long uid, String streamId, boolean isSyncRender, int state, long extra) {
        // The boolean is turned into an int: true becomes 0 and false becomes 1.
        sendCallBack(303, channelName, uid, streamId, (isSyncRender ? 0 : 1), extra);
    }

    @Override
    public void onGlobalRemoteAudioStats(String channelName, long uid, RemoteAudioStats stats) {
        sendCallBack(200, channelName, stats);
    }

    @Override
    public void onGlobalRemoteVideoStats(String channelName, long uid, RemoteVideoStats stats) {
        sendCallBack(300, channelName, stats);
    }

    @Override
    public void onGlobalChannelMediaRelayStateChanged(String channelName, int state, int code) {
        sendCallBack(15, channelName, state, code);
    }

    @Override
    public void onGlobalChannelMediaRelayEvent(String channelName, int code) {
        sendCallBack(16, channelName, code);
    }

    @Override
    public void onGlobalRemoteStreamSubscribeAdvice(String channelName, long uid, String streamId, int advice, int isAudio) {
        sendCallBack(17, channelName, uid, streamId, advice, isAudio);
    }

    @Override
    public void onGlobalLocalVideoStats(LocalVideoStats stats) {
    }

    @Override
    public void onGlobalLocalAudioStats(LocalAudioStats stats) {
    }

    @Override
    public void onGlobalAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    @Override
    public void onGlobalCaptureVideoSize(int width, int height) {
    }

    @Override
    public void onGlobalFirstVideoSent(String devName, int elapsed) {
    }

    @Override
    public void onGlobalFirstRemoteAudioFrame(String channelName, long uid, int elapsed) {
    }

    /**
     * The bitmap is forwarded as received in event 305.
     */
    @Override
    public void onGlobalRemoteTakeSnapshot(String channelName, long id, String streamId, Bitmap bitmap) {
        sendCallBack(305, channelName, id, streamId, bitmap);
    }

    @Override
    public void onGlobalChannelSessionId(String channelName, String sessionId) {
        // The stored value is what getChannelSessionId returns until the next leave clears it.
        synchronized (mLock) {
            OmniLog.rw_i(TAG, "Recv channel session id = " + sessionId + ", tag = SESSION_WATCH");
            mChannelSessionId = sessionId;
        }
    }

    @Override
    public void onGlobalRecvAudioMsg(String channelName, long uid, int reserve, byte[] audioData) {
        sendCallBack(12, channelName, uid, reserve, audioData);
    }

    @Override
    public void onGlobalNetworkQualityEvent(String channelName, long uid, int txQuality, int rxQuality) {
        sendCallBack(18, channelName, uid, txQuality, rxQuality);
    }

    @Override
    public void onGlobalUserDeviceUpdate(int deviceType, UserDeviceConfig config) {
        synchronized (mLock) {
            // The channel name here comes from the device config rather than a separate argument.
            if (checkChannelName(config.getChannelName())) {
                return;
            }
            mRtcChannelAVManager.handleCallBackForDeviceUpdate(deviceType, config);
        }
    }

    /* 加入频道中继回调的响应处理 */
    private void handleCallBackForJoinRelayChannel(JNIResponse response) {
        // Called under mLock from onJoinChannelEvent. On failure, an authentication error (code 8)
        // also sends error 110, and then connection state 4 is sent with the mapped code. On
        // success, only the joined timestamp and the join event are handled. None of the channel
        // setup in handleCallBackForJoinChannel happens here.
        RtcChannelEventManager manager = mRtcChannelEventManager;
        JNIResponse.Result result = response.getResult();

        if (result != JNIResponse.Result.SUCCESS) {
            OmniLog.rw_d(TAG, "Handling join channel, join failed... " + result);
            int code = convertResponseCode(result);
            if (code == 8) {
                manager.sendCallBack(2, 110);
            }
            manager.sendCallBack(9, 4, code);
        } else {
            /* 更新当前加入频道的状态。 */
            RtcChannelInfoModel model = mRtcChannelInfoModel;
            long currentTime = System.currentTimeMillis();
            model.setJoinedChannelTimestamp(currentTime);
            long uid = model.getUid();
            // The elapsed time runs from the join request. For example, a request at 1000 ms and a
            // response at 1350 ms give 350.
            int elapsedTime = (int) (currentTime - model.getJoinChannelTimestamp());
            manager.sendCallBack(1, uid, elapsedTime);
        }
    }

    /* 加入频道回调的响应处理 */
    private void handleCallBackForJoinChannel(JNIResponse response) {
        // Called under mLock from onJoinChannelEvent. On failure, the global joining count is
        // decremented, and error 110 is sent for authentication failures, followed by connection
        // state 5 with the mapped code.
        RtcChannelEventManager manager = mRtcChannelEventManager;
        JNIResponse.Result result = response.getResult();

        if (result != JNIResponse.Result.SUCCESS) {
            OmniLog.rw_i(TAG, "Recv join channel response failed! result = " + result);
            GlobalChannelConfig globalConfig = GlobalHolder.getInstance().getGlobalChannelConfig();
            if (globalConfig != null) {
                globalConfig.updateJoiningChannelCount(false);
            }

            int code = convertResponseCode(result);
            if (code == 8) {
                manager.sendCallBack(2, 110);
            }
            manager.sendCallBack(9, 5, code);
        } else {
            /* 更新当前加入频道的状态。 */
            RtcChannelInfoModel model = mRtcChannelInfoModel;
            String channelName = model.getChannelName();
            long uid = model.getUid();
            int role = model.getRole();
            boolean restRole = model.isRestRole();

            long currentTime = System.currentTimeMillis();
            model.setJoinedChannelTimestamp(currentTime);
            int elapsedTime = (int) (currentTime - model.getJoinChannelTimestamp());

            OmniLog.rw_i(TAG, "Recv join channel response success! uid = " + uid);

            GlobalHolder globalHolder = GlobalHolder.getInstance();
            GlobalChannelConfig globalConfig = globalHolder.getGlobalChannelConfig();
            String connectId = ((globalConfig != null) ? globalConfig.getConnectId() : "");
            /* 连接id为空，则不再继续处理。 */
            if (TextUtils.isEmpty(connectId)) {
                // An empty connect id ends here, after the state has become 2 and the timestamp
                // has been stored, so no setup and no join-success callbacks are sent.
                return;
            }
            /* 创建频道管理类。 */
            globalHolder.initChannel(channelName, uid, role, connectId);
            /* 添加本地用户，获取用户管理类失败，则回调错误。 */
            if (!createLocalUserManager(channelName, uid, role)) {
                // A missing user manager sends error 8, but the setup below still runs.
                manager.sendCallBack(2, 8);
            }
            /* 处理加入成功后的音视频相关资源。 */
            mRtcChannelAVManager.handleCallBackForJoinedChannelSuccess(model, uid);
            globalHolder.initGlobalChannelAfterJoinChannel(channelName);

            /* 上报用户行为数据 */
            globalHolder.handleUserActionReport("RtcChannel::", channelName, 4);

            VideoStatistical videoStatistical = globalHolder.getGlobalVideoStatistical();
            if (videoStatistical != null) {
                videoStatistical.updateUserStatus(channelName, uid, true);
            }

            CommonEventBean eventBean = new CommonEventBean();
            Object[] objects = new Object[]{channelName, uid, true};
            eventBean.mObjects = objects;
            ExternalVideoModule.getInstance().resetVideoDecoderStatus(eventBean);

            if (restRole) {
                // Applies a role that setRole stored while the join was in progress.
                setRoleInternal(channelName, role);
                model.setRestRole(false);
            }

            /* 判断频道是否在加入时存在推流信息，存在则在频道加入成功后进行发布流的设置。 */
            for (String url : mRtmpUrlList) {
                // A URL whose manager lookup returns null is not retried. It is lost when the list
                // is cleared below.
                RtcPublishStreamManager publishStreamManager = GlobalHolder.getInstance().getRtcPublishStreamManager(channelName);
                if (publishStreamManager != null) {
                    publishStreamManager.addPublishStreamUrl(url);
                }
            }
            mRtmpUrlList.clear();

            /* 回调APP频道连接状态： */
            manager.sendCallBack(9, 3, 1);
            /* 回调APP，通知加入频道成功。 */
            manager.sendCallBack(1, uid, elapsedTime);
        }
    }

    /* 判断当前错误码。 */
    private int convertResponseCode(JNIResponse.Result result) {
        // Invalid parameters map to 6, an authentication failure to 8, and a server ban to 3.
        // Every other result becomes 4.
        if (result == JNIResponse.Result.ERR_CONF_INVALIDPARAM)   // 参数配置错误
            return 6;

        if (result == JNIResponse.Result.ERR_CONF_AUTHENTICATION) // 鉴权失败
            return 8;

        if (result == JNIResponse.Result.ERR_CONNECTION_CHANGED_BANNED_BY_SERVER) // 被服务器禁止
            return 3;

        return 4;
    }

    /* 添加本地用户。 */
    private boolean createLocalUserManager(String channelName, long uid, int role) {
        /* 获取频道的用户管理类。 */
        GlobalHolder globalHolder = GlobalHolder.getInstance();
        // Returns false when no user manager exists for the channel. Otherwise it stores the local
        // user and marks the uid as the owner.
        RtcUserManager userManager = globalHolder.getUserManager(channelName);
        if (userManager == null) {
            return false;
        }
        User user = new User(channelName, uid, role);
        userManager.putOrUpdateUser(user);
        userManager.setOwnerId(uid);
        OmniLog.rw_i(TAG, "Add Local User " + user.toString());
        return true;
    }

    /* 判断回调中的频道是否不是当前频道，不是则返回 true。 */
    private boolean checkChannelName(String channelName) {
        RtcChannelInfoModel model = mRtcChannelInfoModel;
        String localChannelName = model.getChannelName();
        // A null argument makes equals return false, so this returns true and events with a null
        // channel name are ignored.
        if (!localChannelName.equals(channelName)) {
            return true;
        }
        return false;
    }

    /* 配置日志上报信息。 */
    private void configureLogReport(String connectId) {
        // An empty id changes nothing, so any reporter already set stays in place.
        if (TextUtils.isEmpty(connectId))
            return;
        OmniLog.rw_i(TAG, "Config connect id = " + connectId);
        RtcChannelInfoModel model = mRtcChannelInfoModel;

        String appId = model.getAppId();
        String accessToken = model.getToken();
        String channelName = model.getChannelName();
        long uid = model.getUid();
        int role = model.getRole();
        boolean isMediaRelay = model.isMediaRelay();
        GlobalHolder holder = GlobalHolder.getInstance();

        // Each call replaces mEventReporter and starts a new enter-begin report. This happens from
        // joinChannel and again from onGlobalConnectIdReport during a join.
        ReportLogger eventReporter = holder.initChannelEventReporter(channelName, uid, role, connectId);
        this.mEventReporter = eventReporter;
        if (eventReporter != null) {
            eventReporter.reportEnterBegin("");
        }
        String tag = isMediaRelay ? "RtcMediaRelayChannel::" : "RtcChannel::";
        holder.initUserActionReporter(tag, appId, accessToken, channelName, uid, role, connectId);
    }

    private int calcElapsedTime() {
        RtcChannelInfoModel model = mRtcChannelInfoModel;
        // This uses the join request time, not the joined time. A value of 0 means no join was
        // started and gives 0. Otherwise, for example, a join at 5000 ms and an event at 7500 ms
        // give 2500.
        long joinedChannelTimestamp = model.getJoinChannelTimestamp();
        if (joinedChannelTimestamp == 0) {
            return 0;
        }
        return (int) (System.currentTimeMillis() - joinedChannelTimestamp);
    }

    private void sendCallBack(int eventCode, String channelName, Object... args) {
        // Shared by the delegating handlers. Events for another channel are dropped under the
        // lock, and the rest are forwarded with their arguments unchanged.
        synchronized (mLock) {
            if (checkChannelName(channelName)) {
                return;
            }
            mRtcChannelEventManager.sendCallBack(eventCode, args);
        }
    }

    private void handleServerSignalKicked(String channelName, long uid, int code, int extra) {
        // The status is shifted by 100. For example, status 11 becomes 111, which also sends
        // connection state 5 with reason 3 after the kick event.
        code += 100;
        synchronized (mLock) {
            if (checkChannelName(channelName)) {
                return;
            }
            mRtcChannelEventManager.sendCallBack(13, uid, code, extra);

            if (code == 111) {
                mRtcChannelEventManager.sendCallBack(9, 5, 3);
            }
        }
    }

    private void handleServerSignalDisconnected(String channelName) {
        synchronized (mLock) {
            if (checkChannelName(channelName)) {
                return;
            }
            // The disconnect is forwarded only as event 8. Neither the state nor the model changes
            // here.
            mRtcChannelEventManager.sendCallBack(8);
        }

    }

    /**
     * Holds only a weak reference, so registration with RoomJni does not keep the manager
     * reachable. Once the manager is collected, native events are silently dropped.
     */
    private static class LocalRtcChannelNativeCallBack extends BaseRtcChannelSignalCallBack {

        private final String TAG;
        private final WeakReference<RtcChannelManager> mOutReference;

        public LocalRtcChannelNativeCallBack(String tag, RtcChannelManager outClass) {
            TAG = tag + " - LocalRtcChannelNativeCallBack";
            mOutReference = new WeakReference<>(outClass);
        }

        @Override
        public void OnRoomDisconnected(String channelName) {
            RtcChannelManager outClass = mOutReference.get();
            if (outClass != null) {
                outClass.handleServerSignalDisconnected(channelName);
            }
        }

        @Override
        public void OnRoomKicked(String channelName, long uid, long operatorUid, int status,
                                 String operatorUserAccount, int kickType) {
            RtcChannelManager outClass = mOutReference.get();
            if (outClass != null) {
                // The status becomes the kick code and the kick type becomes the extra value. The
                // operator's uid and account are not forwarded.
                outClass.handleServerSignalKicked(channelName, uid, status, kickType);
            }
        }

        /*
         * 本地音频发布状态改变回调
         * channelName 频道号
         * state       新状态
         * oldState    旧状态
         * reason      改变原因
         */
        @Override
        public void OnAudioPublishStateChanged(String channelName, int state, int oldState, int reason) {
            RtcChannelManager outClass = mOutReference.get();
            if (outClass != null) {
                // Goes through the outer sendCallBack, so the channel-name filter also applies to
                // native publish-state events.
                outClass.sendCallBack(204, channelName, state, oldState, reason);
            }
        }

        /*
         * 本地订阅某个用户的音频状态改变回调
         * channelName 频道号
         * uid         改变状态对应的用户uid
         * state       新状态
         * oldState    旧状态
         * reason      改变原因
         */
        @Override
        public void OnAudioSubscribeStateChanged(String channelName, long uid, int state, int oldState, int reason) {
            RtcChannelManager outClass = mOutReference.get();
            if (outClass != null) {
                // Forwarded as event 205 with the subscribed user's uid, the new and old states
                // and the reason.
                outClass.sendCallBack(205, channelName, uid, state, oldState, reason);
            }
        }
    }

}
