/*
 * Reports pre-class device self-check results to the backend and sends analytics events about the
 * preparation page, classroom entry, courseware download and permission requests. Check results
 * pass through getCheckName, which turns each into a CheckReportItem with a check name, a
 * normal/abnormal status and a JSON string of detail fields. reports then sends the whole list in
 * one request. Most tracking helpers build a string-to-string property map and funnel it through
 * track, while full-link logs go through FullLinkLogManager instead. All methods are static, and
 * several read device and session state live from PermissionUtil and the AppGlobal singleton at
 * call time.
 */
package com.garrora.xol.newclass.business.classroom.model.logics;

import android.Manifest;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.model.NetWebViewUploadInfo;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CheckReportItem;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DeviceInfoUtility;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.NetworkUtil;
import com.garrora.xol.base.business.utility.RamUtils;
import com.garrora.xol.newclass.business.courseready.PermissionUtil;
import com.garrora.xol.newclass.business.courseready.bean.BaseResult;
import com.garrora.xol.newclass.business.courseready.bean.CheckResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ReportCourseReadyLogic {

    private final static String TAG = "ReportCourseReadyLogic";
    public static int courseReadyDataSuccess = 1;

    /**
     * Wraps a single result in a one-element list so it goes through the same conversion and
     * request as a batch.
     */
    public static void report(CheckResult checkResult) {
        List<CheckResult> list = new ArrayList<CheckResult>();
        list.add(checkResult);
        reports(list);
    }

    /**
     * Converts every result to a report item in input order and sends them all in one
     * reportDeviceCheck request; an empty list still sends a request with no items. The outcome is
     * only logged, so callers get no success or failure signal and nothing is retried.
     */
    public static void reports(List<CheckResult> checkResult) {
        JSONArray jsonArray = new JSONArray();
        final List<CheckReportItem> reportItemList = new ArrayList<CheckReportItem>();
        for (CheckResult result : checkResult) {
            reportItemList.add(getCheckName(result));
        }
        // The JSON array feeds only the debug log below; the request body is reportItemList
        // itself.
        jsonArray.put(reportItemList);
        LogUtil.d(TAG, () -> jsonArray.toString());
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportDeviceCheck(reportItemList), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String responseString) {
                LogUtil.d(TAG, () -> "onResponse");
            }

            @Override
            public void onErr(Throwable exception) {
                LogUtil.d(TAG, () -> "onErr");
            }
        });
    }


    /**
     * 获取报告对应的业务名称
     */
    private static CheckReportItem getCheckName(CheckResult checkResult) {
        // Picks the check name and detail fields from the result's item type; permission values
        // are read live from PermissionUtil at report time rather than taken from the result. A
        // NETWORK result needs a non-null netWorkResult and a PERMISSION result a non-null
        // permissionResult, since both are dereferenced. An item type or permission name that
        // matches no branch leaves checkName unset and the map empty, so checkItem becomes the
        // JSON of an empty map.
        CheckReportItem item = new CheckReportItem();
        Map<String, String> map = new HashMap<String, String>();
        if (checkResult.getItemType() == BaseResult.ItemType.HARDWARE.value) {
            item.checkName = "performance";
            map.put("memory", "" + RamUtils.getRAMTotalMemorySize(OnlineApplication.APPLICATION));
            map.put("processor", DeviceInfoUtility.getCpuName());
            // Storage permission is sent as "authorize" when granted and "Unauthorized" otherwise,
            // the same wording the camera and microphone branches use.
            map.put("storaggePermission",
                    !PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ? "Unauthorized" : "authorize");
        } else if (checkResult.getItemType() == BaseResult.ItemType.NETWORK.value) {
            item.checkName = "network";
            // The integer network class is turned into a label by getNetworkName, for example 3
            // becomes "4G" and 10 becomes "wifi".
            map.put("networkType", getNetworkName(NetworkUtil.getNetworkClass(OnlineApplication.APPLICATION)));
            // Download speed comes from the check result itself, not from a fresh measurement.
            map.put("internetSpeed", "" + checkResult.netWorkResult.downloadSpeedByte);
        } else if (checkResult.getItemType() == BaseResult.ItemType.PERMISSION.value) {
            if (Manifest.permission.CAMERA.equals(checkResult.permissionResult.permissionName)) {
                item.checkName = "camera";
                map.put("permission", !PermissionUtil.hasPermission(Manifest.permission.CAMERA) ? "Unauthorized" : "authorize");
            } else if (Manifest.permission.RECORD_AUDIO.equals(checkResult.permissionResult.permissionName)) {
                item.checkName = "microphone";
                map.put("permission", !PermissionUtil.hasPermission(Manifest.permission.RECORD_AUDIO) ? "Unauthorized" : "authorize");
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(checkResult.permissionResult.permissionName)) {
                // A storage-permission check is filed under "performance" with the same three
                // fields as a HARDWARE check, so the two produce identical items apart from
                // status.
                item.checkName = "performance";
                map.put("memory", "" + RamUtils.getRAMTotalMemorySize(OnlineApplication.APPLICATION));
                map.put("processor", DeviceInfoUtility.getCpuName());
                map.put("storaggePermission",
                        !PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ? "Unauthorized" : "authorize");

            }
        }
        // Status follows isPass whatever branch ran: passing gives "normal", failing gives
        // "abnormal".
        item.status = checkResult.isPass() ? "normal" : "abnormal";
        item.checkItem = GsonUtils.mapToJson(map);
        return item;
    }

    /**
     * Central funnel for analytics events: logs the event id and properties, then hands both to
     * TrackManager; a null propMap is logged as an empty string and passed on as null.
     */
    public static void track(String eventId, HashMap<String, String> propMap) {
        LogUtil.e(
                TAG,
                () -> "eventId = " + eventId + " propMap = "
                        + (propMap != null ? propMap.toString() : ""));
        TrackManager.track(eventId, propMap);
    }

    /**
     * Sends an event with no properties.
     */
    public static void track(String eventId) {
        track(eventId, null);
    }

    /**
     * Sends the preparation-page snapshot: avatar, microphone, camera and storage states, then
     * sign-in state and device performance tier. Because one try block covers the whole sequence,
     * an exception in one step, such as a missing class status in signTrack, skips every step
     * after it.
     */
    public static void previewTrack() {
        try {
            avatarTrack("146-2719", "prepare_pageopen_avatarstate");
            mikeTrack("146-2726", "preparepage_micstate");
            cameraTrack("146-2725", "preparepage_camerastate");
            storageTrack("146-2724", "preparepage_storagestate");
            signTrack();
            preparepageTrack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the classroom-entry snapshot of avatar, microphone, camera and storage states, then
     * one entry event. In that event selfCheckCompleted true gives clickenter_state "0" and false
     * gives "1", and the block flag is "1" when storage write permission is missing.
     */
    public static void enterClassTrack(boolean selfCheckCompleted) {
        avatarTrack("146-2728", "enterclassroom_avatarstate");
        mikeTrack("146-2735", "enterclassroom_micstate");
        cameraTrack("146-2734", "enterclassroom_camerastate");
        storageTrack("146-2733", "enterclassroom_storagestate");
        HashMap<String, String> propMap = new HashMap<>();
        propMap.put("enterclassroom_clickenter_state", selfCheckCompleted ? "0" : "1");
        propMap.put("enterclassroom_time", System.currentTimeMillis() + "");
        propMap.put("enterclassroom_enterclassroom_isblock_Apad",
                !PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ? "1" : "0");
        track("146-2729", propMap);
    }

    private static void signTrack() {
        HashMap<String, String> propMap = new HashMap<>();
        // Sends "0" only when the arrive status equals "unsigned"; any other value, including
        // null, gives "1". The chain from AppGlobal down to arriveStatus is dereferenced without
        // checks, so a missing class status throws to the caller.
        propMap.put("prepare_pageopen_issign", "unsigned".equals(AppGlobal.getInstance().getClassStatus().classStatus.arriveStatus) ? "0" : "1");
        propMap.put("prepare_pageopen_time", System.currentTimeMillis() + "");
        track("146-2717", propMap);
    }

    private static void preparepageTrack() {
        HashMap<String, String> propMap = new HashMap<>();
        String deviceType = AppGlobal.getInstance().getServerPlanBean().deviceType;
        // Buckets the server device type: "A" gives "0", "B" or "C" give "1", and anything else,
        // including null, gives "2".
        propMap.put("preparepage_performance",
                "A".equals(deviceType) ? "0" : ("B".equals(deviceType) || "C".equals(deviceType)) ? "1" : "2");
        track("146-2720", propMap);
    }

    /**
     * Permission-state helpers (microphone here, camera and storage below) each send one event
     * whose single property is "1" when the permission is granted and "0" when not, under the key
     * and event id the caller supplies.
     */
    private static void mikeTrack(final String eventId, final String key) {
        HashMap<String, String> propMap = new HashMap<>();
        propMap.put(key, PermissionUtil.hasPermission(Manifest.permission.RECORD_AUDIO) ? "1" : "0");
        track(eventId, propMap);
    }

    private static void cameraTrack(final String eventId, final String key) {
        HashMap<String, String> propMap = new HashMap<>();
        propMap.put(key, PermissionUtil.hasPermission(Manifest.permission.CAMERA) ? "1" : "0");
        track(eventId, propMap);
    }

    private static void storageTrack(final String eventId, final String key) {
        HashMap<String, String> propMap = new HashMap<>();
        propMap.put(key, PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ? "1" : "0");
        track(eventId, propMap);
    }

    /**
     * Encodes the avatar as three states: "0" when there is no user or the avatar is empty, "1"
     * when an avatar is set but absent from the server's configured avatar list, "2" when it is in
     * that list. Any exception, such as missing server config, is printed and no event is sent.
     */
    public static void avatarTrack(final String eventId, final String key) {
        try {
            HashMap<String, String> propMap = new HashMap<>();
            final UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
            final boolean hasAvatar = null != userInfo && !TextUtils.isEmpty(userInfo.avatar);
            propMap.put(key, hasAvatar ? (userInfo != null && AppGlobal.getInstance().getServerConfig().mClassConfig.appConfigAvatar.data.contains(userInfo.avatar) ? "2" : "1") : "0");
            track(eventId, propMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports courseware download state for the preparation page; a null argument is replaced by a
     * default instance, which sends "0" for hasCourseWare, empty strings for results and 0 for
     * progress and sizes.
     */
    public static void coursewarePrepareTrack(String eventId, CourseWareTrackData courseWareTrackData) {
        if (courseWareTrackData == null) {
            courseWareTrackData = new CourseWareTrackData();
        }
        try {
            HashMap<String, String> propMap = new HashMap<>();
            propMap.put("preparepage_ishaveITS", courseWareTrackData.hasCourseWare ? "1" : "0");
            propMap.put("preparepage_ITSdownload", courseWareTrackData.downloadResult);
            propMap.put("ITSdownload_progress", courseWareTrackData.progress + "");
            propMap.put("preparepage_ITSdownload_publicpackage", courseWareTrackData.baseCommonPacketResult);
            // Remaining sizes are divided by 1024 with integer division, so 3000 becomes "2" and
            // anything under 1024 becomes "0".
            propMap.put("preparepage_ITSdownload_publicpackage_size", courseWareTrackData.baseCommonPacketLeaveSize / 1024 + "");
            propMap.put("preparepage_ITSdownload_picpackage", courseWareTrackData.picTextPacketResult);
            propMap.put("preparepage_ITSdownload_picpackage_size", courseWareTrackData.picTextPacketLeaveSize / 1024 + "");
            propMap.put("preparepage_ITSdownload_videopackage", courseWareTrackData.videoPacketResult);
            propMap.put("preparepage_ITSdownload_videopackage_size", courseWareTrackData.videoPacketLeaveSize / 1024 + "");
            track(eventId, propMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fields as coursewarePrepareTrack under "enterclassroom_" keys; the progress key stays
     * unprefixed and is shared by all three courseware events.
     */
    public static void coursewareEnterTrack(String eventId, CourseWareTrackData courseWareTrackData) {
        if (courseWareTrackData == null) {
            courseWareTrackData = new CourseWareTrackData();
        }
        try {
            HashMap<String, String> propMap = new HashMap<>();
            propMap.put("enterclassroom_ishaveITS", courseWareTrackData.hasCourseWare ? "1" : "0");
            propMap.put("enterclassroom_ITSdownload", courseWareTrackData.downloadResult);
            propMap.put("ITSdownload_progress", courseWareTrackData.progress + "");
            propMap.put("enterclassroom_ITSdownload_publicpackage", courseWareTrackData.baseCommonPacketResult);
            propMap.put("enterclassroom_ITSdownload_publicpackage_size", courseWareTrackData.baseCommonPacketLeaveSize / 1024 + "");
            propMap.put("enterclassroom_ITSdownload_picpackage", courseWareTrackData.picTextPacketResult);
            propMap.put("enterclassroom_ITSdownload_picpackage_size", courseWareTrackData.picTextPacketLeaveSize / 1024 + "");
            propMap.put("enterclassroom_ITSdownload_videopackage", courseWareTrackData.videoPacketResult);
            propMap.put("enterclassroom_ITSdownload_videopackage_size", courseWareTrackData.videoPacketLeaveSize / 1024 + "");
            track(eventId, propMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fields again under "exit_" keys, with the same null default and integer division of
     * sizes by 1024.
     */
    public static void coursewareExitTrack(String eventId, CourseWareTrackData courseWareTrackData) {
        if (courseWareTrackData == null) {
            courseWareTrackData = new CourseWareTrackData();
        }
        try {
            HashMap<String, String> propMap = new HashMap<>();
            propMap.put("exit_ishaveITS", courseWareTrackData.hasCourseWare ? "1" : "0");
            propMap.put("exit_ITSdownload", courseWareTrackData.downloadResult);
            propMap.put("ITSdownload_progress", courseWareTrackData.progress + "");
            propMap.put("exit_ITSdownload_publicpackage", courseWareTrackData.baseCommonPacketResult);
            propMap.put("exit_ITSdownload_publicpackage_size", courseWareTrackData.baseCommonPacketLeaveSize / 1024 + "");
            propMap.put("exit_ITSdownload_picpackage", courseWareTrackData.picTextPacketResult);
            propMap.put("exit_ITSdownload_picpackage_size", courseWareTrackData.picTextPacketLeaveSize / 1024 + "");
            propMap.put("exit_ITSdownload_videopackage", courseWareTrackData.videoPacketResult);
            propMap.put("exit_ITSdownload_videopackage_size", courseWareTrackData.videoPacketLeaveSize / 1024 + "");
            track(eventId, propMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发起权限申请
     */
    public static void requestPermissionTrack(CheckResult checkResult) {
        // noNeedRemind maps to "1" when set. Only microphone and camera requests send an event, so
        // any other permission name, storage included, sends nothing. A null permissionResult
        // throws and is caught below.
        try {
            String value = checkResult.permissionResult.noNeedRemind ? "1" : "0";
            if (Manifest.permission.RECORD_AUDIO.equals(checkResult.permissionResult.permissionName)) {
                HashMap<String, String> propMap = new HashMap<>();
                propMap.put("openmictpye", value);
                track("146-2744", propMap);
            } else if (Manifest.permission.CAMERA.equals(checkResult.permissionResult.permissionName)) {
                HashMap<String, String> propMap = new HashMap<>();
                propMap.put("opencameratpye", value);
                track("146-2743", propMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发起权限申请结果
     */
    public static void resultPermissionTrack(CheckResult checkResult) {
        try {
            // Sends the grant outcome, "1" when hasPermisson is true, for microphone, camera and
            // storage; any other permission name sends nothing.
            String value = checkResult.permissionResult.hasPermisson ? "1" : "0";
            if (Manifest.permission.RECORD_AUDIO.equals(checkResult.permissionResult.permissionName)) {
                HashMap<String, String> propMap = new HashMap<>();
                propMap.put("preparepage_micresult_mobile", value);
                track("146-2749", propMap);
            } else if (Manifest.permission.CAMERA.equals(checkResult.permissionResult.permissionName)) {
                HashMap<String, String> propMap = new HashMap<>();
                propMap.put("preparepage_cameraresult_mobile", value);
                track("146-2748", propMap);
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(checkResult.permissionResult.permissionName)) {
                HashMap<String, String> propMap = new HashMap<>();
                propMap.put("preparepage_storageresult_mobile", value);
                track("146-2747", propMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a full-link log entry rather than an analytics event: success maps to code "1001" and
     * failure to "1000", nested as a JSON object under event_content beside the event name.
     */
    public static void coureseFullLinkTrack(String eventName, boolean isSuccess) {
        JsonObject eventContent = new JsonObject();
        eventContent.addProperty("code", isSuccess ? "1001" : "1000");
        FullLinkLogManager
                .logger()
                .setBusinessType(7)
                .setFirstLogType("4")
                .setSecondLogType("2")
                .addContentProperty("event_name", eventName)
                .addContentProperty("event_content", eventContent)
                .log();
    }

    private static HashMap<String, String> getBasicTrackMap() {
        HashMap<String, String> propMap = new HashMap<>();
        if (AppGlobal.getInstance().getCourseInfo() != null) {
            propMap.put("course_id", AppGlobal.getInstance().getCourseInfo().stdCourseId);
        }
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            propMap.put("live_id", AppGlobal.getInstance().getmLiveInfo().liveId
            );
            propMap.put("class_type", AppGlobal.getInstance().getmLiveInfo().liveTypeString
            );
            propMap.put("class_date", String.valueOf(AppGlobal.getInstance().getmLiveInfo().liveStarttime));
        }
        return propMap;
    }

    /**
     * Mutable holder that callers fill before the courseware tracking calls; string fields default
     * to empty rather than null, so a default instance never puts null results into the property
     * maps.
     */
    public static class CourseWareTrackData {
        public boolean hasCourseWare;
        public String downloadResult = "";
        public int progress;
        public String baseCommonPacketResult = "";
        public long baseCommonPacketLeaveSize;
        public String picTextPacketResult = "";
        public long picTextPacketLeaveSize;
        public String videoPacketResult = "";
        public long videoPacketLeaveSize;

        @Override
        public String toString() {
            return "CourseWareTrackData{" +
                    "hasCourseWare=" + hasCourseWare +
                    ", downloadResult='" + downloadResult + '\'' +
                    ", progress=" + progress +
                    ", baseCommonPacketResult='" + baseCommonPacketResult + '\'' +
                    ", baseCommonPacketLeaveSize=" + baseCommonPacketLeaveSize +
                    ", picTextPacketResult='" + picTextPacketResult + '\'' +
                    ", picTextPacketLeaveSize=" + picTextPacketLeaveSize +
                    ", videoPacketResult='" + videoPacketResult + '\'' +
                    ", videoPacketLeaveSize=" + videoPacketLeaveSize +
                    '}';
        }
    }

    /**
     * Wraps a public-network check message and status into an upload info named "web_check_pubnet"
     * with is_pass fixed at "1", serializes it keeping null fields, and logs it through the string
     * overload.
     */
    public static void reportNetDataInfo(final String msg, int status) {
        NetWebViewUploadInfo.EventContent eventContent = new NetWebViewUploadInfo.EventContent();
        eventContent.event_name = "web_check_pubnet";
        eventContent.status = status;
        eventContent.msg = msg;
        eventContent.is_pass = "1";
        NetWebViewUploadInfo netWebViewUploadInfo = new NetWebViewUploadInfo("web_check_pubnet", eventContent);
        String reportContent = GsonUtils.toJsonWithSerializeNulls(netWebViewUploadInfo);
        reportNetDataInfo(reportContent);
    }

    /**
     * Null or empty content is dropped without logging; otherwise the prebuilt JSON string becomes
     * the log content unchanged.
     */
    public static void reportNetDataInfo(String content) {
        if (!TextUtils.isEmpty(content)) {
            FullLinkLogManager.logger()
                    .setBusinessType(0)
                    .setFirstLogType("1")
                    .setSecondLogType("4")
                    .setContent(content)
                    .log();
        }
    }

    public static class StudySelfVideoTrackData {
        public String downloadResult;
        public int progress;

        @Override
        public String toString() {
            return "StudySelfVideoTrackData{" +
                    "downloadResult='" + downloadResult + '\'' +
                    ", progress=" + progress +
                    '}';
        }
    }


    /**
     * Maps the integer class from NetworkUtil to a label: 1 to 4 give "2G" through "5G", 10 gives
     * "wifi", and every other value, including 0, gives "unknown".
     */
    private static String getNetworkName(int networkClass) {
        if (networkClass == 1) {
            return "2G";
        } else if (networkClass == 2) {
            return "3G";
        } else if (networkClass == 3) {
            return "4G";
        } else if (networkClass == 4) {
            return "5G";
        } else if (networkClass == 10) {
            return "wifi";
        } else {
            return "unknown";
        }
    }
}
