/*
 * Static entry points that build specific full-link records on FullLinkLogManager's builder and
 * send them. logBaseInfo reports device and app details with business type 0 and second type "1",
 * the pair getLogStoreName maps to the non-cycle common store. logLiveJoinClass records a
 * join-class event under type 1. The remaining methods delegate class-log setup and teardown, or
 * repeat logBaseInfo as a load test.
 */
package com.garrora.xol.base.business.aliyun.fulllink.common;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.utility.AppInfoUtil;
import com.tormetra.lele.lib_base.business.utility.CpuUtil;
import com.garrora.xol.base.business.utility.DeviceInfoUtil;
import com.garrora.xol.base.business.utility.DeviceInfoUtility;

public class CommonBusLogManager {

    public static void logTest() {
        FullLinkLogManager.getInstance().initClassLog();
    }

    public static void logPressureTest() {
        // Sends 200 base-info records, gathering the device details afresh each time.
        for (int i = 0; i < 200; i++) {
            logBaseInfo();
        }
    }

    public static void destroy() {
        FullLinkLogManager.getInstance().destroyClassLog();
    }

    public static void logBaseInfo() {
        FullLinkLogManager.logger()
                .setBusinessType(0)
                .setFirstLogType("1")
                .setSecondLogType("1")
                .addContentProperty("client_id", "1")
                .addContentProperty("os_type", "android")
                .addContentProperty("os_ver", DeviceInfoUtility.getSystemVersion(false))
                .addContentProperty("term_type", AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE ? "2" : "3")
                .addContentProperty("term_ver", DeviceInfoUtility.getPhoneModel(false))
                .addContentProperty("mem_vol", DeviceInfoUtility.getTotalMemory2())
                .addContentProperty("cpu_type", CpuUtil.getCpuName())
                .addContentProperty("app_ver", AppInfoUtil.getVersionName(OnlineApplication.APPLICATION))
                .addContentProperty("device_info", DeviceInfoUtil.getDeviceInfo(OnlineApplication.APPLICATION))
                .log();
    }

    public static void logLiveJoinClass() {
        FullLinkLogManager.logger()
                .setBusinessType(1)
                .setFirstLogType((AppGlobal.getInstance().getmLiveInfo() != null) ? AppGlobal.getInstance().getmLiveInfo().liveTypeId : "1")
                .setSecondLogType("2")
                .addContentProperty("event_name","join_class")
                .log();
    }
}
