/*
 * Wraps one live classroom room: it builds join info for a student, enters the room, and relays
 * the room's enter, stream-change and user-joined events to the registered status listeners. A
 * publisher, a puller and a reporter helper are created once in the constructor. After each join
 * they are bound to the room's recording, playing and reporter view models. The publisher and
 * puller share the play-view queue manager. The expected order is joinGroup, then the pause/resume
 * or background/foreground calls, then leaveRoomNoRelease or leaveRoom. leaveRoom also releases
 * the shared state, so rejoining afterwards starts with an empty listener list and a released
 * queue manager.
 */
package com.garrora.xol.newclass.online.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ServerPlanBean;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.cytato.livecore.listener.IPermissionsRequester;
import com.cytato.livecore.listener.WCRCommonListener;
import com.cytato.livecore.model.WcrClassJoinInfo;
import com.cytato.livecore.model.WcrUser;
import com.cytato.livecore.room.Room;
import com.cytato.livecore.viewmodel.OnlineUserViewModel;
import com.cytato.livecore.viewmodel.PlayingViewModel;
import com.cytato.livecore.viewmodel.RecordingViewModel;
import com.cytato.livecore.viewmodel.ReporterViewModel;
import com.tormetra.lele.basic_business.online.live.ILiveAliyunReporter;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @des 音视频流管理类
 */
class StreamLiveManager implements IStreamLiveManager {

    private static final String TAG = "StreamLiveManager";

    /**
     * Stays null until a join starts. It is cleared by leaveRoom, or by the leave completion when
     * it still points at the room that was left, so every room-state query first checks it for
     * null.
     */
    private Room liveRoom;
    /**
     * Rebuilt on every accepted join, so it always describes the most recent room that was
     * entered.
     */
    private WcrClassJoinInfo classJoinInfo;
    /** classroom 回调接口列表 */
    private CopyOnWriteArrayList<ILiveRoomStatusListener> mLiveRoomStatusListeners = new CopyOnWriteArrayList<>();

    /**
     * The three helpers are created once per manager and are never replaced, so publisher(),
     * puller() and lianmai() always return the same instances across joins.
     */
    private IPublishStreamHelper mPublishStreamHelper;
    private IPullStreamHelper mIPullStreamHelper;
    private ILiveAliyunReporter mAliyunLianmaiHelper;

    /**
     * mQueueManager is declared further down, but Java runs every field initializer before the
     * constructor body. It is therefore non-null when passed to both helpers here, and both
     * helpers share that single instance.
     */
    public StreamLiveManager() {
        mPublishStreamHelper = new PublishStreamHelper();
        mIPullStreamHelper = new PullStreamHelper();
        mAliyunLianmaiHelper = new LiveAliyunReporter();
        mIPullStreamHelper.setQueueManager(mQueueManager);
        mPublishStreamHelper.setQueueManager(mQueueManager);
    }

    @Override
    public void registLiveRoomStatusListener(ILiveRoomStatusListener liveRoomStatusListener) {
        // Adding takes effect at once, while removal is posted to the main task service. A
        // listener being removed can still get callbacks until that task runs. The copy-on-write
        // list lets the event loops iterate safely while such changes happen.
        mLiveRoomStatusListeners.add(liveRoomStatusListener);
        //防止其他地方获取的时候已经在房间中了，那么就返回进入房间成功的逻辑
        if (isEnterRoom()) {
            liveRoomStatusListener.enterRoomSuccess();
        }
    }

    @Override
    public void removeLiveRoomStatusListener(ILiveRoomStatusListener liveRoomStatusListener) {
        // Removal is deferred to the main task service instead of being done inline on the
        // caller's thread.
        AppTaskServiceMan.getInstance().getMainTaskService().execute(new Runnable() {
            @Override
            public void run() {
                mLiveRoomStatusListeners.remove(liveRoomStatusListener);
            }
        });
    }

    @Override
    public IPublishStreamHelper publisher() {
        return mPublishStreamHelper;
    }

    @Override
    public IPullStreamHelper puller() {
        return mIPullStreamHelper;
    }

    @Override
    public ILiveAliyunReporter lianmai() {
        return mAliyunLianmaiHelper;
    }

    /** 播放队列管理 */
    private PlayViewQueueManager mQueueManager = new PlayViewQueueManager();

    public PlayViewQueueManager getmQueueManager() {
        return mQueueManager;
    }

    @Override
    public void joinGroup(String user_id, String user_name, String class_id, String institutionIdDebug,
            String institutionIdRelease, String teacher_id, String roomConfig,
            final IClassPermissionsRequester permissionsRequester) {
        // Adapts the classroom's permission interface to the one the room expects. A null
        // requester makes all three checks report false rather than throw.
        IPermissionsRequester realReq = new IPermissionsRequester() {
            @Override
            public boolean isGrantedCameraPermission() {
                if (permissionsRequester != null) {
                    return permissionsRequester.isGrantedCameraPermission();
                }
                return false;
            }

            @Override
            public boolean isGrantedRecordAudioPermission() {
                if (permissionsRequester != null) {
                    return permissionsRequester.isGrantedRecordAudioPermission();
                }
                return false;
            }

            @Override
            public boolean isGrantedExternalStoragePermission() {
                if (permissionsRequester != null) {
                    return permissionsRequester.isGrantedExternalStoragePermission();
                }
                return false;
            }
        };
        joinRoomInner(user_id, user_name, class_id, institutionIdDebug, institutionIdRelease, teacher_id, roomConfig,
                realReq);
    }

    private void joinRoomInner(String user_id, String user_name, String class_id, String institutionIdDebug,
            String institutionIdRelease, String teacher_id, String roomConfig,
            IPermissionsRequester permissionsRequester) {
        // Together these guards make a second join a logged no-op while a room is entered or still
        // joining. A new join is accepted only after liveRoom has been cleared or the room has
        // reached another state.
        if (isEnterRoom()) {
            info(user_id, "开始进房 已经在房间中请先退房， 不可以重复进房 ");
            return;
        }

        if (isJoiningRoom()) {
            info(user_id, "开始进房 已经在进房中 ing 不可以重复进房 ");
            return;
        }

        classJoinInfo = new WcrClassJoinInfo();
        WcrClassJoinInfo.User user = new WcrClassJoinInfo.User();
        WcrClassJoinInfo.ClassInfo classInfo = new WcrClassJoinInfo.ClassInfo();
        user.setUserId(user_id);
        user.setUserName(user_name);
        // The role is fixed to student; the caller cannot choose it.
        user.setUserRole("student"); // 只有学生角色

        classInfo.setClassID(class_id);
        classInfo.setIsZhiboyun(1);
        classInfo.setTeacherID(teacher_id);
        classInfo.setClasstype(7);
        // The release institution ID comes first and the debug ID second, the reverse of the
        // joinGroup parameter order.
        classInfo.setInstitutionID(institutionIdRelease, institutionIdDebug);
        // With no live info, the live id sent is the empty string instead of null.
        classInfo.setLiveId(
                AppGlobal.getInstance().getmLiveInfo() != null ? AppGlobal.getInstance().getmLiveInfo().liveId : "");

        ServerPlanBean serverPlanBean = AppGlobal.getInstance().getServerPlanBean();
        if (serverPlanBean != null) {
            String deviceType = serverPlanBean.deviceType;
            if (!TextUtils.isEmpty(deviceType)) {
                // The service status is set only when the server plan carries a non-empty device
                // type; otherwise the join info's own default is kept.
                classInfo.setServiceStatus(deviceType);
            }
        }

        classJoinInfo.setUser(user);
        classJoinInfo.setClassInfo(classInfo);
        String appVersionName = AppUtils.getAppVersionName(OnlineApplication.APPLICATION);
        // This log shows the local app version name even when the branch below replaces the value
        // that is actually sent.
        LogUtil.e(TAG, () -> "version == " + AppUtils.getAppVersionName(OnlineApplication.APPLICATION));
        // For a remote session with a non-empty online version, that version is sent instead. For
        // example, a remote session with online version "3.2" sends "3.2" whatever the installed
        // name is.
        if (AppGlobal.getInstance() != null && AppGlobal.getInstance().isRemote()
                && !TextUtils.isEmpty(AppGlobal.getInstance().getOnlineAppVersion())) {
            appVersionName = AppGlobal.getInstance().getOnlineAppVersion();
        }
        classJoinInfo.setClientVersion(appVersionName);
        classJoinInfo.setRoomConfigJson(roomConfig);

        Room.RoomBuilder builder = new Room.RoomBuilder();
        // The room is given the synced server clock rather than the device clock. Every log it
        // reports passes through LiveReporterInterceptor.
        liveRoom = builder.setPermissionsRequester(permissionsRequester)
                .setLogReporterInterceptor(new LiveReporterInterceptor())
                .setCurUnixTime(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp())
                .setJoinInfo(classJoinInfo).setIs51plan(true).build();
        liveRoom.getWcrContext().setIs51plan(true);
        info(user_id, "开始进房 [" + classJoinInfo + " ]");

        // 0: 进房成功, 1: 进房失败
        liveRoom.enter((joinResult) -> {
            switch (joinResult.getCode()) {
            case 0:
                doEnterRoom(true);
                break;
            case 1:
                doEnterRoom(false);
                break;
            default:
                break;
            }
        });
        // Called right after enter() has been issued, not from its callback. The room listener and
        // the view-model bindings are therefore set up for every join attempt, including one that
        // later fails.
        setListener();
    }

    private void doEnterRoom(boolean isOK) {
        // The logged flag carries the real outcome, so a failed join logs false here.
        info(getMyUserId(), "进房成功 [ " + isOK + " ]");
        for (int i = 0; i < mLiveRoomStatusListeners.size(); i++) {
            ILiveRoomStatusListener roomStatusListener = mLiveRoomStatusListeners.get(i);
            // Null entries are skipped here, unlike in the other dispatch loops.
            if (roomStatusListener != null) {
                if (isOK) {
                    roomStatusListener.enterRoomSuccess();
                } else {
                    roomStatusListener.enterRoomFail();
                }
            }
        }
    }

    @Override
    public boolean isEnterRoom() {
        if (liveRoom == null) {
            return false;
        }
        return liveRoom.inRoom();
    }

    @Override
    public boolean isJoiningRoom() {
        if (liveRoom == null) {
            return false;
        }
        // Joining is detected by comparing the room's state string, so any other state string,
        // including a missing one, counts as not joining.
        return TextUtils.equals(liveRoom.getRoomState().getState(), "room_state_joining");
    }

    @Override
    public void onPause() {
        info(getMyUserId(), "调用 onPause");
        if (mPublishStreamHelper != null) {
            mPublishStreamHelper.goBackground();
        }
        if (mIPullStreamHelper != null) {
            mIPullStreamHelper.goBackground();
        }
    }

    @Override
    public void onResume() {
        info(getMyUserId(), "调用 onResume");
        if (mPublishStreamHelper != null) {
            mPublishStreamHelper.backForeground();
        }
        if (mIPullStreamHelper != null) {
            mIPullStreamHelper.backForeground();
        }
    }

    private void setListener() {
        liveRoom.registerListener(new Room.SimpleListener() {
            @Override
            public void entered() {
                super.entered();
            }

            @Override
            public void beforeLeave(int reason) {
                super.beforeLeave(reason);
                switch (reason) {
                case 1:
                    info(getMyUserId(), "beforeLeave 账号被踢出");
                    break;
                case 0:
                    info(getMyUserId(), "LEAVE_BY_USER 自己离开房间");
                    break;
                default:
                    break;
                }
            }

            @Override
            public void leaved(int reason, String msg) {
                super.leaved(reason, msg);
                info(getMyUserId(), "离开房间 " + reason + " msg " + msg);
            }

            @Override
            public void onBeginChangeStream(String oldRole, String newRole) {
                doBeginChangeStream(oldRole, newRole);
            }

            @Override
            public void onChangeStreamCompleted(String oldRole, String newRole) {
                doChangeStreamCompleted(oldRole, newRole);
            }

            @Override
            public void onChangeStreamFail(int reason) {
                super.onChangeStreamFail(reason);
                doChangeStreamFail(reason);
            }
        });

        // Each view model comes from the current room. Re-attaching on every join points the
        // long-lived helpers at the new room's models.
        initSmallLiveListener(liveRoom.getViewModel(OnlineUserViewModel.class));
        PlayingViewModel playingViewModel = liveRoom.getViewModel(PlayingViewModel.class);
        mIPullStreamHelper.onAttachViewModel(playingViewModel);
        RecordingViewModel recordingViewModel = liveRoom.getViewModel(RecordingViewModel.class);
        mPublishStreamHelper.onAttachViewModel(recordingViewModel);
        ReporterViewModel reporterViewModel = liveRoom.getViewModel(ReporterViewModel.class);
        mAliyunLianmaiHelper.onAttachViewModel(reporterViewModel);
    }

    private void doChangeStreamFail(int reason) {
        for (int i = 0; i < mLiveRoomStatusListeners.size(); i++) {
            mLiveRoomStatusListeners.get(i).onChangeStreamFail(reason);
        }
    }

    private void doChangeStreamCompleted(String oldRole, String newRole) {
        for (int i = 0; i < mLiveRoomStatusListeners.size(); i++) {
            mLiveRoomStatusListeners.get(i).onChangeStreamCompleted(oldRole, newRole);
        }
    }

    private void doBeginChangeStream(String oldRole, String newRole) {
        for (int i = 0; i < mLiveRoomStatusListeners.size(); i++) {
            mLiveRoomStatusListeners.get(i).onBeginChangeStream(oldRole, newRole);
        }
    }

    /**
     * Of the user events, only a join is passed on to the status listeners. Leave, status and
     * count changes go only to the base implementation.
     */
    private void initSmallLiveListener(OnlineUserViewModel mOnlineUserViewModel) {
        mOnlineUserViewModel.addListener(new OnlineUserViewModel.SimpleListener() {
            @Override
            public void onUserJoined(WcrUser wcrUser) {
                super.onUserJoined(wcrUser);
                doUserJoined(wcrUser);
            }

            @Override
            public void onUserLeft(WcrUser wcrUser) {
                super.onUserLeft(wcrUser);
            }

            @Override
            public void onUserStatusChanged(WcrUser wcrUser, int status) {
                super.onUserStatusChanged(wcrUser, status);
            }

            @Override
            public void onlineCountChanged(int count) {
                super.onlineCountChanged(count);
            }
        });
    }

    private void doUserJoined(WcrUser wcrUser) {
        for (int i = 0; i < mLiveRoomStatusListeners.size(); i++) {
            // Listeners receive only the user id, not the full user object.
            mLiveRoomStatusListeners.get(i).onUserJoined(wcrUser.getUserId());
        }
    }

    @Override
    public void leaveRoomNoRelease(ILeaveRoomListener listener) {
        info(getMyUserId(), "调用 离开房间");
        if (liveRoom != null) {
            // Publishing is stopped before the leave is requested, so the room is never left with
            // an active publisher.
            if (mPublishStreamHelper != null && mPublishStreamHelper.isPublishing()) {
                mPublishStreamHelper.stopPublish();
            }
            info(getMyUserId(), "leaveRoom withResult");
            // The room being left is captured so that a late completion does not clear a newer
            // room that a later join may have stored in liveRoom.
            final Room leavingRoom = liveRoom;
            liveRoom.leave(new WCRCommonListener.LeaveRoomListener() {
                @Override
                public void onCompleted() {
                    // The completion is posted to the main thread, where liveRoom is cleared if it
                    // still holds the room that was left, and the listener is told.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // With a null listener the completion does nothing at all, so in that case
                        // liveRoom is not cleared by this path.
                        if (listener == null) {
                            return;
                        }
                        if (liveRoom == leavingRoom) {
                            liveRoom = null;
                        }
                        listener.leaveRoomCompleted();
                    });
                }
            });
        }
        // The puller and publisher leave right away, without waiting for the room's leave to
        // complete. They do this even when there was no room.
        if (mIPullStreamHelper != null) {
            mIPullStreamHelper.leaveRoom();
        }
        if (mPublishStreamHelper != null) {
            mPublishStreamHelper.leaveRoom();
        }
    }

    @Override
    public void leaveRoom(ILeaveRoomListener listener) {
        // The room is cleared synchronously here after release. When the posted completion runs,
        // liveRoom no longer equals the captured room. The leave listener is still called, because
        // it is held apart from the cleared status-listener list.
        leaveRoomNoRelease(listener);
        realRelease();
        liveRoom = null;
    }

    @Override
    public void reloadEngine() {
        // Without a room this call is a no-op.
        if (liveRoom != null) {
            LogUtil.i(TAG, () -> "reloadEngine....");
            liveRoom.reloadEngine();
        }
    }

    public String getMyUserId() {
        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        if (userInfo != null) {
            // Concatenating with the empty string turns stuId into text.
            return userInfo.stuId + "";
        }
        // Used when no user info is loaded, so log lines still carry an id.
        return "preview_unknow_studId";

    }

    /**
     * Detaches the puller and publisher from their view models, drops every status listener, and
     * releases the shared queue manager. After this, listeners must register again before the next
     * join if they want its events.
     */
    private void realRelease() {
        if (mIPullStreamHelper != null) {
            mIPullStreamHelper.onDetachViewModel();
        }

        if (mPublishStreamHelper != null) {
            mPublishStreamHelper.onDetachViewModel();
        }

        if (mLiveRoomStatusListeners != null) {
            mLiveRoomStatusListeners.clear();
        }

        if (mQueueManager != null) {
            mQueueManager.release();
        }
        GroupLiveManager.RELEASE();
    }

    @Override
    public void onBackground() {
        // Only the publisher reacts to these app background and foreground changes; the puller is
        // left alone.
        if (mPublishStreamHelper != null)
            mPublishStreamHelper.onBackground();
    }

    @Override
    public void onForeground() {
        if (mPublishStreamHelper != null)
            mPublishStreamHelper.onForeground();
    }

    /**
     * Every log line is written through the seat log with this class's tag and the given student
     * id.
     */
    public static void info(String stuId, String log) {
        SeatLog.info(TAG, stuId, log);
    }

}
