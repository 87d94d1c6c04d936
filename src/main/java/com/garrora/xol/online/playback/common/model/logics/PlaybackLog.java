/*
 * Builds playback telemetry events and sends them to the full-link logger. Each report method
 * fills a string map with event-specific fields, playbackEventJson copies that map into a JSON
 * object, getLogContent wraps it as an object with event_name and event_content, and basePlayback
 * ships the resulting string with fixed business and log-type values. Separate helpers read the
 * app version name, forward arbitrary objects to the Aliyun logger and write debug lines under the
 * PlaybackLog tag.
 */
package com.garrora.xol.online.playback.common.model.logics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaybackLog {
    private static final String TAG = "PlaybackLog";


    /**
     * These fill the first and second log-type slots of every event sent through basePlayback;
     * every report method here passes SECOND_EVENT.
     */
    private static final String FIRST_TAG = "2";
    private static final String SECOND_EVENT = "2";


    /**
     * Every event in this class ends here; content is expected to be the JSON string built by
     * getLogContent and is handed to setContent without further processing.
     */
    private static void basePlayback(String secondLogType, String content) {
        FullLinkLogManager.logger().setBusinessType(5).
                setFirstLogType(FIRST_TAG).

                setSecondLogType(secondLogType).

                setContent(content). // json 对象

                log();
    }

    /**
     * fixedMsg is serialized to a JSON array string, customMsg is stored as given, and a live_type
     * code is added from the current global live type.
     */
    public static void reportPlaybackIssues(List<String> fixedMsg, String customMsg) {
        Map detailMap = new HashMap();
        detailMap.put("fixed_msg", GsonUtils.toJsonArrayWithExpose(fixedMsg));
        detailMap.put("custom_msg", customMsg);
        //<1-实时录播课可直播间,2-录播课直播间,3-录播sku,4-录播课2.0>;
        LiveInfo.LiveType liveType = AppGlobal.getInstance().getmLiveInfo().getLiveType();
        // The specific live types are tested before the generic playback flag, so a
        // REAL_RECORD_CLASS session yields "2" even if isPlayBack() is also true, and a session
        // matching none of the checks yields "-1".
        String liveTypeSearchName;
        if (liveType == LiveInfo.LiveType.REAL_RECORD_CLASS) {
            liveTypeSearchName = "2";
        } else if (liveType == LiveInfo.LiveType.RECORD_CLASS_SKU) {
            liveTypeSearchName = "3";
        } else if (liveType == LiveInfo.LiveType.RECORD_V2_MODE) {
            liveTypeSearchName = "4";
        } else if (AppGlobal.getInstance().isPlayBack()) {
            liveTypeSearchName = "1";
        } else {
            liveTypeSearchName = "-1";
        }

        detailMap.put("live_type", liveTypeSearchName);

        String logContent = playbackEventJson("trouble_report", detailMap);
        basePlayback(SECOND_EVENT, logContent);
    }

    /**
     * 获取版本名
     *
     * @param context 上下文
     * @return 当前版本名
     */
    public static String getVersionName(Context context) {
        // Starting from an empty string means any failure in the lookup, such as an unknown
        // package name, returns "" instead of throwing.
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 进入回放页面
     */
    public static void entryPlayBack() {
        Map detailMap = new HashMap();
        detailMap.put("terminal_version", getVersionName(AppGlobal.application));
        detailMap.put("class_type", AppGlobal.getInstance().getmLiveInfo().getLiveType().getLiveTypeName());
        // Falls back to an empty accompany_id when there is no accompany info, so the key is
        // present in every entry event.
        detailMap.put("accompany_id", AppGlobal.getInstance().getAccompanyInfoBean() != null ? AppGlobal.getInstance().getAccompanyInfoBean().accompanyId : "");
        String logContent = playbackEventJson("entry_playback", detailMap);
        basePlayback(SECOND_EVENT, logContent);
    }

    /**
     * 加载回放
     */
    public static void loadPlayback(String url, String loadTime, String errorMsg) {
        Map detailMap = new HashMap();
        detailMap.put("load_time", loadTime);
        detailMap.put("url", url);
        // error_msg is added only when non-empty, so a successful load logs just load_time and
        // url; startPlayback and exitPlayback follow the same rule.
        if (!TextUtils.isEmpty(errorMsg)) {
            detailMap.put("error_msg", errorMsg);
        }
        String logContent = playbackEventJson("load_playback", detailMap);
        basePlayback(SECOND_EVENT, logContent);
    }

    public static void startPlayback(String frameTime, String errorMsg) {
        Map detailMap = new HashMap();
        detailMap.put("frame_time", frameTime);
        if (!TextUtils.isEmpty(errorMsg)) {
            detailMap.put("error_msg", errorMsg);
        }
        String logContent = playbackEventJson("start_playback", detailMap);
        basePlayback(SECOND_EVENT, logContent);
    }

    public static void exitPlayback(String exitTime, String errorMsg) {
        Map detailMap = new HashMap();
        detailMap.put("exit_time", exitTime);
        if (!TextUtils.isEmpty(errorMsg)) {
            detailMap.put("error_msg", errorMsg);
        }
        String logContent = playbackEventJson("exit_playback", detailMap);
        basePlayback(SECOND_EVENT, logContent);
    }

    public static void switchPlayback(String switchTime) {
        Map detailMap = new HashMap();
        detailMap.put("switch_time", switchTime);
        String logContent = playbackEventJson("switch", detailMap);
        basePlayback(SECOND_EVENT, logContent);
    }


    /**
     * Each map entry becomes a string property; Gson's addProperty turns a null value into JSON
     * null rather than skipping it.
     */
    private static String playbackEventJson(String eventName, Map<String, String> detailDataMap) {
        JsonObject detailDataJson = new JsonObject();

        try {
            // HashMap iteration order decides property order, so field order in the logged JSON is
            // not fixed.
            for (String key : detailDataMap.keySet()) {
                String value = detailDataMap.get(key);
                detailDataJson.addProperty(key, value);
            }
        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        return PlaybackLog.getLogContent(eventName, detailDataJson);

    }

    /**
     * 返回Json字符串
     */
    private static String getLogContent(String eventName, JsonObject eventContent) {
        // Example: eventName "switch" with a detail object holding switch_time "12" yields
        // {"event_name":"switch","event_content":{"switch_time":"12"}}; a null eventContent leaves
        // out the event_content key.
        JsonObject logContentJson = new JsonObject();
        try {
            logContentJson.addProperty("event_name", eventName);
            if (eventContent != null) {
                logContentJson.add("event_content", eventContent);
            }
        } catch (JsonIOException e) {
            // On a Gson I/O error the caller receives "exception" followed by the message, and
            // that text is what gets logged as content.
            return "exception" + e.getMessage();
        }
        // The message is passed as a lambda, so the string is built only if LogUtil invokes it.
        LogUtil.d(TAG, () -> logContentJson.toString());
        return logContentJson.toString();
    }

    /**
     * Example: 3 heartbeats at 1.5f become "3" and "1.5"; type_ver is fixed at "1" and class_id
     * comes from the global class info.
     */
    public static void reportPlayBack(int playback_hb_times, float mclSpeed) {
        String content = "";
        Map map = new HashMap();
        map.put("play_playback", String.valueOf(playback_hb_times));
        map.put("play_mcl", String.valueOf(mclSpeed));
        map.put("type_ver", "1");
        map.put("class_id", AppGlobal.getInstance().getmClassInfo().stdClassId);
        // Serializing nulls keeps a missing class_id visible in this error-level line.
        LogUtil.e(TAG, () -> "reportPlayBack: " + GsonUtils.toJsonWithSerializeNulls(map));
        content = playbackEventJson("back_quality_hb", map);
        basePlayback(SECOND_EVENT, content);
    }


    /**
     * Exceptions from the Aliyun logger chain are caught and printed, so they do not propagate to
     * the caller.
     */
    public static void alLog(String mainModule, String subModule, Object content) {
        try {
            AliyunLogManager.logger()
                    .addMainModule(mainModule)
                    .addSubModule(subModule)
                    .addObjContent(content)
                    .log();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void log(String log) {
        LogUtil.d(TAG, () -> log);
    }
}
