package com.garrora.xol.base.business.utility;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;

/**
 * The classroom's runtime permission helper. The tree holds its twin as lele's
 * {@code com.tormetra.lele.lib_base.business.utility.XesPermissionUtils} (permission names, the
 * request with its explanation dialog, {@code IPermissionCallBack}); this class is that helper under
 * the classroom's package, with the request and result log lines its guardian dialog writes.
 */
public class XesPermissionUtils extends com.tormetra.lele.lib_base.business.utility.XesPermissionUtils {

    /** Logs that a guardian permission request was made. */
    protected static void aliPermissionRequest() {
        aliLog("permissionRequest", "request");
    }

    /** Logs the user's answer to the request for the permission. */
    protected static void aliPermissionLog(String permission, boolean isGranted) {
        aliLog("permissionResult", "permission:" + permission + " granted:" + isGranted);
    }

    private static void aliLog(String subModule, String content) {
        AliyunLogManager.logger()
                .addMainModule("XesGuardianPermissionUtils")
                .addSubModule(subModule)
                .addContent(content)
                .log();
    }
}
