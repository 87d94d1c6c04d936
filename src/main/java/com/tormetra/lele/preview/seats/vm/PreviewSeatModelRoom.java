/*
 * Connects a preview seat view model to the shared GroupLiveManager, which handles room,
 * pull-stream and publish-stream events. The constructor registers three listeners on that
 * manager, and clear() removes them, stops subtitles and AIGC, and leaves the room. The call order
 * is: construct, then startJoinRoom, then clear. startJoinRoom builds a PreviewSeatRoomInfo from
 * the global RTC info and joins. Once the room is entered, or after a stream line switch, the
 * local video is published and an AIGC voice-chat task is started. That task's id is kept for
 * sendAigcMessage. Stream and AIGC events become JSON objects or flags set on the view model's
 * fields. Robot TTS timings go to the subtitle controller.
 */
package com.tormetra.lele.preview.seats.vm;

import android.text.TextUtils;

import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPublishStreamHelper;
import com.tormetra.lele.basic_business.online.live.IPullStreamHelper;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.RtcInfo;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.utility.AppInfoUtil;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.preview.log.PreviewClassLog;
import com.tormetra.lele.preview.seats.model.PreviewSeatRoomInfo;
import com.cytato.livecore.model.WcrUser;
import com.cytato.livesdk.entity.AigcConfig;
import com.cytato.livesdk.entity.AigcMessageInfo;
import com.cytato.livesdk.entity.AigcStatus;
import com.cytato.livesdk.entity.AigcTaskType;
import com.cytato.livesdk.entity.AigcTextStatus;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewSeatModelRoom {

    private final String TAG = "PreviewSeatModelRoom";
    private static final int VOLUME_BORDER = 10;

    /**
     * Task id returned by the publisher's startAigc; it is replaced on every start and sent as
     * payload.taskId by sendAigcMessage, so it is null until the first start.
     */
    private String rtcTaskId;
    private PreviewClassSeatVM seatViewModel;

    /**
     * Null until startJoinRoom builds it; joinRoom dereferences it, so joinRoom is only reached
     * through startJoinRoom.
     */
    private PreviewSeatRoomInfo seatRoomInfo;
    private PreviewSubtitleController aiSubtitleController;

    /**
     * Passed to joinGroup so the live manager can ask for camera, microphone and storage grants;
     * every answer comes from the view model at the moment of the call.
     */
    private final IStreamLiveManager.IClassPermissionsRequester permissionsRequester = new IStreamLiveManager.IClassPermissionsRequester() {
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

    private final IStreamLiveManager.ILiveRoomStatusListener mLiveRoomStatusListener = new IStreamLiveManager.SimpleLiveRoomStatusListener(){
        @Override
        public void enterRoomSuccess() {
            PreviewClassLog.logI(TAG, getMyId() + ", enterRoomSuccess 进房成功 更改在线状态 [ " + GroupLiveManager.getInstance().liveManager().isEnterRoom() + " ]");
            // Entering the room and completing a stream line switch both publish video and start a
            // new AIGC task, so each switch replaces rtcTaskId.
            checkStream();
            startAigc();
        }

        @Override
        public void onChangeStreamCompleted(String before, String current) {
            PreviewClassLog.logI(TAG, getMyId() + ", onChangeStreamCompleted ，底层流媒体线路切换成功 from【 " + before + " 】 to 【 " + current + " 】");
            checkStream();
            startAigc();
        }

        @Override
        public void enterRoomFail() {
            PreviewClassLog.logE(TAG, getMyId() + ", enterRoomFail 进房失败");
        }

        @Override
        public void onChangeStreamFail(int errorCode) {
            super.onChangeStreamFail(errorCode);
            PreviewClassLog.logE(TAG, getMyId() + ", onChangeStreamFail [ " + errorCode + " ]");
        }

        /**
         * @param code rtc退出房间回调的code，code=1时弹出被踢提示
         */
        @Override
        public void onLeaveRoomBefore(int code) {
            super.onLeaveRoomBefore(code);
            PreviewClassLog.logI(TAG, getMyId()+", beforeLeave rtc退出房间回调 code = "+code);
            if(code==1){
                seatViewModel.showKickDialog.setValue(true);
            }
        }
    };
    /**
     * Turns pull-stream membership changes into pullStream calls on the view model; first-frame
     * and background events are only logged.
     */
    private final IPullStreamHelper.IPullStreamStatusListener mPullStreamStatusListener = new IPullStreamHelper.SimplePullStreamStatusListener(){
        @Override
        public void onPlayUserAdd(String stuId) {
            PreviewClassLog.logI(TAG, stuId + ", 用户流加入  onPlayUserAdd onMemberIn userId = " + stuId);
            updateUserRoomState(stuId, true);
        }

        @Override
        public void onPlayUserRemove(String stuId) {
            PreviewClassLog.logI(TAG, stuId + ", 用户流离开  onPlayUserRemove onMemberOut userId = " + stuId);
            updateUserRoomState(stuId, false);
        }

        @Override
        public void onPlayRenderFirstFrame(String stuId) {
            onUserFirstFrame(stuId);
        }

        @Override
        public void onUserBackground(String stuId, String reason) {
            super.onUserBackground(stuId, reason);
            dealUserBackground(stuId, reason);
        }

        @Override
        public void onRecvMediaSideInfo(WcrUser user, String mediaSideInfo) {
            super.onRecvMediaSideInfo(user, mediaSideInfo);
            PreviewClassLog.logI(TAG, "onRecvMediaSideInfo user = " + user + " , content = " + mediaSideInfo);

            // Empty side info is dropped without touching the view model.
            if(TextUtils.isEmpty(mediaSideInfo)){
                return;
            }

            JSONObject jsonObject = null;
            // Expects three layers of JSON, each carried as a string inside the one before it,
            // e.g. {"custom":"{\"param\":\"{...}\"}"}; the innermost object is what gets
            // published.
            try {
                JSONObject content = new JSONObject(mediaSideInfo);
                String custom = content.getString("custom");
                String param = new JSONObject(custom).getString("param");
                jsonObject = new JSONObject(param);
            } catch (JSONException e) {
                PreviewClassLog.logE(TAG,"onRecvMediaSideInfo error " + e);
            }
            // On any parse failure jsonObject is still null here and null is set, so observers of
            // setDialogueAnswerEvent must accept null.
            seatViewModel.setDialogueAnswerEvent.setValue(jsonObject);
        }
    };

    private final IPublishStreamHelper.IPublishStreamStatusListener mPublishStreamStatusListener = new IPublishStreamHelper.SimplePublishStreamStatusListener(){

        @Override
        public void onAudioVolumeChange(int volume) {
            PreviewClassLog.logD(TAG, "mPublishStreamStatusListener  volume = " + volume);
        }

        @Override
        public void onAigcStatus(AigcStatus status, String msg) {
            super.onAigcStatus(status, msg);

            // Null-checked because the listeners are registered in the constructor before the
            // subtitle controller is created.
            if(aiSubtitleController != null){
                aiSubtitleController.onAigcStatus(status);
            }

            // When the AI stops speaking, a closing AI entry with status "3" and empty text is
            // published; the subtitle controller has already been told to stop just above.
            if (status == AigcStatus.STATE_AUDIO_SPEAKING_STOP) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("queId", "");
                    jsonObject.put("status", "3");
                    jsonObject.put("role", "ai");
                    jsonObject.put("text", "");
                } catch (JSONException e) {
                    PreviewClassLog.logE(TAG,"onAigcStatus error " + e);
                }
                seatViewModel.setAigcTextEvent.setValue(jsonObject);
            }else if (status == AigcStatus.STATE_ERROR_PULL_STREAM_TIMEOUT) {
                // A pull-stream timeout is handled by starting a fresh AIGC task, which replaces
                // rtcTaskId.
                PreviewClassLog.logE(TAG,"onAigcStatus error AIGC状态超时，重新startAigc");
                startAigc();
            }
        }

        @Override
        public void onAigcText(String uid, AigcTextStatus status, String text) {
            super.onAigcText(uid, status, text);

            // Robot speech never goes through this path; its words arrive timed via
            // onAigcTTSMessage and the subtitle controller.
            if(isRobot(uid)){
                PreviewClassLog.logD(TAG, "onAigcText 不处理机器人的语音转义，交给onAigcTTSMessage处理！！！");
                return;
            }

            JSONObject messageInfo = new JSONObject();
            try {
                messageInfo.put("queId", "");
                String targetStatus = "";
                // Maps BEGIN to "1", MIDDLE to "2" and END to "3"; any other status is sent as an
                // empty string.
                if (status == AigcTextStatus.TEXT_STATUS_BEGIN) {
                    targetStatus = "1";
                } else if (status == AigcTextStatus.TEXT_STATUS_MIDDLE) {
                    targetStatus = "2";
                } else if (status == AigcTextStatus.TEXT_STATUS_END) {
                    targetStatus = "3";
                }
                messageInfo.put("status", targetStatus);
                boolean isRobot = isRobot(uid);
                messageInfo.put("role", isRobot ? "ai" : "user");
                messageInfo.put("text", text);
                if(isRobot && TextUtils.equals(targetStatus, "3")){
                    messageInfo.put("status", "2");
                }
            } catch (JSONException e) {
                PreviewClassLog.logE(TAG,"onAigcText error " + e);
            }
            // A JSON error is only logged, and whatever fields were already put are still
            // published.
            seatViewModel.setAigcTextEvent.setValue(messageInfo);
        }

        @Override
        public void onAigcTTSMessage(String uid, String data) {
            super.onAigcTTSMessage(uid, data);

            // Only the robot's TTS timings are forwarded; TTS messages from other uids are
            // ignored.
            if(!isRobot(uid)){
                return;
            }

            if(aiSubtitleController != null){
                aiSubtitleController.onAigcTts(data);
            }
        }

    };

    public PreviewSeatModelRoom(PreviewClassSeatVM seatViewModel) {
        this.seatViewModel = seatViewModel;
        // Registers on the process-wide manager singleton, so clear() must be called to detach
        // this instance.
        initGroupLiveManager();
        aiSubtitleController = new PreviewSubtitleController(seatViewModel);
    }

    private void initGroupLiveManager() {
        GroupLiveManager.getInstance().liveManager().registLiveRoomStatusListener(mLiveRoomStatusListener);
        GroupLiveManager.getInstance().liveManager().puller().registPullStreamStatusListener(mPullStreamStatusListener);
        GroupLiveManager.getInstance().liveManager().publisher().registPublishStreamStatusListener(mPublishStreamStatusListener);
    }

    /**
     * Used only to prefix log lines; it returns an empty string when no user info is set.
     */
    private String getMyId(){
        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        if(userInfo == null){
            return "";
        }
        return userInfo.stuId + "";
    }

    private void joinRoom() {
        // A roomId of 0 means there is no room to join.
        if (seatRoomInfo.roomId == 0) {
            PreviewClassLog.logI(TAG, getMyId()+", joinRoom  seatRoomInfo.roomId == 0 return");
            return;
        }
        // The live manager's own state guards against joining twice, for example when
        // startJoinRoom is called again.
        if(GroupLiveManager.getInstance().liveManager().isEnterRoom()){
            PreviewClassLog.logI(TAG, getMyId()+", joinRoom  已经进入房间无需重复进 return");
            return;
        }
        // User and teacher info are dereferenced without checks, so both must be set before
        // joining; the numeric ids are turned into strings, and institutionId fills two arguments.
        String userName = AppGlobal.getInstance().getUserInfo().userName;
        String stuId = AppGlobal.getInstance().getUserInfo().stuId + "";
        String lecturerId = AppGlobal.getInstance().getmTeacherInfo().lecturerId;
        GroupLiveManager.getInstance().liveManager().joinGroup(stuId, userName, seatRoomInfo.roomId + "", seatRoomInfo.institutionId, seatRoomInfo.institutionId, lecturerId, seatRoomInfo.rtcConfig, permissionsRequester);
        PreviewClassLog.logI(TAG,stuId + ", joinRoom seatRoomInfo = [ " + seatRoomInfo+" ]");
    }

    /**
     * 进房后主动推流
     */
    private void checkStream(){
        if(seatViewModel == null){
            PreviewClassLog.logE(TAG,"seatViewModel 为空");
            return;
        }
        seatViewModel.pushVideoStream(false);
    }

    private void updateUserRoomState(String stuId, boolean add){
        // Events about the local user's own stream are ignored; only other users change the pull
        // state.
        if(isMy(stuId)){
            return;
        }
        seatViewModel.pullStream(add);
    }



    /**
     * 用户首帧加载完成
     * @param stuId
     */
    private void onUserFirstFrame(String stuId){
        PreviewClassLog.logI(TAG, stuId + ", onUserFirstFrame  ->  onMemberFirstFrame userId = [ " + stuId+" ]");
    }

    /**
     * 用户后台和前台切换
     * @param stuId
     * @param videoDevicesStatus
     */
    private void dealUserBackground(String stuId, String videoDevicesStatus){
        PreviewClassLog.logI(TAG, stuId + ", dealUserBackground  ->  dealUserBackground userId = [ " + stuId+" ]"+ "videoDevicesStatus=="+videoDevicesStatus);
    }


    private boolean isMy(String userId) {
        // Compares as strings, so the stuId is turned into text before matching the SDK's user id.
        return TextUtils.equals(userId, AppGlobal.getInstance().getUserInfo().stuId + "");
    }

    private boolean isRobot(String userId) {
        // Without RTC or room info, no uid counts as the robot, so all AIGC text is treated as
        // user text.
        if(AppGlobal.getInstance().getRtcInfo() == null || AppGlobal.getInstance().getRtcInfo().getRoomInfo() == null){
            return false;
        }
        return TextUtils.equals(userId, AppGlobal.getInstance().getRtcInfo().getRoomInfo().getRobotId());
    }

    public void clear() {
        // Listeners are removed first so that later manager events no longer reach this object or
        // its view model. After that, subtitles and AIGC are stopped and the room is left.
        GroupLiveManager.getInstance().liveManager().removeLiveRoomStatusListener(mLiveRoomStatusListener);
        GroupLiveManager.getInstance().liveManager().puller().removePullStreamStatusListener(mPullStreamStatusListener);
        GroupLiveManager.getInstance().liveManager().publisher().removePublishStreamStatusListener(mPublishStreamStatusListener);
        stopSubtitleController();
        stopAigc();
        GroupLiveManager.getInstance().liveManager().leaveRoom(null);
    }

    public void startJoinRoom() {

        // Without global RTC info there is nothing to build room info from, so no join is
        // attempted.
        if(AppGlobal.getInstance().getRtcInfo() == null){
            PreviewClassLog.logI("SeatModelRoom", getMyId()+", startJoinRoom rtcInfo 为null return");
            return;
        }

        PreviewClassLog.logI("SeatModelRoom", getMyId() + " , startJoinRoom");

        // Rebuilt on every call, so a later call uses the current global RTC info.
        seatRoomInfo = new PreviewSeatRoomInfo(AppGlobal.getInstance().getRtcInfo());

        joinRoom();
    }

    public void startAigc() {
        // 构建 extenParams
        String extenParams = "";
        // Global RTC info, and below it the room info, are dereferenced directly, so both must be
        // set before this runs from a room callback or timeout.
        RtcInfo.TtsConfig ttsConfig = AppGlobal.getInstance().getRtcInfo().getTtsConfig();
        if(ttsConfig != null){
            extenParams = GsonUtils.toJsonWithSerializeNulls(ttsConfig);
            try {
                JSONObject object = new JSONObject();
                object.put("tts",new JSONObject(extenParams));
                extenParams = object.toString();
            } catch (JSONException e) {
                // If wrapping fails, extenParams keeps the unwrapped serialized config, because
                // the reassignment below put never ran.
                PreviewClassLog.logE(TAG,"startAigc JSONException == "+e);
            }
        }
        PreviewClassLog.logI(TAG,"startAigc extenParams == "+extenParams);

        // Always a voice-chat task carrying the built extension params; the robot id below tells
        // the SDK which participant is the AI.
        AigcConfig aigcConfig = new AigcConfig(AigcTaskType.VOICE_CHAT, "", extenParams);

        aigcConfig.mRobotId = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getRobotId();

        rtcTaskId = GroupLiveManager.getInstance().liveManager().publisher().startAigc(aigcConfig);
        PreviewClassLog.logI(TAG,"startAigc status = "+ rtcTaskId);
    }

    /**
     * Wraps the caller's object in an envelope of the form
     * {"header":{...},"payload":{"conversationId","taskId","command":"startSpeech","param":object}}
     * and sends it through the publisher with msgType passed through unchanged.
     */
    public void sendAigcMessage(JSONObject object, int msgType) {
        PreviewClassLog.logD(TAG, "sendAigcMessage object = " + object);
        // A raw Map of the network layer's original request headers; several envelope header
        // fields are copied from it by key.
        Map headerMap = AnyNetWorkManager.getInstance().getOriginalHeader();
        PreviewClassLog.logD(TAG, "sendAigcMessage header = " + headerMap);

        JSONObject resultJsonObject = new JSONObject();
        try {
            JSONObject header = new JSONObject();
            // Course, live, user and task info are read from globals without null checks, so all
            // must be set before sending.
            header.put("stdCourseId", AppGlobal.getInstance().getCourseInfo().stdCourseId);
            // A key missing from headerMap gives null, and org.json's put with a null value leaves
            // that key out of the header.
            header.put("curriculumId", headerMap.get("curriculumId"));
            header.put("curriculumNo", headerMap.get("curriculumNo"));
            header.put("stdClassId", headerMap.get("stdClassId"));
            header.put("stdGrade", AppGlobal.getInstance().getCourseInfo().stdGrade + "");
            header.put("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
            header.put("lecturerId", headerMap.get("lecturerId"));
            header.put("stuId", AppGlobal.getInstance().getUserInfo().stuId);
            header.put("terminal", "android");
            header.put("version", AppInfoUtil.getVersionName(OnlineApplication.APPLICATION));
            header.put("taskId", AppGlobal.getInstance().getCourseTask().taskId+ "");

            resultJsonObject.put("header", header);

            JSONObject payload = new JSONObject();
            payload.put("conversationId",AppGlobal.getInstance().getRtcInfo().getConversationId());
            // Uses the id from the most recent startAigc, so messages always target the latest
            // task.
            payload.put("taskId",rtcTaskId);
            payload.put("command","startSpeech");
            payload.put("param",object);

            resultJsonObject.put("payload", payload);
        } catch (JSONException e) {
            PreviewClassLog.logE(TAG,"sendAigcMessage error " + e);
        }

        AigcMessageInfo messageInfo = new AigcMessageInfo(resultJsonObject.toString(), "", msgType);
        // The SDK return code is only logged; callers get no indication of failure.
        int ret = GroupLiveManager.getInstance().liveManager().publisher().sendAigcMessage(messageInfo);
        PreviewClassLog.logD(TAG, "sendAigcMessage status = " + ret  + " , messageInfo = " + messageInfo);
    }

    public void stopAigc() {
        GroupLiveManager.getInstance().liveManager().publisher().stopAigc();
        PreviewClassLog.logI(TAG,"stopAigc !!!!!!");
    }


    /**
     * Safe to call at any time: it does nothing when the controller is absent, and the
     * controller's own stop clears its queue.
     */
    public void stopSubtitleController(){
        if(aiSubtitleController != null){
            aiSubtitleController.stopSpeaking();
        }
    }
}
