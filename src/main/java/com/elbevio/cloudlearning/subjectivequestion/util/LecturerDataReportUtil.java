package com.elbevio.cloudlearning.subjectivequestion.util;

import com.elbevio.cloudlearning.bcmpt.utils.TrackUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 小讲师埋点: the little lecturer's page views and clicks, sent through TrackUtil as classlearn's DataReportUtil sends
 * its events (kind, event id, properties). Event ids and keys chosen: the tree gives them nowhere.
 */
public class LecturerDataReportUtil {

    private static void track(String kind, String eventId, String classId, String curriculumId, String key, Object value) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("cla_id", classId);
        properties.put("cuc_id", curriculumId);
        if (key != null) {
            properties.put(key, value);
        }
        TrackUtil.track(kind, eventId, properties);
    }

    /** a page shown (1 capture, 2 play, 6 share) */
    public static void LecturerPageView(int page, String classId, String curriculumId) {
        track("view", "lecturer_page_view", classId, curriculumId, "page", page);
    }

    /** the record button (0 start, 1 stop) */
    public static void LecturerRecordClick(int state, String classId, String curriculumId) {
        track("click", "lecturer_record_click", classId, curriculumId, "state", state);
    }

    /** the camera switched (0 from the front one, 1 from the back one) */
    public static void LecturerCameraSwitchClick(int camera, String classId, String curriculumId) {
        track("click", "lecturer_camera_switch_click", classId, curriculumId, "camera", camera);
    }

    public static void LecturerReRecordClick(String classId, String curriculumId) {
        track("click", "lecturer_rerecord_click", classId, curriculumId, null, null);
    }

    public static void LecturerSubmitClick(String classId, String curriculumId) {
        track("click", "lecturer_submit_click", classId, curriculumId, null, null);
    }

    /** a share channel chosen (0, 1, 2 in the share board's order) */
    public static void LecturerShareChannelSelect(int channel, String classId, String curriculumId) {
        track("click", "lecturer_share_channel_click", classId, curriculumId, "channel", channel);
    }

    public static void LecturerShareCancel(String classId, String curriculumId) {
        track("click", "lecturer_share_cancel_click", classId, curriculumId, null, null);
    }

    /** the share's result (0 shared, 1 not) */
    public static void LecturerShareResult(int result, String classId, String curriculumId) {
        track("view", "lecturer_share_result", classId, curriculumId, "result", result);
    }
}
