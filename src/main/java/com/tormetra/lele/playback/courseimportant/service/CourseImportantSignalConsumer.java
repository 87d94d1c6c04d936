/*
 * Passes answer-result signals to the course-highlights service. It subscribes to the type of
 * every InteractEventType constant on channels "1" and "2". For each message whose module is
 * ANSWER and whose body carries a non-empty actId, it asks the service to refresh that
 * interaction.
 */
package com.tormetra.lele.playback.courseimportant.service;

import android.text.TextUtils;

import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.tormetra.lele.playback.courseimportant.CourseImportantLog;
import com.tormetra.lele.playback.courseimportant.util.InteractResultUtil;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

public class CourseImportantSignalConsumer extends AbsSignalMessageConsumer {

    private static final String TAG = "CourseImportant_SignalConsumer";
    private CourseImportantServiceImpl service;

    public CourseImportantSignalConsumer(CourseImportantServiceImpl service) {
        this.service = service;
    }

    /**
     * optString returns an empty string for a missing key, so the isEmpty check covers a missing
     * body, a missing actId and a blank one. Because actId is checked before module, a message of
     * any module without an actId still writes the log line.
     */
    @Override
    public void consumeMessage(JSONObject jsonObject, String signalType, String channelType) {
        CourseImportantLog.logD(TAG, "consumeMessage:signalType" + signalType + " jsonObject:" + jsonObject);
        String actId = null;
        JSONObject bodyObj = jsonObject.optJSONObject("body");
        if (bodyObj != null) {
            actId = bodyObj.optString("actId");
        }
        if (TextUtils.isEmpty(actId)) {
            CourseImportantLog.serverLog(TAG, "consumeMessage:actId == null");
            return;
        }

        String module = jsonObject.optString("module");
        if (!TextUtils.equals(module, InteractResultUtil.ANSWER)) {
            return;
        }


        if (service != null) {
            service.updateInteractResult(actId);
        }
    }

    @Override
    public String[] configConsumedSignalType() {
        InteractEventType[] values = InteractEventType.values();
        String[] signalArrays = new String[values.length];
        // One entry per enum constant, in declaration order.
        for (int i = 0; i < values.length; i++) {
            signalArrays[i] = values[i].getType();
        }
        return signalArrays;
    }

    @Override
    public String[] configSignalChannels() {
        return new String[]{
                "1",
                "2"
        };
    }
}
