/*
 * Reports courseware loading to the classroom log as four events: start, ready, completion with a
 * result code and message, and failure with a fail code, message and readiness flag. Each method
 * returns without logging during an introductory class. Otherwise it nests its fields under
 * event_content beside event_name and passes the object to the Aliyun log manager under the
 * courseware function type. JSON errors are printed and swallowed, so callers never see them.
 */
package com.tormetra.lele.courseware.track;

import com.tormetra.lele.courseware.utils.ClassTypeUtil;
import com.tormetra.lele.courseware.utils.Stringss;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CoursewareFullLinkTrack {

    /**
     * Category passed as the first argument of every classRoomLog call in this class.
     */
    private static final String functionType = "courseware";

    /**
     * Values written to event_name, one for each reporting method below.
     */
    private static final String eventName_cw_start = "courseware_load_start";
    private static final String eventName_cw_ready = "courseware_load_ready";
    private static final String eventName_cw_result = "courseware_load_complete";
    private static final String eventName_cw_fail = "courseware_load_fail";

    public static void trackCoursewareLoadStart(boolean isOnlineMode) {
        if ( ClassTypeUtil.isIntroductoryClass() ) {
            return;
        }
        try {
            JSONObject data1 = new JSONObject();
            data1.put("event_name", eventName_cw_start);
            JSONObject data2 = new JSONObject();
            // load_type is the only field that all four events share; the flag maps to online or
            // offline.
            data2.put("load_type", isOnlineMode ? "online" : "offline");
            data1.put("event_content", data2);
            LeleAliyunLogManager.getInstance().classRoomLog(functionType, data1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackCoursewareLoadReady(
            boolean isOnlineMode,
            long duration
    ) {
        if ( ClassTypeUtil.isIntroductoryClass() ) {
            return;
        }
        try {
            JSONObject data1 = new JSONObject();
            data1.put("event_name", eventName_cw_ready);
            JSONObject data2 = new JSONObject();
            data2.put("load_type", isOnlineMode ? "online" : "offline");
            // Concatenating with an empty string stores the duration as text, so 1500 is logged as
            // "1500" rather than as a JSON number.
            data2.put("duration", "" + duration);

            data1.put("event_content", data2);
            LeleAliyunLogManager.getInstance().classRoomLog(functionType, data1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackCoursewareLoadResult(
            boolean isOnlineMode,
            long duration,
            int result_code,
            String result_msg
    ) {
        if ( ClassTypeUtil.isIntroductoryClass() ) {
            return;
        }
        try {
            JSONObject data1 = new JSONObject();
            data1.put("event_name", eventName_cw_result);
            JSONObject data2 = new JSONObject();
            data2.put("load_type", isOnlineMode ? "online" : "offline");
            data2.put("duration", "" + duration);
            data2.put("result_code", "" + result_code);
            // A null or empty message is logged as "-" instead of being left out or written as
            // null.
            data2.put("result_msg", Stringss.nullWrapper(result_msg));

            data1.put("event_content", data2);
            LeleAliyunLogManager.getInstance().classRoomLog(functionType, data1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackCoursewareLoadFail(
            boolean isOnlineMode,
            long duration,
            int fail_code,
            String fail_msg,
            boolean isMccReady
    ) {
        if ( ClassTypeUtil.isIntroductoryClass() ) {
            return;
        }
        try {
            JSONObject data1 = new JSONObject();
            data1.put("event_name", eventName_cw_fail);
            JSONObject data2 = new JSONObject();
            data2.put("load_type", isOnlineMode ? "online" : "offline");
            data2.put("duration", "" + duration);
            data2.put("fail_code", "" + fail_code);
            data2.put("fail_msg", Stringss.nullWrapper(fail_msg));
            // The readiness flag becomes the string ready or no_ready from the private constants
            // below.
            data2.put("mcc_ready_status", isMccReady ? CoursewareMCCReadyStatus.ready : CoursewareMCCReadyStatus.no_ready);

            data1.put("event_content", data2);
            LeleAliyunLogManager.getInstance().classRoomLog(functionType, data1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * String values for mcc_ready_status, used only by the failure event.
     */
    private interface CoursewareMCCReadyStatus {
        String ready = "ready";
        String no_ready = "no_ready";
    }

    /**
     * Fail codes sit in the 2001 to 2004 range, apart from the load error codes below, so a logged
     * number alone shows which set it came from.
     */
    public interface CoursewareLoadFailCode {
        int refrash = 2001;
        int exit = 2002;
        int timeout = 2003;
        int other = 2004;
    }

    /**
     * Load outcome codes: 0 for success and 1003 to 1007 for specific error kinds.
     */
    public interface CoursewareLoadError {
        int success = 0;
        int webView_process_killed = 1003;
        int webView_load_failure = 1004;
        int net_exception = 1005;
        int load_timeout_biz = 1006;
        int ssl = 1007;
    }

}
