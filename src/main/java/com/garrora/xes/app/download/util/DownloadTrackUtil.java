/*
 * Builds string maps that describe a FilePoint and an outcome, then hands each map to TrackAgent
 * under one event name per download stage. A shared base map carries the file name, version, diff
 * flag, status and message. The download event adds code, progress, URL and duration on top of it.
 * One eagerly created instance serves all callers.
 */
package com.garrora.xes.app.download.util;

import com.garrora.xes.app.download.model.FilePoint;
import com.garrora.xes.app.trackersdk.TrackAgent;

import java.util.HashMap;
import java.util.Map;

/** Tracking events of the download engine: download end, diff merge and unzip ("0" success, "1" failure). */
public class DownloadTrackUtil {

    private static final DownloadTrackUtil INSTANCE = new DownloadTrackUtil();

    public static DownloadTrackUtil getInstance() {
        return INSTANCE;
    }

    public void resDownSensor(FilePoint point, String status, String code, String progress, String message) {
        Map<String, String> map = base(point, status, message);
        map.put("code", code);
        map.put("progress", progress);
        map.put("url", point.getRealUrl());
        map.put("duration", String.valueOf(point.getDownloadDuration()));
        TrackAgent.getInstance().track("res_download", map);
    }

    public void resDiffMergeSensor(FilePoint point, String status, String message) {
        TrackAgent.getInstance().track("res_diff_merge", base(point, status, message));
    }

    public void resUnZipSensor(FilePoint point, String status, String message) {
        TrackAgent.getInstance().track("res_unzip", base(point, status, message));
    }

    private static Map<String, String> base(FilePoint point, String status, String message) {
        Map<String, String> map = new HashMap<>();
        map.put("file_name", point.getRealFileName());
        map.put("version", point.getVersion());
        // The diff flag is sent as text: "1" for true and "0" for false.
        map.put("is_diff", point.isDiff() ? "1" : "0");
        map.put("status", status);
        // A null message is stored as an empty string, so each event always carries a text value
        // under the message key.
        map.put("message", message == null ? "" : message);
        return map;
    }
}
