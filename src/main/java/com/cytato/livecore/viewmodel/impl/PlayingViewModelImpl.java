/*
 * Tracks the remote users whose streams this client can pull, and drives a live stream engine to
 * play, pause, mute and stop them. Channel messages arrive through a listener registered in
 * setChannelService. Until the engine reports a channel login, these messages are queued;
 * streamEngineDone then replays them in order and restarts every user still flagged as playing.
 * Add, remove, leave and device-status messages update a user map keyed by user id and notify the
 * Listener. Engine callbacks carry stream ids and are matched back to users by a linear scan of
 * that map. While in the background, new users are parked and status notices are held back, then
 * both are flushed on return to the foreground.
 */
package com.cytato.livecore.viewmodel.impl;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.cytato.commonutils.json.JSONUtils;
import com.cytato.commonutils.json.Json;
import com.cytato.livecore.WcrContext;
import com.cytato.livecore.model.LeaveMsg;
import com.cytato.livecore.model.LiveStreamQuality;
import com.cytato.livecore.model.StreamAdd;
import com.cytato.livecore.model.StreamJoin;
import com.cytato.livecore.model.StreamRemove;
import com.cytato.livecore.model.UpdateStreamDeviceStatus;
import com.cytato.livecore.model.WcrUser;
import com.cytato.livecore.network.QualityStateManager;
import com.cytato.livecore.network.reporter.IGroupLogReporter;
import com.cytato.livecore.network.reporter.PlayingDataGetListener;
import com.cytato.livecore.network.reporter.ReportDataManager;
import com.cytato.livecore.utils.CoreLog;
import com.cytato.livecore.viewmodel.AbstractViewModel;
import com.cytato.livecore.viewmodel.PlayingViewModel;
import com.cytato.livesdk.entity.WCRLiveStreamQuality;
import com.cytato.livesdk.wrapper.zego.IMiracastAudioPostpCallback;
import com.cytato.livesdk.wrapper.zego.WCRZegoPlayStreamQuality;
import com.cytato.livestream.engine.AbstractLiveStreamEngine;
import com.cytato.livestream.interfaces.ILiveStreamCallBack;
import com.cytato.livestream.interfaces.ILiveStreamEngine;
import com.cytato.livestream.interfaces.ISoundLevelCallBack;
import com.cytato.logger.log.LogManager;
import com.cytato.msgchannel.IChannelService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sits between two id spaces: channel messages and callers use user ids, while the engine and its
 * callbacks use stream ids. Most engine-facing methods log and return when no engine has been set
 * yet.
 */
public class PlayingViewModelImpl extends AbstractViewModel implements PlayingViewModel {

    /**
     * Stays null until setStreamEngine is called. parseStreamId dereferences it with no check, so
     * any path that reaches parseStreamId needs an engine already set.
     */
    private ILiveStreamEngine streamEngine;
    private PlayingViewModel.Listener listener;
    /**
     * Set to true only by streamEngineDone, after a channel login succeeds. Set to false when a
     * teacher join message names a stream service different from the current engine's. While it is
     * false, or while there is no engine, channel messages go into cacheMsgs instead of being
     * handled.
     */
    private boolean available;

    private WcrContext wcrContext;

    /**
     * Raw channel JSON strings kept in arrival order while the model is not available;
     * streamEngineDone replays them through handleChannelMsg and then empties the list.
     */
    private List<String> cacheMsgs = new ArrayList<>();
    //存放所有的用户
    private Map<String, WcrUser> allUserMap = new ConcurrentHashMap<>();
    private String zegoAudioStreamId;

    //保存后台时课堂数据
    private Map<String, WcrUser> backGroundUserMap = new LinkedHashMap<>();

    /**
     * Scratch list that findUserWithStreamId clears and refills on every call, so its contents
     * only mean something during a single search.
     */
    private CopyOnWriteArrayList<WcrUser> users = new CopyOnWriteArrayList<>();

    //是否在后台
    private boolean inBackground;

    /**
     * Hands ReportDataManager a listener that forwards to this instance, so the reporter can pull
     * the current user list and reset the per-user frame and volume statistics.
     */
    public PlayingViewModelImpl() {
        ReportDataManager.getInstance().setPlayingDataGetListener(new PlayingDataGetListener() {
            @Override
            public List<WcrUser> getPlayingUsers() {
                return PlayingViewModelImpl.this.getPlayingUsers();
            }

            @Override
            public void resetUserReportData() {
                PlayingViewModelImpl.this.resetUserReportData();
            }
        });

    }

    /**
     * Runs when the reporter asks for it. It clears the frame-spacing and volume counters on every
     * user in allUserMap but leaves the playing and open flags untouched.
     */
    private void resetUserReportData() {
        for (Map.Entry<String, WcrUser> entry : allUserMap.entrySet()) {
            WcrUser user = entry.getValue();
            if (user != null) {
                user.operate().resetFrameSpacing();
                user.operate().resetVolume();
            }
        }

    }

    // 流媒体引擎回调
    private ILiveStreamCallBack liveStreamCallBack = new AbstractLiveStreamEngine.SimpleLiveStreamCallback() {
        // A successful login is the point at which queued channel messages can be handled, so
        // streamEngineDone runs here before the success is logged.
        @Override
        public void onLoginChannelSuccess(String streamId) {
            super.onLoginChannelSuccess(streamId);
            streamEngineDone();
            log("流媒体频道登录成功: %s", streamId);
        }

        @Override
        public void onPlaySuccess(String streamId) {
            super.onPlaySuccess(streamId);

            // Every callback in this object maps the engine's stream id back to a user; a stream
            // with no matching user is logged at most and otherwise dropped.
            WcrUser wcrUser = findUserWithStreamId(streamId);
            if (wcrUser != null && null != mReporter) {
                // The result code "0" marks a successful pull; onPlayStop reports the nonzero
                // error code through the same call.
                mReporter.reportPullResult("0", wcrUser.getUserId(), wcrUser.getStreamId());
            }

            log("用户拉流成功 playingviewmodel onPlaySuccess: %s", wcrUser);
            if (wcrUser != null && listener != null) {
                listener.onPlaying(wcrUser);
            }
        }


        @Override
        public void onPlayStop(int errorCode, String streamId) {
            WcrUser wcrUser = findUserWithStreamId(streamId);
            log("用户拉流停止 playingviewmodel onPlayStop: code [ %s ]"
                            + "streamID 【%s】 user [ %s ]",
                    errorCode,
                    streamId, wcrUser);
            if (wcrUser != null) {
                // Only a clean stop (code 0) clears the playing flag and view. A nonzero code is
                // reported but leaves isPlaying set, so a later streamEngineDone would start that
                // stream again.
                if (errorCode == 0) {
                    wcrUser.setPlaying(false);
                    wcrUser.setPlayView(null);
                }
                if (errorCode != 0 && null != mReporter) {
                    mReporter.reportPullResult(errorCode + "", wcrUser.getUserId(), wcrUser.getStreamId());
                }

                if (listener != null) {
                    listener.onPlayStop(errorCode, wcrUser);
                }
            }
        }

        @Override
        public void onRecvRemoteVideoFirstFrame(String streamId) {
            super.onRecvRemoteVideoFirstFrame(streamId);

            log("收到流首帧包 : %s", streamId);
            WcrUser wcrUser = findUserWithStreamId(streamId);
            if (wcrUser != null) {
                log("收到视频流首帧包 : %s", streamId);
                if (null != mReporter) {
                    // The first argument tells the reporter which media arrived: 1 for video here,
                    // 2 in the audio callback below.
                    mReporter.ReportFirstFrame(1, "0", streamId, wcrUser.getUserId());
                }
            }

        }

        @Override
        public void onRecvRemoteAudioFirstFrame(String streamId) {
            super.onRecvRemoteVideoFirstFrame(streamId);
            WcrUser wcrUser = findUserWithStreamId(streamId);
            if (wcrUser != null) {
                log("收到音频流首帧包 : %s", streamId);
                if (null != mReporter) {
                    mReporter.ReportFirstFrame(2, "0", streamId, wcrUser.getUserId());
                }
            }
        }

        @Override
        public void onTakeRemoteViewSnapshot(Bitmap bitmap, String streamId) {
            super.onTakeRemoteViewSnapshot(bitmap, streamId);
            log("onTakeRemoteViewSnapshot bitmap [ %s ]"
                    + " streamId [ %s ] ", bitmap, streamId);
            WcrUser wcrUser = findUserWithStreamId(streamId);

            if (listener != null && wcrUser != null) {
                listener.onUserSnapshot(bitmap, wcrUser);
            }
        }

        @Override
        public void onRenderRemoteVideoFirstFrame(String streamId) {
            log("首帧渲染完毕 【 %s 】", streamId);

            WcrUser wcrUser = findUserWithStreamId(streamId);
            if (null != wcrUser) {
                // The first-frame flag stays set until stopPlaying clears it.
                wcrUser.setFirstframe(true);
                if (listener != null) {
                    listener.onPlayRenderFirstFrame(wcrUser);
                }
            }
        }

        @Override
        public void onPlayVideoFrame(String streamId) {
            WcrUser wcrUser = findUserWithStreamId(streamId);
            if (wcrUser != null) {
                wcrUser.operate().updateVideoFrameInterval();
            }
        }

        @Override
        public void onPlayAudioFrame(String streamId) {
            WcrUser wcrUser = findUserWithStreamId(streamId);
            if (wcrUser != null) {
                wcrUser.operate().updateAudioFrameInterval();
            }
        }

        @Override
        public void onRecvMediaSideInfo(String streamId, String mediaSideInfo) {
            super.onRecvMediaSideInfo(streamId, mediaSideInfo);

            WcrUser user = findUserWithStreamId(streamId);
            if (listener != null && user != null) {
                listener.onRecvMediaSideInfo(user, mediaSideInfo);
            }
        }

        @Override
        public void onLiveEvent(int event, HashMap<String, String> params) {
            super.onLiveEvent(event, params);
            log("onLiveEvent code is [ %s ] "
                    + " hashMap [ %s ]", event, params);
            // Only events whose params carry a "StreamID" key are examined. Per the log text,
            // codes 7/8 and 9/10 start and end a video or audio stall, and they pass true or false
            // into the matching interval update. Codes 12 and 13 are only logged, and nothing is
            // updated when the stream has no user.
            if (params != null && params.containsKey("StreamID")) {
                String streamId = params.get("StreamID");
                WcrUser user = findUserWithStreamId(streamId);
                switch (event) {
                    case 7:
                        log("视频卡顿开始");
                        if (user != null) {
                            user.operate().updateVideoFrameInterval(true);
                        }
                        break;
                    case 8:
                        log("视频卡顿结束");
                        if (user != null) {
                            user.operate().updateVideoFrameInterval(false);
                        }
                        break;
                    case 9:
                        log("音频卡顿开始");
                        if (user != null) {
                            user.operate().updateAudioFrameInterval(true);
                        }
                        break;
                    case 10:
                        log("音频卡顿结束");
                        if (user != null) {
                            user.operate().updateAudioFrameInterval(false);
                        }
                        break;
                    case 12:
                        log("音频卡顿误报");
                        break;
                    case 13:
                        log("视频卡顿误报");
                        break;
                    default:
                        log("onLiveEvent 其他code ： " + event);
                }
            }
        }

        @Override
        public void onPlayQualityUpdate(String streamId, WCRLiveStreamQuality quality) {
            super.onPlayQualityUpdate(streamId, quality);
            // The timestamp is moved onto the reporter's clock; for example, a local time of 1000
            // ms with a time difference of 250 ms stores 1250.
            quality.setCurrentTime(System.currentTimeMillis()
                    + ReportDataManager.getInstance().getTimeDiff());
            WcrUser playUser = findUserWithStreamId(streamId);
            // A clone tagged with the user's current audio/video open flags is saved per stream. A
            // stream with no known user is saved with both flags false, so its quality is still
            // recorded.
            if (playUser != null) {
                QualityStateManager.getInstance().
                        saveCurrentPlayQuality(streamId, quality.
                                cloneIntance(playUser.isAudioOpen(), playUser.isVideoOpen()));
            } else {
                QualityStateManager.getInstance().
                        saveCurrentPlayQuality(streamId, quality.cloneIntance(false, false));
            }
            // The generic quality notice fires for every stream, known or not; the per-user
            // overload below fires only when the user is found.
            if (listener != null) {
                listener.onPlayQualityUpdate(LiveStreamQuality.transform(quality));
            }
            if (listener != null && playUser != null) {
                listener.onPlayQualityUpdate(playUser, quality);
            }
        }

        @Override
        public void onPlayQualityUpdate(String streamId, WCRZegoPlayStreamQuality playStreamQuality) {
            // Engine-specific quality data is forwarded only for streams that map to a known user;
            // unlike the overload above, nothing is saved.
            super.onPlayQualityUpdate(streamId, playStreamQuality);
            WcrUser playUser = findUserWithStreamId(streamId);
            if (listener != null && playUser != null) {
                listener.onPlayQualityUpdate(playUser, playStreamQuality);
            }
        }

        @Override
        public void onVideoSizeChanged(String streamId, int width, int height) {
            super.onVideoSizeChanged(streamId, width, height);
            WcrUser wcrUser = findUserWithStreamId(streamId);

            if (listener != null && wcrUser != null) {
                listener.onVideoSizeChanged(wcrUser, width, height);
            }

        }
    };

    private ISoundLevelCallBack soundLevelCallBack = new AbstractLiveStreamEngine.SimpleSoundLevelCallback() {
        // The level is stored on the user before the Listener is told, so a Listener that reads
        // the user sees the new value.
        @Override
        public void onPlaySoundLevelUpdate(String streamId, int volume) {
            super.onPlaySoundLevelUpdate(streamId, volume);
            WcrUser wcrUser = findUserWithStreamId(streamId);
            if (wcrUser != null) {
                wcrUser.operate().updateSoundLevel(volume);

                // 通知用户音量变化
                if (listener != null) {
                    listener.onPlayUserVolume(wcrUser, volume);
                }
            }
        }
    };

    /**
     * Filled by the instance initializer just below, which runs before the constructor body. It
     * may be null, so every use checks it first.
     */
    private IGroupLogReporter mReporter;

    {
        mReporter = ReportDataManager.getInstance().getReporter();
    }

    @Override
    public void setChannelService(IChannelService channelService) {
        // Each message is parsed twice: once here to spot a teacher "join", and again in
        // handleChannelMsg. A teacher join whose stream service differs, ignoring case, from the
        // current engine's turns available off. That join and every later message are then cached
        // until the next login success replays them.
        channelService.registerEventListener("channel_notify",
                message -> {
                    loge("------PlayingViewMode--------onEvent----start-------");
                    loge("msg [ %s ]", message);
                    loge("------PlayingViewMode--------onEvent---- end -------");
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loge("json 解析失败 -> " + e);
                        return;
                    }
                    // optString returns an empty string when "api" is missing; that matches no
                    // command here and none in handleChannelMsg.
                    String command = jsonObject.optString("api");
                    log("【 %s 】", command);
                    if ("join".equals(command)) {
                        StreamJoin streamJoin =
                                Json.get().toObject(message, StreamJoin.class);
                        if ("teacher".equals(streamJoin.getActorType())) {
                            if (streamEngine != null && !streamEngine.getStreamService().equalsIgnoreCase(streamJoin.getStreamService())) {
                                available = false;
                            }
                        }
                    }
                    if (streamEngine != null && available) {
                        handleChannelMsg(message);
                    } else {
                        cacheMsgs.add(message);
                    }
                });
    }

    /**
     * Callbacks are detached from the previous engine before the new one is wired in, so the old
     * engine stops driving this model. The argument must be non-null, and available is left
     * unchanged.
     */
    @Override
    public void setStreamEngine(ILiveStreamEngine liveStreamEngine) {
        if (streamEngine != null) {
            streamEngine.removeLiveStreamCallback(liveStreamCallBack);
            streamEngine.removeSoundCallback(soundLevelCallBack);
        }
        streamEngine = liveStreamEngine;
        streamEngine.addLiveStreamCallBack(liveStreamCallBack);
        streamEngine.addSoundLevelUpdateCallBack(soundLevelCallBack);
    }

    @Override
    public void setWcrContext(WcrContext wcrContext) {
        this.wcrContext = wcrContext;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * First maps the "api" string to a small type code, then dispatches on that code. An unknown
     * command keeps -1 and falls through both switches with no effect.
     */
    private void handleChannelMsg(String message) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(message);
        } catch (JSONException e) {
            e.printStackTrace();
            CoreLog.e(LogManager.getErrorInfo(e));
            CoreLog.e("parse command error: %s", message);
            return;
        }
        String command = jsonObject.optString("api");
        int type = -1;
        switch (command) {
            case "addStream":
                type = 0;
                break;
            case "zego_publishStream":
                type = 1;
                break;
            case "removeStream":
                type = 2;
                break;
            case "updateStreamDeviceStatus":
                type = 3;
                break;
            case "leave":
                type = 4;
                break;
            case "muteAudio":
                type = 5;
                break;
            case "muteVideo":
                type = 6;
                break;
            default:
                break;
        }

        switch (type) {
            case 0:
                handleAddStream(message);
                break;
            case 1:
                //忽略
                break;
            case 2:
                handleRemoveStream(message);
                break;
            case 3:
                UpdateStreamDeviceStatus updateStreamDeviceStatus =
                        JSONUtils.toObject(message, UpdateStreamDeviceStatus.class);
                // Stream type "1" routes the status to the video device and "2" to the audio
                // device; any other value is dropped.
                if ("1".equals(updateStreamDeviceStatus.getStreamType())) {
                    updateUserStatus(true,
                            updateStreamDeviceStatus.getStatus(),
                            updateStreamDeviceStatus.getActorId());
                } else if ("2".equals(updateStreamDeviceStatus.getStreamType())) {
                    updateUserStatus(false,
                            updateStreamDeviceStatus.getStatus(),
                            updateStreamDeviceStatus.getActorId());
                }

                break;
            case 4:
                handleLeave(message);
                break;
            case 5:
                handleAudioMute(message);
                break;
            case 6:
                handleVideoMute(message);
                break;
        }


    }

    /**
     * 处理拉流用户主动退出房间
     */
    private void handleLeave(String message) {

        // The user is removed from the background map even when it is not in allUserMap, so a user
        // who joins and leaves while the app is in the background is never announced. A known user
        // stays in allUserMap with its stream-add flag cleared.
        LeaveMsg leaveMsg = JSONUtils.toObject(message, LeaveMsg.class);
        if (leaveMsg != null) {
            if (TextUtils.isEmpty(leaveMsg.getActorId())) {
                return;
            }
            WcrUser user = findUserWithUserId(leaveMsg.getActorId());
            backGroundUserMap.remove(leaveMsg.getActorId());

            log("有用户离开 ->id %s  user  %s ", leaveMsg.getActorId(), user);
            if (user != null) {
                user.setStreamAdd(false);
                if (listener != null) {
                    listener.onPlayUserRemove(user);
                }
            }
        } else {
            loge("处理拉流用户离开 json 解析异常 【 %s 】", message);
        }


    }

    private void handleAudioMute(String message) {

    }

    private void handleVideoMute(String message) {

    }

    /**
     * Returns early when the map is empty, the id is empty or the user is unknown. The status is
     * stored even in the background; only the notice is held back, and backForeground later sends
     * status notices for every user.
     */
    private void updateUserStatus(boolean isVideo,
                                  String status,
                                  String userId) {
        if (allUserMap.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        WcrUser user = findUserWithUserId(userId);
        if (user == null) {
            return;
        }
        if (isVideo) {
            user.setVideoDevicesStatus(status);
            if (!inBackground && listener != null) {
                listener.onPlayUserVideoStatusChanged(user);
            }
        } else {

            user.setAudioDevicesStatus(status);
            if (!inBackground && listener != null) {
                listener.onPlayUserAudioStatusChanged(user);
            }
        }
    }

    private void handleRemoveStream(String message) {
        // Checks every user whose stored stream id equals the message's stream URL, so more than
        // one user can be removed and announced. The users are not dropped from allUserMap.
        StreamRemove streamRemove = JSONUtils.toObject(message, StreamRemove.class);
        for (Map.Entry<String, WcrUser> entry : allUserMap.entrySet()) {
            if (entry.getValue().getStreamId().equals(streamRemove.getStreamUrl())) {
                backGroundUserMap.remove(entry.getKey());
                WcrUser user = entry.getValue();
                log("有流被移除 -> %s", user);
                if (user != null) {
                    user.setStreamAdd(false);
                    if (listener != null) {
                        listener.onPlayUserRemove(user);
                    }
                }
            }
        }
    }

    private void handleAddStream(String message) {


        StreamAdd streamAdd = JSONUtils.toObject(message, StreamAdd.class);
        log("有流加入 listener [ %s ] streamAdd -> %s",listener, streamAdd);
        if (streamAdd != null) {
            if (TextUtils.isEmpty(streamAdd.getActorId())) {
                return;
            }
            // An existing user object is updated in place, so its playing, view and open flags
            // survive a repeated add. A new user starts with audio and video open and is marked as
            // created internally.
            WcrUser wcrUser = findUserWithUserId(streamAdd.getActorId());
            if (wcrUser == null) {
                wcrUser = new WcrUser();
                wcrUser.setInnerCreate(true);
                wcrUser.setVideoOpen(true);
                wcrUser.setAudioOpen(true);
            }
            // The stored stream id goes through parseStreamId, so the engine must already be set;
            // handleChannelMsg only runs once an engine exists.
            wcrUser.setStreamId(parseStreamId(streamAdd.getStreamUrl()));
            wcrUser.setUserName(streamAdd.getActorName());
            wcrUser.setUserId(streamAdd.getActorId());
            wcrUser.setActorType(streamAdd.getActorType());
            wcrUser.setTeacherStreamUrl(streamAdd.getTeacherStreamUrl());
            wcrUser.setScreenStreamUrl(streamAdd.getScreenStreamUrl());
            wcrUser.setStreamType(streamAdd.getStreamType());
            wcrUser.setStreamAdd(true);
            log("PlayingViewModelImpl", "handleAddStream: userId = " + wcrUser.getUserId() + ", userName = " + wcrUser.getUserName());
            addWcrUserToUserMap(streamAdd.getActorId(), wcrUser);

            // In the background the user is parked rather than announced; backForeground later
            // calls onPlayUserAdd for each parked user.
            if (inBackground) {
                backGroundUserMap.put(streamAdd.getActorId(), wcrUser);
            } else if (listener != null) {
                listener.onPlayUserAdd(wcrUser);
            }
        }
    }

    /**
     * 获得当前所有用户列表
     */
    public List<WcrUser> getPlayingUsers() {
        // Returns a fresh copy of every known user, playing or not, so callers can iterate it
        // while the map changes.
        return new ArrayList<>(allUserMap.values());
    }

    @Override
    public Map<String, WcrUser> getAllUserMap() {
        // Returns the live map itself, not a copy; a caller that changes it changes this model's
        // state.
        return allUserMap;
    }

    @Override
    public void startPlaying(FrameLayout playView, int playMode, WcrUser wcrUser) {
        playInner(playView, playMode, wcrUser);
    }

    @Override
    public void startPlaying(TextureView playView, int playMode, WcrUser wcrUser) {
        playInner(playView, playMode, wcrUser);
    }

    @Override
    public void takeUserSnapshot(WcrUser wcrUser) {
        // A user with no stream id has never been added by a stream message or played, so there is
        // nothing to capture. The image comes back through onTakeRemoteViewSnapshot.
        if (wcrUser == null || TextUtils.isEmpty(wcrUser.getStreamId())) {
            loge("WcrUser is null or user had not been played" +
                    " WcrUser [ %s ] ", wcrUser);
            Log.e("PlayingViewModel", "takeUserSnapshot: " + new NullPointerException("WcrUser is null or user had not been played"));
            return;
        }
        String streamId = wcrUser.getStreamId();
        streamEngine.takeRemoteViewSnapshot(streamId);
    }

    private void setPlayMode(String streamId, int playMode) {
        if (streamEngine != null) {
            // The engine receives the service-adjusted id, while the user lookup uses the raw
            // stream id stored on the user.
            streamEngine.setPlayMode(parseStreamId(streamId), playMode);
            WcrUser wcrUser = findUserWithStreamId(streamId);
            if (wcrUser != null) {
                wcrUser.setPlayMode(playMode);
            }

        } else {
            Log.e("PlayingViewModel", "setPlayMode: ", new NullPointerException("streamEngine is null , Please check if you have entered the room"));
            loge("PlayingViewModel setPlayMode streamEngine is null");
        }
    }

    private WcrUser findUserWithStreamId(String streamId) {
        WcrUser wcrUser = null;
        try {
            // Copies the map into the shared scratch list and returns the first user whose stream
            // id equals the argument. A null argument therefore matches a user whose stream id is
            // also null. Any exception is logged and yields null.
            users.clear();
            users.addAll(allUserMap.values());
            for (WcrUser user : users) {
                if (user != null && TextUtils.equals(streamId, user.getStreamId())) {
                    wcrUser = user;
                    break;
                }
            }
        } catch (Exception e) {
            log("findUserWithStreamId e-> %s" + e);
        }
        return wcrUser;
    }

    public void setPlayMode(WcrUser wcrUser, int playMode) {
        // A null user is ignored without a log entry.
        if (wcrUser != null) {
            setPlayMode(wcrUser.getStreamId(), playMode);
        }
    }

    private void playInner(View playView, int mode, WcrUser wcrUser) {
        log("开始播放 mode [ %s ] " +
                        "用户 【 %s 】View [ %s ]",
                mode,
                wcrUser, playView);
        // A user id is required because the user map is keyed by it; an empty stream id is still
        // passed on to the engine.
        if (null == wcrUser || TextUtils.isEmpty(wcrUser.getUserId())) {
            log("playinner wcrUser is null");
            return;
        }

        String streamId = wcrUser.getStreamId();
        log("playingviewmodel playInner: streamid [ %s ]", streamId);
        if (streamEngine != null) {
            // The reporter records the pull start and starts its heartbeat timer before the engine
            // is asked to play.
            if (null != mReporter) {
                mReporter.reportStartPull(wcrUser.getUserId(), streamId);
                mReporter.startHeartBeatTimer();

            }
            // Any view that is not a FrameLayout is cast to TextureView, so callers must pass one
            // of these two types. The cross-room id is expanded by getRealCrossRoomId.
            if (playView instanceof FrameLayout) {
                streamEngine.startPlay(parseStreamId(streamId),
                        (FrameLayout) playView,
                        mode,
                        getRealCrossRoomId(wcrUser.getCrossRoomId()));
            } else {
                streamEngine.startPlay(parseStreamId(streamId),
                        (TextureView) playView,
                        mode,
                        getRealCrossRoomId(wcrUser.getCrossRoomId()));
            }
            // A user that is unknown here, for example one built by the caller, is added to the
            // map. Otherwise the stored object, not the caller's instance, receives the view,
            // playing flag and mode below.
            WcrUser playingUser = findUserWithUserId(wcrUser.getUserId());
            if (playingUser == null) {
                log("可能是上层主动调用，用户列表未找到该用户");
                log("PlayingViewModelImpl", "playInner: userId = " + wcrUser.getUserId() + ", userName = " + wcrUser.getUserName());
                addWcrUserToUserMap(wcrUser.getUserId(), wcrUser);
            } else {
                wcrUser = playingUser;
            }
            wcrUser.setPlayView(playView);
            wcrUser.setPlaying(true);
            wcrUser.setPlayMode(mode);
        } else {
            Log.e("PlayingViewModel", "playInner: ", new NullPointerException("streamEngine is null , Please check if you have entered the room"));
            loge("PlayingViewModel playInner streamEngine is null");
        }
    }

    @Override
    public WcrUser findUserWithUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        if (allUserMap == null || allUserMap.isEmpty()) {
            return null;
        }
        return allUserMap.get(userId);
    }

    @Override
    public void addWcrUserToUserMap(String userId, WcrUser wcrUser) {
        log("PlayingViewModel", "addWcrUserToUserMap: userId = " + userId + ", userName = " + (wcrUser != null ? wcrUser.getUserName() : null));
        if (allUserMap != null && !TextUtils.isEmpty(userId) && wcrUser != null) {
            allUserMap.put(userId, wcrUser);
        }
    }

    // 跨房间 id 拼接机构 id
    private String getRealCrossRoomId(String crossRoomId) {
        // Returns null when the class info is missing or the id is empty. Otherwise it appends the
        // institution id after an underscore; for example, room "r1" with institution "9" gives
        // "r1_9".
        if (wcrContext == null
                || wcrContext.getClassJoinInfo() == null
                || wcrContext.getClassJoinInfo().getClassInfo() == null) {
            return null;
        }
        if (TextUtils.isEmpty(crossRoomId)) {
            return null;
        }
        return String.format(Locale.ENGLISH,
                "%s_%s",
                crossRoomId, wcrContext.getClassJoinInfo()
                        .getClassInfo().getInstitutionID());
    }

    private String parseStreamId(String streamId) {
        // For the one stream service checked here, every stream id is replaced by the class's
        // teacher id; for other services the id passes through unchanged. That branch needs
        // wcrContext with class info set.
        if ("AGORA".equalsIgnoreCase(streamEngine.getStreamService())) {
            return wcrContext.getClassJoinInfo().getClassInfo().getTeacherID();
        } else {
            return streamId;
        }
    }

    @Override
    public void stopPlaying(WcrUser wcrUser) {

        // Clears the first-frame flag and reports the stop before the engine stops. Frame spacing
        // is reset afterwards, on the object that was passed in.
        if (wcrUser != null) {
            wcrUser.setFirstframe(false);
            if (null != mReporter) {
                mReporter.reportStopPull(wcrUser.getUserId(), wcrUser.getStreamId());
            }

            log("调用 停止拉流 user %s ", wcrUser);
            stopPlayingInner(wcrUser);
            wcrUser.operate().resetFrameSpacing();
        } else {
            loge("调用 停止拉流失败 user is null");
        }
    }

    private void stopPlayingInner(WcrUser wcrUser) {
        if (streamEngine != null) {
            // The playing flag and view are cleared on the stored user, which may be a different
            // instance from the argument.
            streamEngine.stopPlay(parseStreamId(wcrUser.getStreamId()));
        } else {
            Log.e("PlayingViewModel", "stopPlaying: ", new NullPointerException("streamEngine is null , Please check if you have entered the room"));
            loge("PlayingViewModel stopPlaying streamEngine is null");
        }
        WcrUser timeUser = findUserWithUserId(wcrUser.getUserId());
        if (timeUser != null) {
            timeUser.setPlaying(false);
            timeUser.setPlayView(null);
        }
    }

    @Override
    public void setPlayUserAudio(WcrUser wcrUser, boolean open) {
        log("设置用户音频拉流状态 user %s , open [ %s ]", wcrUser, open);
        if (wcrUser != null) {
            if (streamEngine != null) {
                // The engine takes a pause flag, so it gets the inverse of open. The stored flag
                // is updated so that streamEngineDone can apply a closed state again after a new
                // login.
                streamEngine.pauseAudioPlay(parseStreamId(wcrUser.getStreamId()), !open);
                WcrUser timeUser = findUserWithUserId(wcrUser.getUserId());
                if (timeUser != null) {
                    timeUser.setAudioOpen(open);
                }

                if (null != mReporter) {
                    // The reporter receives "1" for an opened stream and "0" for a closed one.
                    mReporter.reportSetPullVoice(open ? "1" : "0", wcrUser.getUserId(), wcrUser.getStreamId());
                }

            } else {
                Log.e("PlayingViewModel", "setPlayUserAudio: ", new NullPointerException("streamEngine is null , Please check if you have entered the room"));
                loge("PlayingViewModel setPlayUserAudio streamEngine is null");
            }
        }
    }

    @Override
    public void setPlayUserVideo(WcrUser wcrUser, boolean open) {
        log("设置用户视频拉流状态 user %s , open [ %s ]", wcrUser, open);
        if (wcrUser != null) {
            if (streamEngine != null) {
                // Mirrors setPlayUserAudio for video, without a report to the reporter.
                streamEngine.pauseVideoPlay(parseStreamId(wcrUser.getStreamId()), !open);
                WcrUser timeUser = findUserWithUserId(wcrUser.getUserId());
                if (timeUser != null) {
                    timeUser.setVideoOpen(open);
                }

            } else {
                Log.e("PlayingViewModel", "setPlayUserVideo: ", new NullPointerException("streamEngine is null , Please check if you have entered the room"));
                loge("PlayingViewModel setPlayUserVideo streamEngine is null");
            }
        }

    }

    private void muteAllPlayerVideo(boolean mute, boolean save) {
        log("拉流 muteAllPlayerVideo " +
                "mute【%s】" +
                "save 【%s】", mute, save);
        if (streamEngine != null) {
            // Pauses or resumes every stream in one engine call. With save set, every known user's
            // playing and video-open flags become the opposite of mute, whatever they were before.
            streamEngine.pauseAllVideoPlay(mute);
            if (save) {
                for (WcrUser wcrUser : allUserMap.values()) {
                    wcrUser.setPlaying(!mute);
                    wcrUser.setVideoOpen(!mute);
                }
            }

        } else {
            Log.e("PlayingViewModel", "muteAllPlayerVideo: ", new NullPointerException("streamEngine is null , Please check if you have entered the room"));
            loge("PlayingViewModel muteAllPlayerVideo streamEngine is null");
        }
    }

    @Override
    public void muteAllPlayerAudio(boolean mute, boolean save) {
        if (streamEngine != null) {
            // With save set, every known user's audio-open flag becomes the opposite of mute; the
            // playing flag is left alone.
            streamEngine.pauseAllAudioPlay(mute);
            if (save) {
                for (WcrUser wcrUser : allUserMap.values()) {
                    wcrUser.setAudioOpen(!mute);
                }
            }

        } else {
            Log.e("PlayingViewModel", "muteAllPlayerAudio: ", new NullPointerException("streamEngine is null , Please check if you have entered the room"));
            loge("PlayingViewModel muteAllPlayerAudio streamEngine is null");
        }
    }

    @Override
    public void activeControlAudioFocus(boolean focus) {
        if (streamEngine != null) {
            // Forwards straight to the engine; nothing is stored here.
            streamEngine.activeControlAudioFocus(focus);
        } else {
            Log.e("PlayingViewModel", "activeControlAudioFocus: ", new NullPointerException("streamEngine is null , Please check if you have entered the room"));
            loge("PlayingViewModel activeControlAudioFocus streamEngine is null");
        }
    }

    public boolean isAudioOpen(WcrUser wcrUser) {
        if (streamEngine == null || wcrUser == null) {
            Log.e("PlayingViewModel", "isAudioOpen: ", new NullPointerException("streamEngine is null , Please check if you have entered the room"));
            loge("PlayingViewModel isAudioOpen streamEngine is null");
            return false;
        }
        // Asks the engine with the raw stream id instead of reading the user's stored flag. It
        // returns false whenever the engine or the user is missing.
        return !streamEngine.isMuteAudio(wcrUser.getStreamId());
    }

    public boolean isVideoOpen(WcrUser wcrUser) {
        if (streamEngine == null || wcrUser == null) {
            Log.e("PlayingViewModel", "isVideoOpen: ", new NullPointerException("streamEngine is null , Please check if you have entered the room"));
            loge("PlayingViewModel isVideoOpen streamEngine is null");
            return false;
        }
        return !streamEngine.isMuteVideo(wcrUser.getStreamId());
    }


    @Override
    public void reset() {
        // Stops the playing users and empties the user map; beginChangeStream below does the same.
        stopPlayAllUser();
    }

    @Override
    public void beginChangeStream() {
        stopPlayAllUser();
    }

    @Override
    public boolean setAudioMixMode(int mixMode, WcrUser[] wcrUsers) {
        // A null array is treated as empty. A null entry leaves a null at the same index, so
        // positions stay aligned; for example, [u1, null] gives [u1's stream id, null].
        if (wcrUsers == null) {
            wcrUsers = new WcrUser[0];
        }
        String[] streamIds = new String[wcrUsers.length];
        for (int i = 0; i < wcrUsers.length; i++) {
            WcrUser wcrUser = wcrUsers[i];
            if (wcrUser != null) {
                streamIds[i] = wcrUser.getStreamId();
            }
        }
        log("setAudioMixMode mixMode [ %s ] "
                + ", streamIds : %s ", mixMode, Arrays.toString(streamIds));
        if (streamEngine != null) {
            // Without an engine the result is false and nothing is applied.
            return streamEngine.setAudioMixMode(mixMode, streamIds);
        }
        return false;
    }

    private void stopPlayAllUser() {
        // Stops only users flagged as playing, then clears the whole map, so later engine
        // callbacks for those streams find no user. The background map and the message cache are
        // left as they are.
        if (allUserMap != null && allUserMap.size() > 0) {
            for (WcrUser wcrUser : allUserMap.values()) {
                if (wcrUser != null && wcrUser.isPlaying()) {
                    stopPlaying(wcrUser);
                }
            }
            allUserMap.clear();
        }
    }

    @Override
    public void setAudioPostCallBack(IMiracastAudioPostpCallback audioPostpCallback) {
        if (streamEngine != null) {
            streamEngine.setAudioPostCallBack(audioPostpCallback);
        }
        loge("PlayingViewModel setAudioPostCallBack streamEngine is null");
    }

    @Override
    public void toggleScreenCasting(boolean isCasting) {
        if (streamEngine != null) {
            // This method and the setters around it forward to the engine only when one has been
            // set.
            streamEngine.toggleScreenCasting(isCasting);
        }
    }

    @Override
    public void enablePostP(String postPStreamId, boolean enable) {
        if (streamEngine != null) {
            streamEngine.enablePostP(postPStreamId, enable);
        }
        loge("PlayingViewModel enablePostP streamEngine is null");
    }

    @Override
    public void enableSpeaker(boolean enable) {
        if (streamEngine != null) {
            streamEngine.enableSpeaker(enable);
        }
        loge("PlayingViewModel enableSpeaker streamEngine is null");
    }

    @Override
    public void setPlayVolume(int volume) {
        if (streamEngine != null) {
            streamEngine.setPlayVolume(volume);
        }
    }

    private void streamEngineDone() {
        // Marks the model available before replaying, so messages that arrive from the channel
        // while the replay runs are handled directly rather than cached.
        available = true;
        if (cacheMsgs != null && !cacheMsgs.isEmpty()) {
            for (String message : cacheMsgs) {
                handleChannelMsg(message);
            }
            cacheMsgs.clear();
        }

        // After a login, each user still flagged as playing is started again with its stored view
        // and mode, and any closed audio or video is closed again. For example, a playing user
        // with audio off gets playInner followed by pauseAudioPlay with the pause flag true.
        for (WcrUser wcrUser : allUserMap.values()) {
            if (wcrUser.isPlaying()) {
                playInner(wcrUser.getPlayView(), wcrUser.getPlayMode(), wcrUser);
                if (!wcrUser.isAudioOpen()) {
                    setPlayUserAudio(wcrUser, false);
                }
                if (!wcrUser.isVideoOpen()) {
                    setPlayUserVideo(wcrUser, false);
                }
            }
        }
    }

    /**
     * 进入后台
     */
    @Override
    public void goBackground() {
        log("-------PlayingViewModel-------------- goBackground --------------------");
        // Without an engine, the model does not enter the background state at all.
        if (streamEngine == null) {
            return;
        }
        //标示在后台
        inBackground = true;
        // The flag is set before muting so that status messages arriving from now on are stored
        // without notices. Muting with save marks every user as not playing and closed.
        muteAllPlayerAudio(true, true);
        muteAllPlayerVideo(true, true);
    }

    @Override
    public void backForeground() {
        log("------------PlayingViewModel--------- backForeground --------------------");
        if (streamEngine == null) {
            return;
        }

        // Announces the users parked while in the background, then sends video and audio status
        // notices for every user to cover the ones held back. Unmuting with save marks every user
        // as playing and open. The background flag is cleared even when it was not set.
        if (inBackground) {
            for (WcrUser wcrUser : backGroundUserMap.values()) {
                if (listener != null) {
                    listener.onPlayUserAdd(wcrUser);
                }
            }
            backGroundUserMap.clear();
            for (WcrUser wcrUser : allUserMap.values()) {
                if (listener != null) {
                    listener.onPlayUserVideoStatusChanged(wcrUser);
                    listener.onPlayUserAudioStatusChanged(wcrUser);
                }
            }
            muteAllPlayerAudio(false, true);
            muteAllPlayerVideo(false, true);
        }
        inBackground = false;
    }
}
