/*
 * Builds device-information, device-level and user-action events and sends them to the classroom
 * log under the shared function type "basic_info". Each event is a JSONObject with event_name and
 * a nested event_content. The device-info and device-level events are also written to ServerLog.
 * The class is stateless and all its methods are static; they read device data from
 * DeviceInfoUtility, AppGlobal and AppInfoUtil on every call. JSON failures are caught and
 * printed, and never thrown to the caller.
 */
package com.tormetra.lele.lib_base.business.aliyun.fulllink.common;

import android.os.Build;
import android.text.TextUtils;

import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.DeviceType;
import com.tormetra.lele.lib_base.business.utility.AppInfoUtil;
import com.tormetra.lele.lib_base.business.utility.DeviceInfoUtility;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.PlatformUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;
import com.tormetra.lele.lib_base.utility.StudyDevicesUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采集 Android 设备的相关信息并上报到 Aliyun 日志
 * 需要手动执行埋点逻辑
 */

public class CommonFullLinkTrackManager {
    private static final String TAG = "CommonFullLinkTrackManager";

    /**
     * Shared function type for every event sent from this class.
     */
    private final static String functionType = "basic_info";//业务：通用信息

    /**
     * Gathers the OS, hardware, memory, CPU, app version and device name into a string map. That
     * map becomes event_content of a device_info event, which goes to the classroom log and then,
     * with an optional deviceType added, to ServerLog.
     */
    public static void logBaseInfo() {
        String client_id = "1"; //平台，固定是1
        String os_type = "android"; //平台
        String os_ver = DeviceInfoUtility.getSystemVersion(false); //平台的OS 版本号
        String os_ver_check = "sdk_int=" + Build.VERSION.SDK_INT + " , sdk_release=" + Build.VERSION.RELEASE; //平台的OS 版本号
        // "2" for a phone; any other device type is reported as "3".
        String term_type = AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE ? "2" : "3";//所使用的硬件机型
        String term_ver = DeviceInfoUtility.getPhoneModel(false); //硬件机型版本
        String mem_vol = DeviceInfoUtility.getTotalMemory2() + "";//内存
        String cpu_type = DeviceInfoUtility.getCpuName(); //CPU 型号
        String app_ver = AppInfoUtil.getVersionName(OnlineApplication.APPLICATION); //当前app 版本 versionName
        String device_name = DeviceInfoUtility.getDeviceName(); //Android 设备当前设备 品牌 + 型号

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("client_id", client_id);
        hashMap.put("os_type", os_type);
        hashMap.put("os_ver", os_ver);
        hashMap.put("os_ver_check", os_ver_check);
        hashMap.put("term_type", term_type);
        hashMap.put("term_ver", term_ver);
        hashMap.put("mem_vol", mem_vol);
        hashMap.put("cpu_type", cpu_type);
        hashMap.put("app_ver", app_ver);
        hashMap.put("device_name", device_name);
        // "true" when PlatformUtil.isPad and AppGlobal.isPhoneDevice return the same value, that
        // is, when the two checks disagree about the device. For example, isPad true and
        // isPhoneDevice true give "true".
        hashMap.put("apk_install_error", (PlatformUtil.isPad(OnlineApplication.APPLICATION) == AppGlobal.getInstance().isPhoneDevice()) + "");

        try {
            JSONObject content = new JSONObject(hashMap);

            JSONObject event = new JSONObject();

            event.put("event_name", "device_info");
            event.put("event_content", content);
            LeleAliyunLogManager.getInstance().classRoomLog(functionType, event);
            // A separate copy made by re-parsing the text. Adding deviceType to it changes only
            // the server log, not the event already handed to classRoomLog.
            JSONObject serverEvent =  new JSONObject(event.toString());

            // deviceType is added only when a server plan exists and its deviceType is non-empty.
            if (AppGlobal.getInstance().getServerPlanBean() != null && !TextUtils.isEmpty(AppGlobal.getInstance().getServerPlanBean().deviceType)) {
                serverEvent.put("deviceType",AppGlobal.getInstance().getServerPlanBean().deviceType);
            }

            // 服务日志
            ServerLog.log(TAG,"deviceInfo",serverEvent.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Codes 0 to -5 get a readable message; any other code repeats the number. Example: ("camera",
     * -4) gives "camera_-4_设备的采集帧率为 0", while ("camera", 7) gives "camera_7_7".
     */
    public static void logBaseInfoLiveAction(String deviceName, int errorCode){

        String errorMsg = errorCode + "";
        if(errorCode == 0){
            errorMsg = "未知的设备异常";
        } else if (errorCode == -1) {
            errorMsg = "一般性设备异常";
        } else if (errorCode == -2) {
            errorMsg = "无效设备 ID 异常";
        } else if (errorCode == -3) {
            errorMsg = "没有设备权限";
        } else if (errorCode == -4) {
            errorMsg = "设备的采集帧率为 0";
        } else if (errorCode == -5) {
            errorMsg = "设备被占用";
        }
        logBaseInfoUserAction("live_device_error", deviceName + "_" + errorCode + "_" + errorMsg );
    }

    /**
     * Sends a user_action with an empty describe.
     */
    public static void logBaseInfoClassAction(String action){
        logBaseInfoUserAction(action, "");
    }

    /**
     * 上课阶段的用户行为上报
     * @param action 行为类型
     * @param describe 需要陈述的事件
     */
    private static void logBaseInfoUserAction(String action, String describe){

        try {
            JSONObject event = new JSONObject();
            event.put("event_name", "user_action");

            JSONObject content = new JSONObject();
            content.put("action", action);
            // A null value would make JSONObject.put remove the key. Replacing it with "" keeps
            // describe present in every event.
            if(describe == null){
                describe = "";
            }
            content.put("describe", describe);

            event.put("event_content", content);
            LeleAliyunLogManager.getInstance().classRoomLog(functionType, event);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //学习机设备等级上报
    public static void logDeviceLevel() {
        // Builds a device_level event from a subset of the logBaseInfo fields plus level and
        // study_device. It sends the same object to the classroom log, to Logcat and to ServerLog.
        HashMap<String, String> hashMap = new HashMap<>();

        // level is present only when the server plan carries a non-empty deviceType.
        if (AppGlobal.getInstance().getServerPlanBean() != null && !TextUtils.isEmpty(AppGlobal.getInstance().getServerPlanBean().deviceType)){
            hashMap.put("level",AppGlobal.getInstance().getServerPlanBean().deviceType);
        }

        String term_ver = DeviceInfoUtility.getPhoneModel(false); //硬件机型版本

        // "1" when StudyDevicesUtil recognizes the phone model as a study machine, otherwise "0".
        hashMap.put("study_device",StudyDevicesUtil.isStudyMachine(term_ver) ? "1" : "0");

        String os_type = "android"; //平台
        hashMap.put("os_type", os_type);

        String term_type = AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE ? "2" : "3";//所使用的硬件机型
        hashMap.put("term_type", term_type);

        hashMap.put("term_ver", term_ver);

        String mem_vol = DeviceInfoUtility.getTotalMemory2() + "";//内存
        hashMap.put("mem_vol", mem_vol);

        String cpu_type = DeviceInfoUtility.getCpuName(); //CPU 型号
        hashMap.put("cpu_type", cpu_type);

        String app_ver = AppInfoUtil.getVersionName(OnlineApplication.APPLICATION); //当前app 版本 versionName
        hashMap.put("app_ver", app_ver);

        String device_name = DeviceInfoUtility.getDeviceName(); //Android 设备当前设备 品牌 + 型号

        hashMap.put("device_name", device_name);

        try {
            JSONObject content = new JSONObject(hashMap);

            JSONObject event = new JSONObject();
            event.put("event_name", "device_level");
            event.put("event_content", content);
            LeleAliyunLogManager.getInstance().classRoomLog(functionType, event);
            LogUtil.i(TAG, "deviceLevel: " + event);

            // 服务日志
            ServerLog.log(TAG,"deviceLevel",event.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
