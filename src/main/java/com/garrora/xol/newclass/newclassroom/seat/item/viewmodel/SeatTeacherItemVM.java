/*
 * Drives the teacher's seat tile. It decides whether to pull the teacher's remote stream, and it
 * fills the tile from class-state messages. setTeachingType sets isPullStreamState from the class
 * type and whether teaching is H5, while teacherRoleChanged stores isLecture. Each then calls
 * checkStream. checkStream goes to changePullState, which asks isPullTeacherStream whether to pull
 * and then opens or closes video and audio. Every audio change goes through setPullAudioStatus, so
 * the stream and the openMic LiveData stay equal. When isIntraCity is true, the identity getters
 * and updateItemInfo read tutor data; otherwise they read lecturer data.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.seat.item.model.SeatItemState;
import com.garrora.xol.newclass.newclassroom.seat.item.model.TeacherSeatItemState;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.lib_base.model.stage.StageWindow;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemCoverStatus;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.garrora.xol.newclass.newclassroom.seat.stagewindow.model.ActionModel;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatViewModel;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.tormetra.lele.lib_base.model.TeachingType;

import java.util.List;

public class SeatTeacherItemVM extends SeatItemVM {

    private final String TAG = "SeatTeacherItemVM";
    //true-拉流
    private boolean isPullStreamState = false;
    //true-讲课者， false-助教A师
    private boolean isLecture = true;
    private boolean isH5Teaching;
    /**
     * Mirrors the last audio status given to the pull stream; only setPullAudioStatus writes it.
     */
    private MutableLiveData<Boolean> openMic = new MutableLiveData<>();

    public MutableLiveData<Boolean> getOpenMic() {
        return openMic;
    }

    //合并小班中非讲课者时为 true，此时不拉老师流
    boolean isInterrupt = false;

    public SeatTeacherItemVM(SeatViewModel viewModel) {
        super(viewModel);

        setTeacherItem();
    }

    private void setTeacherItem(){
        seatItemState.itemType = SeatItemState.ITEM_TYPE_TEACHER;
    }

    @Override
    protected SeatItemState createSeatItemState() {
        return new TeacherSeatItemState();
    }

    @Override
    public void checkStream(boolean viewState) {
        // The visibility flag is stored before the null check, so it is kept even when no item
        // info exists yet.
        videoStreamState = viewState;
        if (seatItemState.getItemInfo() == null) {
            SeatLog.info(TAG, getStuId(), "检测拉老师流  checkStream itemInfo = null, return");
            return;
        }

        changePullState(viewState);
    }

    @Override
    protected void changePullState(boolean shouldOpenVideo) {

        // When the teacher's stream should not be pulled, the stream is closed and both flags are
        // cleared. The item-info check below is skipped on this path.
        if (!isPullTeacherStream()) {
            seatItemStream.closePullStream();
            //不拉老师流
            seatItemStream.setPullVideoStatus(false);
            setPullAudioStatus(false);

            SeatLog.info(TAG, getStuId(), "老师不拉流状态 return");
            return;
        }

        if (seatItemState.getItemInfo() == null) {
            SeatLog.info(TAG, getStuId(), "老师检测拉流  getItemInfo == null return");
            return;
        }
        String stuId = seatItemState.getItemInfo().stuName;
        // Video follows the view's visibility argument, while audio follows the seat state's audio
        // flag.
        boolean currentAudioState = seatItemState.isAudioOpen();

        SeatLog.info(TAG, getStuId(), "老师座位席item 拉流检测 stuId = " + seatItemState.getItemInfo().stuId
                + " view 是否可见 = " + shouldOpenVideo
                + " 是否拉视频 = " + shouldOpenVideo
                + " 是否拉音频 =" + currentAudioState);
        if (shouldOpenVideo || currentAudioState) {
            SeatLog.info(TAG, getStuId(), "seatStreamState 开始拉流 openPullStream");
            // openPullStream is called on every check that wants video or audio, with no guard on
            // whether a stream is already playing.
            seatItemStream.openPullStream(shouldOpenVideo, currentAudioState);

            if (seatItemStream.isPlayingVideo() != shouldOpenVideo) {
                SeatLog.info(TAG, getStuId(), "设置老师视频状态 user " + getStuId() + "  video = " + shouldOpenVideo);
                // The video flag is written only when it differs from what is playing. Audio is
                // always written, so openMic gets reposted on each check.
                seatItemStream.setPullVideoStatus(shouldOpenVideo);
            }
            SeatLog.info(TAG, getStuId(), "设置老师音频状态 user " + getStuId() + "  audio = " + currentAudioState);
            setPullAudioStatus(currentAudioState);

        } else {
            // Turning off both video and audio stops them without closing the pull stream, unlike
            // the branch at the top of the method.
            seatItemStream.setPullVideoStatus(false);
            setPullAudioStatus(false);
            SeatLog.info(TAG, getStuId(), getStuId() + "+ 老师视频 false 音频 false return");
        }
    }

    private void setPullAudioStatus(boolean openMic) {
        // Every change to pull audio goes through here so that the stream and the openMic LiveData
        // never drift apart.
        seatItemStream.setPullAudioStatus(openMic);
        this.openMic.setValue(openMic);
    }

    private boolean isPullTeacherStream() {
        new ClassTypeUtil() {
            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {
                // Uses the stored isLecture: in a combined small class, a teacher who is not the
                // lecturer sets isInterrupt to true.
                isInterrupt = !isLecture;
                LogUtil.e(TAG, () -> "isPullTeacherStream: onCombineSmallClass:  isInterrupt = " + isInterrupt);
            }

            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {}

            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {}

            @Override
            public void onSmallClass(LiveInfo liveInfo) {}
        };
        // isInterrupt blocks pulling outright. Otherwise isLoseView() forces a pull, and failing
        // that isPullStreamState decides; for example, in a new large class with isPullStreamState
        // false, the stream is still pulled while isLoseView() is true.
        if (isInterrupt) {
            return false;
        } else {
            boolean isTeacherPullStream = isPullStreamState;
            return isLoseView() ? true : isTeacherPullStream;
        }
    }

    /**
     * 设置老师授课方式
     * 小班课： 本地小班(isPullStreamState = true,拉流)，同城小班(isPullStreamState = true，拉流)
     * 新大班：（isPullStreamState = false，不拉流）
     * 新大班观摩：本地互动（isPullStreamState = true，拉流），普通大班(isPullStreamState = false，不拉流)
     */
    public void setTeachingType(TeachingType teachingType){
        // Set before the callbacks run, because onNewAttendLargeClass reads it to choose between
        // pulling for H5 teaching and not pulling.
        isH5Teaching = (teachingType.getType() == TeachingType.Type.H5);
        new ClassTypeUtil() {
            @Override
            public void onSmallClass(LiveInfo liveInfo) {
                isPullStreamState = true;
            }

            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {
                isPullStreamState = true;
            }

            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {
                //新大班不拉流
                isPullStreamState = false;
            }

            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {
                //同城互动课 拉流   同城普通大班 不拉流
                if (isH5Teaching) {
                    isPullStreamState = true;
                }else{
                    isPullStreamState = false;
                }
            }

            @Override
            public void onLocalClass(LiveInfo liveInfo) {
                isPullStreamState = true;
            }
        };

        // The log shows isPullStreamState as it stands after the callbacks.
        SeatLog.info(TAG, getStuId(), "座位席 设置老师授课方式  " + teachingType.toString() + " 是否拉流：" + isPullStreamState);
        checkStream();
    }

    /**
     * 老师角色变化
     * @param isLecture true-讲课者
     */
    public void teacherRoleChanged(boolean isLecture) {
        // Stored before checkStream because isPullTeacherStream reads this field to set
        // isInterrupt.
        this.isLecture = isLecture;
        new ClassTypeUtil() {
            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {
                ItemCoverStatus status = ItemCoverStatus.createdInstance();
                // Here isLecture is the parameter, which at this point equals the field; a
                // non-lecturer gets the camera-closed cover.
                status.showCameraCloseCover = !isLecture;
                coverStatusLiveData.setValue(status);
            }

            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {}

            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {}

            @Override
            public void onSmallClass(LiveInfo liveInfo) {}
        };
        SeatLog.info(TAG, getStuId(), "当前授课的老师角色变化 : isLecture = " + isLecture + " 是否拉流：" + isPullStreamState);
        checkStream();
    }

    /**
     * 老师 设置Mic Camera 状态
     */
    public void setTeacherStream(boolean isOpen) {
        if (getSeatItemInfo() == null) {
            SeatLog.info(TAG, getStuId(), "座位席 设置老师Mic Camera 状态 getSeatItemInfo == null return  ");
            return;
        }
        SeatLog.info(TAG, getStuId(), "座位席 设置老师Mic Camera  setTeacherStream  isOpen =" + isOpen);

        SeatItemInfo itemInfo = getSeatItemInfo();
        if (itemInfo == null) {
            return;
        }
        //通过摄像头来控制老师遮罩关闭方式
        itemInfo.cameraStatus.shiedStatus = isOpen ? "" : "lecturer";
        itemInfo.micStatus.setNativeMicStatus(isOpen);
        cameraLiveData.setValue(itemInfo.cameraStatus);
        micLiveData.setValue(itemInfo.micStatus);

        // Runs after the camera and mic states are posted, so the pull decision uses the updated
        // mic status.
        checkStream();
    }

    /**
     * 老师操作设置老师Mic 状态
     */
    public void setTeacherMicState(boolean isOpen) {
        // Without a stream object nothing is changed, and openMic is not posted either.
        if (seatItemStream == null) {
            return;
        }
        setPullAudioStatus(isOpen);
    }

    public boolean isOnline(ClassStateMessage.MessageGroupInfo currentState) {
        // In an intra-city class the tutor's online flag is read; otherwise the lecturer's is.
        if (isIntraCity) {
            return currentState.isTutorPomeloOnline();
        }
        return currentState.isTeacherPomeloOnline();
    }

    /**
     * Each of these getters picks the tutor field when isIntraCity is true and the lecturer field
     * otherwise, all from the AppGlobal singleton.
     */
    public String getCurrentTeacherAvatar(){
        if (isIntraCity) {
            return AppGlobal.getInstance().getmTeacherInfo().tutorAvatar;
        }
        return AppGlobal.getInstance().getmTeacherInfo().lecturerAvatar;
    }


    public String getCurrentTeacherName(){
        if (isIntraCity) {
            return AppGlobal.getInstance().getmTeacherInfo().tutorName;
        }
        return AppGlobal.getInstance().getmTeacherInfo().lecturerName;
    }

    public String getCurrentTeacherId(){
        if (isIntraCity) {
            return AppGlobal.getInstance().getmTeacherInfo().tutorId;
        }
        return AppGlobal.getInstance().getmTeacherInfo().lecturerId;
    }

    public String getCurrentTeacherStreamId(){
        if (isIntraCity) {
            return AppGlobal.getInstance().getRtcInfo().getRoomInfo().getTutorRtcStreamId();
        }
        return AppGlobal.getInstance().getRtcInfo().getRoomInfo().getLecturerRtcStreamId();
    }

    public void updateItemInfo(List<ClassStateMessage.TeacherState> teacherState,boolean tutorOnline,boolean techerOnline,SeatItemInfo seatItem){
        // Used as the role to match in the non-intra-city loop. In both branches it is also the
        // mark written into shiedStatus when the camera is closed.
        String TEACHER_ROLE = "lecturer";

        // A null or empty list changes nothing, not even the online flag.
        if (teacherState != null && teacherState.size() > 0) {

            if (isIntraCity) {
                // Only the first entry whose role is "tutor" is applied; the break skips any later
                // matches.
                for (int i = 0; i < teacherState.size(); i++) {
                    ClassStateMessage.TeacherState state = teacherState.get(i);
                    if (state != null && TextUtils.equals("tutor",state.getRole())) {

                        seatItem.micStatus.setMicStatus(state.getDeviceInfo().isMicOpen(), "");
                        // Private-chat flags are always cleared from the teacher's state message.
                        seatItem.micStatus.isPrivateChat = false;
                        seatItem.micStatus.isPrivateChatOther = false;
                        //摄像头状态
                        seatItem.cameraStatus.shiedStatus = state.getDeviceInfo().isCameraOpen() ? "" : TEACHER_ROLE;

                        ClassStateMessage.StageInfo stageInfo = state.getStageInfo();
                        // A new StageModel is built on each match, so a null stageInfo leaves the
                        // seat with a model holding only default fields.
                        ActionModel.StageModel stageModel = new ActionModel.StageModel();
                        if (stageInfo != null) {
                            stageModel.stageWindow = StageWindow.createInstance(stageInfo.getStageWindow().getWidth(),
                                    stageInfo.getStageWindow().getHeight(), stageInfo.getStageWindow().getX(),
                                    stageInfo.getStageWindow().getY(), stageInfo.getStageWindow().getHorizontalResolution(),
                                    stageInfo.getStageWindow().getVerticalResolution(), stageInfo.getStageWindow().getBitRate());
                            stageModel.stageStatus = stageInfo.getStageStatus();
                            stageModel.onStageTime = stageInfo.getOnStageTime();
                            stageModel.stageUpdateTime = stageInfo.getStageUpdateTime();
                        }
                        seatItem.stageModel = stageModel;
                        break;
                    }
                }
            } else {
                // The same copy as above, but it matches the lecturer role.
                for (int i = 0; i < teacherState.size(); i++) {
                    ClassStateMessage.TeacherState state = teacherState.get(i);
                    if (state != null && TextUtils.equals(TEACHER_ROLE,state.getRole())) {

                        seatItem.micStatus.setMicStatus(state.getDeviceInfo().isMicOpen(), "");
                        seatItem.micStatus.isPrivateChat = false;
                        seatItem.micStatus.isPrivateChatOther = false;
                        //摄像头状态
                        seatItem.cameraStatus.shiedStatus = state.getDeviceInfo().isCameraOpen() ? "" : TEACHER_ROLE;

                        ClassStateMessage.StageInfo stageInfo = state.getStageInfo();
                        ActionModel.StageModel stageModel = new ActionModel.StageModel();
                        if (stageInfo != null) {
                            stageModel.stageWindow = StageWindow.createInstance(stageInfo.getStageWindow().getWidth(),
                                    stageInfo.getStageWindow().getHeight(), stageInfo.getStageWindow().getX(),
                                    stageInfo.getStageWindow().getY(), stageInfo.getStageWindow().getHorizontalResolution(),
                                    stageInfo.getStageWindow().getVerticalResolution(), stageInfo.getStageWindow().getBitRate());
                            stageModel.stageStatus = stageInfo.getStageStatus();
                            stageModel.onStageTime = stageInfo.getOnStageTime();
                            stageModel.stageUpdateTime = stageInfo.getStageUpdateTime();
                        }
                        seatItem.stageModel = stageModel;
                        break;
                    }
                }
            }

            // Runs even when no entry matched the role. In that case mic, camera and stage keep
            // their old values, and only the online flag and the refresh are applied.
            seatItem.online.setIsOnline(isIntraCity ? tutorOnline : techerOnline);
            // Passes the updated seat to the one-argument overload, which is not in this class.
            updateItemInfo(seatItem);
        }
    }

    @Override
    protected boolean attentionModeVideoState() {
        return true;
    }


}
