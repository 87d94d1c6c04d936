/*
 * Connects an AI seat view model to the group live room. The constructor registers room,
 * pull-stream and publish-stream listeners on the shared GroupLiveManager. startJoinRoom builds
 * room info from the global RTC info and joins, and each successful entry or stream-line switch
 * pushes local video and starts an AIGC voice-chat task. SDK callbacks become JSON events on the
 * view model's fields, while robot TTS word timings go to an AiSubtitleController for timed
 * display. sendAigcMessage wraps parameters in a header/payload envelope that reuses the task id
 * from startAigc, and clear removes the listeners, stops subtitles and AIGC, then leaves the room.
 */
package com.tormetra.lele.ai.expression.seats.vm;

import android.text.TextUtils;

import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.ai.expression.seats.model.AISeatRoomInfo;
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
import com.cytato.livecore.model.WcrUser;
import com.cytato.livesdk.entity.AigcConfig;
import com.cytato.livesdk.entity.AigcMessageInfo;
import com.cytato.livesdk.entity.AigcStatus;
import com.cytato.livesdk.entity.AigcTaskType;
import com.cytato.livesdk.entity.AigcTextStatus;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AISeatModelRoom {

    private final String TAG = "AISeatModelRoom";

    private AIExpressSeatVM seatViewModel;
    private AISeatRoomInfo seatRoomInfo;
    /**
     * Task id returned by the publisher's startAigc and copied into every sendAigcMessage payload;
     * it is null until startAigc has run, and each new start overwrites it.
     */
    private String rtcTaskId;

    /**
     * Receives every AIGC speaking-state change and the robot's TTS messages from the publish
     * listener.
     */
    private AiSubtitleController aiSubtitleController;

    private final static int VOLUME_BORDER = 10;

    /**
     * Listeners are registered before aiSubtitleController is assigned, which is why the publish
     * callbacks null-check it.
     */
    public AISeatModelRoom(AIExpressSeatVM seatViewModel) {
        this.seatViewModel = seatViewModel;
        initGroupLiveManager();
        aiSubtitleController = new AiSubtitleController(seatViewModel);
    }

    /**
     * Each of these three registrations is undone in clear, which removes the same listener
     * instances.
     */
    private void initGroupLiveManager() {
        AiExpressionLog.logD(TAG,"AISeatModelRoom ... initGroupLiveManager...");
        GroupLiveManager.getInstance().liveManager().registLiveRoomStatusListener(mLiveRoomStatusListener);
        GroupLiveManager.getInstance().liveManager().puller().registPullStreamStatusListener(mPullStreamStatusListener);
        GroupLiveManager.getInstance().liveManager().publisher().registPublishStreamStatusListener(mPublishStreamStatusListener);
    }

    /**
     * Used only for log prefixes: yields an empty string when no user is logged in, so logging
     * does not depend on user info being present.
     */
    private String getMyId() {
        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        if (userInfo == null) {
            return "";
        }
        return "" + userInfo.stuId;
    }

    /**
     * Requires seatRoomInfo, set by startJoinRoom. A room id of 0 aborts, and an existing room
     * entry makes a repeated join a no-op; otherwise joinGroup gets the student id, name, room id
     * as text, the institution id passed twice, the lecturer id, the RTC config and the permission
     * callbacks.
     */
    private void joinRoom() {
        if (0 == seatRoomInfo.roomId) {
            AiExpressionLog.logI(TAG, getMyId() + ", joinRoom  seatRoomInfo.roomId == 0 return");
            return;
        }
        if (GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            AiExpressionLog.logI(TAG, getMyId() + ", joinRoom  已经进入房间无需重复进 return");
            return;
        }
        // Unlike getMyId, these reads expect user and teacher info to be present.
        String myName = AppGlobal.getInstance().getUserInfo().userName;
        String mStudentUid = AppGlobal.getInstance().getUserInfo().stuId + "";
        String lecturerId = AppGlobal.getInstance().getmTeacherInfo().lecturerId;

        GroupLiveManager.getInstance().liveManager().joinGroup(mStudentUid, myName,
                seatRoomInfo.roomId + "", seatRoomInfo.institutionId, seatRoomInfo.institutionId,
                lecturerId, seatRoomInfo.rtcConfig, permissionsRequester);
        AiExpressionLog.logI(TAG, mStudentUid +
                ", joinRoom seatRoomInfo = [ " + seatRoomInfo + " ]");
    }

    /**
     * Called on each room entry and after each stream-line switch, so publishing is requested
     * again on the new line.
     */
    private void checkStream() {
        if (null == seatViewModel) {
            AiExpressionLog.logE(TAG,"seatViewModel 为空");
            return;
        }
        seatViewModel.pushVideoStream();
    }

    /**
     * Stream events for the local user are ignored; for anyone else, pullStream is told whether
     * the user's stream joined (true) or left (false).
     */
    private void updateUserRoomState(String id, boolean isIn) {
        if (isMy(id)) return;
        seatViewModel.pullStream(isIn);
    }

    /**
     * Compares with the logged-in student id converted to text, the same form the stream callbacks
     * deliver ids in.
     */
    private boolean isMy(String stuId) {
        return TextUtils.equals(stuId, AppGlobal.getInstance().getUserInfo().stuId + "");
    }

    /**
     * Without RTC room info no id counts as the robot, so AIGC text is then all labelled as user
     * speech and every TTS message is dropped.
     */
    private boolean isRobot(String stuId){
        if (null == AppGlobal.getInstance().getRtcInfo() || null == AppGlobal.getInstance().getRtcInfo().getRoomInfo()) {
            return false;
        }
        return TextUtils.equals(stuId, AppGlobal.getInstance().getRtcInfo().getRoomInfo().getRobotId());
    }

    /**
     * Only logs; the first rendered frame has no other effect here.
     */
    private void onUserFirstFrame(String id) {
        AiExpressionLog.logI(TAG, id + ", onUserFirstFrame  ->  onMemberFirstFrame userId = [ " + id + " ]");
    }

    private void dealUserBackground(String id, String event) {
        AiExpressionLog.logI(TAG, id + ", dealUserBackground  ->  dealUserBackground userId = [ " + id + " ]" +
                "videoDevicesStatus==" + event);
    }

    /**
     * A successful entry and a completed stream-line switch both rerun the
     * push-video-then-start-AIGC sequence, while failures are only logged.
     */
    private final IStreamLiveManager.ILiveRoomStatusListener mLiveRoomStatusListener = new IStreamLiveManager.SimpleLiveRoomStatusListener() {
        @Override
        public void enterRoomSuccess() {

            AiExpressionLog.logI(TAG, getMyId()+ ", enterRoomSuccess 进房成功 更改在线状态 [ "
                    +GroupLiveManager.getInstance().liveManager().isEnterRoom() + " ]");
            checkStream();
            // Each entry or switch starts a fresh AIGC task and replaces rtcTaskId with the new
            // id.
            startAigc();
        }

        @Override
        public void onChangeStreamFail(int reason) {
            super.onChangeStreamFail(reason);
            AiExpressionLog.logE(TAG, getMyId() + ", onChangeStreamFail [ " + reason + " ]");
        }

        @Override
        public void enterRoomFail() {
            AiExpressionLog.logE(TAG, getMyId() + ", enterRoomFail 进房失败");
        }

        @Override
        public void onChangeStreamCompleted(String oldStreamMode, String newStreamMode) {
            AiExpressionLog.logI(TAG, getMyId() + ", onChangeStreamCompleted ，底层流媒体线路切换成功 from【 " + oldStreamMode + " 】 to 【 " + newStreamMode + " 】");
            checkStream();
            startAigc();
        }

        // Runs before the RTC layer leaves; only code 1 changes state, other codes are just
        // logged.
        @Override
        public void onLeaveRoomBefore(int code) {
            super.onLeaveRoomBefore(code);
            AiExpressionLog.logI(TAG, getMyId() + ", beforeLeave rtc退出房间回调 code = " + code);
            //踢出房间
            if (code == 1) {
                seatViewModel.showKickDialog.setValue(true);
            }
        }
    };

    /**
     * Stream joins and leaves drive pulling, and media side info carries the dialogue answer.
     */
    private final IPullStreamHelper.IPullStreamStatusListener mPullStreamStatusListener = new IPullStreamHelper.SimplePullStreamStatusListener() {
        @Override
        public void onPlayUserAdd(String userId) {
            AiExpressionLog.logI(TAG, userId + ", 用户流加入  onPlayUserAdd onMemberIn userId = " + userId);
            updateUserRoomState(userId, true);
        }

        @Override
        public void onPlayUserRemove(String userId) {
            AiExpressionLog.logI(TAG, userId + ", 用户流离开  onPlayUserRemove onMemberOut userId = " + userId);
            updateUserRoomState(userId, false);
        }

        @Override
        public void onUserBackground(String userId, String videoDevicesStatus) {
            super.onUserBackground(userId, videoDevicesStatus);
            dealUserBackground(userId, videoDevicesStatus);
        }

        @Override
        public void onPlayRenderFirstFrame(String userId) {
            onUserFirstFrame(userId);
        }

        @Override
        public void onRecvMediaSideInfo(WcrUser user, String content) {
            super.onRecvMediaSideInfo(user, content);
            AiExpressionLog.logI(TAG,"onRecvMediaSideInfo user = " + user
                    + " , content = " + content);
            // Empty or null side info posts nothing.
            if(TextUtils.isEmpty(content)){
                return;
            }
            // Side info is nested JSON text: content has a string field custom, itself JSON with a
            // string field param, which is parsed and posted. For example
            // {"custom":"{\"param\":\"{\\\"a\\\":1}\"}"} posts {"a":1}. If any level is missing or
            // invalid, paramJson stays null and null is still posted.
            JSONObject paramJson = null;
            try {
                JSONObject contentJson = new JSONObject(content);
                String customText = contentJson.getString("custom");
                JSONObject customJson = new JSONObject(customText);
                String paramText = customJson.getString("param");
                paramJson = new JSONObject(paramText);
            } catch (JSONException e) {
                AiExpressionLog.logE(TAG,"onRecvMediaSideInfo error " + e);
            }

            seatViewModel.setDialogueAnswerEvent.setValue(paramJson);
        }
    };

    /**
     * Bridges AIGC status, transcription and TTS callbacks to the subtitle controller and the view
     * model's text event.
     */
    private final IPublishStreamHelper.IPublishStreamStatusListener mPublishStreamStatusListener = new IPublishStreamHelper.SimplePublishStreamStatusListener() {

        @Override
        public void onAudioVolumeChange(int volume) {

            AiExpressionLog.logD(TAG, "mPublishStreamStatusListener  volume = " + volume);
        }

        @Override
        public void onAigcStatus(AigcStatus status, String errorStr) {
            super.onAigcStatus(status, errorStr);

            // The subtitle controller sees every status first, so it starts or stops its word
            // playback before any end event is posted below.
            if (aiSubtitleController != null) {
                aiSubtitleController.onAigcStatus(status);
            }

            // When the robot's audio stops, an end message (status 3, role ai, empty text) is
            // posted, closing the AI line that the subtitle controller had been streaming with
            // status 2.
            if (status == AigcStatus.STATE_AUDIO_SPEAKING_STOP) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("queId", "");
                    jsonObject.put("status", "3");
                    jsonObject.put("role", "ai");
                    jsonObject.put("text","");
                } catch (JSONException e) {
                    AiExpressionLog.logE(TAG,"onAigcStatus error " + e);
                }
                seatViewModel.setAigcTextEvent.setValue(jsonObject);
            }
        }

        @Override
        public void onAigcText(String uid, AigcTextStatus status, String text) {
            super.onAigcText(uid, status, text);

            // Robot speech is skipped here because its words arrive with timings through
            // onAigcTTSMessage; only the user's own transcription continues.
            if (isRobot(uid)) {
                AiExpressionLog.logD(TAG,"onAigcText 不处理机器人的语音转义，交给onAigcTTSMessage处理！！！");
                return;
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("queId", "");
                // BEGIN, MIDDLE and END map to "1", "2" and "3"; any other status leaves the
                // status as an empty string.
                String statusStr = "";
                if (status == AigcTextStatus.TEXT_STATUS_BEGIN) {
                    statusStr = "1";
                } else if (status == AigcTextStatus.TEXT_STATUS_MIDDLE) {
                    statusStr = "2";
                } else if (status == AigcTextStatus.TEXT_STATUS_END) {
                    statusStr = "3";
                }
                jsonObject.put("status", statusStr);
                boolean isRobot = isRobot(uid);
                jsonObject.put("role", isRobot ? "ai" : "user");
                jsonObject.put("text",text);

                if (isRobot && TextUtils.equals("3", statusStr)) {
                    jsonObject.put("status", "2");
                }
            } catch (JSONException e) {
                AiExpressionLog.logE(TAG,"onAigcText error " + e);
            }
            seatViewModel.setAigcTextEvent.setValue(jsonObject);
        }

        @Override
        public void onAigcTTSMessage(String uid, String ttsMessage) {
            super.onAigcTTSMessage(uid, ttsMessage);

            // Only the robot's TTS messages, which carry per-word timings, feed the subtitle
            // controller.
            if (!isRobot(uid)) return;
            if (aiSubtitleController != null) {
                aiSubtitleController.onAigcTts(ttsMessage);
            }

        }

    };

    /**
     * Answers joinGroup's permission queries from the view model's current camera, microphone and
     * storage permission state.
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

    /**
     * Listeners are removed first, so callbacks fired while stopping and leaving are no longer
     * delivered to this object; subtitles then stop before the AIGC task, and the room is left
     * with no callback.
     */
    public void clear() {
        GroupLiveManager.getInstance().liveManager().removeLiveRoomStatusListener(mLiveRoomStatusListener);
        GroupLiveManager.getInstance().liveManager().puller().removePullStreamStatusListener(mPullStreamStatusListener);
        GroupLiveManager.getInstance().liveManager().publisher().removePublishStreamStatusListener(mPublishStreamStatusListener);

        stopSubtitleController();
        stopAigc();

        GroupLiveManager.getInstance().liveManager().leaveRoom(null);
    }

    /**
     * Does nothing without global RTC info; otherwise snapshots it into a new AISeatRoomInfo,
     * replacing any earlier one, and tries to join.
     */
    public void startJoinRoom() {
        if (AppGlobal.getInstance().getRtcInfo() == null) {
            AiExpressionLog.logI("SeatModelRoom", getMyId() + ", startJoinRoom rtcInfo 为null return");
            return;
        }

        AiExpressionLog.logI("SeatModelRoom", getMyId() + " , startJoinRoom");
        seatRoomInfo = new AISeatRoomInfo(AppGlobal.getInstance().getRtcInfo());
        joinRoom();
    }

    /**
     * Gson serializes the TTS config with nulls kept, and the result is nested under a tts key: a
     * config serialized as {"a":1} gives {"tts":{"a":1}}. With no TTS config the params are an
     * empty string. RTC info and its room info must exist, as the robot id below is read without
     * checks.
     */
    public void startAigc(){

        String extenParams = "";
        RtcInfo.TtsConfig ttsConfig = AppGlobal.getInstance().getRtcInfo().getTtsConfig();
        if (ttsConfig != null) {
            try {
                extenParams = GsonUtils.toJsonWithSerializeNulls(ttsConfig);
                JSONObject obj = new JSONObject();
                obj.put("tts", new JSONObject(extenParams));
                extenParams = obj.toString();
            } catch(JSONException e){
                AiExpressionLog.logE(TAG,"startAigc JSONException == " + e);
            }
        }

        AiExpressionLog.logI(TAG,"startAigc extenParams == "+ extenParams);
        AigcConfig aigcConfig = new AigcConfig(AigcTaskType.VOICE_CHAT,
                "", extenParams);
        aigcConfig.mRobotId = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getRobotId();
        // The returned task id is kept so later sendAigcMessage payloads refer to this task.
        rtcTaskId = GroupLiveManager.getInstance().liveManager()
                .publisher().startAigc(aigcConfig);
        AiExpressionLog.logI(TAG,"startAigc status = " + rtcTaskId);
    }

    /**
     * Builds {header, payload}: the header mixes course, live and user fields from AppGlobal with
     * curriculum, class and lecturer values from the network layer's original header map; the
     * payload has command startSpeech, the conversation id, rtcTaskId and the caller's object as
     * param. messageType is passed through unchanged.
     */
    public void sendAigcMessage(JSONObject jsonObject, int messageType){

        AiExpressionLog.logD(TAG,"sendAigcMessage object = " + jsonObject);
        Map header = AnyNetWorkManager.getInstance().getOriginalHeader();
        AiExpressionLog.logD(TAG,"sendAigcMessage header = " + header);
        JSONObject allObject = new JSONObject();
        try {
            JSONObject headerObject = new JSONObject();
            headerObject.put("stdCourseId", AppGlobal.getInstance().getCourseInfo() .stdCourseId);
            // Header map values are put as-is; a missing key gives null, and org.json's put drops
            // the key for a null value.
            headerObject.put("curriculumId", header.get("curriculumId"));
            headerObject.put("curriculumNo", header.get("curriculumNo"));
            headerObject.put("stdClassId", header.get("stdClassId"));
            headerObject.put("stdGrade", AppGlobal.getInstance().getCourseInfo().stdGrade + "");
            headerObject.put("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
            headerObject.put("lecturerId", header.get("lecturerId"));
            headerObject.put("stuId", AppGlobal.getInstance().getUserInfo().stuId);
            headerObject.put("terminal", "android");

            String versionName = AppInfoUtil.getVersionName(OnlineApplication.APPLICATION);
            headerObject.put("version", versionName);
            headerObject.put("taskId", AppGlobal.getInstance().getCourseTask().taskId + "");
            allObject.put("header", headerObject);

            JSONObject payloadObject = new JSONObject();
            payloadObject.put("conversationId", AppGlobal.getInstance().getRtcInfo().getConversationId());
            payloadObject.put("taskId", rtcTaskId);
            payloadObject.put("command", "startSpeech");
            payloadObject.put("param",jsonObject);
            allObject.put("payload", payloadObject);

        } catch (JSONException e) {
            // On a JSON error the partly built envelope is still sent below.
            AiExpressionLog.logE(TAG,"sendAigcMessage error " + e);
        }

        AigcMessageInfo messageInfo = new AigcMessageInfo(allObject.toString(),
                "", messageType);
        // The SDK's int result is only logged.
        int status = GroupLiveManager.getInstance().liveManager()
                .publisher().sendAigcMessage(messageInfo);
        AiExpressionLog.logD(TAG,"sendAigcMessage status = " + status
                + " , messageInfo = " + messageInfo);
    }

    /**
     * Stops the publisher's AIGC task; rtcTaskId is left as it was.
     */
    public void stopAigc(){
        GroupLiveManager.getInstance().liveManager()
                .publisher().stopAigc();
        AiExpressionLog.logI(TAG,"stopAigc !!!!!!");

    }

    /**
     * Also called from clear; the controller clears its queued words and stops its consumer
     * thread.
     */
    public void stopSubtitleController() {
        if(aiSubtitleController != null){
            aiSubtitleController.stopSpeaking();
        }
    }

}
