package com.tormetra.lele.graffiti.service;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles "whiteBoardAuthorized" signals: finds this student's entry in body.students by stuId and
 * passes its status string to GraffitiGrantServiceImpl.handlePomeloMessage; a signal with no body,
 * or with no entry for this student, is dropped.
 */
class GraffitiGrantSignalConsumer extends AbsSignalMessageConsumer {

    private GraffitiGrantServiceImpl service;

    private static final String TAG = "GraffitiGrantSignalConsumer";

    public GraffitiGrantSignalConsumer(GraffitiGrantServiceImpl service) {
        this.service = service;
    }

    @Override
    public void consumeMessage(JSONObject data, String channelName, String action) {
        JSONObject body = data.optJSONObject("body");
        if (body == null) {
            return;
        }
        JSONArray students = body.optJSONArray("students");
        String status = null;
        if (students != null) {
            int stuId = AppGlobal.getInstance().getUserInfo().stuId;
            JSONObject student;
            for (int i = 0; i < students.length(); i++) {
                student = students.optJSONObject(i);
                // optInt reads a missing stuId as 0, so such an entry matches only a user whose
                // stuId is 0.
                int id = student.optInt("stuId");
                status = student.optString("status");
                if (stuId == id) {
                    if (service != null) {
                        service.handlePomeloMessage(status);
                    }
                    // Only the first matching entry counts; later entries with the same id are not
                    // read.
                    return;
                }
            }
        }
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{"whiteBoardAuthorized"};
    }
}
