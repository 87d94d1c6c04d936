/*
 * Writes debug logs to Logcat only while the switch set by setOpenLog is on, and takes message
 * suppliers so a disabled call never builds its text. Each e/i/d call either tags the entry with
 * the caller's source file and appends "[file:method:line]" read from the stack, or uses the fixed
 * or given tag. It then adds a timestamped line to a shared in-memory list. When that list holds
 * more than SAVE_NUM lines, the batch is moved out and handed to a background log task, which
 * appends it to a per-day file under the app's external files directory and deletes the other
 * files there.
 */
package com.garrora.xol.base.business.utility;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Supplier;

import com.garrora.xol.base.business.OnlineApplication;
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

    private static boolean showClassName = true;
    private static boolean DEBUG = false;
    private static final String LOG_TAG = "--online--";
    /**
     * These three caller fields are shared: getMethodNames writes them and createLog reads them,
     * both inside the same synchronized(LogUtil.class) block, so concurrent log calls cannot mix
     * one caller's details into another's line.
     */
    static String className;//类名
    static String methodName;//方法名
    static int lineNumber;//行数

    public static void setOpenLog(boolean openLog) {
        DEBUG = openLog;
    }

    public static boolean isOpenLog() {
        return DEBUG;
    }

    private LogUtil() {
        /* Protect from instantiations */
    }

    /**
     * log.get() runs up to three times per call, so the supplier should be cheap and return the
     * same text each time; a null supplier throws NullPointerException once DEBUG is on.
     */
    public static void e(Supplier<String> log) {
        if (!DEBUG)
            return;

        if (!TextUtils.isEmpty(log.get())) {
            if (showClassName) {
                synchronized (LogUtil.class) {
                    // Frame 0 of this new Throwable is e itself and frame 1 is the code that
                    // called e, so moving this line into another helper would report that helper
                    // instead.
                    getMethodNames(new Throwable().getStackTrace());
                    Log.e(className, createLog(log.get()));
                }
            } else {
                Log.e(LOG_TAG, log.get());
            }
            // The file copy never carries the "[file:method:line]" suffix, even when the Logcat
            // line does.
            saveLogFile(LOG_TAG, log.get());
        }
    }

    public static void e(String tag, Supplier<String> log) {
        if (!DEBUG)
            return;

        // The tagged overloads skip the entry when the tag is null or empty, not only when the
        // message is.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(log.get())) {
            if (showClassName) {
                synchronized (LogUtil.class) {
                    getMethodNames(new Throwable().getStackTrace());
                    Log.e(tag, createLog(log.get()));
                }
            } else {
                Log.e(tag, log.get());
            }
            saveLogFile(tag, log.get());
        }
    }

    public static void i(Supplier<String> log) {
        if (!DEBUG)
            return;

        if (!TextUtils.isEmpty(log.get())) {
            if (showClassName) {
                synchronized (LogUtil.class) {
                    getMethodNames(new Throwable().getStackTrace());
                    Log.i(className, createLog(log.get()));
                }
            } else {
                Log.i(LOG_TAG, log.get());
            }
            saveLogFile(LOG_TAG, log.get());
        }
    }

    public static void i(String tag, Supplier<String> log) {
        if (!DEBUG)
            return;

        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(log.get())) {
            if (showClassName) {
                synchronized (LogUtil.class) {
                    getMethodNames(new Throwable().getStackTrace());
                    Log.i(tag, createLog(log.get()));
                }
            } else {
                Log.i(tag, log.get());
            }
            saveLogFile(tag, log.get());
        }
    }

    public static void d(Supplier<String> log) {
        if (!DEBUG)
            return;

        if (!TextUtils.isEmpty(log.get())) {
            if (showClassName) {
                synchronized (LogUtil.class) {
                    getMethodNames(new Throwable().getStackTrace());
                    Log.d(className, createLog(log.get()));
                }
            } else {
                Log.d(LOG_TAG, log.get());
            }
            saveLogFile(LOG_TAG, log.get());
        }
    }

    public static void d(String tag, Supplier<String> log) {
        if (!DEBUG)
            return;

        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(log.get())) {
            if (showClassName) {
                synchronized (LogUtil.class) {
                    getMethodNames(new Throwable().getStackTrace());
                    Log.d(tag, createLog(log.get()));
                }
            } else {
                Log.d(tag, log.get());
            }
            saveLogFile(tag, log.get());
        }
    }

    private static SimpleDateFormat sSimpleDateFormat;

    /**
     * Builds a line such as "14:05:09:123\ttag:X\t\tlogContent:msg". The shared SimpleDateFormat
     * is not thread-safe, which is why it is created and used under the class lock.
     */
    private static void saveLogFile(String tag, String log) {
        String time;
        synchronized (LogUtil.class) {
            if (sSimpleDateFormat == null) {
                sSimpleDateFormat = new SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault());
            }
            time = sSimpleDateFormat.format(System.currentTimeMillis());
        }
        StringBuilder sb = new StringBuilder();
        sb.append(time).append("\t");

        if (tag != null) {
            sb.append("tag:").append(tag).append("\t\t");
        }

        if (log != null) {
            sb.append("logContent:").append(log);
        }

        List<String> logs = null;
        String newLog = sb.toString();
        synchronized (contents) {
            if (!TextUtils.isEmpty(newLog)) {
                contents.add(newLog);
            }
            // Lines are added one at a time and the list is cleared on each flush, so a flush
            // always takes exactly SAVE_NUM + 1 = 17 lines. The copy and the clear happen under
            // the lock, while the file write happens outside it.
            if (contents.size() > SAVE_NUM) {
                logs = new LinkedList<>(contents);
                contents.clear();
            }
        }
        // logs stays null unless a batch was taken, and in that case the overload below returns at
        // once.
        saveLogFile(logs);
    }

    private static final List<String> contents = new LinkedList<>();
    private static final int SAVE_NUM = 16;

    private static void saveLogFile(List<String> logs) {
        if (logs == null) {
            return;
        }

        // A RejectedExecutionException or NullPointerException from this chain is swallowed, and
        // that batch of lines is lost.
        try {
            AppTaskServiceMan.getInstance().getLogTaskService().execute(new RunnableTask("saveLogFile") {
                @Override
                public void runTask() {
                    // Batches from saveLogFile(String, String) hold 17 lines, so this check passes
                    // for them.
                    if (logs.size() > SAVE_NUM) {
                        File file = getSaveLogFile("xes_online_class_log", "log.txt");
                        // When no file can be obtained, because the application is not set or
                        // external storage is unavailable, the batch is dropped.
                        if (file != null && file.exists()) {
                            FileUtil.writeStringToFile(logs, file);
                            logs.clear();
                        }
                    }
                }
            });
        } catch (RejectedExecutionException | NullPointerException e) {

        }
    }

    /**
     * The file name is the current date as yyyy-MM-dd, a hyphen, then cacheName; the file is
     * created if it is missing.
     */
    private static File getSaveLogFile(String cacheDirFile, String cacheName) {
        if (OnlineApplication.APPLICATION == null) {
            return null;
        }
        File file = null;
        File childPath = OnlineApplication.APPLICATION.getExternalFilesDir(cacheDirFile);
        if (childPath != null) {
            String fileName = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()) + "-" + cacheName;
            file = new File(childPath, fileName);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //过期文件需要删除
            File[] files = childPath.listFiles();
            // Every other file in the directory is deleted, so only the current day's log remains,
            // and the first write on a new day removes the previous day's file.
            if (files != null) {
                for (File f : files) {
                    if (!f.getName().equals(fileName)) {
                        f.delete();
                    }
                }
            }
        }
        return file;
    }

    private static String createLog(String log) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(log);
        buffer.append("\n");
        buffer.append("[");
        buffer.append(className);
        buffer.append(":");
        buffer.append(methodName);
        buffer.append(":");
        buffer.append(lineNumber);
        buffer.append("]");

        return buffer.toString();
    }

    /**
     * Reads frame 1, the caller of e/i/d, and stores its file name, method name and line number
     * into the shared fields.
     */
    private static void getMethodNames(StackTraceElement[] sElements) {
        className = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }

}
