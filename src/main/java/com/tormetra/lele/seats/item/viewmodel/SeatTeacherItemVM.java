/*
 * Drives the seat tile for the teacher, which pulls a remote stream. The constructor tags the
 * state as the teacher type, and createSeatItemState supplies a TeacherSeatItemState.
 * changePullState turns the talking flag and the state's audio flag into pull video and audio
 * settings on seatItemStream, and mirrors the audio setting into openMic. updateItemInfo and
 * setTeacherStream write class-state and local mic and camera changes into a SeatItemInfo and
 * republish it. The getters read teacher identity and stream id from AppGlobal, choosing tutor or
 * lecturer fields by isIntraCity.
 */
package com.tormetra.lele.seats.item.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo;
import com.tormetra.lele.basic_business.online.viewmodel.UnPeekLiveData;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.model.ClassStateMessage;
import com.tormetra.lele.lib_base.model.stage.ActionModel;
import com.tormetra.lele.lib_base.model.stage.StageWindow;
import com.tormetra.lele.seats.item.model.SeatItemState;
import com.tormetra.lele.seats.item.model.TeacherSeatItemState;
import com.tormetra.lele.seats.viewmodel.SeatViewModel;

import java.util.List;

/**
 * 老师画面 SeatItemVM
 */
public class SeatTeacherItemVM extends SeatItemVM {
    private final String TAG = "SeatTeacherItemVM";
    private final UnPeekLiveData<Boolean> playerStatusReady = new UnPeekLiveData<>();

    public MutableLiveData<Boolean> getPlayerStatusReady() {
        return playerStatusReady;
    }
    /**
     * Holds the last audio pull state set through setPullAudioStatus, so views can show whether
     * the teacher's audio is on.
     */
    private  MutableLiveData<Boolean> openMic = new MutableLiveData<>(); ;

    public MutableLiveData<Boolean> getOpenMic() {
        return openMic;
    }

    public SeatTeacherItemVM(SeatViewModel seatViewModel) {
        super(seatViewModel);
        setTeacherItem();
    }

    private void setTeacherItem(){
        // 设置自己为老师的类型
        seatItemState.itemType = SeatItemState.ITEM_TYPE_TEACHER;
    }

    /**
     * 专注模式下 开启推流后 老师 既可见又可听
     * @return true 可见
     */
    @Override
    protected boolean attentionModeVideoState() {
        // Returns true unconditionally, so the teacher's video state in attention mode never
        // depends on anything else wherever this hook is consulted.
        return true;
    }

    @Override
    protected SeatItemState createSeatItemState() {
        // 创建老师 type item
        return new TeacherSeatItemState() ;
    }

    @Override
    protected void changePullState(boolean isTalking) {
        if (seatItemState.getItemInfo() == null) {
            SeatLog.info(TAG, getStuId(), "\u8001\u5e08\u68c0\u6d4b\u62c9\u6d41  getItemInfo == null return");
            return;
        }
        String stuName = seatItemState.getItemInfo().stuName;
        boolean video = isTalking;
        boolean audio = seatItemState.isAudioOpen();
        SeatLog.info(TAG, getStuId(), "\u8001\u5e08\u5ea7\u4f4d\u5e2ditem \u62c9\u6d41\u68c0\u6d4b stuId = " + seatItemState.getItemInfo().stuId + " view \u662f\u5426\u53ef\u89c1 = " + isTalking + " \u662f\u5426\u62c9\u89c6\u9891 = " + video + " \u662f\u5426\u62c9\u97f3\u9891 =" + audio);
        if (!video && !audio) {
            // 关闭拉流
            seatItemStream.setPullVideoStatus(false);
            setPullAudioStatus(false);
            SeatLog.info(TAG, getStuId(), getStuId() + "+ \u8001\u5e08\u89c6\u9891 false \u97f3\u9891 false return");
            return;
        }

        SeatLog.info(TAG, getStuId(), "seatStreamState \u5f00\u59cb\u62c9\u6d41 openPullStream");
        // openPullStream runs on every check that is not closing; the video write after it is
        // skipped when isPlayingVideo() already matches.
        seatItemStream.openPullStream(isTalking, audio);


        if (seatItemStream.isPlayingVideo() != video) {
            SeatLog.info(TAG, getStuId(), "\u8bbe\u7f6e\u8001\u5e08\u89c6\u9891\u72b6\u6001 user " + getStuId() + "  video = " + video);
            seatItemStream.setPullVideoStatus(video);
        }
        SeatLog.info(TAG, getStuId(), "\u8bbe\u7f6e\u8001\u5e08\u97f3\u9891\u72b6\u6001 user " + getStuId() + "  audio = " + audio);

        // Unlike video, audio is written unconditionally, so openMic is republished on every such
        // check.
        setPullAudioStatus(audio);
    }

    /**
     * Keeps the stream's audio state and openMic in step; changePullState uses this path for audio
     * in both its branches.
     */
    private void setPullAudioStatus(boolean audio) {
        seatItemStream.setPullAudioStatus(audio);
        openMic.setValue(audio);
    }

    /**
     * 老师视角的设置摄像头和话筒的状态 isOpen
     * true 为开  false 为 关闭
     */
    public void setTeacherStream(boolean isOpen){
        if(getSeatItemInfo() == null) {
            SeatLog.info(TAG ,getStuId() ,"\u5ea7\u4f4d\u5e2d \u8bbe\u7f6e\u8001\u5e08Mic Camera \u72b6\u6001 getSeatItemInfo == null return  ");
            return;
        }
        SeatLog.info(TAG ,getStuId() ,"\u5ea7\u4f4d\u5e2d \u8bbe\u7f6e\u8001\u5e08Mic Camera  setTeacherStream  isOpen =" + isOpen);
        SeatItemInfo teacherInfo = getSeatItemInfo();
        if(teacherInfo != null) {
            teacherInfo.cameraStatus.shiedStatus = isOpen ? "" :"lecturer" ;
            teacherInfo.micStatus.setNativeMicStatus(isOpen);
            cameraLiveData.setValue(teacherInfo.cameraStatus);
            micLiveData.setValue(teacherInfo.micStatus);
            checkStream();
        }
    }

    /**
     * 设置老师流的音频状态
     */
    public void setPullAudioStream(boolean audio){
        seatItemStream.setPullAudioStatus(audio);
    }

    /**
     * 获取拉流的
     * 老师头像 名字 id streamId
     */
    public String getCurrentTeacherAvatar(){
        if(isIntraCity){
            return AppGlobal.getInstance().getmTeacherInfo().tutorAvatar;
        }else{
            return AppGlobal.getInstance().getmTeacherInfo().lecturerAvatar;
        }
    }
    public String getCurrentTeacherName(){
        if(isIntraCity){
            return AppGlobal.getInstance().getmTeacherInfo().tutorName;
        }else {
            return AppGlobal.getInstance().getmTeacherInfo().lecturerName;
        }
    }

    public String getCurrentTeacherId(){
        if(isIntraCity){
            return AppGlobal.getInstance().getmTeacherInfo().tutorId;
        }else {
            return AppGlobal.getInstance().getmTeacherInfo().lecturerId;
        }
    }

    /**
     * The stream id comes from the RTC room info rather than the teacher info, with the same tutor
     * or lecturer choice.
     */
    public String getCurrentTeacherStreamId(){

        if(isIntraCity){
            return AppGlobal.getInstance().getRtcInfo().getRoomInfo().getTutorRtcStreamId();
        }else {
            return AppGlobal.getInstance().getRtcInfo().getRoomInfo().getLecturerRtcStreamId();
        }
    }

    /**
     * 收到classState 老师状态
     */
    public void updateItemInfo( List<ClassStateMessage.TeacherState> teacherStates,boolean tutorPomeloOnline,boolean lecturerPomeloOnline, SeatItemInfo teacherInfo){
        if(teacherStates != null && teacherStates.size() > 0 ) {
            if (isIntraCity) {
                for (int i = 0; i < teacherStates.size(); i++) {
                    ClassStateMessage.TeacherState oneState = teacherStates.get(i);
                    if (oneState != null && TextUtils.equals("tutor", oneState.getRole())) {
                        //老师设备状态
                        teacherInfo.micStatus.setMicStatus(oneState.getDeviceInfo().isMicOpen(), "");
                        teacherInfo.micStatus.isPrivateChat = false;
                        teacherInfo.micStatus.isPrivateChatOther = false;

                        teacherInfo.cameraStatus.shiedStatus = oneState.getDeviceInfo().isCameraOpen() ? "" :"lecturer" ;

                        ClassStateMessage.StageInfo stageInfo =  oneState.getStageInfo();
                        // A fresh StageModel is assigned even when stageInfo is null, so earlier
                        // stage data is replaced by an empty model rather than kept.
                        ActionModel.StageModel stageModel = new ActionModel.StageModel();
                        if(stageInfo != null) {
                            stageModel.stageWindow = StageWindow.createInstance(
                                    stageInfo.getStageWindow().getWidth(),
                                    stageInfo.getStageWindow().getHeight(),
                                    stageInfo.getStageWindow().getX(),
                                    stageInfo.getStageWindow().getY(),
                                    stageInfo.getStageWindow().getHorizontalResolution(),
                                    stageInfo.getStageWindow().getVerticalResolution(),
                                    stageInfo.getStageWindow().getBitRate()
                            );
                            stageModel.stageStatus = stageInfo.getStageStatus();
                            stageModel.onStageTime = stageInfo.getOnStageTime();
                            stageModel.stageUpdateTime = stageInfo.getStageUpdateTime();
                        }
                        teacherInfo.stageModel = stageModel;
                        break;
                    }


                }

            } else {
                for (int i = 0; i < teacherStates.size(); i++) {
                    ClassStateMessage.TeacherState oneState = teacherStates.get(i);
                    if (oneState != null && TextUtils.equals("lecturer", oneState.getRole())) {
                        //老师设备状态
                        teacherInfo.micStatus.setMicStatus(oneState.getDeviceInfo().isMicOpen(), "");
                        teacherInfo.micStatus.isPrivateChat = false;
                        teacherInfo.micStatus.isPrivateChatOther = false;
                        teacherInfo.cameraStatus.shiedStatus = oneState.getDeviceInfo().isCameraOpen() ? "" : "lecturer";

                        ClassStateMessage.StageInfo stageInfo =  oneState.getStageInfo();
                        ActionModel.StageModel stageModel = new ActionModel.StageModel();
                        if(stageInfo != null) {
                            stageModel.stageWindow = StageWindow.createInstance(
                                    stageInfo.getStageWindow().getWidth(),
                                    stageInfo.getStageWindow().getHeight(),
                                    stageInfo.getStageWindow().getX(),
                                    stageInfo.getStageWindow().getY(),
                                    stageInfo.getStageWindow().getHorizontalResolution(),
                                    stageInfo.getStageWindow().getVerticalResolution(),
                                    stageInfo.getStageWindow().getBitRate()
                            );
                            stageModel.stageStatus = stageInfo.getStageStatus();
                            stageModel.onStageTime = stageInfo.getOnStageTime();
                            stageModel.stageUpdateTime = stageInfo.getStageUpdateTime();
                        }
                        teacherInfo.stageModel = stageModel;
                        break;
                    }
                }
            }
            // 设置老师的item 状态
            boolean isOnline = isIntraCity ? tutorPomeloOnline : lecturerPomeloOnline;
            teacherInfo.online.setIsOnline(isOnline);
            updateItemInfo(teacherInfo);
        }
    }


}
