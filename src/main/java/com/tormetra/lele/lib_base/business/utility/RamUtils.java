/*
 * Reads device-wide memory figures from ActivityManager.getMemoryInfo. The total comes back as a
 * raw byte count, and the available amount as a display string built by formateFileSize.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

public class RamUtils {

    /**
     * 获取手机总内存
     */
    public static long getRAMTotalMemorySize(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        // totalMem is a byte count, so callers convert it themselves.
        return outInfo.totalMem;
    }

    /**
     * 获取手机可用内存
     */
    public static String getRAMAvaialbeMemorySize(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        return formateFileSize(context, outInfo.availMem);
    }

    /**
     * 将字节转化为对应的单位
     */
    public static String formateFileSize(Context context, long size) {
        // Formatter.formatFileSize picks the unit and formats for the context's locale, so the
        // result is for display, not for parsing.
        return Formatter.formatFileSize(context, size);
    }

}
