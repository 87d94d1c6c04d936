/*
 * Static logging front end: each level method writes to logcat only when the shared DEBUG flag is
 * on, then passes the same tag and message to saveLogFile. setOpenLog flips that flag for the
 * whole process. getSaveLogFile locates a daily log file in the app's external files area.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.text.TextUtils;
import android.util.Log;

import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.RejectedExecutionException;

public class LogUtil {
    /**
     * Debug 模式
     */
    private static boolean DEBUG = false;

    /**
     * 设置是否开启Log
     */
    public static void setOpenLog(boolean isOpenLog) {
        // The flag is static and not synchronized, so one call switches logging for every caller.
        DEBUG = isOpenLog;
    }

    /**
     * 是否开启了log
     */
    public static boolean isOpenLog() {
        return DEBUG;
    }

    private LogUtil() {

    }

    private static final String LOG_TAG = "--online--";

    /**
     * 输出错误信息
     */
    public static void e(String msg) {
        // Null or empty messages are dropped even when logging is on; the single-argument forms
        // use the fixed LOG_TAG.
        if (DEBUG && !TextUtils.isEmpty(msg)) {
            Log.e(LOG_TAG, msg);
            saveLogFile(LOG_TAG, msg);
        }
    }
    public static void e(String tag, String msg) {
        // The two-argument forms also drop the message when the tag is empty, instead of falling
        // back to LOG_TAG.
        if (DEBUG && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.e(tag, msg);
            saveLogFile(tag, msg);
        }
    }

    /**
     * 输出一般信息
     */
    public static void i(String msg) {
        if (DEBUG && !TextUtils.isEmpty(msg)) {
            Log.i(LOG_TAG, msg);
            saveLogFile(LOG_TAG, msg);
        }
    }
    public static void i(String tag, String msg) {
        if (DEBUG && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.i(tag, msg);
            saveLogFile(tag, msg);
        }
    }

    /**
     * 输出调试信息
     */
    public static void d(String msg) {
        if (DEBUG && !TextUtils.isEmpty(msg)) {
            Log.d(LOG_TAG, msg);
            saveLogFile(LOG_TAG, msg);
        }
    }
    public static void d(String tag, String msg) {
        if (DEBUG && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.d(tag, msg);
            saveLogFile(tag, msg);
        }
    }

    public static void v(String msg) {
        if (DEBUG && !TextUtils.isEmpty(msg)) {
            Log.v(LOG_TAG, msg);
            saveLogFile(LOG_TAG, msg);
        }
    }
    public static void v(String tag, String msg) {
        if (DEBUG && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.v(tag, msg);
            saveLogFile(tag, msg);
        }
    }


    //Log文件存储
    private static SimpleDateFormat sSimpleDateFormat;

    // 当前不写入日志文件
    private static void saveLogFile(String tag, String msg) {
    }

    private static final List<String> contents = new LinkedList<String>();

    private static final int SAVE_NUM = 16;

    private static void saveLogFile(final List<String> contents) {
        if (contents == null)
            return;
        try {
            AppTaskServiceMan.getInstance().getLogTaskService().execute(new RunnableTask("saveLogFile") {
                @Override
                public void runTask() {
                    if (contents.size() > SAVE_NUM) {
                        File file = getSaveLogFile("lele_online_class_log", "log.txt");
                        if (file != null && file.exists()) {
                            FileUtil.writeStringToFile(contents, file);
                            contents.clear();
                        }
                    }
                }
            });
        } catch (RejectedExecutionException | NullPointerException e) {
        }
    }

    /**
     * Returns the file named with today's date, for example yyyy-MM-dd-log.txt, in the given
     * external files subfolder, and creates the file if it is missing. Returns null when the
     * application object or that folder is unavailable.
     */
    private static File getSaveLogFile(String cacheDirFile, String cacheName) {
        if (OnlineApplication.APPLICATION == null)
            return null;
        File logFile = null;
        File cacheFile = OnlineApplication.APPLICATION.getExternalFilesDir(cacheDirFile);
        if (cacheFile != null) {
            SimpleDateFormat logFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String logName = logFormat.format(new Date()) + "-" + cacheName;
            logFile = new File(cacheFile, logName);
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //清理不是当天的log日志
            File[] file = cacheFile.listFiles();
            if (file != null) {
                for (File thisFile : file) {
                    if (!thisFile.getName().equals(logName)) {
                        thisFile.delete();
                    }
                }
            }
        }
        return logFile;
    }
}
