/*
 * Runs the library's one-time startup against a chosen backend environment. The public init stores
 * the environment and lets only the first call past an atomic guard. It then sets the application
 * context, preferences, MMKV, the remote flag and the device type. After that, the private init
 * sets up endpoints, Aliyun logging, thread-library logging and the live-room SDK for that
 * environment. The results live in static fields that the getters, isReleaseEnv and logInit read,
 * so before init they see null or empty values.
 */
package com.tormetra.lele.lib_base.business;

import android.app.Application;
import android.util.Log;

import com.aliyun.sls.android.producer.LogProducerException;
import com.tormetra.lele.lib_base.R;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.DeviceType;
import com.tormetra.lele.lib_base.business.global.VersionConfig;
import com.tormetra.lele.lib_base.business.http.Constant;
import com.tormetra.lele.lib_base.business.http.HttpDNSHelp;
import com.tormetra.lele.lib_base.business.log.OnlineLog;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MMKVUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.config.TaskServiceConfig;
import com.garrora.xol.thread.log.ITaskLog;
import com.garrora.xol.thread.log.TaskLogManager;
import com.tencent.smtt.sdk.QbSdk;
import com.cytato.livecore.LiveRoomManager;
import com.cytato.livecore.URL;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class OnlineInit {

    private static final String TAG = OnlineInit.class.getName();

    /**
     * Set on every call to init, including calls the once-only guard then stops, so it follows the
     * latest requested environment while everything else keeps the first one.
     */
    public static Constant.Env mEnv;

    public static void init(Application application, Constant.Env env, final int deviceType) {

        // A null env is handled as RELEASE, before any step below reads it.
        if (null == env) {
            env = Constant.Env.RELEASE;
        }
        mEnv = env;
        // getAndSet flips the flag atomically, so across concurrent or repeated calls exactly one
        // caller sees false and carries on.
        if (sInitialized.getAndSet(true)) {
            //保证只初始化一次
            return;
        }
        // Assigned first because the preference utility and the resource lookup below read
        // AppGlobal.application.
        AppGlobal.application = application;
        VersionConfig.init();

        PreferenceUtil.getInstance(AppGlobal.application);

        initMMKV(application);

        boolean isRemote = AppGlobal.application.getResources().getBoolean(R.bool.isRemote);
        LogUtil.e(TAG, "[init] isRemote == " + isRemote);
        AppGlobal.getInstance().setRemote(isRemote);

        LogUtil.d(TAG, "平台判断deviceType: " + deviceType);
        // 0：平板，1：手机
        if (deviceType == 0) {
            // Only 0 and 1 are mapped. Any other value keeps the earlier device type, which is PAD
            // from OnlineApplication's static block unless changed, and TERMINAL is then
            // re-derived from it.
            OnlineApplication.deviceType = DeviceType.PAD;
        } else if (deviceType == 1) {
            OnlineApplication.deviceType = DeviceType.PHONE;
        }
        OnlineApplication.TERMINAL = OnlineApplication.deviceType.getName();

        //初始化各种配置
        init(application, env);

        // Recorded for logInit, which writes "env:" and this text directly followed by
        // "deviceType:" and the int, for example ending in "deviceType:1" for a phone.
        ENV_STR = mEnv.toString();
        DEVICE_TYPE_STR = deviceType;
        AppGlobal.getInstance().initUUID();

    }

    private static void initX5WebView(Application application) {
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                LogUtil.d("flag"," onViewInitFinished is "+isX5Core);
            }
        });
    }

    private static void init(Application application, Constant.Env env) {

        Constant.changeEnv(env);

        ///初始化阿里云上传Log
        try {
            // A LogProducerException from either manager is logged and swallowed, so startup
            // continues. If the first one throws, the second is not initialised.
            AliyunLogManager.getInstance().init(application, env);
            LeleAliyunLogManager.getInstance().init(application, env);
        } catch (LogProducerException e) {
            LogUtil.e("阿里云日志初始化 LogProducerException " + Log.getStackTraceString(e));
            e.printStackTrace();
        }
        //初始化线程库配置
        initThreadConfig();

        // TEST and DEVELOP turn on app and thread-library logging and use the test live-room
        // environment with ENV "test". RELEASE_GOD keeps app logging on but uses the online
        // environment, and RELEASE turns logging off. Any other env leaves ENV unset, so getENV
        // returns null.
        switch (env) {
            case TEST:
            case DEVELOP:
                LogUtil.setOpenLog(true);
                setThreadLog(true);
                LiveRoomManager.init(application, URL.ENVIRONMENT_VARIABLE.TEST);
                ENV = "test";
                break;
            case RELEASE_GOD:
                LogUtil.setOpenLog(true);
                LiveRoomManager.init(application, URL.ENVIRONMENT_VARIABLE.ONLINE);
                ENV = "online";
                break;
            case RELEASE:
                LogUtil.setOpenLog(false);
                LiveRoomManager.init(application, URL.ENVIRONMENT_VARIABLE.ONLINE);
                ENV = "online";
                break;
            default:
                break;
        }
        HttpDNSHelp.getInstance().init();
        //音视频日志配置
        LiveRoomManager.setOpenLog(false);
        LiveRoomManager.setIsUploadLowLevelLog(false);
    }

    /**
     * 线程库日志，堆栈分析等配置
     */
    private static void initThreadConfig() {
        AppTaskServiceMan.setConfig(new TaskServiceConfig(0, 700, 3000));
        // Routes the thread library's task log into OnlineLog: info and debug map straight across,
        // errors go through logIByCurrentThread under tag "Thread" with code "401", and logOs is
        // sent as an error.
        TaskLogManager.getInstance().setTaskLog(new ITaskLog() {
            @Override
            public void logI(String tag, String msg) {
                OnlineLog.logI(tag, msg);
            }

            @Override
            public void logD(String tag, String msg) {
                OnlineLog.logD(tag, msg);
            }

            @Override
            public void logE(String tag, String msg) {
                OnlineLog.logIByCurrentThread("Thread", "exception:" + tag + msg, "401", null);
            }

            @Override
            public void logOs(String tag, String msg) {
                OnlineLog.logE(tag, msg);
            }
        });
    }

    /**
     * Only reached for TEST and DEVELOP, always with true, so debug output and the task-duration
     * monitor are off in the other environments.
     */
    private static void setThreadLog(boolean isEnable) {
        TaskLogManager.getInstance().setDebug(isEnable);
        //开启任务时长监控
        AppTaskServiceMan.openMonitor(isEnable, 50);
    }

    public static void logInit() {
        String AppENV = "env:" + ENV_STR
                + "deviceType:" + DEVICE_TYPE_STR;
        AliyunLogManager.logger().
                addMainModule("AnyNetWorkManager").
                addSubModule("initEnv").
                addObjContent("AppENV:" + AppENV).log();
    }

    private static void initMMKV(Application application) {
        try {
            // A failure here is reported to the Aliyun logger and swallowed, so startup continues.
            MMKVUtils.Companion.getInstance().init(application);
        } catch (Exception e) {
            AliyunLogManager.logger()
                    .addMainModule("MMKVUtility")
                    .addSubModule("initMMKV")
                    .addObjContent("MMKVInitFailed" + "")
                    .log();
        }
    }

    public static String getEnvStr() {
        return ENV_STR;
    }

    private static int DEVICE_TYPE_STR;
    private static String ENV_STR = "";

    private static AtomicBoolean sInitialized = new AtomicBoolean(false);

    public static String getENV() {
        return ENV;
    }

    private static String ENV;

    /**
     * True only for RELEASE and RELEASE_GOD. Before init has run, mEnv is null and this returns
     * false.
     */
    public static boolean isReleaseEnv() {
        List<Constant.Env> releaseEnv = Arrays.asList(Constant.Env.RELEASE, Constant.Env.RELEASE_GOD);
        return releaseEnv.contains(mEnv);
    }
}
