/*
 * Runs the seat area's side of a live class: entering and re-entering the stream room, pulling the
 * teacher's and classmates' streams, turning volume and first-frame callbacks into seat view-model
 * updates, and a periodic attention-check report. The constructor registers three listeners with
 * the GroupLiveManager singleton, and clear() removes them, stops the attention worker and leaves
 * the room. startJoinRoom() builds seatRoomInfo from the global RTC info and then calls
 * joinRoom(), so it must run before joinRoom() or backToJoinRoom(). A successful room entry
 * triggers checkStream() and starts the attention loop, which runs on its own HandlerThread.
 */
package com.tormetra.lele.seats.viewmodel;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemCamera;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPublishStreamHelper;
import com.tormetra.lele.basic_business.online.live.IPullStreamHelper;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.basic_business.online.logic.AttentionNotifyLogic;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.LeLeCommonStuFuncInfo;
import com.tormetra.lele.lib_base.business.global.RtcInfo;
import com.tormetra.lele.lib_base.business.global.ServerConfig;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.CommonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.item.viewmodel.SeatMyItemVM;
import com.tormetra.lele.seats.item.viewmodel.SeatTeacherItemVM;
import com.tormetra.lele.seats.model.SeatRoomInfo;
import com.tormetra.lele.seats.model.SpeechStudentBean;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 座位区直播房间逻辑：进房、拉流、音量及专注度识别
 */
public class SeatModelRoom {
    //音量边界值
    private static final int VOLUME_BORDER = 10;
    private final String TAG = "SeatModelRoom";
    //特殊情况标识
    public boolean stageIsStart = false;
    //主ViewModel
    private SeatViewModel seatViewModel;
    /**
     * Built only in startJoinRoom() from the global RTC info; joinRoom() and backToJoinRoom() read
     * it without a null check.
     */
    private SeatRoomInfo seatRoomInfo;

    //专注度识别
    private Handler mAttentionHandler;
    /**
     * Created lazily by requestAttentionCheckStart() and set back to null by
     * stopAttentionCheckTask(), so its null state tells whether the attention worker exists.
     */
    private HandlerThread mAttentionHandlerThread;
    /**
     * Holds seconds, not milliseconds; it is written from callers and read on the attention worker
     * thread, which is why it is atomic.
     */
    private final AtomicInteger mIntervalTime = new AtomicInteger(30);  // 默认30s，用于控制上报时间间隔

    /**
     * 直播间观察者
     */
    public SeatModelRoom(SeatViewModel seatViewModel) {
        this.seatViewModel = seatViewModel;
        // Listeners are registered as soon as the object exists, before any room is joined;
        // clear() is the matching removal.
        initGroupLiveManager();
    }

    private void initAttentionAbility() {
        // A dedicated looper keeps the repeating attention task off the caller's thread; the
        // Handler can only be built after start(), because getLooper() needs a running thread.
        mAttentionHandlerThread = new HandlerThread("attentionHandlerWorker");
        mAttentionHandlerThread.start();
        mAttentionHandler = new Handler(mAttentionHandlerThread.getLooper());
    }

    private void initGroupLiveManager() {
        LogUtil.e("BSLog", "SeatModelRoom ... initGroupLiveManager...");
        GroupLiveManager.getInstance().liveManager().registLiveRoomStatusListener(mLiveRoomStatusListener);
        GroupLiveManager.getInstance().liveManager().puller().registPullStreamStatusListener(mPullStreamStatusListener);
        GroupLiveManager.getInstance().liveManager().publisher().registPublishStreamStatusListener(mPublishStreamStatusListener);
    }

    /**
     * 直播间监听器
     */
    private final IStreamLiveManager.ILiveRoomStatusListener mLiveRoomStatusListener = new IStreamLiveManager.SimpleLiveRoomStatusListener() {

        @Override
        public void enterRoomSuccess() {
            // Own seat and pulls are refreshed first, then the attention timer is (re)armed, so
            // every successful entry restarts the attention countdown from zero.
            SeatLog.info(TAG, getMyId(), "enterRoomSuccess 进房成功 更改在线状态 [ " + GroupLiveManager.getInstance().liveManager().isEnterRoom() + " ]");
            checkStream();
            requestAttentionCheckStart();
        }

        @Override
        public void onChangeStreamCompleted(String from, String to) {
            SeatLog.info(TAG, getMyId(), "onChangeStreamCompleted ，底层流媒体线路切换成功 from【 " + from + " 】 to 【 " + to + " 】");
            // After a line switch the existing pulls are rebuilt through the same path used on
            // first entry.
            checkStream();
        }

        /**
         * 进房失败
         */
        @Override
        public void enterRoomFail() {
            SeatLog.error(TAG, getMyId(), "enterRoomFail 进房失败");
        }

        @Override
        public void onChangeStreamFail(int code) {
            super.onChangeStreamFail(code);
            // Failure is surfaced to the user as a toast string posted on the bus key, in addition
            // to the log.
            LiveDataBus.get().with("system_bottom_toast_hint_string")
                    .setValue(OnlineApplication.APPLICATION.getResources().getString(R.string.lele_live_switch_err_tips));
            SeatLog.error(TAG, getMyId(), "onChangeStreamFail [ " + code + " ]");
        }

    };

    /**
     * 拉流相关监听
     */
    private final IPullStreamHelper.IPullStreamStatusListener mPullStreamStatusListener = new IPullStreamHelper.SimplePullStreamStatusListener() {
        @Override
        public void onPlayUserAdd(String stuId) {
            SeatLog.info(TAG, stuId, "用户流加入  onPlayUserAdd onMemberIn userId = " + stuId);
            // Own id is skipped; the own seat's online state is set in checkStream() instead.
            if (isMy(stuId)) {
                return;
            }

            // true marks a join; the same method is called with false on removal.
            updateUserRoomState(stuId, true);
        }

        @Override
        public void onPlayUserRemove(String stuId) {
            SeatLog.info(TAG, stuId, "用户流离开  onPlayUserRemove onMemberOut userId = " + stuId);
            if (isMy(stuId)) {
                return;
            }
            updateUserRoomState(stuId, false);
        }

        @Override
        public void onPlayUserVolumeChange(String stuId, String stuName, int curVolume) {
            boolean isTeacher = isTeacherByUserID(stuId);
            // VOLUME_BORDER splits the callback into two cases: at or above 10 the seat shows the
            // volume and is marked speaking; below it only a student's speaking flag is cleared.
            // For example, a volume of 9 never updates the volume display.
            if (curVolume >= VOLUME_BORDER) {//音量阈值 10
                if (isTeacher) {
                    if (seatViewModel.getVmHelper().getTeacherItemVM() != null && seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo() != null) {
                        // The teacher's volume is stored and shown only when both the teacher
                        // view-model and its seat info exist.
                        seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo().saveVolume(curVolume);
                        seatViewModel.getVmHelper().getTeacherItemVM().audioVolumeLiveData.setValue(curVolume);
                    }
                } else {
                    // An unknown student id yields null here and the volume is dropped without
                    // error.
                    SeatItemVM stuItemVM = seatViewModel.getVmHelper().getStuVM(stuId);
                    if (stuItemVM != null) {
                        if (stuItemVM.getSeatItemInfo() != null) {
                            stuItemVM.getSeatItemInfo().saveVolume(curVolume);
                        }
                        stuItemVM.audioVolumeLiveData.setValue(curVolume);
                        if (stuItemVM.getSeatItemInfo() != null) {
                            stuItemVM.getSeatItemInfo().isSpeaking = true;
                        }
                    }
                }
                // The teacher never produces a speaking toast; only students reach
                // checkAddSpeechingToast.
                if (isTeacher) {
                    LogUtil.d(TAG, "show volume toast return");
                } else {
                    SeatItemVM stuItemVM = seatViewModel.getVmHelper().getStuVM(stuId);
                    if (isCanCheckStream(stuItemVM)) {
                        SpeechStudentBean speechStudentBean = new SpeechStudentBean();
                        speechStudentBean.volume = curVolume;
                        // Name fallback order: the name from the stream callback, then the seat
                        // info's stuName, then the value in nameLiveData.
                        if (TextUtils.isEmpty(stuName)) {
                            if (stuItemVM.getSeatItemInfo() != null) {
                                speechStudentBean.userName = stuItemVM.getSeatItemInfo().stuName;
                            } else {
                                speechStudentBean.userName = stuItemVM.nameLiveData.getValue();
                            }
                        } else {
                            speechStudentBean.userName = stuName;
                        }
                        seatViewModel.getMessageProcessor().getSeatModelInteraction().checkAddSpeechingToast(speechStudentBean);
                    }
                }
            } else {
                // Only students keep a speaking flag; a low teacher volume changes nothing.
                if (!isTeacher) {
                    SeatItemVM stuItemVM = seatViewModel.getVmHelper().getStuVM(stuId);
                    if (stuItemVM != null && stuItemVM.getSeatItemInfo() != null) {
                        stuItemVM.getSeatItemInfo().isSpeaking = false;
                    }
                }
            }

        }

        @Override
        public void onPlayRenderFirstFrame(String stuId) {
            onUserFirstFrame(stuId);
        }

        @Override
        public void onUserBackground(String stuId, String userStatus) {
            // The base implementation still runs before the seat camera's background flag is
            // updated.
            super.onUserBackground(stuId, userStatus);
            dealUserBackground(stuId, userStatus);
        }
    };

    /**
     * 说话监听
     */
    private final IPublishStreamHelper.IPublishStreamStatusListener mPublishStreamStatusListener = new IPublishStreamHelper.SimplePublishStreamStatusListener() {
        @Override
        public void onAudioVolumeChange(int curVolume) {
            // >= 10 且录音中
            if (curVolume >= VOLUME_BORDER && GroupLiveManager.getInstance().liveManager().publisher().isRecordAudio()) {
                LogUtil.d(TAG, "mPublishStreamStatusListener  volume = " + curVolume);
                //发言时正常提示
                if (!stageIsStart && !isPrivateChat()) {
                    // Own speaking toast is shown only while recording, when stageIsStart is false
                    // and no private chat is open; the own volume display below is updated in all
                    // of these cases.
                    SpeechStudentBean speechStudentBean = new SpeechStudentBean();
                    speechStudentBean.volume = curVolume;
                    speechStudentBean.userName = AppGlobal.getInstance().getUserInfo().userName;
                    seatViewModel.getMessageProcessor().getSeatModelInteraction().checkAddSpeechingToast(speechStudentBean);
                }
                // Reached only for volume at or above 10 while recording, so silence leaves the
                // last shown value in place.
                seatViewModel.getVmHelper().getMyItemVM().audioVolumeLiveData.setValue(curVolume);
            }
        }

    };

    /**
     * 重新分组后退房并重新进房
     */
    protected void backToJoinRoom() {
        // Used when regrouping moves this user to a different room id.
        SeatLog.info(TAG, getMyId(), "重新分组  roomId 不同  退出 重新进房  seatRoomInfo  =  " + CommonUtils.nullableToString(seatRoomInfo));
        // The room is left without releasing resources, and joinRoom() runs only from the
        // completion callback. joinRoom() returns early while isEnterRoom() is still true, so
        // calling it before leaving completes would do nothing.
        GroupLiveManager.getInstance().liveManager().leaveRoomNoRelease(new IStreamLiveManager.ILeaveRoomListener() {
            @Override
            public void leaveRoomCompleted() {
                SeatLog.info(TAG, getMyId(), "backToJoinRoom leaveRoomCompleted -> 重新分组  退房成功");
                joinRoom();
            }
        });

    }

    private String getMyId() {
        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        // Returns an empty string instead of null, so log calls can use the id without a check.
        if (userInfo == null) {
            return "";
        }
        // Concatenating with an empty string turns the numeric id into text, so stuId 123 becomes
        // "123"; isMy() compares ids in the same form.
        return userInfo.stuId + "";
    }


    /**
     * 进房间
     */
    private void joinRoom() {
        // A room id of 0 counts as no room assigned, and nothing is joined.
        if (seatRoomInfo.roomId == 0) {
            SeatLog.info(TAG, getMyId(), "joinRoom  seatRoomInfo.roomId == 0 return");
            return;
        }
        // Guards against a second join; backToJoinRoom() therefore has to leave first.
        if (GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            SeatLog.info(TAG, getMyId(), "joinRoom  已经进入房间无需重复进 return");

            return;
        }
        String stuName = AppGlobal.getInstance().getUserInfo().userName;
        String stuId = AppGlobal.getInstance().getUserInfo().stuId + "";
        // The teacher view-model must already exist here, because its id is read without a null
        // check.
        String teacherId = seatViewModel.getVmHelper().getTeacherItemVM().getCurrentTeacherId();

        String roomId = seatRoomInfo.roomId + "";

        // The room id is passed as text, so room 4021 becomes "4021". permissionsRequester lets
        // the live manager ask the seat view-model for permission state.
        GroupLiveManager.getInstance().liveManager().joinGroup(stuId, stuName, roomId, seatRoomInfo.institutionId, seatRoomInfo.institutionId, teacherId, seatRoomInfo.rtcConfig, permissionsRequester);
        SeatLog.info(TAG, stuId, "joinRoom   seatRoomInfo = [ " + seatRoomInfo + " ]");

    }

    /**
     * 权限请求回调
     */
    private final IStreamLiveManager.IClassPermissionsRequester permissionsRequester = new IStreamLiveManager.IClassPermissionsRequester() {

        @Override
        public boolean isGrantedCameraPermission() {
            // Each answer is read live from the seat view-model at the moment the live manager
            // asks, not cached.
            return seatViewModel.hasCameraPermission();
        }

        @Override
        public boolean isGrantedRecordAudioPermission() {
            return seatViewModel.hasMicPermission();
        }

        @Override
        public boolean isGrantedExternalStoragePermission() {
            return seatViewModel.hasExternalStorage();
        }
    };

    /**
     * 专注度识别逻辑
     */

    public void updateAttentionIntervalTime(int intervalTime) {
        SeatLog.info(TAG, getMyId(), "updateAttentionIntervalTime intervalTime = " + intervalTime);
        // Non-positive intervals are ignored, as is any call made before the worker exists; in
        // that case even the stored interval stays unchanged.
        if (intervalTime > 0 && mAttentionHandler != null) {
            mIntervalTime.set(intervalTime);
            mAttentionHandler.removeCallbacks(attentionCheckTask);
            // Removing first ensures only one pending run: for intervalTime 20 the next report
            // happens 20000 ms from now, not at the old time. The L suffix keeps the
            // multiplication in long arithmetic.
            mAttentionHandler.postDelayed(attentionCheckTask, intervalTime * 1_000L);
        }
    }

    public void requestAttentionCheckStart() {
        ServerConfig config = AppGlobal.getInstance().getServerConfig();
        // Any missing level of the server config disables the feature quietly, without a log.
        if (config == null || config.leleCommon == null || config.leleCommon.stuFunc == null) return;
        LeLeCommonStuFuncInfo.Attention attention = config.leleCommon.stuFunc.attention;
        boolean isPickEnabled = AppGlobal.getInstance().isAttentionEnabled();
        // Both a server-side attention block and the global enable flag are required.
        if (attention == null || !isPickEnabled) {
            SeatLog.info(TAG, getMyId(), "requestAttentionCheckStart 专注度识别 未开启 return");
            return;
        }

        // 如果HandlerThread未初始化，则初始化
        if (mAttentionHandlerThread == null) {
            // Creates the thread only once; repeated room entries reuse it.
            initAttentionAbility();
        }

        // A non-positive configured interval keeps the current value, either the default 30 or the
        // last one set through updateAttentionIntervalTime().
        if (attention.intervalTime > 0) {
            mIntervalTime.set(attention.intervalTime);
        }

        // Any pending run is cancelled before posting, so repeated entries never stack several
        // loops; the first report comes one full interval later.
        if (mAttentionHandler != null) {
            mAttentionHandler.removeCallbacks(attentionCheckTask);
            mAttentionHandler.postDelayed(attentionCheckTask, mIntervalTime.get() * 1_000L);
        }
    }

    private final Runnable attentionCheckTask = new Runnable() {
        @Override
        public void run() {
            // 循环执行
            Handler handler = mAttentionHandler;
            if (handler != null) {
                // The next run is scheduled before any check, so the early returns below skip only
                // this report and do not stop the loop; it ends only when stopAttentionCheckTask()
                // removes the callback. The handler is copied to a local so the null check and the
                // post use the same reference.
                handler.postDelayed(this, mIntervalTime.get() * 1_000L);
            }
            // No report while outside a room; the loop keeps ticking and reports again once the
            // room is entered.
            if (!GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
                SeatLog.info(TAG, getMyId(), "attentionCheckTask 专注度识别 未进房 return");
                return;
            }
            // 权限检查
            if (seatViewModel != null && !seatViewModel.hasCameraPermission()) {
                // A null seatViewModel skips this check rather than ending the run.
                SeatLog.info(TAG, getMyId(), "attentionCheckTask 专注度识别 未获取摄像头权限 return");
                return;
            }

            // 课堂状态检查
            if (AppGlobal.getInstance().getClassStatus() != null
                    && AppGlobal.getInstance().getClassStatus().classStatus != null
                    && !TextUtils.equals("start", AppGlobal.getInstance().getClassStatus().classStatus.liveStatus)) {
                // Reached only when class status is present and its liveStatus is not "start"; if
                // the status objects are null, the check passes and the report proceeds.
                SeatLog.info(TAG, getMyId(), "attentionCheckTask 专注度识别 课堂未上课 return");
                return;
            }

            // The room id reported comes from the global RTC info at run time, not from
            // seatRoomInfo.
            RtcInfo rtcInfo = AppGlobal.getInstance().getRtcInfo();

            // 房间信息检查
            if (rtcInfo == null || rtcInfo.getRoomInfo() == null) {
                return;
            }

            String roomId = String.valueOf(rtcInfo.getRoomInfo().getRoomId());

            // The first argument is passed as null.
            AttentionNotifyLogic.reportAttentionCheckStart(null, roomId);
            SeatLog.info(TAG, getMyId(), "attentionCheckTask 上报专注度识别开始 roomId = " + roomId);
        }
    };

    public void stopAttentionCheckTask() {
        // Removing the callback before dropping the handler cancels any pending report; with the
        // handler now null, updateAttentionIntervalTime() has no effect until
        // requestAttentionCheckStart() runs again.
        if (mAttentionHandler != null) {
            mAttentionHandler.removeCallbacks(attentionCheckTask);
            mAttentionHandler = null;
        }
        if (mAttentionHandlerThread != null) {
            try {
                // quitSafely lets messages already due finish but drops delayed ones, and the
                // looper then exits.
                mAttentionHandlerThread.quitSafely();
                // Cleared only when quitSafely returns normally; requestAttentionCheckStart()
                // rebuilds the worker only when this field is null.
                mAttentionHandlerThread = null;
            } catch (Exception e) {
                SeatLog.info(TAG, "HandlerThread quitSafely failed: " + e.getMessage());
            }
            SeatLog.info(TAG, getMyId(), "stopAttentionCheckTask 专注度识别 停止");
        }
    }

    private void checkStream() {
        // Each missing link in the chain (view-model, helper, own item, own seat info) logs and
        // stops the whole refresh, so later steps depend on the earlier ones.
        if (seatViewModel == null) {
            SeatLog.error(TAG, "seatViewModel 为空");
            return;
        }
        SeatItemVMHelper helper = seatViewModel.getVmHelper();
        if (helper == null) {
            SeatLog.error(TAG, "seatViewModel.getVmHelper() 为空");
            return;
        }

        SeatMyItemVM myItemVM = helper.getMyItemVM();
        if (myItemVM == null) {
            SeatLog.error(TAG, "seatViewModel.getVmHelper().getMyItemVM() 为空");
            return;
        }
        SeatItemInfo seatItemInfo = myItemVM.getSeatItemInfo();
        if (seatItemInfo == null) {
            SeatLog.error(TAG, "seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo() 为空");
            return;
        }
        // Entering the room is what marks the own seat online; the same object is then pushed to
        // the seat's live data.
        seatItemInfo.online.setIsOnline(true);
        myItemVM.onlineLiveData.setValue(seatItemInfo.online);
        myItemVM.checkStream();


        // A missing teacher item also skips both student loops below.
        SeatTeacherItemVM teacherItemVM = helper.getTeacherItemVM();
        if (teacherItemVM == null) {
            SeatLog.error(TAG, "seatViewModel.getVmHelper().getTeacherItemVM() 为空");
            return;
        }
        //主动拉流针对老师
        if (AppGlobal.getInstance().getRtcInfo() != null && AppGlobal.getInstance().getRtcInfo().getRoomInfo() != null) {
            // The pull uses the teacher's room id from the RTC info, which may differ from the
            // room this user joined.
            int roomId = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getTeacherRoomId();
            String teacherStreamId = teacherItemVM.getCurrentTeacherStreamId();
            // Both a non-zero teacher room and a non-empty stream id are needed; otherwise only
            // teacher checkStream() runs, with no explicit pull added here.
            if (roomId != 0 && !TextUtils.isEmpty(teacherStreamId)) {
                // Registers the teacher under the "teacher" tag; the two trailing false flags
                // differ from the true, false used below for students in other groups.
                GroupLiveManager.getInstance().liveManager().puller().addUser("teacher", teacherItemVM.getSeatItemInfo().stuId, teacherItemVM.getSeatItemInfo().stuName, teacherStreamId, roomId + "", false, false);
                SeatLog.info(TAG, teacherItemVM.getSeatItemInfo().stuId, "构造老师主动拉流数据 roomId : " + roomId + " 老师流ID " + teacherStreamId);

            }
        }
        teacherItemVM.checkStream();


        //分组学生拉流
        Map<String, SeatItemVM> groupItemVMMap = helper.getStuLiveDataList();
        // Students in the same group only re-check their streams; no explicit addUser call is made
        // for them.
        for (Map.Entry<String, SeatItemVM> entry : groupItemVMMap.entrySet()) {
            SeatItemVM value = entry.getValue();
            if (value == null || value.getSeatItemInfo() == null) {
                continue;
            }
            value.checkStream();
        }
        //不同组学生拉流
        Map<String, SeatItemVM> other = helper.getOtherStuLiveDataList();
        for (Map.Entry<String, SeatItemVM> entry : other.entrySet()) {
            SeatItemVM value = entry.getValue();
            if (value == null || value.getSeatItemInfo() == null) {
                continue;
            }
            SeatItemInfo seatItemInfo1 = value.getSeatItemInfo();
            if (seatItemInfo1 != null) {
                // Students in other groups are added to the puller with their own streamId and
                // roomId before the check, so their streams are pulled across rooms.
                GroupLiveManager.getInstance().liveManager().puller().addUser("student", seatItemInfo1.stuId, seatItemInfo1.stuName, seatItemInfo1.streamId, seatItemInfo1.roomId, true, false);
                value.checkStream();
            }
        }
    }

    /**
     * 更新用户是否在房间
     *
     * @param userId     userId
     * @param roomIdNull 是否为加入房间
     */
    private void updateUserRoomState(String userId, boolean roomIdNull) {
        //更新老师房间号用户in和out信息
        if (isTeacherByUserID(userId)) {
            // A teacher's stream is re-checked only on join, but their online state is pushed on
            // both join and leave.
            if (roomIdNull) {
                seatViewModel.getVmHelper().getTeacherItemVM().checkStream();
            }
            if (seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo() != null) {
                seatViewModel.getVmHelper().getTeacherItemVM().onlineLiveData.setValue(seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo().online);
            }
        } else {
            // Students re-check their stream and push online state on both join and leave; ids
            // with no seat item are ignored.
            SeatItemVM stuItemVM = seatViewModel.getVmHelper().getStuVM(userId);
            if (stuItemVM != null && stuItemVM.getSeatItemInfo() != null) {
                stuItemVM.checkStream();
                stuItemVM.onlineLiveData.setValue(stuItemVM.getSeatItemInfo().online);
            }
        }
    }

    /**
     * 客户端是否处于私聊窗口
     */
    private boolean isPrivateChat() {
        // No value yet means no private chat.
        if (seatViewModel.liveDatas().getPrivateChatLiveData().getValue() != null) {
            return seatViewModel.liveDatas().getPrivateChatLiveData().getValue().isHasPrivateChat();
        }
        return false;
    }

    private boolean isTeacherByUserID(String teacherID) {
        // A user counts as the teacher when their id matches either the lecturer or the tutor id.
        return TextUtils.equals(teacherID, AppGlobal.getInstance().getmTeacherInfo().lecturerId)
                || TextUtils.equals(teacherID, AppGlobal.getInstance().getmTeacherInfo().tutorId);
    }

    /**
     * 第一帧下发处理
     *
     * @param stuId stuId
     */
    private void onUserFirstFrame(String stuId) {
        SeatLog.info(this.TAG, stuId, "onUserFirstFrame  ->  onMemberFirstFrame userId = [ " + stuId + " ]");

        // The teacher check comes before isMy(), so an id equal to both is handled as the teacher.
        if (isTeacherByUserID(stuId)) {
            SeatTeacherItemVM teacherItemVM = seatViewModel.getVmHelper().getTeacherItemVM();
            teacherItemVM.firstFrameLiveData.setValue(stuId);
            if (teacherItemVM.getSeatItemInfo() != null) {
                // A first frame also marks the teacher online, even when no join callback has done
                // so.
                teacherItemVM.getSeatItemInfo().online.setIsOnline(true);
                teacherItemVM.onlineLiveData.setValue(teacherItemVM.getSeatItemInfo().online);
            }
        } else if (isMy(stuId)) {
            SeatMyItemVM myItemVM = seatViewModel.getVmHelper().getMyItemVM();
            // Own first frame only updates the own item; online state was already set in
            // checkStream().
            myItemVM.firstFrameLiveData.setValue(stuId);

        } else {
            SeatItemVM stuItemVM = seatViewModel.getVmHelper().getStuVM(stuId);

            // Other users get a first-frame event only when they have a seat item with seat info.
            if (stuItemVM != null && stuItemVM.getSeatItemInfo() != null) {
                stuItemVM.firstFrameLiveData.setValue(stuId);
            }
        }
    }


    /**
     * 用户设备状态处理，状态为 "6" 时标记摄像头画面为后台
     *
     * @param stuId stuId
     * @param videoDevicesStatus 设备状态
     */
    private void dealUserBackground(String stuId, String videoDevicesStatus) {
        SeatLog.info(this.TAG, stuId, "dealUserBackground  ->  dealUserBackground userId = [ " + stuId + " ]"+"videoDevicesStatus=="+videoDevicesStatus);

        // Only student seats are looked up, so a teacher id finds no item here and nothing
        // changes.
        SeatItemVM stuItemVM = seatViewModel.getVmHelper().getStuVM(stuId);
        if (stuItemVM != null && stuItemVM.getSeatItemInfo() != null) {
            ItemCamera itemCamera = stuItemVM.cameraLiveData.getValue();
            SeatLog.info(this.TAG, stuId, "dealUserBackground  ->  dealUserBackground userId = [ " + stuId + " ] itemCamera =="+itemCamera);

            // Without a camera value there is nothing to mark; the same camera object is updated
            // and posted again.
            if (itemCamera != null) {
                // Only the exact status "6" sets background; any other value clears it.
                if (videoDevicesStatus.equals("6")) {
                    itemCamera.background = true;
                }else {
                    itemCamera.background = false;
                }
                stuItemVM.cameraLiveData.setValue(itemCamera);
            }
        }
    }

    /**
     * 设置是否需要合流
     *
     * @param isOpen  true 开启合流 false 关闭合流
     * @param stuid   参与混频的 userid 列表
     */
    protected void setMixingState(boolean isOpen,  String[] stuid) {
        // The joined string is used only for the log: ["a","b"] gives "a b ", and a null array
        // logs as empty.
        String mixids = "";
        if (stuid != null) {
            for (int i = 0; i < stuid.length; i++) {
                mixids += stuid[i] + " ";
            }
        }
        SeatLog.info(TAG, "setMixingState isOpen = " + isOpen
                + "  stuid = " + mixids);
        // The original array, which may be null, is passed to the puller.
        GroupLiveManager.getInstance().liveManager().puller().setAudioMixMode(isOpen, stuid);
    }

    private boolean isMy(String userId) {
        // Same string form as getMyId(), so a null user info here would not be caught as it is
        // there.
        return TextUtils.equals(userId, AppGlobal.getInstance().getUserInfo().stuId + "");
    }

    //条件判断
    private boolean isCanCheckStream(SeatItemVM stuItemVM) {
        // The only condition is that a seat item exists for the student.
        return stuItemVM != null;
    }

    /**
     * 清空数据
     */
    public void clear() {
        // The three removals match the three registrations made in the constructor.
        GroupLiveManager.getInstance().liveManager().removeLiveRoomStatusListener(mLiveRoomStatusListener);
        GroupLiveManager.getInstance().liveManager().puller().removePullStreamStatusListener(mPullStreamStatusListener);
        GroupLiveManager.getInstance().liveManager().publisher().removePublishStreamStatusListener(mPublishStreamStatusListener);

        // The attention worker thread is stopped so it is not kept alive after the room is left.
        stopAttentionCheckTask();

        // Unlike backToJoinRoom(), which uses leaveRoomNoRelease, this uses leaveRoom with no
        // completion listener.
        GroupLiveManager.getInstance().liveManager().leaveRoom(null);
    }

    public void startJoinRoom() {
        // Without RTC info, no seatRoomInfo is built, so later calls that read it must not run
        // first.
        if (AppGlobal.getInstance().getRtcInfo() == null) {
            SeatLog.info("SeatModelRoom", getMyId(), "startJoinRoom rtcInfo 为null return");
            return;
        }
        SeatLog.info("SeatModelRoom", getMyId(), "startJoinRoom");
        // A new snapshot is built on every call, so a later call picks up changed RTC info.
        seatRoomInfo = new SeatRoomInfo(AppGlobal.getInstance().getRtcInfo());
        // joinRoom() may still return early, for a room id of 0 or when already in a room.
        joinRoom();
    }
}
