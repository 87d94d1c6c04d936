/*
 * Performs one-time startup of the business layer. It stores the Application in globals, loads
 * version config, preferences and MMKV, and maps the device-type code to a terminal. It then
 * switches the HTTP constants, Aliyun logging, the task service and the live-room SDK to the
 * chosen environment. In the main process it also registers a foreground/background listener that
 * reports class mode for the live classroom activities, and it ends by writing a UUID and base
 * info to the full-link log. The resolved environment is kept in static fields that getEnvStr,
 * getENV and logInit read afterwards.
 */
package com.garrora.xol.base.business;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.sls.android.producer.LogProducerException;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.CommonBusLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.global.VersionConfig;
import com.garrora.xol.base.business.http.Constant;
import com.garrora.xol.base.business.http.HttpDNSHelp;
import com.garrora.xol.base.business.utility.ActivityFrontBackHelper;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.MMKVUtils;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.config.TaskServiceConfig;
import com.garrora.xol.thread.log.ITaskLog;
import com.garrora.xol.thread.log.TaskLogManager;
import com.tencent.smtt.sdk.QbSdk;
import com.cytato.livecore.LiveRoomManager;
import com.cytato.livecore.URL;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnlineInit {

    /**
     * Written by each call to init(Application, Constant.Env, String), including repeated calls
     * that return early right after this assignment.
     */
    public static Constant.Env mEnv;
    /**
     * Guards the startup sequence. getAndSet flips it atomically, so only the first caller gets
     * past the check, even if two threads call init at the same moment.
     */
    private static AtomicBoolean sInitialized = new AtomicBoolean(false);

    /**
     * Holds the env name and the raw device-type string for getEnvStr and logInit. Both stay empty
     * until the first init has run.
     */
    private static String ENV_STR = "";
    private static String DEVICE_TYPE_STR = "";

    public static void init(Application application, Constant.Env env, String deviceType) {

        // A null env is handled as RELEASE, before any step below reads it.
        if (env == null) {
            env = Constant.Env.RELEASE;
        }
        mEnv = env;
        // A second call returns here having updated only mEnv. None of the globals, listeners or
        // SDKs below are set up again for the new env.
        if (sInitialized.getAndSet(true)) {
            return;
        }
        OnlineApplication.APPLICATION = application;
        AppGlobal.application = application;
        VersionConfig.init();
        PreferenceUtil.getInstance(AppGlobal.application);
        initMMKV(application);
        // "0" selects PAD and "1" selects PHONE. Any other value, including null, leaves
        // OnlineApplication.deviceType as it already was.
        if (TextUtils.equals(deviceType, "0")) {
            OnlineApplication.deviceType = DeviceType.PAD;
        } else if (TextUtils.equals(deviceType, "1")) {
            OnlineApplication.deviceType = DeviceType.PHONE;
        }

        // TERMINAL is read later by AliyunLogManager, which tags each record "B" when it equals
        // "pad".
        OnlineApplication.TERMINAL = OnlineApplication.deviceType.getName();
        // Switches Constant, Aliyun logging, the task service and the live room to env. ENV_STR
        // below is taken from mEnv, which holds the same value at this point.
        init(application, env);
        ENV_STR = mEnv.toString();
        DEVICE_TYPE_STR = deviceType;

        // The listener is registered only in the main process. Other processes do no class-mode
        // reporting.
        if (AppUtils.inMainProcess(application)) {
            ActivityFrontBackHelper.getInstance().register(OnlineApplication.APPLICATION, new ActivityFrontBackHelper.OnActivityStatusListener() {
                @Override
                public void onActivityFront(Activity activity) {
                    LogUtil.e("OnlineInit", () -> "onActivityFront... kickOut = " + AppGlobal.getInstance().kickOut());

                    // Reports "frontend" only when the user has not been kicked out and the
                    // activity is the pad or phone live-class activity, matched by its full class
                    // name.
                    if (!AppGlobal.getInstance().kickOut() && (LiveClassNamePad.equals(activity.getClass().getName()) || LiveClassNamePhone.equals(activity.getClass().getName()))) {
                        ActivityFrontBackHelper.getInstance().reportClassMode("frontend");
                    }
                }

                @Override
                public void onBack(Activity activity) {

                    LogUtil.e("OnlineInit", () -> "onActivityBack... kickOut = " + AppGlobal.getInstance().kickOut());

                    // Applies the same kick-out and class-name filter as onActivityFront,
                    // reporting "backend" instead.
                    if (!AppGlobal.getInstance().kickOut() && (LiveClassNamePad.equals(activity.getClass().getName()) || LiveClassNamePhone.equals(activity.getClass().getName()))) {
                        ActivityFrontBackHelper.getInstance().reportClassMode("backend");
                    }
                }
            });
        }

        // Called at the end of init, after Constant, Aliyun logging and the live room have been
        // switched to the environment.
        initFullLinkLog();
    }

    private static void initFullLinkLog() {
        AppGlobal.getInstance().initUUID();
        CommonBusLogManager.logBaseInfo();
    }

    /**
     * 初始化X5
     */
    private static void initX5WebView(Application application) {
        // Starts X5 environment setup with a callback whose only effect is to log whether view
        // init finished successfully.
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("flag", " onViewInitFinished is " + b);
            }
        });
    }

    private static void init(Application application, Constant.Env env) {

        Constant.changeEnv(env);
        //初始化 阿里云日志
        try {
            // A LogProducerException is logged and swallowed, so startup continues. logClient then
            // stays null and AliyunLogManager drops every record.
            AliyunLogManager.getInstance().init(application, env);
        } catch (LogProducerException e) {
            LogUtil.e(() -> "阿里云日志初始化 LogProducerException " + Log.getStackTraceString(e));
            e.printStackTrace();
        }

        initThreadConfig();
        // TEST and DEVELOP turn app logging on, turn thread logging off and point the live room at
        // its test environment. RELEASE and RELEASE_GOD both use the online environment and differ
        // only in whether app logging is on. Any other env leaves ENV null and skips live-room
        // init here.
        switch (env) {
            case TEST:
            case DEVELOP:
                LogUtil.setOpenLog(true);
                setThreadLog(false);
                LiveRoomManager.init(application, URL.ENVIRONMENT_VARIABLE.TEST);
                ENV = "test";
                break;
            case RELEASE:
                LogUtil.setOpenLog(false);
                LiveRoomManager.init(application, URL.ENVIRONMENT_VARIABLE.ONLINE);
                ENV = "online";
                break;
            case RELEASE_GOD:
                LogUtil.setOpenLog(true);
                LiveRoomManager.init(application, URL.ENVIRONMENT_VARIABLE.ONLINE);
                ENV = "online";
                break;
            default:
                break;
        }
        HttpDNSHelp.getInstance().init();
        // Runs for every env after the switch, so live-room logging and low-level log upload end
        // up off whichever branch was taken.
        LiveRoomManager.setOpenLog(false);
        LiveRoomManager.setIsUploadLowLevelLog(false);
    }

    private static void initThreadConfig() {
        AppTaskServiceMan.setConfig(new TaskServiceConfig(0, 700, 3000));
        // Every ITaskLog method below has an empty body, so task-service log output is discarded.
        TaskLogManager.getInstance().setTaskLog(new ITaskLog() {
            @Override
            public void logD(String tag, String msg) {
            }

            @Override
            public void logE(String tag, String msg) {
            }

            @Override
            public void logI(String tag, String msg) {
            }

            @Override
            public void logOs(String tag, String msg) {
            }
        });
    }

    /**
     * 设置线程日志
     */
    private static void setThreadLog(boolean isDebug) {
        // Sets task debug output and the task monitor together. init passes false for TEST and
        // DEVELOP and does not call this for the release envs.
        TaskLogManager.getInstance().setDebug(isDebug);
        AppTaskServiceMan.openMonitor(isDebug, 50);
    }

    public static void logInit() {
        // The two parts are joined with no separator, so before init this produces
        // "env:deviceType:".
        String info = "env:" + ENV_STR
                + "deviceType:" + DEVICE_TYPE_STR;
        // Goes through the deprecated builder path, so the record is queued on the log task
        // service and stamped with the AppGlobal base fields.
        AliyunLogManager.logger().addMainModule("AnyNetWorkManager").addSubModule("initEnv").addObjContent("AppENV:" + info).log();
    }


    /**
     * Set to "test" or "online" by the env switch in init. It stays null before init and for any
     * env that reaches the default branch.
     */
    private static String ENV;

    public static String getEnvStr() {
        return ENV_STR;
    }


    public static String getENV() {
        return ENV;
    }


    /**
     * 初始化MMKV
     */
    private static void initMMKV(Application application) {
        // Errors are not rethrown. An MMKV init failure is only recorded as an Aliyun log with
        // fixed content, and startup continues.
        try {
            MMKVUtils.Companion.getInstance().init(application);
        } catch (Exception e) {
            AliyunLogManager.logger().addMainModule("MMKVUtility").addSubModule("initMMKV")
                    .addObjContent("MMKVInitFailed" + "").log();
        }
    }

    /**
     * Full class names compared with activity.getClass().getName() in the foreground/background
     * listener.
     */
    private static final String LiveClassNamePad = "com.garrora.online_new_pad.ldclassroom.LiveClassActivity";
    private static final String LiveClassNamePhone = "com.garrora.online_new_phone.ldclassroom.LiveClassActivity";


}
