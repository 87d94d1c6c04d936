/*
 * Identifies which of the app's processes the code runs in. It compares the current process name
 * with names built from the package name plus a suffix: ":web", ":lele_live" or ":ledu_live". The
 * main-process check is delegated to AppUtils rather than compared by name.
 */
package com.garrora.saas.corebusiness.utils;

import android.content.Context;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;

/**
 * 进程工具类
 */
public class ProcessUtils {

    /** 主进程 */
    public static final String PROCESS_MAIN = AppUtils.getPackageName(AppConfigManager.getApplication());
    /** web 独立进程 */
    public static final String PROCESS_WEB = PROCESS_MAIN + ":web";
    /** 乐乐在线直播进程 */
    public static final String PROCESS_ONLINE_LELE = PROCESS_MAIN + ":lele_live";
    /** 在线直播进程 */
    public static final String PROCESS_ONLINE_MAIN = PROCESS_MAIN + ":ledu_live";


    public static String getCurrentProcessName(Context context) {
        return AppUtils.getProcessName(context);
    }

    public static boolean isMainProcess(Context context) {
        return AppUtils.inMainProcess(context);
    }

    /**
     *
     * @return true 当前为 web 进程，否则不是
     */
    public static boolean isWebProcess(Context context) {
        // The name constants are fixed when the class loads, from whatever application
        // AppConfigManager holds at that moment.
        return PROCESS_WEB.equals(getCurrentProcessName(context));
    }

    public static boolean isLeleOnLinetProcess(Context context) {
        return PROCESS_ONLINE_LELE.equals(getCurrentProcessName(context));
    }

    public static boolean isMainOnLinetProcess(Context context) {
        return PROCESS_ONLINE_MAIN.equals(getCurrentProcessName(context));
    }

    /**
     * True for the main, web and both live processes; any other process of the app gives false.
     */
    public static boolean isAllBusinessProcess(Context context) {
        return isMainOnLinetProcess(context) || isMainProcess(context) || isWebProcess(context)
                || isLeleOnLinetProcess(context);
    }

}
