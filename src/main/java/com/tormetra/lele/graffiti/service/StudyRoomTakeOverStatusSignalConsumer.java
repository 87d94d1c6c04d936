package com.tormetra.lele.graffiti.service;

import com.tormetra.lele.graffiti.log.WhiteBoardLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles "takeover" signals in the study room: reads status and lecturerId from the body, and
 * passes the status to GraffitiServiceImpl.handleStudyRoomTakeStatusChanged only when lecturerId
 * matches the current teacher's, which switches between live and playback graffiti.
 */
class StudyRoomTakeOverStatusSignalConsumer extends AbsSignalMessageConsumer {

    private GraffitiServiceImpl service;

    private static final String TAG = "StudyRoomStreamConsumer";

    public StudyRoomTakeOverStatusSignalConsumer(GraffitiServiceImpl service) {
        this.service = service;
    }

    @Override
    public void consumeMessage(JSONObject data, String channelName, String action) {
        JSONObject body = data.optJSONObject("body");
        if (body == null) {
            return;
        }
        boolean status = false;
        String lecturerId = null;
        try {
            // getBoolean throws before lecturerId is read, so a missing or non-boolean status
            // leaves lecturerId null and the signal is dropped below; a missing lecturerId on its
            // own also ends in a drop.
            status = body.getBoolean("status");
            lecturerId = body.getString("lecturerId");
        } catch (JSONException e) {
            WhiteBoardLog.serverLogE(TAG, "[接管状态异常] e= " + e);
        }
        WhiteBoardLog.serverLog(TAG, "[接管状态变化] lecturerId= " + lecturerId + " , status= " + status);
        if (!AppGlobal.getInstance().getmTeacherInfo().lecturerId.equals(lecturerId)) {
            return;
        }
        if (service != null) {
            // 课堂接管与涂鸦的联动
            service.handleStudyRoomTakeStatusChanged(status);
        }
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{"takeover"};
    }
}
