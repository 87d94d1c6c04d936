/*
 * Static helpers for interaction messages. One is a version gate comparing the server-configured
 * interaction protocol version with the app's version name; the others are lenient readers that
 * pull actId, actTempId and queIds out of a raw message map. initCheckVersion stores its outcome
 * in AppGlobal and isNewInteract reads that flag, so the gate must run first or the flag keeps its
 * earlier value. The readers catch any exception, including a null map or a value of the wrong
 * type, print it, and fall back to a default instead of throwing.
 */
package com.garrora.xol.newclass.interact.base.manager;

import android.text.TextUtils;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.AppInfoUtil;

import java.util.List;
import java.util.Map;

public class InteractMessageUtil {

    private static final String INTERACT_TYPE = "interaction";

    //pomelo协议版本号比较
    public static void initCheckVersion() {
        ServerConfig serverConfig = AppGlobal.getInstance().getServerConfig();
        // Missing config leaves the AppGlobal flag unchanged.
        if (serverConfig == null || serverConfig.mClassConfig == null
                || serverConfig.mClassConfig.interactVersion == null) {
            return;
        }

        String[] versions = null;
        String versionCode = serverConfig.mClassConfig.interactVersion.getVersion();
        // The pattern "\\." splits on a literal dot; an empty version gives zero parts, so the
        // loop is skipped and the flag becomes true.
        versions = TextUtils.isEmpty(versionCode) ? new String[0] : TextUtils.split(versionCode, "\\.");
        String versionName = AppInfoUtil.getVersionName(OnlineApplication.APPLICATION);
        String[] appVs = null;
        appVs = TextUtils.isEmpty(versionName) ? new String[0] : TextUtils.split(versionName, "\\.");
        // Compares part by part. For server "2.5" and app "2.6.1": 2 equals 2, then 6 > 5 gives
        // true. For server "2.5.1" and app "2.5", the app runs out of parts at index 2, giving
        // false. For server "2.5" and app "2.5.3", all server parts are equal, giving true.
        for (int i = 0; i < versions.length; i++) {
            if (i >= appVs.length) {
                AppGlobal.getInstance().setCheckInteractVersion(false);
                return;
            }
            // A non-numeric part throws NumberFormatException, which is not caught here.
            int versionNumber = Integer.parseInt(versions[i]);
            int appVersionNumber = Integer.parseInt(appVs[i]);
            if (appVersionNumber > versionNumber) {
                AppGlobal.getInstance().setCheckInteractVersion(true);
                return;
            } else if (appVersionNumber < versionNumber) {
                AppGlobal.getInstance().setCheckInteractVersion(false);
                return;
            } else {//等于继续循环
            }
        }
        AppGlobal.getInstance().setCheckInteractVersion(true);
    }

    /**
     * 判断是否是新互动题
     */
    public static boolean isNewInteract(String version) {
        //是否全局模版走新互动题,全局recoverInteract的状态，以及message有没有带上version，否则走老互动题
        return AppGlobal.getInstance().isCheckInteractVersion() && TextUtils.equals(version, "1.0");
    }

    /**
     * 获取actId
     */
    public static long getActionId(Map data) {
        // -1 is the result when actId is absent, not a number, or not a String.
        long actId = -1L;
        try {
            String actId_ = (String) data.get("actId");
            if (actId_ != null) {
                actId = Long.parseLong(actId_);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return actId;
    }

    public static String getActId(Map data) {
        // A missing key returns null, not "": the empty string comes back only when an exception
        // is caught.
        String actIdStr = "";
        try {
            actIdStr = (String) data.get("actId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return actIdStr;
    }

    public static String getTempId(Map data) {
        // "-1" is returned when actTempId is missing or empty.
        String actTempId = "-1";
        try {
            if (!TextUtils.isEmpty((String) data.get("actTempId"))) {
                actTempId = (String) data.get("actTempId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return actTempId;
    }

    /**
     * 获取queIds
     */
    public static List<String> getQueIds(Map data) {
        List<String> queIds = null;
        try {
            queIds = (List<String>) data.get("queIds");
            // An empty list is turned into null, so callers need only one null check.
            if (queIds == null || queIds.size() <= 0) {
                queIds = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queIds;
    }

    /**
     * <p>如果是互动信息返回true，反之false</p>
     */
    public static boolean checkMessageIsInteract(TeacherPomeloManager.ChatMessage message) {
        if (message == null || TextUtils.isEmpty(message.parentType)) {
            return false;
        }
        //为了区分互动题新增的type　interaction,一起处理
        if (message.onLineTraceId == null) {
            return false;
        }
        // Only a non-empty parentType exactly equal to "interaction" (case-sensitive) with a
        // non-null onLineTraceId counts as interaction.
        return message.parentType.equals(INTERACT_TYPE);
    }
}
