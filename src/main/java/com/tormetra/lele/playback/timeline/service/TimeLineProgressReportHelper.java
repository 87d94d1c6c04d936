package com.tormetra.lele.playback.timeline.service;

import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Throttles playback-position updates and sends a learning_progress event with the offset and
 * speed to the Aliyun log manager whenever the position is at least 10 seconds from the last
 * reported one.
 */
public class TimeLineProgressReportHelper {
    private static final String TAG = "TimeLineProgressReport";
    /**
     * Starts at 0, so the first report happens once playback reaches 10000 ms.
     */
    private long lastPositionMs = 0;

    private DecimalFormat decimalFormat = new DecimalFormat("0.######");

    public void onPlayPosition(long posMs, float speed) {
        // Uses the absolute difference, so backward seeks also trigger a report: from 20000 to
        // 9000 the gap is 11000, which is reported.
        if(Math.abs(posMs - lastPositionMs) >= 10000){
            lastPositionMs = posMs;
            reportDataInfo(posMs, speed);
        }
    }


    private void reportDataInfo(long offset, float speed) {
        JSONObject event_info = new JSONObject();
        String val = "" + speed;
        if (decimalFormat != null) {
            // Keeps at most six fraction digits, so 1.5f becomes "1.5" and 1.25f becomes "1.25".
            val = decimalFormat.format(speed); // 防止科学计数法:1E-8
        }
        try {
            JSONObject prop = new JSONObject();
            prop.put("curr_offset", offset);
            prop.put("curr_speed", val);

            event_info.put("event_name", "learning_progress");
            event_info.put("event_content", prop);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent even if a put failed, in which case it carries only the fields that
        // were added.
        LeleAliyunLogManager.getInstance().commonLog("time_task", event_info);
        LogUtil.d(TAG, "reportDataInfo:" + event_info.toString());
    }


}
