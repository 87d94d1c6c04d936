/*
 * Drives the seat screen's live-room session: it joins the group audio/video room, watches room,
 * pull-stream and publish-stream events from the shared GroupLiveManager, and mirrors them into
 * the seat view models held by SeatViewModel. The constructor registers the three listeners and
 * clear() removes them and leaves the room, so each instance must be cleared once it is no longer
 * used. startJoinRoom builds a SeatRoomInfo from AppGlobal's RTC info and joins; after
 * resetGroupInfo it compares room ids first and, when they differ, leaves and rejoins. Once the
 * room is entered or the stream line switches, checkStream re-registers teacher and other-group
 * users with the puller and asks every seat model to recheck its stream.
 */
package com.garrora.xol.newclass.newclassroom.seat.viewmodel;

import android.text.TextUtils;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.fulllink.common.CommonBusLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.RtcInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.seat.R;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatMyItemVM;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatTeacherItemVM;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.garrora.xol.newclass.newclassroom.seat.model.SeatRoomInfo;
import com.garrora.xol.newclass.newclassroom.seat.model.SpeechStudentBean;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemCamera;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPublishStreamHelper;
import com.tormetra.lele.basic_business.online.live.IPullStreamHelper;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.newclass.online.model.ClassStateMessage;

import java.util.Map;

/**
 * 直播相关类，处理进房、拉流与推流状态
 */
public class SeatModelRoom {
    private final String TAG = "SeatModelRoom";
    /**
     * 音量阈值
     */
    private static final int VOLUME_BORDER = 10;
    /**
     * Source of every seat view model touched here; all callbacks reach items through its
     * getVmHelper().
     */
    private SeatViewModel seatViewModel;
    /**
     * Room settings used by the last join; null until startJoinRoom first runs, and replaced
     * whenever a regroup moves to a different room id.
     */
    private SeatRoomInfo seatRoomInfo;
    /**
     * Set by resetGroupInfo and cleared only inside checkResetGroupRoom, so it stays true if
     * startJoinRoom takes the plain join path because seatRoomInfo was still null.
     */
    private boolean isResetGroup = false;
    //舞台是否开启
    public boolean stageIsStart = false;

    /**
     * Listener registration happens here, so events can arrive before startJoinRoom has set
     * seatRoomInfo.
     */
    public SeatModelRoom(SeatViewModel seatViewModel) {
        this.seatViewModel = seatViewModel;
        initGroupLiveManager();
    }


    private void initGroupLiveManager() {
        LogUtil.e("BSLog", () -> "SeatModelRoom ... initGroupLiveManager...");
        // All three listeners go to the singleton GroupLiveManager, which outlives this object;
        // clear() undoes each registration.
        GroupLiveManager.getInstance().liveManager().registLiveRoomStatusListener(mLiveRoomStatusListener);
        GroupLiveManager.getInstance().liveManager().puller().registPullStreamStatusListener(mPullStreamStatusListener);
        GroupLiveManager.getInstance().liveManager().publisher().registPublishStreamStatusListener(mPublishStreamStatusListener);
    }

    /**
     * 重置房间信息，下次进房前执行{@link #startJoinRoom()}生效
     */
    protected void resetGroupInfo() {
        // Only marks the need; the room comparison and any leave/rejoin happen on the next
        // startJoinRoom call.
        isResetGroup = true;
    }

    /**
     * 退出房间，回调后再加入房间
     */
    protected void backToJoinRoom() {
        SeatLog.info(TAG, getMyId(), "重新分组  roomId 不同  退出 重新进房  seatRoomInfo  =  " + CommonUtils.nullableToString(seatRoomInfo));
        // Leaving without release keeps the live manager usable, and joinRoom runs only from the
        // completion callback so the new join is not rejected by the isEnterRoom check in
        // joinRoom.
        GroupLiveManager.getInstance().liveManager().leaveRoomNoRelease(new IStreamLiveManager.ILeaveRoomListener() {
            @Override
            public void leaveRoomCompleted() {
                SeatLog.info(TAG, getMyId(), "backToJoinRoom leaveRoomCompleted -> 重新分组  退房成功");
                CommonBusLogManager.logLiveJoinClass();
                //退出成功 加入房间
                joinRoom();
            }
        });
    }

    /**
     * Yields an empty string when no user is logged in, so log calls never hit a null user.
     */
    private String getMyId() {
        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        if (userInfo == null) {
            return "";
        }
        return userInfo.stuId + "";
    }

    /**
     * 判断是再次join同一房间还是join另一房间
     *
     * @param rtcInfo
     */
    private void checkResetGroupRoom(RtcInfo rtcInfo) {
        // The flag is consumed before the comparison, so one resetGroupInfo call causes at most
        // one room check.
        isResetGroup = false;
        // Example: stored roomId 1001 and new roomId 1002 means a new SeatRoomInfo and a leave
        // then rejoin; equal ids keep the current session untouched.
        if (seatRoomInfo == null || seatRoomInfo.roomId != rtcInfo.getRoomInfo().getRoomId()) {
            seatRoomInfo = new SeatRoomInfo(rtcInfo);

            //退出房间，再进入房间
            backToJoinRoom();
        } else {
            //房间id相等，不处理
            SeatLog.info(TAG, getMyId(), "checkResetGroupRoom 重新分组 joinRoom  房间id 相等 roomId == new info roomId  =   【 " + seatRoomInfo.roomId + " 】");
        }
    }


    /**
     * 进入房间
     */
    private void joinRoom() {
        // A room id of 0 means the RTC info carries no room, so no join is attempted.
        if (seatRoomInfo.roomId == 0) {
            SeatLog.info(TAG, getMyId(), "joinRoom  seatRoomInfo.roomId == 0 return");
            return;
        }
        // Prevents a second join while the manager still reports being in a room.
        if (GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            SeatLog.info(TAG, getMyId(), "joinRoom  已经进入房间无需重复进 return");
            return;
        }
        String stuName = AppGlobal.getInstance().getUserInfo().userName;
        String stuId = AppGlobal.getInstance().getUserInfo().stuId + "";
        SeatTeacherItemVM seatTeacherItemVM = seatViewModel.getVmHelper().getTeacherItemVM();
        String teacherStreamId = seatTeacherItemVM.getCurrentTeacherId();
        // The teacher stream id comes from the teacher seat model so the manager can pull the
        // teacher as part of the join; the permission requester is queried by the manager during
        // the join.
        GroupLiveManager.getInstance().liveManager().joinGroup(stuId, stuName, seatRoomInfo.roomId + "", seatRoomInfo.institutionId, seatRoomInfo.institutionId, teacherStreamId, seatRoomInfo.rtcConfig, permissionsRequester);

        if (seatTeacherItemVM != null) {
            LogUtil.e(TAG, () -> "joinRoom同时拉老师流");
            seatTeacherItemVM.checkStream(true);
        }
        // After asking to join, the own seat switches its push state and is marked online
        // immediately rather than waiting for enterRoomSuccess.
        SeatMyItemVM seatMyItemVM = seatViewModel.getVmHelper().getMyItemVM();
        SeatItemInfo seatItemInfo = seatMyItemVM != null ? seatMyItemVM.getSeatItemInfo() : null;
        if (seatMyItemVM != null && seatItemInfo != null) {
            LogUtil.e(TAG, () -> "joinRoom同时推自己流");
            seatMyItemVM.changePushState();
            seatItemInfo.online.setIsOnline(true);
            seatMyItemVM.onlineLiveData.setValue(seatItemInfo.online);
        }
        SeatLog.info(TAG, stuId, "joinRoom   seatRoomInfo = [ " + seatRoomInfo + " ]");
    }


    /**
     * Answers the live manager's permission queries by delegating each one to the seat view model,
     * so the grant state is read at call time.
     */
    private IStreamLiveManager.IClassPermissionsRequester permissionsRequester = new IStreamLiveManager.IClassPermissionsRequester() {
        @Override
        public boolean isGrantedCameraPermission() {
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
     * 检测拉整合进入后的流
     */
    private void checkStream() {
        // Each guard below returns from the whole method, so a missing own seat or teacher seat
        // also skips every later student check.
        if (seatViewModel == null) {
            SeatLog.error(TAG, "seatViewModel 为空");
            return;
        }
        SeatItemVMHelper seatItemVMHelper = seatViewModel.getVmHelper();
        if (seatItemVMHelper == null) {
            SeatLog.error(TAG, "seatViewModel.getVmHelper() 为空");
            return;
        }

        /**自己推流**/
        SeatMyItemVM seatMyItemVM = seatItemVMHelper.getMyItemVM();
        if (seatMyItemVM == null) {
            SeatLog.error(TAG, "seatViewModel.getVmHelper().getMyItemVM() 为空");
            return;
        }
        SeatItemInfo seatItemInfo = seatMyItemVM.getSeatItemInfo();
        if (seatItemInfo == null) {
            SeatLog.error(TAG, "seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo() 为空");
            return;
        }

        // The own seat is marked online and told to recheck its publish stream first.
        seatItemInfo.online.setIsOnline(true);
        seatMyItemVM.onlineLiveData.setValue(seatItemInfo.online);
        seatMyItemVM.checkStream();

        /**老师拉流**/
        SeatTeacherItemVM teacherItemVM = seatItemVMHelper.getTeacherItemVM();
        if (teacherItemVM == null) {
            SeatLog.error(TAG, "seatViewModel.getVmHelper().getTeacherItemVM() 为空");
            return;
        }

        // The teacher is only added to the puller when a teacher room id (non-zero) and a current
        // teacher stream id both exist; otherwise the teacher seat still runs checkStream with
        // whatever the manager already knows.
        if(AppGlobal.getInstance().getRtcInfo() != null && AppGlobal.getInstance().getRtcInfo().getRoomInfo() != null ){
            int teacherRoomId = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getTeacherRoomId();
            String currentTeacherStreamId = teacherItemVM.getCurrentTeacherStreamId();
            if (teacherRoomId != 0 && !TextUtils.isEmpty(currentTeacherStreamId)) {
                //构造老师数据，添加至 StreamLiveManager
                GroupLiveManager.getInstance().liveManager().puller().addUser("teacher", teacherItemVM.getSeatItemInfo().stuId, teacherItemVM.getSeatItemInfo().stuName, currentTeacherStreamId, teacherRoomId + "",false,false);
                SeatLog.info(TAG, teacherItemVM.getSeatItemInfo().stuId, "构造老师主动拉流数据 roomId : "+teacherRoomId +" 老师流ID "+ currentTeacherStreamId);
            }
        }

        // Runs whether or not the teacher was just added above.
        teacherItemVM.checkStream();

        // 检测本组学生的流
        for (Map.Entry<String, SeatItemVM> entry : seatItemVMHelper.getStuLiveDataList().entrySet()) {
            // Students in the own group are only rechecked; they are not added to the puller here.
            SeatItemVM seatItemVM = entry.getValue();
            if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {
                seatItemVM.checkStream();
            }
        }

        // 其他学生先添加拉流数据再检测
        for (Map.Entry<String, SeatItemVM> entry : seatItemVMHelper.getOtherStuLiveDataList().entrySet()) {
            // Students outside the own group are added to the puller with their own stream and
            // room ids before the recheck, which differs from the teacher entry only in the first
            // boolean flag.
            SeatItemVM seatItemVM = entry.getValue();
            if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {
                SeatItemInfo tmp = seatItemVM.getSeatItemInfo();
                if (tmp != null) {
                    GroupLiveManager.getInstance().liveManager().puller().addUser("student", tmp.stuId, tmp.stuName, tmp.streamId, tmp.roomId, true, false);
                    seatItemVM.checkStream();
                }
            }
        }
    }


    /**
     * 当用户进入或离开房间时
     */
    private void updateUserRoomState(String userId, boolean inRoom) {
        // Teacher and tutor ids both count as teacher, so either one entering triggers the teacher
        // seat's stream check.
        if (isTeacherByUserID(userId)) {
            if (inRoom) {
                seatViewModel.getVmHelper().getTeacherItemVM().checkStream();
            }
            // Any exception while refreshing the teacher's online state is swallowed, so a missing
            // teacher seat does not break the callback.
            try {
                SeatItemInfo seatItemInfo = seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo();
                if (seatItemInfo != null) {
                    seatViewModel.getVmHelper().getTeacherItemVM().onlineLiveData.setValue(seatItemInfo.online);
                }
            } catch (Exception e) {
            }
        } else {
            // A user without a seat model is not drawn, but the student-count and open-mic events
            // below are still sent for every non-teacher join or leave.
            SeatItemVM seatItemVM = seatViewModel.getVmHelper().getStuVM(userId);
            if (seatItemVM != null) {
                seatItemVM.checkStream();
                seatItemVM.onlineLiveData.setValue(seatItemVM.getSeatItemInfo().online);
                seatViewModel.getSeatsInnerLiveDatas().getNotifySeatItem().setValue(seatItemVM);
            }
            // Both events go out on every non-teacher add or remove, including users without a
            // seat model.
            seatViewModel.getMessageProcessor().getSeatModelPomelo().sendStuNumChangeEvent();

            //通知开麦数量发生了变化
            seatViewModel.getMessageProcessor().getSeatModelPomelo().sendOpenMicNumChangeEvent();
        }
    }

    private boolean isPrivateChat() {
        boolean isPrivateChat = false;
        // The LiveData value is cast to ClassStateMessage.PrivateChat; a null value counts as no
        // private chat.
        if (seatViewModel.liveDatas().getPrivateChatLiveData().getValue() != null) {
            isPrivateChat = ((ClassStateMessage.PrivateChat) seatViewModel.liveDatas().getPrivateChatLiveData().getValue()).isHasPrivateChat();
        }
        return isPrivateChat;
    }

    /**
     * 根据{@code userId}判断用户是否是老师
     *
     * @param userId
     * @return {@code true}老师 {@code false}非老师
     */
    private boolean isTeacherByUserID(String userId) {
        // True when the id matches either the lecturer id or the tutor id of the current teacher
        // info.
        return TextUtils.equals(userId, AppGlobal.getInstance().getmTeacherInfo().lecturerId) ||
                TextUtils.equals(userId, AppGlobal.getInstance().getmTeacherInfo().tutorId);
    }

    /**
     * 用户首帧渲染
     */
    private void onUserFirstFrame(String userId) {
        SeatLog.info(TAG, userId, "onUserFirstFrame  ->  onMemberFirstFrame userId = [ " + userId + " ]");
        // First-frame events go to one of three targets: the teacher seat (which is also forced
        // online), the own seat, or another student's seat if it exists with item info.
        if (isTeacherByUserID(userId)) {
            SeatTeacherItemVM seatTeacherItemVM = seatViewModel.getVmHelper().getTeacherItemVM();
            seatTeacherItemVM.firstFrameLiveData.setValue(userId);
            if (seatTeacherItemVM.getSeatItemInfo() != null) {
                seatTeacherItemVM.getSeatItemInfo().online.setIsOnline(true);
                seatTeacherItemVM.onlineLiveData.setValue(seatTeacherItemVM.getSeatItemInfo().online);
            }
        } else {
            if (isMy(userId)) {
                SeatMyItemVM seatMyItemVM = seatViewModel.getVmHelper().getMyItemVM();
                seatMyItemVM.firstFrameLiveData.setValue(userId);
            } else {
                SeatItemVM seatItemVM = seatViewModel.getVmHelper().getStuVM(userId);
                if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {
                    seatItemVM.firstFrameLiveData.setValue(userId);
                }
            }
        }
    }

    /**
     * 用户切后台时更新摄像头状态
     */
    private void dealUserBackground(String userId, String videoDevicesStatus) {
        SeatLog.info(TAG, userId, "onUserBackground  ->  onUserBackground userId = [ " + userId + " ]" + "videoDevicesStatus==" + videoDevicesStatus);
        SeatItemVM seatItemVM = seatViewModel.getVmHelper().getStuVM(userId);
        if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {
            ItemCamera itemCamera = seatItemVM.cameraLiveData.getValue();
            // A status string of "6" sets the camera item's background flag and any other value
            // clears it; the same camera object is then pushed back to trigger observers.
            if (videoDevicesStatus.equals("6")) {
                itemCamera.background = true;
            } else {
                itemCamera.background = false;
            }
            seatItemVM.cameraLiveData.setValue(itemCamera);
        }
    }

    /**
     * 说话混音
     *
     * @param state
     */
    protected void setMixingState(boolean state, String[] stuids) {
        String msg = "";
        // The ids are only joined with spaces for the log line; a null array logs an empty list
        // and is still passed to the puller.
        if (stuids != null) {
            for (int i = 0; i < stuids.length; i++) {
                msg += stuids[i] + " ";
            }
        }
        SeatLog.info(TAG, "setMixingState isOpen = " + state + "  stuid = " + msg);
        // Audio mix mode is switched on or off for the given student ids by the puller.
        GroupLiveManager.getInstance().liveManager().puller().setAudioMixMode(state, stuids);
    }

    /**
     * @param stuId 判断用户是否是自身
     * @return
     */
    private boolean isMy(String stuId) {
        // Compares against the logged-in user's stuId as a string, so numeric ids must match their
        // decimal text exactly.
        return TextUtils.equals(stuId, AppGlobal.getInstance().getUserInfo().stuId + "");
    }

    /**
     * 判断是否展示该学生的说话提示（分组模式下仅同组）
     *
     * @param seatItemVM
     * @return
     */
    private boolean isCanCheckStream(SeatItemVM seatItemVM) {
        if (seatItemVM == null) {
            return false;
        }

        // Only group mode can hide a speaker; outside it, or when the item has no auto-group data,
        // any non-null item returns true.
        if (AppGlobal.getInstance().isGroupMode() && seatItemVM != null) {
            if (seatItemVM.getSeatItemInfo() != null && seatItemVM.getSeatItemInfo().itemAutoGroup != null) {
                int myGroup = AppGlobal.getInstance().getMineAutoGroupId();
                // My group id 0 means no group is known and everything shows; example: my group 3
                // and item group 3 returns true, item group 5 returns false.
                if (myGroup == 0) {
                } else if (myGroup == seatItemVM.getSeatItemInfo().itemAutoGroup.groupId) {
                } else {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * 清理资源
     */
    public void clear() {
        // Listener removal comes before leaving the room so the leave does not fire callbacks into
        // this object.
        GroupLiveManager.getInstance().liveManager().removeLiveRoomStatusListener(mLiveRoomStatusListener);
        GroupLiveManager.getInstance().liveManager().puller().removePullStreamStatusListener(mPullStreamStatusListener);
        GroupLiveManager.getInstance().liveManager().publisher().removePublishStreamStatusListener(mPublishStreamStatusListener);
        // Unlike backToJoinRoom, this leave is the full one and passes no completion callback.
        GroupLiveManager.getInstance().liveManager().leaveRoom(null);
    }

    /**
     * 开始进房，重新分组时判断是否需要换房间
     */
    public void startJoinRoom() {
        if (AppGlobal.getInstance().getRtcInfo() == null) {
            SeatLog.info(TAG, getMyId(), "startJoinRoom rtcInfo 为null return");
            return;
        }
        SeatLog.info(TAG, getMyId(), "startJoinRoom");
        // Regroup comparison only happens when a previous room is known; otherwise the stored room
        // info is rebuilt and a normal join follows.
        if (isResetGroup && seatRoomInfo != null) {
            checkResetGroupRoom(AppGlobal.getInstance().getRtcInfo());
        } else {
            // Fresh room info is built from the current global RTC info on every plain join.
            seatRoomInfo = new SeatRoomInfo(AppGlobal.getInstance().getRtcInfo());
            joinRoom();
        }
    }

    /**
     * 直播连接结果
     */
    private IStreamLiveManager.ILiveRoomStatusListener mLiveRoomStatusListener = new IStreamLiveManager.SimpleLiveRoomStatusListener() {
        // Entering the room and a completed line switch both lead to a full checkStream pass, so
        // all seats re-resolve their streams.
        @Override
        public void enterRoomSuccess() {
            SeatLog.info(TAG, getMyId(), "enterRoomSuccess 进房成功 更改在线状态 [ " + GroupLiveManager.getInstance().liveManager().isEnterRoom() + " ]");
            // 检测所有拉流数据
            checkStream();
        }

        /**
         * @param from    流切换前路数
         * @param to      流切换后路数
         */
        @Override
        public void onChangeStreamCompleted(String from, String to) {
            SeatLog.info(TAG, getMyId(),
                    "onChangeStreamCompleted ，底层流媒体线路切换成功 from【 " + from + " 】" + " to 【 " + to + " 】");
            checkStream();
        }

        @Override
        public void enterRoomFail() {
            SeatLog.error(TAG, getMyId(), "enterRoomFail 进房失败");
        }

        /**
         * 切换流失败
         */
        @Override
        public void onChangeStreamFail(int code) {
            super.onChangeStreamFail(code);
            // A failed line switch shows a bottom toast through the LiveDataBus key
            // "system_bottom_toast_hint_string" with the localized switch error text.
            LiveDataBus.get().with("system_bottom_toast_hint_string").setValue(OnlineApplication.APPLICATION.getResources().getString(R.string.online_business_live_switch_err_tips));
            SeatLog.error(TAG, getMyId(),
                    "onChangeStreamFail [ " + code + " ]");
        }
    };

    /**
     * 拉流行为处理
     */
    private IPullStreamHelper.IPullStreamStatusListener mPullStreamStatusListener = new IPullStreamHelper.SimplePullStreamStatusListener() {
        @Override
        public void onPlayUserAdd(String userId) {
            SeatLog.info(TAG, userId, "用户流加入  onPlayUserAdd onMemberIn userId = " + userId);
            // The own user appearing in the pull list is ignored here; own state is handled by
            // joinRoom and checkStream.
            if (isMy(userId)) {
                //自己流不处理
                return;
            }
            //这个onMemberIn回调能调用说明人已经在房间
            updateUserRoomState(userId, true);
        }

        @Override
        public void onPlayUserRemove(String userId) {
            SeatLog.info(TAG, userId, "用户流离开  onPlayUserRemove onMemberOut userId = " + userId);
            if (isMy(userId)) {
                return;
            }
            //onMemberOut才算真正未在房间
            updateUserRoomState(userId, false);
        }

        /**
         * @param stuId
         * @param stuName
         * @param volume
         */
        @Override
        public void onPlayUserVolumeChange(String stuId, String stuName, int volume) {
            boolean isTeacher = isTeacherByUserID(stuId);
            // Only volumes at or above VOLUME_BORDER (10) count as speech; example: 12 updates the
            // seat and may show a toast, 9 only clears a student's speaking flag.
            if (volume >= VOLUME_BORDER) {

                //老師音量綁定
                if (isTeacher) {
                    // The teacher's volume is saved and pushed to the teacher seat but never
                    // produces a speaking toast.
                    if (seatViewModel.getVmHelper().getTeacherItemVM() != null && seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo() != null) {
                        //保存老师音量
                        seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo().saveVolume(volume);
                        seatViewModel.getVmHelper().getTeacherItemVM().audioVolumeLiveData.setValue(volume);
                    }
                } else {
                    SeatItemVM seatItemVM = seatViewModel.getVmHelper().getStuVM(stuId);
                    if (seatItemVM != null) {
                        if (seatItemVM.getSeatItemInfo() != null) {
                            //保存学生音量
                            seatItemVM.getSeatItemInfo().saveVolume(volume);
                        }

                        // Student volume LiveData is only updated above the threshold, so it keeps
                        // its last loud value after the student goes quiet.
                        seatItemVM.audioVolumeLiveData.setValue(volume);
                        //标记说话状态并通知座位刷新
                        if (seatItemVM.getSeatItemInfo() != null) {
                            seatItemVM.getSeatItemInfo().isSpeaking = true;
                        }
                        seatViewModel.getSeatsInnerLiveDatas().getNotifySeatItem().setValue(seatItemVM);
                    }
                }
                //學生音量只顯示toast
                if (isTeacher) {
                    LogUtil.d(TAG, () -> "show volume toast return");
                    return;
                }

                // The toast lookup repeats getStuVM, and a student with no seat model gets no
                // toast because isCanCheckStream rejects null.
                SeatItemVM itemVM = seatViewModel.getVmHelper().getStuVM(stuId);
                if (isCanCheckStream(itemVM)) {
                    SpeechStudentBean bean = new SpeechStudentBean();
                    bean.volume = volume;
                    // The callback's name is used unless it is empty, in which case the seat's
                    // stored name is taken.
                    bean.userName = TextUtils.isEmpty(stuName) && itemVM.getSeatItemInfo() != null ? itemVM.getSeatItemInfo().stuName : stuName;
                    seatViewModel.getMessageProcessor().getSeatModelInteraction().checkAddSpeechingToast(bean);
                }
            } else {
                // Below the threshold only non-teachers are touched, and only the speaking flag
                // changes; no seat refresh is posted.
                if (!isTeacher) {
                    SeatItemVM seatItemVM = seatViewModel.getVmHelper().getStuVM(stuId);
                    if (seatItemVM != null) {
                        if (seatItemVM.getSeatItemInfo() != null) {
                            seatItemVM.getSeatItemInfo().isSpeaking = false;
                        }
                    }
                }
            }
        }

        /**
         * @param userId 首帧显示
         */
        @Override
        public void onPlayRenderFirstFrame(String userId) {
            onUserFirstFrame(userId);
        }

        @Override
        public void onUserBackground(String userId, String videoDevicesStatus) {
            super.onUserBackground(userId, videoDevicesStatus);
            dealUserBackground(userId, videoDevicesStatus);
        }
    };

    //推流行为处理
    private IPublishStreamHelper.IPublishStreamStatusListener mPublishStreamStatusListener = new IPublishStreamHelper.SimplePublishStreamStatusListener() {
        @Override
        public void onAudioVolumeChange(int volume) {
            // Own microphone volume uses the same threshold of 10 and is ignored while the
            // publisher is not recording audio.
            if (volume >= VOLUME_BORDER) {
                if (GroupLiveManager.getInstance().liveManager().publisher().isRecordAudio()) {
                    LogUtil.d(TAG, () -> "mPublishStreamStatusListener  volume = " + volume);
                    // The own speaking toast is suppressed while the stage is open or a private
                    // chat is active, but the volume LiveData below is still updated.
                    if (!stageIsStart && !isPrivateChat()) {
                        SpeechStudentBean bean = new SpeechStudentBean();
                        bean.volume = volume;
                        bean.userName = AppGlobal.getInstance().getUserInfo().userName;
                        seatViewModel.getMessageProcessor().getSeatModelInteraction().checkAddSpeechingToast(bean);
                    }
                    // Assumes the own seat model exists whenever own audio is being recorded.
                    seatViewModel.getVmHelper().getMyItemVM().audioVolumeLiveData.setValue(volume);
                }
            }
        }
    };
}
