/*
 * Hands out one cached logger per tag. Each logger formats entries and runs them on the shared log
 * thread, where it writes them through its IFileLogger and to the Logger library's console
 * adapter, with an optional logcat copy when LogConfig.openLog is set. LogConfig decides per cache
 * key whether anything is logged, and supplies the folder and encryption when an instance is
 * created. Static methods tear instances down and start log upload through LogUploadJobService,
 * both as a started service and as a scheduled job. They also notify registered listeners when an
 * upload reports back.
 */
package com.cytato.logger.log;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.cytato.commonutils.ApplicationUtils;
import com.cytato.commonutils.WcrCommonExecutors;
import com.cytato.logger.service.LogUploadJobService;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LogManager  {
    /**
     * Levels for log(); DEBUG and any unknown value are written to file with the label "INFO".
     */
    public static final int DEBUG  = 0;
    public static final int WARN   = 1;
    public static final int ERROR  = 2;

    /**
     * Read by the console adapter on every Logger call; false silences only that console output,
     * not file writes or the logcat copies.
     */
    public static boolean LOGGABLE = false;
    public static final String LOCAL_LOG_TAG = "PeiyouLivetest-";
    /**
     * A copy-on-write list lets dispatch iterate a snapshot while listeners register or
     * unregister.
     */
    private static final CopyOnWriteArrayList<LogUploadListener> listeners = new CopyOnWriteArrayList<>();
    private static final String DEFAULT_TAG = "WCRlog";
    public final static String DEFAULT_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath() + "/futurecloud/";
    /**
     * Keyed by the tag passed to getLogger, or by DEFAULT_TAG when that tag is empty.
     */
    private static Map<String, LogManager> loggerMap = new ConcurrentHashMap<>();
    private IFileLogger logger;
    private boolean writeToFile;
    /**
     * Label written into each entry and used in logcat tags; it differs from logTag when no folder
     * is configured for that key.
     */
    public String tag = DEFAULT_TAG;
    /**
     * Cache key, also passed to LogConfig.isWriteAndUpload on every log call.
     */
    private String logTag;

    static {
        PrettyFormatStrategy mPrettyFormatStrategy = PrettyFormatStrategy.newBuilder().methodOffset(2).build();
        Logger.addLogAdapter(new AndroidLogAdapter(mPrettyFormatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return LOGGABLE;
            }
        });
    }

    /**
     * New instances write to file and take encryption from LogConfig.encrypt at creation; later
     * changes to LogConfig.encrypt reach an instance only through setEncrypt.
     */
    public LogManager(){
        logger = new WcrLogger();
        writeToFile = true;
        setEncrypt(LogConfig.encrypt);
    }

    /**
     * Returns one cached instance per tag. When the tag has no configured folder, the instance
     * writes to DEFAULT_FOLDER and is tagged under DEFAULT_TAG, but is stored under its own tag.
     */
    public static LogManager getLogger(String logTag,String fileName){
        // getLogger(null) and getLogger("") therefore share the DEFAULT_TAG instance.
        if (TextUtils.isEmpty(logTag)) logTag = LogManager.DEFAULT_TAG;
        LogManager manager= loggerMap.get(logTag);
        // Folder and fileName are applied only when the instance is first created; later calls
        // with another fileName get the cached instance unchanged.
        if(manager == null){
            manager = new LogManager();
            manager.setLogTag(logTag);
            String folder= LogConfig.getFolder(logTag);
            if(TextUtils.isEmpty(folder)){
                // The exception is only printed, not thrown, and the instance goes on with the
                // default folder.
                Log.e("LogManager", "getLogger: "+ new NullPointerException(logTag+" folder is null"));
                manager.setFolder(LogManager.DEFAULT_FOLDER);
                if (!TextUtils.isEmpty(fileName))
                    manager.setLogFile(fileName);

                loggerMap.put(logTag,manager);
                manager.tag = LogManager.DEFAULT_TAG;

            }else {
                manager.setFolder(folder);
                if (!TextUtils.isEmpty(fileName))
                    manager.setLogFile(fileName);

                loggerMap.put(logTag,manager);
                manager.tag = logTag;
            }

        }
        return manager;
    }

    private void setLogTag(String logTag){
        this.logTag = logTag;
    }

    public void setWriteToFile(boolean writeToFile) {
        this.writeToFile = writeToFile;
    }

    private void setFolder(String folder){
        logger.setFolder(folder);
    }

    public static LogManager getLogger(String logTag){
        return getLogger(logTag,null);
    }

    public void setEncrypt(boolean encrypt) {
        logger.setEncrypt(encrypt);
    }

    public void setLogFile(String file){
        logger.setLogFile(file);
    }

    /**
     * Called inside the queued task, so the timestamp marks when the entry is written, not when it
     * was logged.
     */
    private String getTime(){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA).format(new Date());
    }

    public void w(String message){
        log(WARN, tag, message);
    }

    public void w(String format,Object ... args){
        w(createMessage(format,args));
    }

    public void e(String message){
        log(ERROR, tag, message);

        if(LogConfig.openLog){
            Log.e(LOCAL_LOG_TAG+tag,"logTag: " + message);
        }
    }

    public void e(String format,Object ... args){
        e(createMessage(format,args));
    }

    /**
     * The logTag argument only changes the logcat tag; the file entry still carries this.tag at
     * DEBUG level.
     */
    public void logTag(String logTag,String message){
        log(DEBUG, tag, message);
        if(LogConfig.openLog){
            Log.i(LOCAL_LOG_TAG+tag+"-"+logTag,"logTag: " + message);
        }
    }

    public void logTag(String logTag,String format,Object ... args){
        log(DEBUG, tag, createMessage(format,args));
        if(LogConfig.openLog){
            Log.i(LOCAL_LOG_TAG+tag+"-"+logTag,"logTag: " + createMessage(format,args));
        }
    }

    /**
     * Unlike logTag, the argument here becomes the tag in the file entry.
     */
    public void logTagE(String logTag,String message){
        log(ERROR, logTag, message);
        if(LogConfig.openLog){
            Log.e(LOCAL_LOG_TAG+logTag,"logTag: " + message);
        }
    }

    private void log(final int level, final String tag, final String message){
        // Checked on the caller's thread with the cache key, so a disabled key queues no task.
        if(!LogConfig.isWriteAndUpload(logTag)){
            return;
        }
        // Level mapping, formatting and the file write all run later on the log thread;
        // writeToFile is read then, so setWriteToFile also affects entries already queued.
        WcrCommonExecutors.getInstance().logThread().execute(new Runnable() {
            @Override
            public void run() {
                String levelStr;
                switch (level) {
                    case DEBUG:
                        Logger.d(message);
                        levelStr = "INFO";
                        break;

                    case WARN:
                        Logger.w(message);
                        levelStr = "WARN";
                        break;

                    case ERROR:
                        Logger.e(message);
                        levelStr = "ERROR";
                        break;

                    default:
                        Logger.d(message);
                        levelStr = "INFO";
                        break;
                }

                if (writeToFile) {
                    // With tag "SDK" at DEBUG this gives "[<time>][SDK][INFO] message".
                    final String log = String.format("[%s][%s][%s] %s", getTime(), tag, levelStr, message);
                    logger.log(log);
                }

            }
        });
    }

    /**
     * Routes through logTag with this.tag as its argument, so for tag "SDK" the logcat tag reads
     * "PeiyouLivetest-SDK-SDK".
     */
    public void log(String format,Object ... args){
        logTag(tag, createMessage(format,args));
    }


    private String createMessage(String format,Object ... args){
        // With no arguments the text is used as is, so a lone % in it passes through; with
        // arguments String.format throws on a format that does not fit them.
        return args == null || args.length == 0 ? format : String.format(format, args);
    }


    /**
     * A null throwable gives an empty string rather than an exception.
     */
    public static String getErrorInfo(Throwable throwable) {
        if(throwable == null){
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.close();
        return sw.toString();
    }


    public static void destroyAll(){
        // File loggers of instances with writeToFile off are not destroyed, but every entry is
        // removed from the cache.
        for (Map.Entry<String,LogManager> entry:loggerMap.entrySet()) {
            LogManager manager = entry.getValue();
            if(manager.writeToFile) {
                manager.logger.destroy();
            }
        }
        loggerMap.clear();
    }

    public static void destroy(String tag){
        if(TextUtils.isEmpty(tag)){
            return;
        }
        // Looks up by cache key, so destroy("CRASH") releases the logger from getLogger("CRASH",
        // ...) whatever its writeToFile setting.
        LogManager manager = loggerMap.get(tag);
        if(manager != null){
            manager.logger.destroy();
            loggerMap.remove(tag);
        }
    }

    public static void destroy(){
        // Only the DEFAULT_TAG instance is released.
        destroy(DEFAULT_TAG);
    }


    /**
     * Calls run one at a time on the class lock; the service gets the ids and server as extras,
     * and a job is scheduled right after it is started.
     */
    public static synchronized void reportLog(String userId, String classId, String instId, String server){
        LogManager.getLogger("SDK").log("------ReportLog------\n userid [ %s ] \n classid [ %s ] \n instId [ %s ] \n server [ %s ] ", userId, classId, instId, server);
        Intent intent = new Intent(ApplicationUtils.getApplication(), LogUploadJobService.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("classid", classId);
        intent.putExtra("inst_id", instId);
        intent.putExtra("oss_url", server);

        try {
            ApplicationUtils.getApplication().startService(intent);
            startUploadLog();
        } catch (Exception e) {
            // A failure from either startService or scheduling is logged to the SDK logger and not
            // rethrown.
            LogManager.getLogger("SDK").e("开启上传日志服务发生异常 --》 %s", e);
        }

        LogManager.getLogger("SDK").log("------ReportLog---end---\n");
    }


    public static void startUploadLog() {
        JobScheduler js = (JobScheduler) ApplicationUtils.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The fixed job id 1 means a new schedule replaces any pending upload job with that id.
        JobInfo.Builder builder = new JobInfo.Builder(1,
                new ComponentName(ApplicationUtils.getApplication().getPackageName(),
                        LogUploadJobService.class.getName()));
        builder.setMinimumLatency(100);

        // schedule returns 0 or less on failure, which is only logged.
        if (js.schedule(builder.build()) <= 0) {
            LogManager.getLogger("SDK").log("启动日志上传服务失败");
        }
    }


    public static void registUploadListener(LogUploadListener listener) {
        LogManager.listeners.add(listener);
    }

    public static void unRegistUploadListener(LogUploadListener listener) {
        LogManager.listeners.remove(listener);
    }


    /**
     * Calls each listener on the caller's thread, skipping null entries the list may hold.
     */
    public static synchronized void dispatchUploadListener(String request) {
        for (LogUploadListener listener : LogManager.listeners) {
            if (listener != null) {
                listener.onComplete(request);
            }
        }
    }




    public interface LogUploadListener {
         /**
          * Receives the request string passed to dispatchUploadListener.
          */
         void onComplete(String request);
    }
}
