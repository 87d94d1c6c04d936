/*
 * Bridges the app's live-room code and a PlayingViewModel that pulls remote users' audio and video
 * streams, keyed by user id. Each user id maps to a WcrUser record held in the view model; the
 * add, remove and lookup methods here create or update those records. Display targets come from a
 * PlayViewQueueManager: callers push FrameLayouts per user and key, and the layout on top of a
 * user's queue is the one the stream renders into, with audio only when none is queued. Player
 * events from the view model update each WcrUser's playing and stream-added flags, then fan out to
 * registered IPullStreamStatusListeners. Call onAttachViewModel and setQueueManager first; until
 * then most calls do nothing or return null or false.
 */
package com.tormetra.lele.basic_business.online.live;

import android.text.TextUtils;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.cytato.livecore.model.LiveStreamQuality;
import com.cytato.livecore.model.WcrUser;
import com.cytato.livecore.viewmodel.PlayingViewModel;
import com.cytato.livesdk.entity.WCRLiveStreamQuality;
import com.cytato.livesdk.wrapper.zego.IMiracastAudioPostpCallback;

import java.util.concurrent.CopyOnWriteArrayList;

class PullStreamHelper implements IPullStreamHelper {
    private static final String TAG = "PullStreamHelper";
    /**
     * Set only by onAttachViewModel; every forwarding method checks it for null, so calls made
     * before attaching are dropped.
     */
    private PlayingViewModel playingViewModel;
    /**
     * Set by setQueueManager. Some paths check it for null and others, such as stopUserPlay, use
     * it directly.
     */
    private PlayViewQueueManager mQueueManager;


    /**
     * Copy-on-write list, so the dispatch loops can read it while listeners are added or removed.
     * Duplicates are allowed, and a listener added twice gets each event twice.
     */
    private CopyOnWriteArrayList<IPullStreamStatusListener> mIPullStreamStatusListeners
            = new CopyOnWriteArrayList<>();
    /**
     * Receives round-trip times from the stream quality callback; null means quality updates are
     * only logged.
     */
    private PingCallback pingCallback;

    public PullStreamHelper() {
    }

    //观察者处理
    @Override
    public void registPullStreamStatusListener(IPullStreamStatusListener PullStreamStatusListener) {
        // Nothing stops the same listener being added twice; remove takes out one occurrence per
        // call.
        mIPullStreamStatusListeners.add(PullStreamStatusListener);
    }

    @Override
    public void removePullStreamStatusListener(IPullStreamStatusListener PullStreamStatusListener) {
        mIPullStreamStatusListeners.remove(PullStreamStatusListener);
    }

    @Override
    public void startUserPlayWithCreate(TextureView videoView, int mode, String role, String userId, String userName, String streamId) {

    }

    @Override
    public void leaveRoom() {

    }

    @Override
    public void stopUserPlay(String userId) {
        // The user is looked up before its views are dropped from the queue, so the log and
        // stopPlaying still get the same record.
        WcrUser user = findWcrUserWithUserId(userId);
        mQueueManager.removePlayViewWithUserId(userId);
        log(userId, "停止拉流 userId [ " + userId + " ] , WcrUser:【 " + user + " 】");
        if (playingViewModel != null) {
            playingViewModel.stopPlaying(user);
        }
    }

    @Override
    public void enableAudioPost() {
        if (playingViewModel != null) {
            playingViewModel.enablePostP("", true);
        }
    }

    @Override
    public void unableAudioPost() {
        if (playingViewModel != null) {
            playingViewModel.enablePostP("", false);
        }
    }

    @Override
    public void goBackground() {
        if (playingViewModel != null) {
            playingViewModel.goBackground();
        }
    }

    @Override
    public void backForeground() {
        if (playingViewModel != null) {
            playingViewModel.backForeground();
        }

    }

    @Override
    public void setMiracastAudioPostCallBack(IMiracastAudioPostpCallback iMiracastAudioPostpCallback) {
        if (playingViewModel != null) {
            playingViewModel.setAudioPostCallBack(iMiracastAudioPostpCallback);
        }
    }

    @Override
    public void toggleScreenCasting(boolean isCasting) {
        if (playingViewModel != null) {
            playingViewModel.toggleScreenCasting(isCasting);
        }
    }

    @Override
    public void enableSpeaker(boolean enable) {
        if (playingViewModel != null) {
            playingViewModel.enableSpeaker(enable);
        }
    }

    @Override
    public void setPlayVolume(int volume) {
        if (playingViewModel != null) {
            playingViewModel.setPlayVolume(volume);
        }
    }

    @Override
    public void onPingUpdate(PingCallback pingCallback) {
        // Only one ping callback is held; a later call replaces the earlier one, and
        // onDetachViewModel clears it.
        this.pingCallback = pingCallback;
    }

    @Override
    public void startUserPlay(String userId) {
        log(userId, "开始拉流 [ " + userId + " ]");
        // Starting playback means rendering into whatever view sits on top of this user's queue;
        // with no queued view, doQueuePeek falls back to audio only.
        doQueuePeek(userId);
    }


    @Override
    public void setUserAudioPlayStatus(String userId, boolean b) {
        WcrUser wcrUser = findWcrUserWithUserId(userId);
        log(userId, "设置拉流音频状态 userId [ " + userId + " ] , WcrUser【 " + wcrUser + " 】, b:【" + b + " 】");
        // An unknown user id or a missing view model leaves the audio state unchanged, with no
        // error.
        if (playingViewModel != null && wcrUser != null) {
            playingViewModel.setPlayUserAudio(wcrUser, b);
        }
    }

    @Override
    @Deprecated
    public void setUserAudioPlayStatus(WcrUser wcrUser, boolean b) {
        if (playingViewModel != null && wcrUser != null) {
            playingViewModel.setPlayUserAudio(wcrUser, b);
        }
    }

    @Override
    public void setUserVideoPlayStatus(String userId, boolean b) {
        WcrUser wcrUser = findWcrUserWithUserId(userId);
        log(userId, "设置拉流视频状态 userId [ " + userId + " ] , WcrUser:【 " + wcrUser + " 】, isOpenVideo:【 " + b + " 】");
        if (playingViewModel != null && wcrUser != null) {
            playingViewModel.setPlayUserVideo(wcrUser, b);
        }
    }

    @Override
    public void setUserVideoPlayStatus(WcrUser wcrUser, boolean isOpenVideo) {
        if (wcrUser == null) {
            log("", "设置拉流视频状态 【 " + wcrUser + " 】【 " + isOpenVideo + " 】");
        } else {
            log(wcrUser.getUserId(), "设置拉流视频状态 【 " + wcrUser + " 】【 " + isOpenVideo + " 】");
        }
        if (playingViewModel != null && wcrUser != null) {
            playingViewModel.setPlayUserVideo(wcrUser, isOpenVideo);
        }
    }

    @Override
    public void pausePullAllAudio() {
        log("", " pausePullAllAudio 停止所有拉音频流");
        if (playingViewModel != null) {
            // Both flags are passed as true to mute every player's audio at once; there is no
            // matching unmute here.
            playingViewModel.muteAllPlayerAudio(true, true);
        }
    }


    @Override
    public boolean setAudioMixMode(boolean isStart, String[] targetStuIds) {
        if (playingViewModel == null) {
            return false;
        }
        if (isStart && targetStuIds != null) {
            // The array keeps the order and length of targetStuIds, and ids with no known user
            // leave a null in that slot. For example, ids {a, b} where only b is known give {null,
            // userB}.
            WcrUser[] demoUsers = new WcrUser[targetStuIds.length];
            for (int i = 0; i < targetStuIds.length; i++) {
                demoUsers[i] = findWcrUserWithUserId(targetStuIds[i]);
                log("", " 开启混音 " + demoUsers[i] + " stuid : " + targetStuIds[i]);
            }
            return playingViewModel.setAudioMixMode(1, demoUsers);
        } else if (!isStart) {
            log("", " 关闭混音 ");
            // Mode 0 with no users turns mixing off; mode 1 above turns it on for the listed
            // users.
            return playingViewModel.setAudioMixMode(0, null);
        }
        return false;
    }

    @Override
    public void doQueuePop(String userId, IStreamLiveManager.PlayViewKey key) {
        if (mQueueManager != null) {
            log(userId, "PullStreamHelper doQueuePop userId : [ " + userId + " ] ， key [ " + key + " ] ");
            mQueueManager.popPlayView(userId, key);
        }
        WcrUser wcrUser = findWcrUserWithUserId(userId);
        // A user that is not playing is not restarted, so popping a view never starts a stream
        // that was not already running.
        if (wcrUser != null && wcrUser.isPlaying()) {
            log(userId, "PullStreamHelper doQueuePop 正在播放，继续寻找view 进行播放: userId 【 " + userId + " 】 , user ： [ " + wcrUser + " ] key [ " + key + " ] ");
            doQueuePeek(userId);
        } else {
            log(userId, "PullStreamHelper doQueuePop 未在播放 userId 【 " + userId + " 】 , user ： [ " + wcrUser + " ] key [ " + key + " ]");
        }
    }

    @Override
    public void doQueuePush(String userId, IStreamLiveManager.PlayViewKey key, FrameLayout frameLayout, int mode) {
        // Does nothing without a queue manager, and a null layout is only logged. Pushing does not
        // start playback; a later startUserPlay or doQueuePop peeks the queue.
        if (mQueueManager != null) {
            if (frameLayout != null) {
                log(userId, "拉流向队列中添加view PullStreamHelper doQueuePush userId : [ " + userId + " ] ， key [ " + key + " ] view [ " + frameLayout + " ]");
                PlayViewInfo playViewInfo = new PlayViewInfo();
                playViewInfo.setUserId(userId);
                playViewInfo.setKey(key);
                playViewInfo.setPlayview(frameLayout);
                playViewInfo.setViewMode(mode);
                mQueueManager.push(playViewInfo);
            } else {
                log(userId, "PullStreamHelper doQueuePush 传入view 为 null , userId : [ " + userId + " ] ， key [ " + key + " ] view [ " + frameLayout + " ]");
            }
        }
    }

    @Override
    public boolean isInPlayList(String userId) {
        // True means the view model has a record for this id, which can still be true after
        // removeUser because that only clears the stream-added flag.
        boolean isInPlayList = findWcrUserWithUserId(userId) != null;
        log(userId, "[ " + userId + " ] 是否在列表中 【 " + isInPlayList + " 】");
        return isInPlayList;
    }

    /**
     * 取队列顶部的view开始拉流，没有view时只拉音频
     */
    private void doQueuePeek(String userId) {
        // A user with no record cannot be played, so it returns before the queue is read.
        WcrUser wcrUser = findWcrUserWithUserId(userId);
        if (wcrUser == null) {
            log(userId, "doQueuePeek 未在列表中找到WCRUser : [ " + userId + " ] ");
            return;
        }
        if (mQueueManager != null) {
            // Peek reads the top entry without removing it, so the same view stays queued for
            // later pops.
            PlayViewInfo playViewInfo = mQueueManager.peek(userId);
            if (playViewInfo != null) {
                startUserPlay(playViewInfo.getPlayview(), playViewInfo.getViewMode(), wcrUser);
                log(userId, "PullStreamHelper doQueuePeek userId : [ " + userId + " ] playViewInfo: [ " + playViewInfo + " ]");
            } else {
                //栈中没有playView 播放，意味着需要播放纯音频
                log(userId, "栈顶未找到播放view ，只拉音频流播放 -> userId : [ " + userId + " ]  , playingViewModel [ " + playingViewModel + " ]");
                // A null layout with mode 1 is passed through to the private startUserPlay; the
                // log above marks this as the audio-only case.
                startUserPlay(null, 1, wcrUser);
            }
        }
    }

    /**
     * 开始播放
     */
    private void startUserPlay(FrameLayout frameLayout, int mode, WcrUser wcrUser) {
        // Only doQueuePeek calls this, and only after checking mQueueManager for null, which is
        // why the queue manager is used here without its own check.
        if (wcrUser != null) {
            log(wcrUser.getUserId(), "调用开始拉流 user:【 " + wcrUser + " ] , frameLayout:【 " + frameLayout + " 】, modeAspectFill : [" + mode + "] playingViewModel [" + playingViewModel + " ]");
            if (playingViewModel != null) {
                // The queue manager supplies the TextureView for this user inside the given
                // layout; comparing it with the user's current play view tells whether playback
                // needs restarting.
                TextureView textureView = mQueueManager.createAndAddView(wcrUser.getUserId(), frameLayout);
                // When the stream is already playing into this same TextureView, only its parent
                // layout changed, so the player is not restarted and no stream gap is caused.
                if (wcrUser.isPlaying() && wcrUser.getPlayView() == textureView) {
                    log(wcrUser.getUserId(), "当前流正在播放，只替换父view user:【 " + wcrUser + " 】, frameLayout:【 " + frameLayout + " 】, modeAspectFill : [" + mode + "] , textureView [ " + textureView + " ]");
                } else {
                    playingViewModel.startPlaying(textureView, mode, wcrUser);
                    // After a fresh start, the user's stored audio and video flags are applied
                    // again so a restarted stream keeps the open or closed state the user had
                    // before.
                    playingViewModel.setPlayUserAudio(wcrUser, wcrUser.isAudioOpen());
                    playingViewModel.setPlayUserVideo(wcrUser, wcrUser.isVideoOpen());
                    log(wcrUser.getUserId(), "当前流不在播放，开始播放 user:【 " + wcrUser + " 】, frameLayout:【" + frameLayout + " 】, modeAspectFill : [" + mode + "] ， " + "textureView 【 " + textureView + " 】");
                }
            }
        } else {
            log("", "调用开始拉流 ， 但是user 为null");
        }
    }

    @Override
    public WcrUser findWcrUserWithUserId(String userId) {
        // Returns null with no view model or an empty id, so callers only need one null check for
        // all three cases.
        if (playingViewModel == null) {
            return null;
        }
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return playingViewModel.findUserWithUserId(userId);
    }

    @Override
    public boolean isPlayingAudio(String userId) {
        WcrUser wcrUser = findWcrUserWithUserId(userId);
        if (wcrUser != null) {
            // Reports the user's stored audio-open flag, not whether audio frames are arriving.
            boolean playingAudio = wcrUser.isAudioOpen();
            log(userId, "用户 【 " + userId + " 】是否拉音频 【 " + playingAudio + " 】");
            return playingAudio;
        }
        return false;
    }

    @Override
    public boolean isPlayingVideo(String userId) {
        WcrUser wcrUser = findWcrUserWithUserId(userId);
        if (wcrUser != null) {
            boolean playingVideo = wcrUser.isVideoOpen();
            log(userId, "用户 【 " + userId + " 】是否拉视频 【 " + playingVideo + " 】");
            return playingVideo;
        }
        return false;
    }

    @Override
    public boolean isUserStreamAdd(String userId) {
        // False when no view model is attached or the user is unknown; otherwise the stream-added
        // flag, which first-frame callbacks set and removeUser clears.
        if (playingViewModel == null) {
            return false;
        }
        WcrUser wcrUser = findWcrUserWithUserId(userId);
        log(userId, " ,流加入状态：wcrUser ==  [ " + wcrUser);
        return wcrUser != null ? wcrUser.isStreamAdd() : false;

    }

    @Override
    public boolean isUserRenderFirstFrame(String userId) {
        WcrUser wcrUser = findWcrUserWithUserId(userId);
        log(userId, " ,首帧wcrUser ==  [ " + wcrUser);
        // Reads the user's first-frame flag; an unknown user gives false.
        return wcrUser != null ? wcrUser.isFirstframe() : false;
    }

    @Override
    public void addUser(String role, String userId, String userName, String streamId, String crossRoomId) {
        log(userId, "【0】添加老师WCRuser userName [ " + userName + " ] userId【 " + userId + " 】streamId【 " + streamId + " 】crossRoomId [ " + crossRoomId + " ]");
        // Users need both a user id and a stream id here, and missing either makes the call do
        // nothing.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        // The record is marked stream-added at once, and listeners hear onPlayUserAdd right away
        // instead of waiting for the player's own add event.
        WcrUser wcrUser = createWcrUser(role, userId, userName, streamId, crossRoomId, true);
        if (playingViewModel != null) {
            playingViewModel.addWcrUserToUserMap(userId, wcrUser);
            doPlayUserAdd(wcrUser);
        }
    }

    @Override
    public void addUser(String role, String userId, String userName, String streamId, String crossRoomId, boolean isStreamAdd) {
        log(userId, "【1】添加WCRuser userName [ " + userName + " ] userId【 " + userId + " 】streamId【 " + streamId + " 】crossRoomId [ " + crossRoomId + " ]");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        if (playingViewModel != null) {
            // The existing entry is taken out of the user map first, then the user is rebuilt from
            // the arguments. No listener is notified on this path.
            playingViewModel.getAllUserMap().remove(userId);
            WcrUser wcrUser = createWcrUser(role, userId, userName, streamId, crossRoomId);
            playingViewModel.addWcrUserToUserMap(userId, wcrUser);
        }
    }


    @Override
    public void addUser(String role, String userId, String userName, String streamId, String crossRoomId, boolean isStreamAdd, boolean isCallBackStreamAdd) {
        log(userId, "【2】添加老师WCRuser userName [ " + userName + " ] userId【 " + userId + " 】streamId【 " + streamId + " 】crossRoomId [ " + crossRoomId + " ] isCallBackStreamAdd [" + isCallBackStreamAdd + "]");
        // Unlike the other overloads, an empty stream id is accepted here.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // The stream-added flag comes straight from the caller, and listeners are told only when
        // isCallBackStreamAdd is true.
        WcrUser wcrUser = createWcrUser(role, userId, userName, streamId, crossRoomId, isStreamAdd);
        if (playingViewModel != null) {
            playingViewModel.addWcrUserToUserMap(userId, wcrUser);
            if (isCallBackStreamAdd) {
                doPlayUserAdd(wcrUser);
            }
        }
    }

    @Override
    public void removeUser(String userId) {
        removeUser(userId, true);
    }

    @Override
    public void removeUser(String userId, boolean isCallBackStreamRemove) {
        log(userId, "移除老师" + userId + " sendStreamRemove : " + isCallBackStreamRemove);
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        WcrUser wcrUser = findWcrUserWithUserId(userId);
        if (wcrUser != null) {
            // The record stays in the view model's map, so isInPlayList still returns true; only
            // the stream-added flag is cleared.
            wcrUser.setStreamAdd(false);
            if (isCallBackStreamRemove) {
                doPlayUserRemove(wcrUser);
            }
        }
    }


    /**
     * 查找已有的WcrUser，没有则新建，并更新streamId
     */
    private WcrUser createWcrUser(String role, String userId, String userName, String streamId, String crossRoomId) {
        // An existing record keeps its role, name and cross-room id and only gets the new stream
        // id. A new record starts with stream-added false.
        WcrUser wcrUser = findWcrUserWithUserId(userId);
        log(userId, ", [createWcrUser111] role == " + role + " , wcrUser  == " + wcrUser);
        if (wcrUser == null) {
            wcrUser = new WcrUser();
            wcrUser.setActorType(role);
            wcrUser.setUserId(userId);
            wcrUser.setUserName(userName);
            wcrUser.setCrossRoomId(crossRoomId);
            wcrUser.setStreamAdd(false);
        }
        wcrUser.setStreamId(streamId);
        return wcrUser;
    }


    /**
     * 查找已有的WcrUser，没有则新建，并更新流加入状态
     */
    private WcrUser createWcrUser(String role, String userId, String userName, String streamId, String crossRoomId, boolean isStreamAdd) {
        // Here the stream id is set only on a new record, so an existing user keeps its old stream
        // id, while the stream-added flag is overwritten in both cases.
        WcrUser wcrUser = findWcrUserWithUserId(userId);
        log(userId, ", [createWcrUser] role == " + role + " , wcrUser  == " + wcrUser);
        if (wcrUser == null) {
            wcrUser = new WcrUser();
            wcrUser.setActorType(role);
            wcrUser.setUserId(userId);
            wcrUser.setUserName(userName);
            wcrUser.setStreamId(streamId);
            wcrUser.setCrossRoomId(crossRoomId);
        }
        wcrUser.setStreamAdd(isStreamAdd);
        return wcrUser;
    }

    @Override
    public void onAttachViewModel(PlayingViewModel playingViewModel) {
        // The listener is set right after the view model is stored, so player events from it reach
        // this helper from then on.
        this.playingViewModel = playingViewModel;
        registListener();
    }

    @Override
    public void onDetachViewModel() {
        // Clears listeners and the ping callback; the view model reference is kept, so forwarding
        // calls still reach it after detaching.
        mIPullStreamStatusListeners.clear();
        pingCallback = null;

    }

    @Override
    public void setQueueManager(PlayViewQueueManager queueManager) {
        mQueueManager = queueManager;

    }

    /**
     * 注册监听
     */
    private void registListener() {
        if (playingViewModel != null) {
            // Sets a single listener on the view model; calling onAttachViewModel again registers
            // a new listener.
            playingViewModel.setListener(new PlayingViewModel.SimpleListener() {
                @Override
                public void onPlayRenderFirstFrame(WcrUser wcrUser) {
                    super.onPlayRenderFirstFrame(wcrUser);
                    // Rendering a first frame counts as playing, so doQueuePop will move this
                    // stream to the next queued view instead of leaving it stopped.
                    wcrUser.setPlaying(true);
                    doPlayRenderFirstFrame(wcrUser);
                }

                @Override
                public void onPlayUserVolume(WcrUser wcrUser, int volume) {
                    doPlayUserVolume(wcrUser, volume);
                }

                @Override
                public void onPlaying(WcrUser wcrUser) {
                    super.onPlaying(wcrUser);
                    wcrUser.setPlaying(true);
                    doUserPlayStart(wcrUser);
                }

                @Override
                public void onPlayStop(int reason, WcrUser wcrUser) {
                    super.onPlayStop(reason, wcrUser);
                    // The playing flag is updated inside doPlayStop according to the stop reason
                    // before listeners are told.
                    doPlayStop(wcrUser, reason);
                }

                @Override
                public void onPlayUserAdd(WcrUser wcrUser) {
                    super.onPlayUserAdd(wcrUser);
                    if (wcrUser != null) {
                        log(wcrUser.getUserId(), "onPlayUserAdd 回调用户流加入 【 " + wcrUser + " 】");
                    }
                    // Null users are passed through; doPlayUserAdd logs and ignores them.
                    doPlayUserAdd(wcrUser);
                }

                @Override
                public void onPlayUserRemove(WcrUser wcrUser) {
                    super.onPlayUserRemove(wcrUser);
                    doPlayUserRemove(wcrUser);
                }

                @Override
                public void onRecvMediaSideInfo(WcrUser wcrUser, String content) {
                    super.onRecvMediaSideInfo(wcrUser, content);
                    if (wcrUser != null) {
                        doRecvMediaSideInfo(wcrUser, content);
                    }
                }

                @Override
                public void onPlayQualityUpdate(LiveStreamQuality liveStreamQuality) {
                    super.onPlayQualityUpdate(liveStreamQuality);
                    LogUtil.d(TAG, "network -> onPlayQualityUpdate() LiveStreamQuality = " + liveStreamQuality);
                    if (pingCallback != null) {
                        // Only the round-trip time from the quality record is passed on; it is
                        // read only when a ping callback is set.
                        int rtt = liveStreamQuality.getRtt();
                        LogUtil.d(TAG, "network -> onPlayQualityUpdate() rtt = " + rtt);
                        pingCallback.onUpdate(rtt);
                    }
                }

                @Override
                public void onPlayQualityUpdate(WcrUser user, WCRLiveStreamQuality qualityBean) {
                    super.onPlayQualityUpdate(user, qualityBean);
                    LogUtil.d(TAG, "[onPlayQualityUpdate] qualityBean = " + qualityBean);
                    if (user != null && qualityBean != null) {
                        String userId = user.getUserId();
                        // 视频码率
                        double videoBitrate = qualityBean.getVideoBitrate();
                        doPlayQualityUpdate(userId, videoBitrate);
                    }
                }

                @Override
                public void onPlayUserVideoStatusChanged(WcrUser wcrUser) {
                    super.onPlayUserVideoStatusChanged(wcrUser);
                    // Background status is reported only when the user has a video device status,
                    // which dealUserBackground reads without its own null check.
                    if (wcrUser != null && wcrUser.getVideoDevicesStatus() != null) {
                        dealUserBackground(wcrUser);
                    }
                }
            });
        }
    }

    private void doRecvMediaSideInfo(WcrUser wcrUser, String content) {
        // Index loops re-read size each step; for-each over this list, as in doPlayUserRemove,
        // iterates a fixed snapshot instead.
        for (int i = 0; i < mIPullStreamStatusListeners.size(); i++) {
            mIPullStreamStatusListeners.get(i).onRecvMediaSideInfo(wcrUser, content);
        }
    }

    private void doPlayQualityUpdate(String userId, double videoBitrate) {
        for (int i = 0; i < mIPullStreamStatusListeners.size(); i++) {
            mIPullStreamStatusListeners.get(i).onPlayQualityUpdate(userId, videoBitrate);
        }

    }

    /**
     * 拉流开始回调
     */
    private void doUserPlayStart(WcrUser wcrUser) {
        if (wcrUser == null) {
            return;
        }
        log(wcrUser.getUserId(), "回调用户拉流开始 user【 " + wcrUser + " 】");
        for (int i = 0; i < mIPullStreamStatusListeners.size(); i++) {
            mIPullStreamStatusListeners.get(i).onUserPlayStart(wcrUser.getUserId());
        }
    }

    private void doPlayUserVolume(WcrUser wcrUser, int volume) {
        if (wcrUser == null) {
            return;
        }
        // Volume updates are sent only for users whose audio flag is open, so muted users produce
        // no level events.
        if (wcrUser.isAudioOpen()) {
            for (int i = 0; i < mIPullStreamStatusListeners.size(); i++) {
                mIPullStreamStatusListeners.get(i).onPlayUserVolumeChange(wcrUser.getUserId(), wcrUser.getUserName(), volume);
            }
        }
    }

    /**
     * 拉流停止回调
     */
    private void doPlayStop(WcrUser wcrUser, int reason) {
        if (wcrUser == null) {
            return;
        }
        log(wcrUser.getUserId(), "回调用户拉流停止 【 " + wcrUser + " 】 【 " + reason + " 】");
        // Only reason 0 marks the user as not playing; any other reason leaves it marked playing,
        // so a later doQueuePop still moves its stream to another view. For example, reason 0 then
        // pop leaves it stopped, while reason 1 then pop starts it again.
        if (reason == 0) {
            wcrUser.setPlaying(false);
        } else {
            wcrUser.setPlaying(true);
        }
        for (int i = 0; i < mIPullStreamStatusListeners.size(); i++) {
            mIPullStreamStatusListeners.get(i).onUserPlayStop(wcrUser.getUserId(), reason);
        }
    }

    protected void dealUserBackground(WcrUser user) {
        for (int i = 0; i < mIPullStreamStatusListeners.size(); i++) {
            // Forwards the user's video device status unchanged; the caller has already checked
            // the user and the status for null.
            mIPullStreamStatusListeners.get(i).onUserBackground(user.getUserId(), user.getVideoDevicesStatus());
        }
    }

    /**
     * 拉流移除回调
     */
    private void doPlayUserRemove(WcrUser wcrUser) {
        if (wcrUser == null) {
            log("", "doPlayUserRemove user == null");
            return;
        }
        log(wcrUser.getUserId(), "回调用户流离开 【 " + wcrUser + " 】");
        // For-each over the copy-on-write list iterates a snapshot, so listeners added during
        // dispatch are not called for this event.
        for (IPullStreamStatusListener listener : mIPullStreamStatusListeners) {
            listener.onPlayUserRemove(wcrUser.getUserId());
        }
    }

    /**
     * 拉流加入回调
     */
    private void doPlayUserAdd(WcrUser wcrUser) {
        if (wcrUser == null) {
            log("", "doPlayUserAdd user == null");
            return;
        }
        log(wcrUser.getUserId(), "回调用户流加入 【 " + wcrUser + " 】");
        for (int i = 0; i < mIPullStreamStatusListeners.size(); i++) {
            // Listeners get only the user id; they use findWcrUserWithUserId for the rest of the
            // record.
            mIPullStreamStatusListeners.get(i).onPlayUserAdd(wcrUser.getUserId());
        }
    }

    /**
     * 拉流首帧回调
     */
    private void doPlayRenderFirstFrame(WcrUser wcrUser) {
        if (wcrUser == null) {
            return;
        }
        log(wcrUser.getUserId(), "回调拉到首帧 【 " + wcrUser + " 】");
        // A rendered first frame also marks the stream as added, so isUserStreamAdd turns true
        // even for users added with the flag false.
        wcrUser.setStreamAdd(true);
        for (int i = 0; i < mIPullStreamStatusListeners.size(); i++) {
            mIPullStreamStatusListeners.get(i).onPlayRenderFirstFrame(wcrUser.getUserId());
        }
    }

    private void log(String teacherId, String msgInfo) {
        // Logs are keyed by user id; an empty id is passed when no user is known.
        StreamLiveManager.info(teacherId, msgInfo);
    }


}
