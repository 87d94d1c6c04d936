/*
 * Builds course-ware event payloads and hands them to FullLinkLogManager's fluent logger. Each
 * report carries business type 7 plus a first and second log type. Public helpers put fields into
 * an ArrayMap, a Gson JsonObject, an org.json string or a CourseWareListLinkModel, skip empty
 * strings and -1 sentinels, and then route through one of the private or public senders. A static
 * trace id set by setTraceId is attached only by the trace-id senders, so it must be set before
 * those run or they carry its initial value. Study-room helpers read playback state from AppGlobal
 * at the moment they are called.
 */
package com.garrora.xol.newclass.newclassroom.courseware;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.xes.app.download.model.FilePoint;
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.courseware.model.FilePointH;
import com.garrora.xol.newclass.newclassroom.courseware.model.SourceModel;
import com.garrora.xol.newclass.newclassroom.courseware.model.report.CourseWareListLinkModel;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课件全链条上报工具类
 */
public class CourseFullLinkUtils {

    private static final String TAG = CourseFullLinkUtils.class.getSimpleName();

    /**
     * First and second log-type codes passed straight to the logger; many helpers here fix the
     * second level to SECOND_LOG_TYPE.
     */
    public static final String FIRST_LOG_TYPE = "1";
    public static final String SECOND_LOG_TYPE = "2";

    /**
     * Has the same value as SECOND_LOG_TYPE, so setLoadFullLinkTag reports "2" at both levels.
     */
    public static final String FIRST_LOG_TYPE_LOAD = "2";

    /**
     * First log type that setJsLogFullLinkTag uses for every JS log report.
     */
    public static final String FIRST_LOG_TYPE_LIVE = "3";
    public static final String FIRST_LOG_TYPE_SDK_INNER = "10";

    /**
     * Process-wide and mutable: every setTraceId call replaces it for all later trace-id reports,
     * and it is read when each report is sent, not when the event happened.
     */
    private static String TRACE_ID = "";

    //全局使用的TRACE_ID
    public static void setTraceId(String traceId) {
        TRACE_ID = traceId;
    }

    /**
     * Sends a map with no trace id or live id; an ArrayMap argument binds to this overload rather
     * than the Object one because it is the more specific type.
     */
    public static void setFullLinkLog(ArrayMap arrayMap, String fl_log_type, String sl_log_type) {
        FullLinkLogManager.logger()
                .setBusinessType(7)
                .setFirstLogType(fl_log_type)
                .setSecondLogType(sl_log_type)
                .setContent(arrayMap)
                .log();
    }

    /**
     * Same as the plain ArrayMap sender, but also attaches the current TRACE_ID.
     */
    private static void setFullLinkLogByTraceId(ArrayMap arrayMap, String fl_log_type, String sl_log_type) {
        FullLinkLogManager.logger()
                .setBusinessType(7)
                .setFirstLogType(fl_log_type)
                .setSecondLogType(sl_log_type)
                .setTraceId(TRACE_ID)
                .setContent(arrayMap)
                .log();
    }

    /**
     * Attaches both the caller's liveId and the current TRACE_ID; setLoadFullLinkDownloadBegin is
     * the caller in this class.
     */
    private static void setFullLinkLogByTraceIdAndLiveId(ArrayMap arrayMap, String fl_log_type, String sl_log_type, String liveId) {
        FullLinkLogManager.logger()
                .setBusinessType(7)
                .setFirstLogType(fl_log_type)
                .setSecondLogType(sl_log_type)
                .setliveId(liveId)
                .setTraceId(TRACE_ID)
                .setContent(arrayMap)
                .log();
    }

    /**
     * Sender for any other content, such as the JSON string built by setJsLogFullLinkTag or a
     * CourseWareListLinkModel.
     */
    public static void setFullLinkLog(Object mObject, String fl_log_type, String sl_log_type) {
        FullLinkLogManager.logger()
                .setBusinessType(7)
                .setFirstLogType(fl_log_type)
                .setSecondLogType(sl_log_type)
                .setContent(mObject)
                .log();
    }

    /**
     * Like the Object sender, but tags a live id; no trace id is attached.
     */
    public static void setFullLinkLog(Object mObject, String fl_log_type, String sl_log_type, String liveId) {
        FullLinkLogManager.logger()
                .setBusinessType(7)
                .setFirstLogType(fl_log_type)
                .setliveId(liveId)
                .setSecondLogType(sl_log_type)
                .setContent(mObject)
                .log();
    }

    /**
     * Public trace-id sender for content that is not an ArrayMap, such as the string passed by
     * setJsLogFullLinkTag for cwReady.
     */
    public static void setFullLinkLogByTraceId(Object mObject, String fl_log_type, String sl_log_type) {
        FullLinkLogManager.logger()
                .setBusinessType(7)
                .setFirstLogType(fl_log_type)
                .setSecondLogType(sl_log_type)
                .setTraceId(TRACE_ID)
                .setContent(mObject)
                .log();
    }

    /**
     * 下载资源zip
     */
    public static final String DOWNLOAD_ZIP_LIST = "download_zip_list";

    /**
     * sdk包下载成功
     */
    public static final String SDK_COPY = "sdk_common_package";

    /**
     * 文件解压完成
     */
    public static final String ZIP_DOWNLOAD_COMPLETE = "zip_download_complete";

    /**
     * 删除文件
     */
    public static final String PACKAGE_DELETE = "package_delete";

    /**
     * 拼接了sdk路由
     */
    public static final String LOAD_START = "load_start";

    /**
     * 在线加载sdk路由资源
     */
    public static final String CW_LOAD_START_ONLINE = "cw_load_start_online";

    /**
     * 离线加载直播课件
     */
    public static final String CW_LOAD_START_OFFINE = "cw_load_start_offine";

    /**
     * 在线加载直播课件成功
     */
    public static final String CW_LOAD_ONLINE_SUCCESS = "cw_load_online_success";

    /**
     * 离线加载直播课件成功
     */
    public static final String CW_LOAD_OFFLINE_SUCCESS = "cw_load_offline_success";

    /**
     * 接收课件重置命令
     */
    public static final String RECEIVE_CW_RESET = "receive_cw_reset";

    /**
     * 课件失败
     */
    public static final String CW_LOAD_FAILED = "cw_load_failed";

    /**
     * 课件初始化失败
     */
    public static final String CW_LOAD_START_FAILED = "cw_load_start_failed";

    /**
     * SDK加载服务资源
     */
    public static final String SDK_LOAD = "sdk_load";

    /**
     * Local server event names; LOCAL_SERVER_ERROR is one of the types that the five-argument
     * setFullLinkLog reports under error_code.
     */
    public static final String LOCAL_SERVER_START = "local_server_start";

    public static final String LOCAL_SERVER_ERROR = "local_server_error";

    /**
     * 用户点击重试退出课件加载
     */
    public static final String USER_TAP_RETRY = "user_tap_retry";

    /**
     * app 下载的文件路径不存在
     */
    public static final String ZIP_INFO_ERROR = "zip_info_error";

    /***
     * 显示错误View
     */
    public static final String SHOW_ERROR_VIEW = "show_error_view";

    //jsbridge 相关的
    public static final String JSBRIDGE_NATIVE_TO_WEB = "jsbridge_native_to_web";
    public static final String JSBRIDGE_WEB_TO_NATIVE = "jsbridge_web_to_native";

    /**
     * Result codes. CODE_SUCCESS suppresses error_msg in setLoadFullLinkTag, and the study-room
     * interact helpers compare status against the same value written as the string "1001".
     */
    public static final int CODE_ERROR = 1000;
    public static final int CODE_SUCCESS = 1001;

    // 课中课后事件埋点
    public static final String study_room_content_change = "content_change";
    public static final String study_room_get_resource = "get_resource";
    public static final String study_room_get_progress = "get_progress";
    /**
     * Shares the value cw_interact_start with study_room_cw_interact_start, so both constants give
     * the same event name in reports.
     */
    public static final String study_room_get_interact_start = "cw_interact_start";
    public static final String study_room_get_interact_cw_popup = "cw_popup";
    public static final String study_room_get_interact_finish = "cw_interact_finish";
    public static final String study_room_get_interact_cw_submit_answer = "cw_submit_answer";
    public static final String study_room_video_play = "video_play";

    public static final String study_room_cw_interact_start = "cw_interact_start";
    public static final String study_room_cw_interact_stop = "cw_interact_stop";
    public static final String study_room_cw_decrypt = "cw_decrypt";

    // 课中课后事件埋点
    public static final String study_room_suspend_start = "suspend_start";
    public static final String study_room_suspend_stop = "suspend_stop";
    public static final String study_room_suspend_video_play_hb = "video_play_hb";
    public static final String study_room_take_start = "take_start";
    public static final String study_room_take_stop = "take_stop";


    public static final String DOWNLOAD_RECORD_UPDATE = "download_record_update";

    public static final String LIVE_PACKAGE_REQUEST = "live_package_request";

    public static final String LIVE_CHECK_RESULT = "live_check_result";

    public static final String PRELOAD_PACKAGE_REQUEST = "preload_package_request";

    public static final String CW_PRELOAD_BEGIN = "cw_preload_begin";


    public static final String PRELOAD_PUBLIC_PACKAGE_REQUEST = "preload_public_package_request";

    public static final String LIVE_PUBLIC_PACKAGE_REQUEST = "live_public_package_request";


    /**
     * Builds event_content from optional fields and sends it through the ArrayMap sender. A code
     * of -1 means no code; failure types store it as error_code and all other types as code.
     * Example: code 1000, type CW_LOAD_FAILED, errorMsg "x" and cw_id "c1" give event_content
     * {error_msg:"x", error_code:1000, cw_id:"c1"}.
     */
    public static void setFullLinkLog(int code, String errorMsg, String fl_log_type, String sl_log_type, String type, String cw_id) {
        ArrayMap map = new ArrayMap();
        map.put("event_name", type);
        JsonObject jsonObject = new JsonObject();
        LogUtil.d(TAG, () -> "setFullLinkLog " + " code " + code + " errorMsg " + errorMsg + " type " + type);
        try {
            if (!TextUtils.isEmpty(errorMsg)) {
                jsonObject.addProperty("error_msg", errorMsg);
            }
            if (code != -1) {
                // type is dereferenced only when code is not -1; a null type then throws inside
                // the try, the exception is printed, and cw_id is never added.
                if (type.equals(CW_LOAD_START_FAILED) || type.equals(CW_LOAD_FAILED)) {
                    jsonObject.addProperty("error_code", code);
                } else {
                    jsonObject.addProperty("code", code);
                }
            }
            if (!TextUtils.isEmpty(cw_id)) {
                jsonObject.addProperty("cw_id", cw_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // event_content is left out entirely when no field was added, so code -1 with an empty
        // errorMsg and an empty cw_id sends only event_name.
        if (jsonObject.size() > 0) {
            map.put("event_content", jsonObject);
        }
        setFullLinkLog(map, fl_log_type, sl_log_type);
    }

    /**
     * Same as the six-argument form without cw_id, except that LOCAL_SERVER_ERROR also counts as a
     * failure type here and gets error_code.
     */
    public static void setFullLinkLog(int code, String errorMsg, String fl_log_type, String sl_log_type, String type) {
        ArrayMap map = new ArrayMap();
        map.put("event_name", type);
        JsonObject jsonObject = new JsonObject();
        LogUtil.d(TAG, () -> "setFullLinkLog " + " code " + code + " errorMsg " + errorMsg + " type " + type);
        try {
            if (!TextUtils.isEmpty(errorMsg)) {
                jsonObject.addProperty("error_msg", errorMsg);
            }
            if (code != -1) {
                if (type.equals(CW_LOAD_START_FAILED) || type.equals(CW_LOAD_FAILED) || type.equals(LOCAL_SERVER_ERROR)) {
                    jsonObject.addProperty("error_code", code);
                } else {
                    jsonObject.addProperty("code", code);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonObject.size() > 0) {
            map.put("event_content", jsonObject);
        }
        setFullLinkLog(map, fl_log_type, sl_log_type);
    }

    /**
     * Reports server and folder paths plus a URL array; each field is skipped when empty or null,
     * and a non-null urls JsonArray is added as the same instance.
     */
    public static void setFullLinkLog(String server_path, String folder_path, JsonArray urls, String fl_log_type, String sl_log_type, String type) {
        ArrayMap map = new ArrayMap();
        map.put("event_name", type);
        JsonObject jsonObject = new JsonObject();
        LogUtil.d(TAG, () -> "setFullLinkLog  server_path " + server_path + " folder_path " + folder_path + " type " + type + " urls " + urls);
        try {
            if (!TextUtils.isEmpty(server_path)) {
                jsonObject.addProperty("server_path", server_path);
            }
            if (!TextUtils.isEmpty(folder_path)) {
                jsonObject.addProperty("folder_path", folder_path);
            }
            if (urls != null) {
                jsonObject.add("urls", urls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonObject.size() > 0) {
            map.put("event_content", jsonObject);
        }
        setFullLinkLog(map, fl_log_type, sl_log_type);
    }

    /**
     * Always sends event_content containing code, at load levels "2"/"2". error_msg is added for
     * every code other than CODE_SUCCESS: code 1000 adds it, code 1001 does not.
     */
    public static void setLoadFullLinkTag(int code, String error_msg, String type) {
        ArrayMap map = new ArrayMap();
        map.put("event_name", type);
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("code", code);
            if (code != CODE_SUCCESS) {
                jsonObject.addProperty("error_msg", error_msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("event_content", jsonObject);
        setFullLinkLog(map, FIRST_LOG_TYPE_LOAD, SECOND_LOG_TYPE);
        LogUtil.d(TAG, () -> "下载资源接口数据上报 " + map.toString() + " type " + type + " code " + code + " msg " + error_msg);
    }


    /**
     * Flat study-room event at first level "5": fields go straight into the map instead of a
     * nested event_content. An empty code or error_msg is skipped, and progress -1 is skipped.
     */
    public static void setLoadFullStudyRoomTag(String code, long progress, String type, String error_msg) {
        ArrayMap map = new ArrayMap();
        map.put("event_name", type);
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        if (!TextUtils.isEmpty(error_msg)) {
            map.put("err_msg", error_msg);
        }
        // Only video_play events carry AppGlobal state. module is offline once the video load has
        // completed, and take_status is "2" when the take-over state is 0 and "1" otherwise.
        if (study_room_video_play.equals(type)) {
            map.put("module", AppGlobal.getInstance().videoLoadIsComplete ? "offline" : "online");
            map.put("take_status", AppGlobal.getInstance().getStudyRoomTakeOverState() == 0 ? "2" : "1");
        }
        // Integer division by 1000 truncates, so 65432 is reported as 65 and 999 as 0.
        if (progress != -1) {
            map.put("progress", progress / 1000);
        }
        setFullLinkLog(map, "5", SECOND_LOG_TYPE);
        LogUtil.d(TAG, () -> "课件基本事件上报 " + map.toString() + " type " + type);
    }

    /**
     * Uses the fixed event name cw_download; duration -1 is skipped, while status is always sent,
     * even when it is 0.
     */
    public static void setStudyRoomResLoad(String code, String error_msg, int status, long durationTimestamp) {
        ArrayMap map = new ArrayMap();
        map.put("event_name", "cw_download");
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        if (durationTimestamp != -1) {
            map.put("duration", durationTimestamp);
        }
        if (!TextUtils.isEmpty(error_msg)) {
            map.put("err_msg", error_msg);
        }
        map.put("status", status);
        setFullLinkLog(map, "5", SECOND_LOG_TYPE);
    }

    /**
     * 课中课后接管状态上报
     *
     * @param status
     * @param progress
     * @param type
     * @param take_status
     */
    public static void setLoadFullStudyRoomTakeOverTag(int status, long progress, String type, int take_status) {
        ArrayMap map = new ArrayMap();
        map.put("event_name", type);
        map.put("status", status);
        map.put("module", AppGlobal.getInstance().videoLoadIsComplete ? "offline" : "online");
        // take_status is the caller's int here, unlike setLoadFullStudyRoomTag, which derives a
        // string from AppGlobal; module is still taken from AppGlobal.
        map.put("take_status", take_status);
        if (progress != -1) {
            map.put("progress", progress / 1000);
        }
        setFullLinkLog(map, "5", SECOND_LOG_TYPE);
        LogUtil.d(TAG, () -> "课件基本事件上报 " + map.toString() + " type " + type);
    }


    /**
     * interaction_id is put unconditionally, so a null id is stored as a null map value; progress
     * is scaled down by 1000 as in setLoadFullStudyRoomTag.
     */
    public static void setLoadFullStudyRoomInterat(String code, long progress, String type, String interactionId) {
        ArrayMap map = new ArrayMap();
        map.put("event_name", type);
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        if (progress != -1) {
            map.put("progress", progress / 1000);
        }
        map.put("interaction_id", interactionId);
        setFullLinkLog(map, "5", SECOND_LOG_TYPE);
        LogUtil.d(TAG, () -> "课件基本事件上报 " + map.toString() + " type " + type);
    }

    /**
     * Progress snapshot under get_progress. Teacher progress, student progress, play_mcl and seek
     * are sent unscaled, unlike progress in the other study-room helpers, and status goes under
     * code only when non-empty.
     */
    public static void setLoadFullStudyRoomEvent(int tch_progress, int stu_progress, float play_mcl, String seek_progress, int event, String status) {
        ArrayMap map = new ArrayMap<>();
        map.put("event_name", study_room_get_progress);
        if (!TextUtils.isEmpty(status)) {
            map.put("code", status);
        }
        map.put("tch_progress", tch_progress);
        map.put("stu_progress", stu_progress);
        map.put("play_mcl", play_mcl);
        map.put("seek", seek_progress);
        map.put("event", event);
        map.put("module", AppGlobal.getInstance().videoLoadIsComplete ? "offline" : "online");
        setFullLinkLog(map, "5", SECOND_LOG_TYPE);
        LogUtil.d(TAG, () -> "课件基本事件上报 " + map.toString());
    }

    /**
     * Generic interaction event: progress is sent raw without dividing by 1000, and interaction_id
     * and code are put even when null.
     */
    public static void setInteractEvent(String event_name, long progress, String interaction_id, String code, String error_msg) {
        ArrayMap map = new ArrayMap<>();
        map.put("event_name", event_name);
        if (!TextUtils.isEmpty(error_msg)) {
            map.put("err_msg", error_msg);
        }
        map.put("interaction_id", interaction_id);
        map.put("code", code);
        map.put("progress", progress);
        setFullLinkLog(map, "5", SECOND_LOG_TYPE);
        LogUtil.d(TAG, () -> "课件基本事件上报 " + map.toString());
    }

    /**
     * 非接管互动-开始
     *
     * @param progress
     * @param action_type
     * @param interaction_id
     * @param status
     * @param error_msg
     */
    public static void trackStudyRoomInteractStart(int progress, String action_type, String interaction_id, String status, String error_msg) {
        // The start, popup, stop and finish helpers share this shape. They differ only in event
        // name and in the text written to ext.
        ArrayMap map = new ArrayMap<>();
        map.put("event_name", study_room_cw_interact_start);
        if (!TextUtils.isEmpty(error_msg)) {
            map.put("err_msg", error_msg);
        }
        map.put("interaction_id", interaction_id);
        map.put("act_type", action_type);
        map.put("progress", progress);
        map.put("code", status);
        // Success is judged by string equality with "1001", which is CODE_SUCCESS as text; a null
        // status or any other value, such as "1000", selects the failure text.
        if("1001".equals(status)){
            map.put("ext", "自习室视频进度发起互动START成功");
        }else {
            map.put("ext", "自习室视频进度发起互动START失败");
        }
        setFullLinkLog(map, "5", SECOND_LOG_TYPE);
        LogUtil.d(TAG, () -> "自习室非接管互动开始上报： " + map.toString());
    }

    /**
     * 非接管互动-展示
     *
     * @param progress
     * @param action_type
     * @param interaction_id
     * @param status
     * @param error_msg
     */
    public static void trackStudyRoomInteractShow(int progress, String action_type, String interaction_id, String status, String error_msg) {
        ArrayMap map = new ArrayMap<>();
        // Reports under cw_popup, the same event name that study_room_get_interact_cw_popup holds
        // for other callers.
        map.put("event_name", study_room_get_interact_cw_popup);
        if (!TextUtils.isEmpty(error_msg)) {
            map.put("err_msg", error_msg);
        }
        map.put("interaction_id", interaction_id);
        map.put("act_type", action_type);
        map.put("progress", progress);
        map.put("code", status);
        if("1001".equals(status)){
            map.put("ext", "自习室视频进度发起互动POPUP成功");
        }else {
            map.put("ext", "自习室视频进度发起互动POPUP失败");
        }
        setFullLinkLog(map, "5", SECOND_LOG_TYPE);
        LogUtil.d(TAG, () -> "自习室非接管互动展示上报： " + map.toString());
    }

    /**
     * 非接管互动-停止
     *
     * @param progress
     * @param action_type
     * @param interaction_id
     * @param status
     * @param error_msg
     */
    public static void trackStudyRoomInteractStop(int progress, String action_type, String interaction_id, String status, String error_msg) {
        ArrayMap map = new ArrayMap<>();
        // study_room_cw_interact_stop is sent only from this helper within this class.
        map.put("event_name", study_room_cw_interact_stop);
        if (!TextUtils.isEmpty(error_msg)) {
            map.put("err_msg", error_msg);
        }
        map.put("interaction_id", interaction_id);
        map.put("act_type", action_type);
        map.put("progress", progress);
        map.put("code", status);
        if("1001".equals(status)){
            map.put("ext", "自习室视频进度发起互动STOP成功");
        }else {
            map.put("ext", "自习室视频进度发起互动STOP失败");
        }
        setFullLinkLog(map, "5", SECOND_LOG_TYPE);
        LogUtil.d(TAG, () -> "自习室非接管互动STOP上报： " + map.toString());
    }

    /**
     * 非接管互动-结束
     *
     * @param progress
     * @param action_type
     * @param interaction_id
     * @param status
     * @param error_msg
     */
    public static void trackStudyRoomInteractFinish(int progress, String action_type, String interaction_id, String status, String error_msg) {
        ArrayMap map = new ArrayMap<>();
        map.put("event_name", study_room_get_interact_finish);
        if (!TextUtils.isEmpty(error_msg)) {
            map.put("err_msg", error_msg);
        }
        map.put("interaction_id", interaction_id);
        map.put("act_type", action_type);
        map.put("progress", progress);
        map.put("code", status);
        if("1001".equals(status)){
            map.put("ext", "自习室视频进度发起互动FINISH成功");
        }else {
            map.put("ext", "自习室视频进度发起互动FINISH失败");
        }
        // All four non-takeover helpers report at first level "5" and SECOND_LOG_TYPE, like the
        // other study-room reports.
        setFullLinkLog(map, "5", SECOND_LOG_TYPE);
        LogUtil.d(TAG, () -> "自习室非接管互动FINISH上报： " + map.toString());
    }

    /**
     * 非接管互动-提交答案
     *
     * @param submitStatus
     * @param errorCode
     * @param progress
     * @param action_type
     * @param interaction_id
     * @param answers
     */
    public static void trackStudyRoomInteractSubmitAnswer(boolean submitStatus, String errorCode, int progress, String action_type, String interaction_id, String answers) {
        ArrayMap map = new ArrayMap<>();
        map.put("event_name", study_room_get_interact_cw_submit_answer);
        // This initial "1000" is always replaced by the branch below, because ArrayMap.put
        // overwrites an existing key. Success reports "1002" with an empty err_msg; failure
        // reports "1000" with the error code inside err_msg.
        map.put("code", "1000");
        if (submitStatus) {
            map.put("code", "1002");
            map.put("err_msg", "");
        } else {
            map.put("code", "1000");
            map.put("err_msg", "提交失败: errorCode = " + errorCode);
        }
        map.put("interaction_id", interaction_id);
        map.put("act_type", action_type);
        map.put("progress", progress);
        // The answers string is sent twice, under both msg and ext.
        map.put("msg", answers);
        map.put("ext", answers);
        setFullLinkLog(map, "5", SECOND_LOG_TYPE);
        LogUtil.d(TAG, () -> "自习室非接管互动SUBMIT_ANSWER上报： " + map.toString());
    }

    /**
     * Sends only event_name, with no event_content, at the levels the caller chooses.
     */
    public static void setLoadFullLinkTag(String fl_log_type, String sl_log_type, String type) {
        ArrayMap map = new ArrayMap();
        map.put("event_name", type);
        setFullLinkLog(map, fl_log_type, sl_log_type);
        LogUtil.d(TAG, () -> "课件基本事件上报 " + map.toString() + " type " + type);
    }

    /**
     * Trace-id variant of setLoadFullLinkTag; TRACE_ID is read at call time.
     */
    public static void setLoadFullLinkTagByTraceId(String fl_log_type, String sl_log_type, String type) {
        ArrayMap map = new ArrayMap();
        map.put("event_name", type);
        setFullLinkLogByTraceId(map, fl_log_type, sl_log_type);
        LogUtil.d(TAG, () -> "课件基本事件上报 " + map.toString() + " type " + type);
    }


    /**
     * Download-begin report. When item is null, only event_name is sent. When imp is null, the
     * fallbacks are type 1, level_type 1, cw_id from item.getClassId(), an empty md5, and the
     * liveId argument as live id. Otherwise imp.liveId is turned into text and the liveId argument
     * is ignored.
     */
    public static void setLoadFullLinkDownloadBegin(FilePointH imp, FilePoint item, String sceneType, String liveId) {
        ArrayMap map = new ArrayMap();
        map.put("event_name", CW_PRELOAD_BEGIN);
        if (item != null) {
            List<String> urlList = item.getUrl();
            if (urlList != null) {
                // The URL list goes through GsonUtils.toJsonArrayWithExpose; a null list simply
                // leaves urls out.
                map.put("urls", GsonUtils.toJsonArrayWithExpose(urlList));
            }
            map.put("type", imp != null ? imp.fielType : 1);
            map.put("level_type", imp != null ? imp.levelType : 1);
            map.put("size", item.getFileSize());
            map.put("cw_id", imp != null ? imp.cwId : item.getClassId());
            map.put("scene", sceneType);
            map.put("md5", imp != null ? imp.md5 : "");
        }
        // Fixed levels "2"/"2", plus TRACE_ID and the live id chosen above.
        setFullLinkLogByTraceIdAndLiveId(map, "2", "2", imp != null ? imp.liveId + "" : liveId);
    }

    /**
     * 课件列表数据上报
     *
     * @param arrayList
     */
    public static void setLoadCourseSource(ArrayList<SourceModel> arrayList) {
        // A null or empty list produces only a debug line and no report.
        if (arrayList == null || arrayList.size() == 0) {
            LogUtil.d(TAG, () -> "下载资源列表数据上报 " + "列表为null or 长度为0 ");
            return;
        }
        // The list becomes the EventContent of a model whose event name is DOWNLOAD_ZIP_LIST, and
        // the model is sent through the Object sender.
        CourseWareListLinkModel courseWareListLinkModel = new CourseWareListLinkModel(DOWNLOAD_ZIP_LIST,
                new CourseWareListLinkModel.EventContent(arrayList));
        // Both levels use SECOND_LOG_TYPE for this report.
        setFullLinkLog(courseWareListLinkModel, SECOND_LOG_TYPE, SECOND_LOG_TYPE);
        // A ConcurrentModificationException thrown from this debug log is swallowed, so it cannot
        // escape after the report has already been sent.
        try {
            LogUtil.d(TAG, () -> "下载资源列表数据上报 " + courseWareListLinkModel.toString());
        } catch (ConcurrentModificationException ignored) {
        }
    }


    /**
     * 课件JS日志上报
     *
     * @param type
     * @param object
     */
    public static void setJsLogFullLinkTag(String type, JSONObject object) {
        // Uses org.json rather than Gson, and the finished object is sent as a String through the
        // Object senders.
        JSONObject jsonObject = new JSONObject();
        try {
            // A null or empty type becomes an empty event_name, and a null object becomes an
            // empty-string event_content.
            jsonObject.put("event_name", !TextUtils.isEmpty(type) ? type : "");
            if (object != null) {
                jsonObject.put("event_content", object);
            } else {
                jsonObject.put("event_content", "");
            }
        } catch (JSONException e) {
            // On JSONException the stack trace is printed and whatever fields were already added
            // are still sent.
            e.printStackTrace();
        }
        // Only the cwReady JS event carries the trace id; TextUtils.equals accepts null, so a null
        // type falls through to the plain sender.
        if (TextUtils.equals(type, "cwReady")) {
            CourseFullLinkUtils.setFullLinkLogByTraceId(jsonObject.toString(), CourseFullLinkUtils.FIRST_LOG_TYPE_LIVE, SECOND_LOG_TYPE);
        } else {
            CourseFullLinkUtils.setFullLinkLog(jsonObject.toString(), CourseFullLinkUtils.FIRST_LOG_TYPE_LIVE, SECOND_LOG_TYPE);
        }
        LogUtil.d(TAG, () -> "课件日志上报数据 " + jsonObject.toString());
    }
}
