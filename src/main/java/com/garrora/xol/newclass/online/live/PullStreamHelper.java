/*
 * Plays remote users' live streams through an attached PlayingViewModel, places each user's video
 * in a container from a PlayViewQueueManager, and relays playback events to registered listeners.
 * Callers must attach the view model with onAttachViewModel and set the queue manager with
 * setQueueManager before starting playback. Most operations do nothing while the view model is
 * null. Starting playback peeks the queue for the user's current container, creates a TextureView
 * there, and starts video and audio. Popping a container peeks again, so a stream that is still
 * playing moves to the next container. User records live in the view model's user map and are
 * looked up by id for every status query, while view model callbacks update their playing and
 * stream-added flags before fanning out to listeners.
 */
package com.garrora.xol.newclass.online.live;

import android.text.TextUtils;
import android.util.Log;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.RtcInfo;
import com.garrora.xol.base.business.utility.LogUtil;
import com.cytato.livecore.model.LiveStreamQuality;
import com.cytato.livecore.model.WcrUser;
import com.cytato.livecore.viewmodel.PlayingViewModel;
import com.cytato.livesdk.wrapper.zego.IMiracastAudioPostpCallback;
import com.tormetra.lele.basic_business.online.live.PingCallback;

import java.util.concurrent.CopyOnWriteArrayList;

class PullStreamHelper implements IPullStreamHelper {

    /**
     * The full class name is used as the tag for LogUtil output only; queue and stream messages go
     * through log() instead.
     */
    private static final String TAG = PullStreamHelper.class.getName();

    /**
     * The copy-on-write list lets listeners be added or removed while a dispatch loop is running.
     * Adding the same listener twice makes it receive every event twice.
     */
    private CopyOnWriteArrayList<IPullStreamStatusListener> mIPullStreamStatusListeners = new CopyOnWriteArrayList<>();

    /**
     * Set in onAttachViewModel and never reset to null here, so it stays usable after
     * onDetachViewModel. Every forwarding method checks it for null first.
     */
    private PlayingViewModel playingViewModel;

    /**
     * Receives the round-trip time from each quality update. It is replaced on each onPingUpdate
     * call and cleared on detach.
     */
    private PingCallback pingCallback;

    /**
     * Holds the stacked render containers per user. stopUserPlay and the private startUserPlay use
     * it without a null check, so setQueueManager must be called before them.
     */
    private PlayViewQueueManager mQueueManager;

    public PullStreamHelper() {
    }


    @Override
    public void leaveRoom() {

    }

    @Override
    public void registPullStreamStatusListener(IPullStreamStatusListener listener) {
        mIPullStreamStatusListeners.add(listener);
    }

    @Override
    public void removePullStreamStatusListener(IPullStreamStatusListener listener) {
        // Removes only the first matching registration.
        mIPullStreamStatusListeners.remove(listener);
    }

    /**
     * goBackground and backForeground only forward to the view model and do nothing before one is
     * attached.
     */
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
    public void startUserPlayWithCreate(TextureView videoView, int modeAspectFill, String role, String userId, String userName, String streamId) {

    }

    @Override
    public void startUserPlay(String userId) {
        // The id alone is enough: doQueuePeek resolves the user record and picks the container at
        // the top of that user's queue.
        log(userId, "开始拉流 [ " + userId + " ]");
        doQueuePeek(userId);
    }

    /**
     * A null frameLayout means no container was found, so only audio is started. mQueueManager
     * must be non-null here; the caller, doQueuePeek, checks it before calling.
     */
    private void startUserPlay(FrameLayout frameLayout, int modeAspectFill, WcrUser user) {
        if (null != user) {
            if (playingViewModel != null) {
                TextureView view = mQueueManager.createAndAddView(user.getUserId(), frameLayout);
                // This is a reference comparison. If the user is already playing into the very
                // view the queue manager returned, the stream is not restarted, and only the
                // container change is logged.
                if (user.isPlaying() && user.getPlayView() == view) {
                    log(user.getUserId(), "当前流正在播放，只替换父view user:【 " + user + " 】, frameLayout:【 " + frameLayout + " 】, modeAspectFill : [" + modeAspectFill + "] , textureView [ " + view + " ]");
                } else {
                    LogUtil.e(TAG, () -> "开始真正拉流... " + user.getUserId() + "  " + user.getUserName());
                    playingViewModel.startPlaying(view, modeAspectFill, user);
                    // Audio and video states are reapplied after every start, so a fresh stream
                    // follows the user's stored open flags.
                    playingViewModel.setPlayUserAudio(user, user.isAudioOpen());
                    // With no view the stream is audio-only, so the video flag is left untouched.
                    if (view != null) {
                        playingViewModel.setPlayUserVideo(user, user.isVideoOpen());
                    }
                    log(user.getUserId(), "当前流不在播放，开始播放 user:【 " + user + " 】, frameLayout:【" + frameLayout + " 】, modeAspectFill : [" + modeAspectFill + "] ， textureView 【 " + view + " 】");
                }
            }
        } else {
            log("", "调用开始拉流 ， 但是user 为null");
        }
    }

    @Override
    public void setUserAudioPlayStatus(String userId, boolean isOpenAudio) {
        // An unknown id, or a view model that is not attached, results in logging only.
        WcrUser user = findWcrUserWithUserId(userId);
        log(userId, "设置拉流音频状态 userId [ " + userId + " ] , WcrUser【 " + user + " 】, b:【" + isOpenAudio + " 】");
        if (playingViewModel != null && user != null) {
            playingViewModel.setPlayUserAudio(user, isOpenAudio);
        }
    }

    /**
     * This overload skips both the id lookup and the logging.
     */
    @Override
    @Deprecated
    public void setUserAudioPlayStatus(WcrUser user, boolean isOpenAudio) {
        if (playingViewModel != null && user != null) {
            playingViewModel.setPlayUserAudio(user, isOpenAudio);
        }
    }

    @Override
    public void setUserVideoPlayStatus(String userId, boolean isOpenVideo) {
        WcrUser user = findWcrUserWithUserId(userId);
        log(userId, "设置拉流视频状态 userId [ " + userId + " ] , WcrUser:【 " + user + " 】, isOpenVideo:【 " + isOpenVideo + " 】");
        if (playingViewModel != null && user != null) {
            playingViewModel.setPlayUserVideo(user, isOpenVideo);
        }
    }

    @Override
    public void setUserVideoPlayStatus(WcrUser user, boolean isOpenVideo) {
        // The empty id is used only for logging when user is null.
        String userId = "";
        if (user != null) {
            userId = user.getUserId();
        }
        log(userId, "设置拉流视频状态 【 " + user + " 】【 " + isOpenVideo + " 】");
        if (playingViewModel != null && user != null) {
            playingViewModel.setPlayUserVideo(user, isOpenVideo);
        }
    }

    @Override
    public void stopUserPlay(String userId) {
        // The user is looked up before the containers are dropped. The containers are removed even
        // when no view model is attached. stopPlaying then receives the looked-up user, which is
        // null for an unknown id.
        WcrUser user = findWcrUserWithUserId(userId);
        mQueueManager.removePlayViewWithUserId(userId);
        log(userId, "停止拉流 userId [ " + userId + " ] , WcrUser:【 " + user + " 】");
        LogUtil.d(TAG, () -> "stopUserPlay :" + user);
        if (playingViewModel != null) {
            playingViewModel.stopPlaying(user);
        }

    }

    /**
     * Example: a user shown in a small tile is also pushed into an enlarged container. Popping the
     * enlarged key lets the peek return the tile, and the stream restarts there. If the queue is
     * empty, playback continues as audio-only.
     */
    @Override
    public void doQueuePop(String userId, IStreamLiveManager.PlayViewKey key) {
        if (mQueueManager != null) {
            log(userId, "PullStreamHelper doQueuePop userId : [ " + userId + " ] ， key [ " + key + " ] ");
            mQueueManager.popPlayView(userId, key);
        }
        WcrUser user = findWcrUserWithUserId(userId);
        // Only a stream that is still marked playing is moved. A stopped user just loses the
        // container.
        if (user != null && user.isPlaying()) {
            log(userId, "PullStreamHelper doQueuePop 正在播放，继续寻找view 进行播放: userId 【 " + userId + " 】 , user ： [ " + user + " ] key [ " + key + " ] ");
            doQueuePeek(userId);
        } else {
            log(userId, "PullStreamHelper doQueuePop 未在播放 userId 【 " + userId + " 】 , user ： [ " + user + " ] key [ " + key + " ]");
        }
    }

    /**
     * Pushing only records the container and its mode. Playback moves there only on a later
     * startUserPlay or doQueuePeek.
     */
    @Override
    public void doQueuePush(String userId, IStreamLiveManager.PlayViewKey key, FrameLayout view, int viewMode) {
        if (mQueueManager != null) {
            if (view != null) {
                log(userId, "拉流向队列中添加view PullStreamHelper doQueuePush userId : [ " + userId + " ] ， key [ " + key + " ] view [ " + view + " ]");
                PlayViewInfo info = new PlayViewInfo();
                info.setUserId(userId);
                info.setKey(key);
                info.setPlayview(view);
                info.setViewMode(viewMode);
                mQueueManager.push(info);
            } else {
                log(userId, "PullStreamHelper doQueuePush 传入view 为 null , userId : [ " + userId + " ] ， key [ " + key + " ] view [ " + view + " ]");
            }
        }
    }

    @Override
    public boolean isInPlayList(String mStudentId) {
        // Returns true whenever a record exists, whether or not the stream is playing.
        return findWcrUserWithUserId(mStudentId) != null;
    }

    private boolean isTeacherByUserID(String userId) {
        // Returns false when no teacher info is held; otherwise the id may match either the
        // lecturer id or the tutor id.
        boolean isTeacher =
                AppGlobal.getInstance().getmTeacherInfo() != null && (TextUtils.equals(userId, AppGlobal.getInstance().getmTeacherInfo().lecturerId)
                        || TextUtils.equals(userId, AppGlobal.getInstance().getmTeacherInfo().tutorId));
        return isTeacher;
    }

    /**
     * Resolves the user, then starts playback into the top container, or audio-only when there is
     * none. Ids that are neither in the user map nor a teacher id are dropped after logging.
     */
    private void doQueuePeek(String userId) {
        WcrUser user = findWcrUserWithUserId(userId);
        if (user == null) {
            log(userId, "doQueuePeek 未在列表中找到WCRUser : [ " + userId + " ] ");
            // A teacher without a record gets a temporary WcrUser built from global info. It is
            // not added to the user map, so later lookups by id still find nothing.
            if (isTeacherByUserID(userId)) {
                // Any exception while building the record ends the peek without playing anything.
                try {
                    user = new WcrUser();
                    user.setActorType("teacher");
                    user.setUserId(userId);
                    user.setUserName(AppGlobal.getInstance().getmTeacherInfo().lecturerName);
                    RtcInfo rtcInfo = AppGlobal.getInstance().getRtcInfo();
                    int institutionId = 0;
                    int roomId = 0;
                    // When RTC or room info is missing, both numbers stay 0.
                    if (rtcInfo != null && AppGlobal.getInstance().getRtcInfo().getRoomInfo() != null) {
                        institutionId = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getInstitutionId();
                        roomId = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getTeacherRoomId();
                    }
                    user.setCrossRoomId("" + roomId);
                    // The stream id has the form institution_room_user_1. For institution 12, room
                    // 345 and user "t9" it is "12_345_t9_1"; without room info it is "0_0_t9_1".
                    user.setStreamId(institutionId + "_" + roomId + "_" + userId + "_1");
                } catch (Exception e) {
                    return;
                }
            } else {
                return;
            }
        }
        // With no queue manager set, nothing is started even for a resolved user.
        if (mQueueManager != null) {
            PlayViewInfo info = mQueueManager.peek(userId);
            if (info != null) {
                startUserPlay(info.getPlayview(), info.getViewMode(), user);
                log(userId, "PullStreamHelper doQueuePeek userId : [ " + userId + " ] playViewInfo: [ " + info + " ]");
            } else {
                log(userId, "栈顶未找到播放view ，只拉音频流播放 -> userId : [ " + userId + " ]  , playingViewModel [ " + playingViewModel + " ]");
                // No container is queued for this user, so startUserPlay receives a null container
                // with mode 1 and starts audio only.
                startUserPlay(null, 1, user);
            }
        }
    }

    @Override
    public WcrUser findWcrUserWithUserId(String userId) {
        if (playingViewModel == null) {
            return null;
        }
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return playingViewModel.findUserWithUserId(userId);
    }

    @Override
    public boolean isPlayingAudio(String stuId) {
        WcrUser user = findWcrUserWithUserId(stuId);
        if (null != user) {
            return user.isAudioOpen();
        }
        return false;
    }

    @Override
    public boolean isPlayingVideo(String stuId) {
        WcrUser user = findWcrUserWithUserId(stuId);
        if (null != user) {
            return user.isVideoOpen();
        }
        return false;
    }

    @Override
    public boolean isUserStreamAdd(String stuId) {
        if (playingViewModel == null) {
            return false;
        }
        WcrUser user = findWcrUserWithUserId(stuId);
        if (null != user) {
            return user.isStreamAdd();
        }
        return false;

    }

    @Override
    public boolean isUserRenderFirstFrame(String stuId) {
        // Set from the user record; false for unknown ids.
        WcrUser user = findWcrUserWithUserId(stuId);
        if (null != user) {
            return user.isFirstframe();
        }
        return false;
    }

    @Override
    public void addUser(String role, String userId, String userName, String streamId, String crossRoomId) {
        log(userId, "添加老师WCRuser" + " userName [ " + userName + " ] userId【 " + userId + " 】streamId【 " + streamId + " 】crossRoomId [ " + crossRoomId + " ]");
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(streamId)) {
            WcrUser user = createWcrUser(role, userId, userName, streamId, crossRoomId, true);
            if (playingViewModel != null) {
                playingViewModel.addWcrUserToUserMap(userId, user);
                doPlayUserAdd(user);
            }
        }
    }

    @Override
    public void addUser(String role, String userId, String userName, String streamId, String crossRoomId, boolean streamAdd, boolean isCallBackStreamAdd) {
        log(userId, "添加老师WCRuser" + " userName [ " + userName + " ] userId【 " + userId + " 】streamId【 " + streamId + " 】crossRoomId [ " + crossRoomId + " ]" + " isCallBackStreamAdd [" + isCallBackStreamAdd + "]");
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(streamId)) {
            WcrUser user = createWcrUser(role, userId, userName, streamId, crossRoomId, streamAdd);
            if (playingViewModel != null) {
                playingViewModel.addWcrUserToUserMap(userId, user);
                if (isCallBackStreamAdd) {
                    doPlayUserAdd(user);
                }
            }
        }
    }


    @Override
    public void removeUser(String userId) {
        // The default overload always notifies listeners.
        removeUser(userId, true);
    }

    @Override
    public void removeUser(String userId, boolean sendStreamRemove) {
        log(userId, "移除老师" + userId + " sendStreamRemove : " + sendStreamRemove);
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        WcrUser user = findWcrUserWithUserId(userId);
        if (null != user) {
            user.setStreamAdd(false);
            if (sendStreamRemove) {
                doPlayUserRemove(user);
            }
        }
    }

    @Override
    public boolean setAudioMixMode(boolean state, String[] stuIds) {
        if (playingViewModel == null) {
            return false;
        }
        if (state && stuIds != null) {
            WcrUser[] users = new WcrUser[stuIds.length];
            for (int i = 0; i < stuIds.length; i++) {
                users[i] = findWcrUserWithUserId(stuIds[i]);
                log("", " 开启混音 " + users[i] + " stuid : " + stuIds[i]);
            }
            return playingViewModel.setAudioMixMode(1, users);
        } else if (!state) {
            log("", " 关闭混音 ");
            return playingViewModel.setAudioMixMode(0, null);
        }
        return false;
    }

    @Override
    public void pausePullAllAudio() {
        log("", " pausePullAllAudio 停止所有拉音频流");
        if (playingViewModel != null) {
            // Mutes audio for every player through the view model in one call.
            playingViewModel.muteAllPlayerAudio(true, true);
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
    public void setMiracastAudioPostCallBack(IMiracastAudioPostpCallback callBack) {
        if (playingViewModel != null) {
            playingViewModel.setAudioPostCallBack(callBack);
        }
    }

    @Override
    public void toggleScreenCasting(boolean isCasting) {
        if (playingViewModel != null) {
            playingViewModel.toggleScreenCasting(isCasting);
        }
    }

    @Override
    public void onPingUpdate(PingCallback pingCallback) {
        this.pingCallback = pingCallback;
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
    public void onAttachViewModel(PlayingViewModel playingViewModel) {
        this.playingViewModel = playingViewModel;
        registListener();
    }

    @Override
    public void onDetachViewModel() {
        mIPullStreamStatusListeners.clear();
        pingCallback = null;
    }

    @Override
    public void setQueueManager(PlayViewQueueManager queueManager) {
        mQueueManager = queueManager;
    }


    /**
     * Translates view model events into user flag updates and listener dispatches. The flags are
     * set before dispatch so listeners observe the new state.
     */
    private void registListener() {
        if (playingViewModel != null) {
            playingViewModel.setListener(new PlayingViewModel.SimpleListener() {

                @Override
                public void onPlayRenderFirstFrame(WcrUser user) {
                    super.onPlayRenderFirstFrame(user);
                    // Marking the user playing here means a doQueuePop triggered from a listener
                    // will move the stream instead of dropping it.
                    user.setPlaying(true);
                    doPlayRenderFirstFrame(user);
                }

                @Override
                public void onPlayUserVolume(WcrUser user, int volume) {
                    doPlayUserVolume(user, volume);
                }

                @Override
                public void onPlaying(WcrUser user) {
                    super.onPlaying(user);
                    user.setPlaying(true);
                    doUserPlayStart(user);
                }

                @Override
                public void onPlayStop(int code, WcrUser user) {
                    super.onPlayStop(code, user);
                    // doPlayStop sets the playing flag from the stop code before notifying
                    // listeners.
                    doPlayStop(user, code);

                }

                @Override
                public void onPlayUserAdd(WcrUser user) {
                    super.onPlayUserAdd(user);
                    doPlayUserAdd(user);
                }

                @Override
                public void onPlayUserRemove(WcrUser user) {
                    super.onPlayUserRemove(user);
                    doPlayUserRemove(user);
                }

                @Override
                public void onPlayQualityUpdate(LiveStreamQuality quality) {
                    super.onPlayQualityUpdate(quality);
                    Log.d("", "network -> onPlayQualityUpdate() LiveStreamQuality = " + quality);
                    // The quality object is read only when a ping callback is set.
                    if (pingCallback != null) {
                        int rtt = quality.getRtt();
                        Log.d("", "network -> onPlayQualityUpdate() rtt = " + rtt);
                        pingCallback.onUpdate(rtt);
                    }
                }

                @Override
                public void onPlayUserVideoStatusChanged(WcrUser user) {
                    super.onPlayUserVideoStatusChanged(user);
                    // Background notices are sent only when the user carries a video device
                    // status; dealUserBackground relies on this check.
                    if (user != null && user.getVideoDevicesStatus() != null) {
                        dealUserBackground(user);
                    }
                }
            });
        }
    }

    /**
     * @param role        老师角色
     * @param userId      老师userId
     * @param userName    老师姓名
     * @param streamId    老师拉流ID
     * @param crossRoomId 跨房间ID
     * @param isStreamAdd 流是否添加
     */
    private WcrUser createWcrUser(String role, String userId, String userName, String streamId, String crossRoomId, boolean isStreamAdd) {
        // An existing record is reused, so flags such as playing carry over. The identity and
        // stream fields are always overwritten.
        WcrUser user = findWcrUserWithUserId(userId);

        if (user == null) {
            user = new WcrUser();
        }

        user.setActorType(role);
        user.setUserId(userId);
        user.setUserName(userName);
        user.setStreamId(streamId);
        user.setCrossRoomId(crossRoomId);
        user.setStreamAdd(isStreamAdd);

        return user;
    }

    private void doUserPlayStart(WcrUser user) {
        // A null user is ignored without notifying anyone.
        if (user == null) {
            return;
        }
        log(user.getUserId(), "回调用户拉流开始 user【 " + user + " 】");
        for (int i = 0; i < mIPullStreamStatusListeners.size(); i += 1) {
            mIPullStreamStatusListeners.get(i).onUserPlayStart(user.getUserId());
        }
    }


    private void doPlayUserVolume(WcrUser user, int volume) {
        // Volume changes are dropped while the user's audio flag is closed.
        if (user != null && user.isAudioOpen()) {
            for (int i = 0; i < mIPullStreamStatusListeners.size(); i += 1) {
                mIPullStreamStatusListeners.get(i).onPlayUserVolumeChange(user.getUserId(), user.getUserName(), volume);
            }
        }
    }

    private void doPlayStop(WcrUser user, int code) {
        if (user == null) {
            return;
        }
        log(user.getUserId(), "回调用户拉流停止 【 " + user + " 】 【 " + code + " 】");
        // Code 0 marks the user stopped; any other code keeps the user marked playing. For
        // example, 0 sets the flag to false and -1 sets it to true, which affects whether
        // doQueuePop re-peeks.
        if (code == 0) {
            user.setPlaying(false);
        } else {
            user.setPlaying(true);
        }
        for (int i = 0; i < mIPullStreamStatusListeners.size(); i += 1) {
            mIPullStreamStatusListeners.get(i).onUserPlayStop(user.getUserId(), code);
        }
    }

    /**
     * There is no null check here, so the caller must pass a user with a video device status, as
     * registListener does.
     */
    protected void dealUserBackground(WcrUser user) {
        log(user.getUserId(), "回调用户流退到后台 【 " + user + " 】");
        for (int i = 0; i < mIPullStreamStatusListeners.size(); i += 1) {
            mIPullStreamStatusListeners.get(i).onUserBackground(user.getUserId(), user.getVideoDevicesStatus());
        }
    }

    private void doPlayUserRemove(WcrUser user) {
        // A null user is logged and skipped.
        if (user == null) {
            log("", "doPlayUserRemove user == null");
            return;
        }
        log(user.getUserId(), "回调用户流离开 【 " + user + " 】");
        for (IPullStreamStatusListener listener : mIPullStreamStatusListeners) {
            listener.onPlayUserRemove(user.getUserId());
        }
    }


    private void doPlayUserAdd(WcrUser user) {
        // A null user is logged and skipped; listeners get only the id.
        if (user == null) {
            log("", "doPlayUserAdd user == null");
            return;
        }
        log(user.getUserId(), "回调用户流加入 【 " + user + " 】");
        for (int i = 0; i < mIPullStreamStatusListeners.size(); i += 1) {
            mIPullStreamStatusListeners.get(i).onPlayUserAdd(user.getUserId());
        }
    }

    private void doPlayRenderFirstFrame(WcrUser user) {
        if (user == null) {
            return;
        }
        log(user.getUserId(), "回调拉到首帧 【 " + user + " 】");
        // A rendered frame also counts as the stream being added, so isUserStreamAdd turns true
        // even without addUser.
        user.setStreamAdd(true);
        for (int i = 0; i < mIPullStreamStatusListeners.size(); i += 1) {
            mIPullStreamStatusListeners.get(i).onPlayRenderFirstFrame(user.getUserId());
        }
    }

    /**
     * Routes every message through StreamLiveManager.info, keyed by the user id. Messages not tied
     * to a user pass an empty id.
     */
    private void log(String stuId, String message) {
        StreamLiveManager.info(stuId, message);
    }
}
