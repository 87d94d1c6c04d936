/*
 * Wraps one live-classroom Room for a student. joinGroup builds join info from the caller's ids
 * and from global app state, then builds and enters a Room. It wires the room's callbacks and view
 * models into pull, publish and reporter helpers, and the pull and publish helpers share one
 * PlayViewQueueManager. Room events (enter result, leave, stream change, user joined) are passed
 * to registered ILiveRoomStatusListener objects in registration order. Only one room is held at a
 * time, and a join while a room is entered or joining is ignored; leaveRoomNoRelease keeps helpers
 * and listeners, while leaveRoom also detaches helpers, clears listeners and releases the
 * group-live engine.
 */
package com.tormetra.lele.basic_business.online.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ServerPlanBean;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.AppInfoUtil;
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

import java.util.concurrent.CopyOnWriteArrayList;

class StreamLiveManager implements IStreamLiveManager{
    private static final String TAG = "StreamLiveManager";
    /**
     * Copy-on-write, so registration and dispatch can interleave; each dispatch loop calls
     * listeners by index in registration order. realRelease empties it.
     */
    private CopyOnWriteArrayList<ILiveRoomStatusListener> mLiveRoomStatusListeners = new CopyOnWriteArrayList<>();
    private IPublishStreamHelper mPublishStreamHelper;
    private IPullStreamHelper mIPullStreamHelper;
    private ILiveAliyunReporter mAliyunLianmaiHelper;
    /**
     * The current room: null before the first join and right after leaveRoom. While it is null,
     * isEnterRoom and isJoiningRoom report false, which is what lets joinRoomInner build a new
     * one.
     */
    private Room liveRoom;
    private WcrClassJoinInfo classJoinInfo;
    private PlayViewQueueManager mQueueManager;
    public StreamLiveManager(){
        mPublishStreamHelper = new PublishStreamHelper();
        mIPullStreamHelper = new PullStreamHelper();
        mAliyunLianmaiHelper = new LiveAliyunReporter();
        mQueueManager = new PlayViewQueueManager();
        // Both helpers receive the same queue manager instance, so they work against one queue,
        // which realRelease releases once.
        mIPullStreamHelper.setQueueManager(mQueueManager);
        mPublishStreamHelper.setQueueManager(mQueueManager);
    }


    /**
     * 注册直播间状态的监听
     * @param liveRoomStatusListener
     */
    @Override
    public void registLiveRoomStatusListener(ILiveRoomStatusListener liveRoomStatusListener) {
        // Added synchronously. If the room is already entered, the listener gets enterRoomSuccess
        // at once, so a listener registered after entry still learns of it.
        mLiveRoomStatusListeners.add(liveRoomStatusListener);
        if(isEnterRoom()){
            liveRoomStatusListener.enterRoomSuccess();
        }
    }

    /**
     * 注销监听，释放引用
     * @param liveRoomStatusListener
     */
    @Override
    public void removeLiveRoomStatusListener(ILiveRoomStatusListener liveRoomStatusListener) {
        // Removal is posted to the main task service rather than done here, so the listener can
        // still receive callbacks dispatched before that task runs.
        AppTaskServiceMan.getInstance().getMainTaskService().execute(new Runnable() {
            @Override
            public void run() {
                mLiveRoomStatusListeners.remove(liveRoomStatusListener);
            }
        });

    }

    /**
     * 获取 推流管理器
     * @return
     */
    @Override
    public IPublishStreamHelper publisher() {
        return mPublishStreamHelper;
    }

    /**
     * 获取拉流管理器
     * @return
     */
    @Override
    public IPullStreamHelper puller() {
        return mIPullStreamHelper;
    }

    /**
     * 获取阿里云连麦相关ICON管理器
     * @return
     */
    @Override
    public ILiveAliyunReporter lianmai() {
        return mAliyunLianmaiHelper;
    }

    /**
     * 获取PlayView 队列管理控制器
     * @return
     */
    public PlayViewQueueManager getmQueueManager() {
        return mQueueManager;
    }

    /**
     * 进入直播间
     * @param user_id
     * @param user_name
     * @param class_id
     * @param institutionIdDebug
     * @param institutionIdRelease
     * @param teacher_id
     * @param rtcConfig
     * @param iPermissionsRequester
     */
    @Override
    public void joinGroup(String user_id, String user_name, String class_id, String institutionIdDebug, String institutionIdRelease, String teacher_id, String rtcConfig, IClassPermissionsRequester iPermissionsRequester) {
        // Stored in a field and read again on every permission query by the wrapper below. After
        // realRelease nulls the field, every query answers false.
        mClassPermissionsRequester = iPermissionsRequester;
        joinRoomInner(user_id, user_name, class_id, institutionIdDebug, institutionIdRelease, teacher_id, rtcConfig,new IPermissionsRequester() {

            @Override
            public boolean isGrantedCameraPermission() {
                if(mClassPermissionsRequester != null){
                    return mClassPermissionsRequester.isGrantedCameraPermission();
                }
                return false;
            }

            @Override
            public boolean isGrantedRecordAudioPermission() {
                if(mClassPermissionsRequester != null){
                    return mClassPermissionsRequester.isGrantedRecordAudioPermission();
                }
                return false;
            }

            @Override
            public boolean isGrantedExternalStoragePermission() {
                if(mClassPermissionsRequester != null){
                    return mClassPermissionsRequester.isGrantedExternalStoragePermission();
                }
                return false;
            }
        });
    }

    /**
     * 真正去进入房间
     * @param user_id
     * @param user_name
     * @param class_id
     * @param institutionIdDebug
     * @param institutionIdRelease
     * @param teacher_id
     * @param rtcConfig
     * @param iPermissionsRequester
     */
    private void joinRoomInner(String user_id,
                               String user_name,
                               String class_id,
                               String institutionIdDebug,
                               String institutionIdRelease,
                               String teacher_id,
                               String rtcConfig,
                               IPermissionsRequester iPermissionsRequester){
        // A second join while a room is entered or still joining only logs and returns, leaving
        // the existing room and classJoinInfo untouched.
        if(isEnterRoom()){
            info(user_id, "开始进房 已经在房间中请先退房， 不可以重复进房 ");
            return;
        }
        if(isJoiningRoom()){
            info(user_id, "开始进房 已经在进房中 ing 不可以重复进房 ");
            return;
        }
        // Join info is rebuilt for each accepted join.
        classJoinInfo = new WcrClassJoinInfo();
        WcrClassJoinInfo.User classJoinUser = new WcrClassJoinInfo.User();
        WcrClassJoinInfo.ClassInfo classJoinClassInfo = new WcrClassJoinInfo.ClassInfo();


        classJoinUser.setUserId(user_id);
        classJoinUser.setUserName(user_name);
        // The role is always student here, whatever ids are passed in.
        classJoinUser.setUserRole("student");

        classJoinClassInfo.setClassID(class_id);
        classJoinClassInfo.setIsZhiboyun(1);
        classJoinClassInfo.setTeacherID(teacher_id);
        classJoinClassInfo.setClasstype(7);
        classJoinClassInfo.setInstitutionID(institutionIdRelease, institutionIdDebug);
        //直播间ID
        classJoinClassInfo.setLiveId(AppGlobal.getInstance().getmLiveInfo()!=null?AppGlobal.getInstance().getmLiveInfo().liveId:"");

        // Service status comes from the server plan's deviceType. It is left unset when the plan
        // is missing or the type is empty.
        ServerPlanBean serverPlanBean = AppGlobal.getInstance().getServerPlanBean();
        if(serverPlanBean != null){
            final String deviceType = serverPlanBean.deviceType;
            if(!TextUtils.isEmpty(deviceType)){
                classJoinClassInfo.setServiceStatus(deviceType);
            }
        }


        classJoinInfo.setUser(classJoinUser);
        classJoinInfo.setClassInfo(classJoinClassInfo);

        // The version defaults to this app's version name. When AppGlobal reports remote mode and
        // supplies a non-empty online app version, that value is sent instead.
        String clientVersion = AppInfoUtil.getVersionName(OnlineApplication.APPLICATION);
        if(AppGlobal.getInstance() !=null && AppGlobal.getInstance().isRemote() &&!TextUtils.isEmpty(AppGlobal.getInstance().getOnlineAppVersion())){
            clientVersion = AppGlobal.getInstance().getOnlineAppVersion();
        }
        classJoinInfo.setClientVersion(clientVersion);

        classJoinInfo.setRoomConfigJson(rtcConfig);
        // The room starts from the synced server clock rather than the device clock. The 51 plan
        // flag is set on the builder and again on the built room's context.
        liveRoom = new Room.RoomBuilder()
                .setPermissionsRequester(iPermissionsRequester)
                 .setLogReporterInterceptor(new LiveReporterInterceptor())
                .setCurUnixTime(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp())
                .setJoinInfo(classJoinInfo)
                .setIs51plan(true)
                .build();
        liveRoom.getWcrContext().setIs51plan(true);
        info(user_id,"开始进房 [" + classJoinInfo + " ]");
        // 0 进房成功，1 进房失败
        liveRoom.enter(result -> {
            // Only codes 0 and 1 reach listeners; any other code leaves listeners without either
            // success or failure.
            switch (result.getCode()){
                case 0:
                    doEnterRoom(true);
                    break;
                case 1:
                    doEnterRoom(false);
                    break;
            }
        });
        // Room and view-model listeners are wired right after enter() is called, on the same
        // liveRoom.
        setListener();
    }

    private void doEnterRoom(boolean result){
        info(getMyUserId(),   "进房成功 [ " + result + " ]");
        // Null entries are skipped. Each non-null listener gets exactly one of enterRoomSuccess or
        // enterRoomFail per result.
        for(int i =0; i < mLiveRoomStatusListeners.size(); i++){
            ILiveRoomStatusListener liveRoomStatusListener = mLiveRoomStatusListeners.get(i);
            if(liveRoomStatusListener !=null){
                if(result){
                    liveRoomStatusListener.enterRoomSuccess();
                }else{
                    liveRoomStatusListener.enterRoomFail();
                }
            }
        }
    }

    /**
     * 是否已经进入房间
     * @return
     */
    @Override
    public boolean isEnterRoom() {
        if(liveRoom == null){
            return false;
        }
        return liveRoom.inRoom();
    }

    /**
     * 是否正在进入房间
     * @return
     */
    @Override
    public boolean isJoiningRoom() {
        if(liveRoom == null){
            return false;
        }
        // Joining is detected by comparing the room's state string, so any other state, including
        // entered, reads as not joining.
        return TextUtils.equals(liveRoom.getRoomState().getState(), "room_state_joining");
    }

    /**
     * 切到后台
     */
    @Override
    public void onPause() {
        info(getMyUserId(), "调用 onPause");
        //推流切后台需要关闭推流
        if (mPublishStreamHelper != null){
            // Both helpers are created in the constructor and never set to null in this class;
            // each helper decides for itself what going to background stops.
            mPublishStreamHelper.goBackground();
        }
        //拉流切后台需要关闭拉流
        if (mIPullStreamHelper != null){
            mIPullStreamHelper.goBackground();
        }
    }

    /**
     * 回到前台
     */
    @Override
    public void onResume() {
        info(getMyUserId(), "调用 onResume");
        // Mirrors onPause in the same order: publisher first, then puller.
        if (mPublishStreamHelper != null){
            mPublishStreamHelper.backForeground();
        }

        if (mIPullStreamHelper != null){
            mIPullStreamHelper.backForeground();
        }
    }

    private void setListener(){
        /**
         * 进入直播间回调
         * 直播间切流回调
         * 离开直播间回调
         */
        liveRoom.registerListener(new Room.SimpleListener() {
            @Override
            public void entered() {
                super.entered();
            }

            @Override
            public void beforeLeave(int leaveType) {
                super.beforeLeave(leaveType);
                // Listeners get onLeaveRoomBefore with the raw leave type before it is logged.
                // Types other than 0 and 1 are still passed on, but they are not logged.
                doLiveRoomBefore(leaveType);
                switch (leaveType) {
                    case 1: //老师踢出教室
                        info(getMyUserId(), "beforeLeave 账号被踢出");
                        break;
                    case 0: //自己退出
                        info(getMyUserId(), "LEAVE_BY_USER 自己离开房间");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void leaved(int result, String msg) {
                super.leaved(result, msg);
                info(getMyUserId(),  "离开房间 " + result + " msg " + msg);
            }

            @Override
            public void onBeginChangeStream(String classId, String newClassId) {
                // Stream change start and completion skip the base implementation and only go to
                // listeners, whereas failure calls the base first.
                doBeginChangeStream(classId, newClassId);
            }

            @Override
            public void onChangeStreamCompleted(String oldLive, String newLive) {
                doChangeStreamCompleted(oldLive,newLive);
            }

            @Override
            public void onChangeStreamFail(int reason) {
                super.onChangeStreamFail(reason);
                doChangeStreamFail(reason);
            }
        });
        //观众进出的回调
        OnlineUserViewModel onlineUserViewModel = liveRoom.getViewModel(OnlineUserViewModel.class);
        initSmallLiveListener(onlineUserViewModel);
        //拉流模块
        PlayingViewModel playingViewModel = liveRoom.getViewModel(PlayingViewModel.class);
        // Each helper is bound to a view model of this specific room, so a later join rebinds them
        // to the new room's view models.
        mIPullStreamHelper.onAttachViewModel(playingViewModel);
        //推流模块
        RecordingViewModel recordingViewModel = liveRoom.getViewModel(RecordingViewModel.class);
        mPublishStreamHelper.onAttachViewModel(recordingViewModel);

        //获取阿里云连麦 上报小图标的 ICON 的Model
        ReporterViewModel reporterViewModel = liveRoom.getViewModel(ReporterViewModel.class);
        mAliyunLianmaiHelper.onAttachViewModel(reporterViewModel);
    }

    private void doChangeStreamFail(int reason){
        for(int i =0; i < mLiveRoomStatusListeners.size(); i++){
            mLiveRoomStatusListeners.get(i).onChangeStreamFail(reason);
        }
    }

    private void doLiveRoomBefore(int reason){
        for(int i =0; i < mLiveRoomStatusListeners.size(); i++){
            mLiveRoomStatusListeners.get(i).onLeaveRoomBefore(reason);
        }
    }

    private void doChangeStreamCompleted(String oldLive, String newLive){
        for(int i =0; i < mLiveRoomStatusListeners.size(); i++){
            mLiveRoomStatusListeners.get(i).onChangeStreamCompleted(oldLive,newLive);
        }
    }
    private void doBeginChangeStream(String classId, String newClassId){
        for(int i =0; i < mLiveRoomStatusListeners.size(); i++){
            mLiveRoomStatusListeners.get(i).onBeginChangeStream(classId,newClassId);
        }
    }

    /**
     * 人员进出的事件
     * @param onlineUserViewModel
     */
    private void initSmallLiveListener(OnlineUserViewModel onlineUserViewModel) {

        // Only onUserJoined is forwarded; leaves, status changes and count changes go no further
        // than the base listener.
        onlineUserViewModel.addListener(new OnlineUserViewModel.SimpleListener() {
            @Override
            public void onUserJoined(WcrUser player) {
                super.onUserJoined(player);
                doUserJoined(player);
            }

            @Override
            public void onUserLeft(WcrUser player) {
                super.onUserLeft(player);
            }

            @Override
            public void onUserStatusChanged(WcrUser player, int navigator) {
                super.onUserStatusChanged(player, navigator);
            }

            @Override
            public void onlineCountChanged(int size) {
                super.onlineCountChanged(size);

            }
        });
    }

    private void doUserJoined(WcrUser player){
        for(int i =0; i < mLiveRoomStatusListeners.size(); i++){
            // Listeners receive only the joined user's id, not the WcrUser.
            mLiveRoomStatusListeners.get(i).onUserJoined(player.getUserId());
        }
    }

    @Override
    public void reloadEngine() {
        // Does nothing when no room exists.
        if (liveRoom != null) {
            info(getMyUserId(), "reloadEngine");
            liveRoom.reloadEngine();
        }
    }

    /**
     * 退出房间，不释放内存
     * @param listener
     */
    @Override
    public void leaveRoomNoRelease(final ILeaveRoomListener listener) {
        info(getMyUserId(), "调用 离开房间");
        if(liveRoom !=null){
            // Publishing is stopped before leave is requested, and only if the publisher reports
            // it is publishing.
            if(mPublishStreamHelper!=null && mPublishStreamHelper.isPublishing()){
                mPublishStreamHelper.stopPublish();
            }
            info(getMyUserId(), "leaveRoom withResult");
            // Captured so the completion callback can tell whether liveRoom still refers to this
            // room or has been replaced by a later join.
            final Room leavingRoom = liveRoom;
            liveRoom.leave(new WCRCommonListener.LeaveRoomListener() {
                @Override
                public void onCompleted() {
                    // Completion is posted to the main looper; when no listener was given, the
                    // callback returns before liveRoom is cleared. It is cleared only if it still
                    // holds the room that was left.
                    new Handler(Looper.getMainLooper()).post(()->{
                        if(listener == null){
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
        //通知拉流、推流模块离开房间
        if (mIPullStreamHelper != null){
            // Helpers are told to leave right away, without waiting for the room's leave to
            // complete, and even when no room exists.
            mIPullStreamHelper.leaveRoom();
        }

        if (mPublishStreamHelper != null){
            mPublishStreamHelper.leaveRoom();
        }
    }

    /**
     * 退出房间，并释放内存
     */
    @Override
    public void leaveRoom(final ILeaveRoomListener listener) {

        // Order: leave is requested, helpers are detached and listeners cleared, then liveRoom is
        // nulled at once. The completion callback later finds that liveRoom no longer equals the
        // room it left, leaves the field alone, and still calls listener.leaveRoomCompleted when a
        // listener was given.
        leaveRoomNoRelease(listener);

        realRelease();

        liveRoom = null;
    }

    /**
     * 直接获取我的UserID
     * @return
     */
    public String getMyUserId(){
        UserInfo userInfo =AppGlobal.getInstance().getUserInfo();
        if(userInfo !=null) {
            // stuId is turned into a string by concatenation. With no user info, a fixed
            // placeholder id is used instead, so log lines always carry some id.
            return userInfo.stuId + "";
        }
        return "preview_unknow_studId";
    }

    /**
     * 释放所有资源
     */
    private void realRelease(){

        // Pull and publish helpers are detached from their view models. The reporter helper is
        // dropped instead, so lianmai() returns null afterward on this instance.
        if(mIPullStreamHelper !=null){
           mIPullStreamHelper.onDetachViewModel();
        }


        if(mPublishStreamHelper !=null){
           mPublishStreamHelper.onDetachViewModel();
        }

        // With the list cleared, room callbacks arriving after this point reach no listener.
        if(mLiveRoomStatusListeners!=null){
            mLiveRoomStatusListeners.clear();
        }
        if(mQueueManager !=null){
            mQueueManager.release();
        }

        if(mAliyunLianmaiHelper !=null){
            mAliyunLianmaiHelper =null;
        }

        // With the requester nulled, the permission wrapper already handed to a room answers false
        // from now on.
        mClassPermissionsRequester = null;

        //释放连麦引擎
        GroupLiveManager.RELEASE();

    }

    /**
     * Static, so it needs no instance. Every message is tagged with TAG and the given student id.
     */
    public static void info(String stuId, String msg){
        SeatLog.info(TAG, stuId, msg);
    }


    /**
     * Set by joinGroup and read at each query by the permission wrapper passed to the Room.
     */
    private IClassPermissionsRequester mClassPermissionsRequester;
}
