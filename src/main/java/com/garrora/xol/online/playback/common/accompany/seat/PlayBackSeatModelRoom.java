/*
 * Connects two seat views, your own and the teacher's, to the shared live-stream manager singleton
 * so the local stream is published and the teacher's is pulled. The constructor registers room,
 * pull and publish listeners at once, and startJoinRoom then builds room info from global learning
 * data and asks the manager to join. When the room is entered or a stream switch completes,
 * checkStream starts your preview and publishing, resets your mic level and pulls the teacher
 * stream. Volume callbacks turn audio levels into mic states 1 to 5 on the matching view, and
 * first-frame callbacks hide error overlays. clear() undoes the three registrations and leaves the
 * room.
 */
package com.garrora.xol.online.playback.common.accompany.seat;

import android.text.TextUtils;
import android.view.View;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPublishStreamHelper;
import com.tormetra.lele.basic_business.online.live.IPullStreamHelper;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.online.playback.common.model.PlayBackSeatItemInfo;
import com.garrora.xol.online.playback.common.model.PlayBackSeatRoomInfo;

/**
 * describe：座位navite 逻辑操作层
 **/
public class PlayBackSeatModelRoom {
    /**
     * Tag passed to the SeatLog calls in this class.
     */
    private final String TAG = "PlayBackSeatModelRoom";
    private PlayBackSeatRoomInfo playBackSeatRoomInfo;//房间信息
    private MyPlayBackSeatItemView myPlayBackSeatItemView;
    private TeacherPlayBackSeatItemView teacherPlayBackSeatItemView;//老师位置View

    /**
     * Volume threshold: any value below 10 sets mic state 1 (silent), and values from 10 up map to
     * levels 2 to 5.
     */
    private static final int VOLUME_BORDER = 10;

    /**
     * Passed to joinGroup. Each answer reads the own seat view's flag at the moment the manager
     * asks, so myPlayBackSeatItemView must be non-null by then.
     */
    private IStreamLiveManager.IClassPermissionsRequester permissionsRequester = new IStreamLiveManager.IClassPermissionsRequester() {
        @Override
        public boolean isGrantedCameraPermission() {
            return myPlayBackSeatItemView.cameraPermission;
        }

        @Override
        public boolean isGrantedRecordAudioPermission() {
            return myPlayBackSeatItemView.micPermission;
        }

        @Override
        public boolean isGrantedExternalStoragePermission() {
            return myPlayBackSeatItemView.storagePermission;
        }
    };

    /**
     * Both enterRoomSuccess and onChangeStreamCompleted run checkStream, so publishing and the
     * teacher pull restart after every successful entry or stream change. Failures are only
     * logged.
     */
    private IStreamLiveManager.ILiveRoomStatusListener mLiveRoomStatusListener = new IStreamLiveManager.SimpleLiveRoomStatusListener() {

        @Override
        public void enterRoomSuccess() {
            SeatLog.info(TAG, getMyId(), "enterRoomSuccess 进房成功 更改在线状态 [ " + GroupLiveManager.getInstance().liveManager().isEnterRoom() + " ]");
            LogUtil.e("BSLog",()->"enerRoomSuccess...");
            checkStream();
        }

        @Override
        public void onChangeStreamCompleted(String url1, String url2) {
            checkStream();
        }

        @Override
        public void enterRoomFail() {
            SeatLog.error(TAG, getMyId(), "enterRoomFail 进房失败");
            LogUtil.e("BSLog",()->"enerRoomFail...");
        }

        @Override
        public void onChangeStreamFail(int reason) {
            super.onChangeStreamFail(reason);
        }
    };

    /**
     * Pull events for other users. Add and remove events for your own id return early, and volume
     * events only change the UI for the teacher.
     */
    private IPullStreamHelper.IPullStreamStatusListener mPullStreamStatusListener = new IPullStreamHelper.SimplePullStreamStatusListener() {
        @Override
        public void onPlayUserAdd(String userId) {
            if (isMy(userId)) {//自己不走
                return;
            }
            updateUserRoomState(userId, true);
        }

        @Override
        public void onPlayUserRemove(String userId) {
            if (isMy(userId)) {//自己不走
                return;
            }
            updateUserRoomState(userId, false);
        }

        @Override
        public void onPlayUserVolumeChange(String userId, String userName, int volume) {
            boolean teacher = isTeacherByUserID(userId);
            // Worked mapping: volume 9 gives state 1, 30 gives 3, 60 gives 4 and 80 gives 5.
            // Nothing changes while the teacher view's teacherMicOpen is false.
            if (volume >= VOLUME_BORDER) {
                //老师在说话，按音量显示麦克风档位
                if (teacher) {
                    if (teacherPlayBackSeatItemView != null && teacherPlayBackSeatItemView.teacherMicOpen) {
                        if (volume < 25) {
                            teacherPlayBackSeatItemView.setMicState(2);
                        } else if (volume >= 25 && volume < 50) {
                            teacherPlayBackSeatItemView.setMicState(3);
                        } else if (volume >= 50 && volume < 75) {
                            teacherPlayBackSeatItemView.setMicState(4);
                        } else {
                            teacherPlayBackSeatItemView.setMicState(5);
                        }
                    }
                }
            } else {
                //老师音量过低，恢复静默状态
                if (teacher) {
                    if (teacherPlayBackSeatItemView != null && teacherPlayBackSeatItemView.teacherMicOpen) {
                        teacherPlayBackSeatItemView.setMicState(1);
                    }
                }
            }
        }

        @Override
        public void onPlayRenderFirstFrame(String userId) {
            onUserFirstFrame(userId);
        }
    };

    /**
     * 推流状态的接口回调，监听音量变化
     */
    private IPublishStreamHelper.IPublishStreamStatusListener mPublishStreamStatusListener = new IPublishStreamHelper.SimplePublishStreamStatusListener() {
        @Override
        public void onAudioVolumeChange(int volume) {
            //只有自己在录音推流时才更新麦克风状态
            if (GroupLiveManager.getInstance().liveManager().publisher().isRecordAudio()) {
                if (volume >= VOLUME_BORDER) {
                    if (myPlayBackSeatItemView != null) {
                        if (volume < 25) {
                            myPlayBackSeatItemView.setMicState(2);
                        } else if (volume >= 25 && volume < 50) {
                            myPlayBackSeatItemView.setMicState(3);
                        } else if (volume >= 50 && volume < 75) {
                            myPlayBackSeatItemView.setMicState(4);
                        } else {
                            myPlayBackSeatItemView.setMicState(5);
                        }
                    }
                } else {
                    if (myPlayBackSeatItemView != null) {
                        myPlayBackSeatItemView.setMicState(1);
                    }
                }
            }
        }

    };




    /**
     * Listeners are registered here, before startJoinRoom, so callbacks can arrive early.
     * checkStream and the permission requester use both views without null checks, so both
     * arguments must be non-null.
     */
    public PlayBackSeatModelRoom(MyPlayBackSeatItemView myPlayBackSeatItemView,TeacherPlayBackSeatItemView teacherPlayBackSeatItemView){
        this.myPlayBackSeatItemView=myPlayBackSeatItemView;
        this.teacherPlayBackSeatItemView=teacherPlayBackSeatItemView;
        initGroupLiveManager();
    }

    private void initGroupLiveManager() {
        LogUtil.e("BSLog",()->"PlayBackSeatModelRoom ... register PullStreamStatusListener...");
        //注册直播状态的管理文件监听器
        GroupLiveManager.getInstance().liveManager().registLiveRoomStatusListener(mLiveRoomStatusListener);
        //注册拉流的事件监听，用来播放其他人的视频
        GroupLiveManager.getInstance().liveManager().puller().registPullStreamStatusListener(mPullStreamStatusListener);
        //注册推流的事件监听，用来获取自己推流过程的状态
        GroupLiveManager.getInstance().liveManager().publisher().registPublishStreamStatusListener(mPublishStreamStatusListener);
    }

    /**
     * Returns the student id as a string, or "" when no user info exists. It is used here only in
     * log lines.
     */
    private String getMyId() {
        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        if (userInfo == null) return "";
        return (userInfo.stuId + "");
    }


    /**
     * 进房间
     */
    private void joinRoom() {
        //防止重复进房
        if (playBackSeatRoomInfo.roomId==0) return;
        // The roomId check above returns when no room id is set. This check skips joinGroup when
        // the manager already reports being in a room, so repeated calls do not join twice. Entry
        // success then drives checkStream through mLiveRoomStatusListener.
        if (GroupLiveManager.getInstance().liveManager().isEnterRoom()) return;

        // Reads user info without a null check, unlike getMyId. The institution id is passed in
        // two argument positions, and the permission answers come from permissionsRequester.
        String userName = AppGlobal.getInstance().getUserInfo().userName;
        String userId = AppGlobal.getInstance().getUserInfo().stuId + "";
        GroupLiveManager.getInstance().liveManager().joinGroup(userId, userName,
                playBackSeatRoomInfo.roomId + "", playBackSeatRoomInfo.institutionId,
                playBackSeatRoomInfo.institutionId, "", playBackSeatRoomInfo.rtcConfig, permissionsRequester);


        SeatLog.info(TAG, userId, "joinRoom   playBackSeatRoomInfo = [ " + playBackSeatRoomInfo + " ]");
    }

    /**
     * 推/拉流
     */
    private void checkStream() {
        // Refreshes your own video view, starts the preview, then publishes with the view's
        // withVideo and withAudio flags. The teacher is pulled last, using the teacher view's
        // stored info and flags.
        myPlayBackSeatItemView.updateVideoView();
        myPlayBackSeatItemView.playBackSeatItemStream.checkStartPreview();
        myPlayBackSeatItemView.playBackSeatItemStream.openPushStream(myPlayBackSeatItemView.withVideo, myPlayBackSeatItemView.withAudio);
        //1.隐藏自己的视频错误提示
        myPlayBackSeatItemView.setViewVisibility(myPlayBackSeatItemView.clVideoError, View.GONE);
        //2.初始化自己的麦状态
        myPlayBackSeatItemView.setMicState(1);
        //3.拉取老师流
        pullTeacherStream(teacherPlayBackSeatItemView.playBackSeatItemInfo, teacherPlayBackSeatItemView.withVideo, teacherPlayBackSeatItemView.withAudio);
    }
    /**
     * 拉取老师流
     *
     * @param playBackSeatItemInfo
     * @param withVideo
     * @param withAudio
     */
    public void pullTeacherStream(PlayBackSeatItemInfo playBackSeatItemInfo, Boolean withVideo, Boolean withAudio) {

        LogUtil.e("BSLog",()->"拉老师流 .... video == " + withVideo + ", audio == " + withAudio + " 老师ID == " + playBackSeatItemInfo.stuId + ", 老师名字 == " + playBackSeatItemInfo.stuName + ", 老师流Id == " + playBackSeatItemInfo.streamId + ", 老师RoomId == " + playBackSeatItemInfo.roomId);
        teacherPlayBackSeatItemView.updateVideoView();
        // Registers the teacher with the puller under the key "teacher", using the info's stuId,
        // streamId and roomId. The two trailing false arguments are fixed, and withVideo and
        // withAudio reach the stream only through the three calls below.
        GroupLiveManager.getInstance().liveManager().puller().addUser("teacher", playBackSeatItemInfo.stuId, "", playBackSeatItemInfo.streamId, playBackSeatItemInfo.roomId + "", false, false);
        //可以在这里更新老师的状态
        teacherPlayBackSeatItemView.playBackSeatItemStream.setPullVideoStatus(withVideo);
        teacherPlayBackSeatItemView.playBackSeatItemStream.setPullAudioStatus(withAudio);
        teacherPlayBackSeatItemView.playBackSeatItemStream.openPullStream(withVideo, withAudio);
    }
    //判断是否是老师
    private boolean isTeacherByUserID(String userID) {
        // Compares against accompanyTeacherId from the global accompany info. TextUtils.equals
        // returns true when both values are null.
        return TextUtils.equals(userID, AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherId);
    }
    private void updateUserRoomState(String userId, boolean add) {
    }


    /**
     * 收到首帧推流成功
     *
     * @param userId
     */
    private void onUserFirstFrame(String userId) {
        // On the teacher's first frame, the error overlay and the avatar shown in place of video
        // are both hidden. On your own, only the error overlay is hidden, and any other user's
        // frame changes nothing.
        if (isTeacherByUserID(userId)) {
            teacherPlayBackSeatItemView.setViewVisibility(teacherPlayBackSeatItemView.clVideoError, View.GONE);
            //如果没有视频的时候，是显示为头像的，所以需要设置默认为隐藏
            teacherPlayBackSeatItemView.setViewVisibility(teacherPlayBackSeatItemView.ivAvatar, View.GONE);
        } else if (isMy(userId)) {
            // 我的视频应该都是成功的
            myPlayBackSeatItemView.setViewVisibility(myPlayBackSeatItemView.clVideoError, View.GONE);
        }
    }

    private boolean isMy(String userId) {
        // Your own id is the stuId concatenated into a string, matching how joinRoom passes it to
        // joinGroup.
        return TextUtils.equals(userId, AppGlobal.getInstance().getUserInfo().stuId + "");
    }

    public void clear() {
        // Removes each listener added in initGroupLiveManager, then leaves the room with a null
        // argument. Nothing re-registers the listeners except the constructor, so a cleared
        // instance will not receive callbacks again.
        GroupLiveManager.getInstance().liveManager().removeLiveRoomStatusListener(mLiveRoomStatusListener);
        GroupLiveManager.getInstance().liveManager().puller().removePullStreamStatusListener(mPullStreamStatusListener);
        GroupLiveManager.getInstance().liveManager().publisher().removePublishStreamStatusListener(mPublishStreamStatusListener);
        GroupLiveManager.getInstance().liveManager().leaveRoom(null);
        SeatLog.info(TAG, getMyId(), "离开房间");
    }



    public void startJoinRoom() {
        // Does nothing when there is no learning info. Otherwise it builds fresh room info on each
        // call before joinRoom, which applies its own guards.
        if (AppGlobal.getInstance().getmCompanyLearningInfo() == null) {
            return;
        }
        playBackSeatRoomInfo = new PlayBackSeatRoomInfo(AppGlobal.getInstance().getmCompanyLearningInfo());
        joinRoom();
    }

}
