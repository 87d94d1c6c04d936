/*
 * Reads device memory figures from the system ActivityManager, returning total RAM as a raw byte
 * count and available RAM as display text built by the platform Formatter.
 */
package com.garrora.xol.base.business.utility;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

public class RamUtils {

    /**
     * 获得当前手机 RAM 的 totalMemorySize
     *
     * @return 单位为 Byte
     */
    public static long getRAMTotalMemorySize(final Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed MemoryInfo in place, so each call takes a fresh snapshot
        // rather than reusing an earlier one.
        am.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }


    /**
     * 获得当前手机 RAM 的可用大小
     *
     * @return String, 单位为B / MB / GB
     */
    public static String getRAMAvaialbeMemorySize(final Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        return formateFileSize(ctx, memoryInfo.availMem);
    }


    /**
     * 把字节数转换成便于显示的文件大小文本
     */
    public static String formateFileSize(Context context, long size) {
        // The context is passed through so Formatter can pick its unit labels from the app's
        // resources and locale.
        return Formatter.formatFileSize(context, size);
    }
}
