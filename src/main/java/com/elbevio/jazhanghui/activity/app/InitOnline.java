/*
 * Starts the online classroom components and preloads courseware, reaching each module either
 * through an ARouter service lookup or by reflection on fixed class names. initOnlineComponents
 * picks the main classroom, the Lele classroom or both from the configured online class type, and
 * gives each the environment taken from LeduEnvConfigManager. loadCourseRes runs on the global
 * thread pool, prefers the routed download service and falls back to reflective calls when that
 * service is not found. Exceptions are logged or printed rather than passed to the caller.
 */
package com.elbevio.jazhanghui.activity.app;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormetra.lele.sdk.api.LeleSdkServiceApi;
import com.tormetra.service.online.ledu.LDCourseWareDownloadService;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.env.LeduEnvConfigManager;
import com.garrora.xes.app.netbusiness.env.LeduNetworkEnvironment;
import com.elbevio.business.util.GlobalThreadPools;

import java.lang.reflect.Method;

public class InitOnline {

    /**
     * 初始化课堂
     *
     * @param application
     * @param hasCourse   true:都有课堂,false:都无课堂
     */
    public static void initOnlineComponents(final Application application, boolean hasCourse) {
        if (hasCourse) {
            try {
                int onlineClassType = XesApplicationUtil.INSTANCE.getONLINE_CLASS_TYPE();
                // 0 starts both classrooms, 1 only the main one, 2 only Lele; any other value
                // starts neither.
                switch (onlineClassType) {
                    case 0:
                        initMainOnline(application);
                        initLeLeOnline(application);
                        break;
                    case 1:
                        initMainOnline(application);
                        break;
                    case 2:
                        initLeLeOnline(application);
                        break;
                    default:
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("[初始化课堂]", "初始化在线课堂失败：" + ex.getMessage());
            }
        }
    }

    /**
     * 初始化乐乐课堂
     *
     * @param application
     */
    private static void initLeLeOnline(Application application) {
        // A null lookup result skips Lele set-up without an error.
        LeleSdkServiceApi api = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
        if (api != null) {
            api.initSdk(application, LeduEnvConfigManager.getInstance().getCurrentConfig().getCurrentEnvMode().leleOnlineMode, 1);
        }
    }

    /**
     * 初始化本期课堂
     *
     * @param application
     * @throws Exception
     */
    private static void initMainOnline(Application application) throws Exception {
        // The DEBUG environment maps to Env ordinal 0 and every other environment to ordinal 2, so
        // ordinal 1 is never chosen here.
        invokeComponents(application, "com.garrora.xol.base.business.OnlineInit", getEnumType("com.garrora.xol.base.business.http.Constant", LeduEnvConfigManager.getInstance().getCurrentConfig().getCurrentEnvMode() == LeduNetworkEnvironment.DEBUG ? 0 : 2));
    }

    private static void invokeComponents(Application application, String initClassName, Enum env) throws Exception {
        // Needs a public init(Application, Env, String) method and a public no-argument
        // constructor on the target class; either missing throws, and the caller's catch handles
        // it.
        Class initClass = Class.forName(initClassName);
        Method init = initClass.getMethod("init", Application.class, getEnumClazz("com.garrora.xol.base.business.http.Constant"), String.class);
        Object obj = initClass.newInstance();
        init.invoke(obj, application, env, "1");
    }

    /**
     * Scans the nested classes for an enum named Env and returns null if none exists.
     */
    private static Class getEnumClazz(String clazzName) throws Exception {
        Class<?> clazz = Class.forName(clazzName);
        Class<?>[] childrens = clazz.getDeclaredClasses();
        Class enumClass = null;
        for (Class children : childrens) {
            if (children.getSimpleName().equals("Env") && children.isEnum()) {
                enumClass = children;
            }
        }
        return enumClass;
    }

    private static Enum getEnumType(String enumClassName, int ordinal) throws Exception {
        //获取该枚举类的Class对象
        Class<?> enumClass = Class.forName(getEnumClazz(enumClassName).getName());
        //获取该枚举类中所有的枚举常量
        Enum[] constants = (Enum[]) enumClass.getEnumConstants();
        // The ordinal must be below the constant count: ordinal 2 returns the third constant, and
        // an enum with only two constants throws ArrayIndexOutOfBoundsException.
        return constants[ordinal];
    }

    /**
     * 加载课堂资源
     */
    public static void loadCourseRes() {
        // A null uid makes the worker read the stored "uid" preference.
        loadCourseRes(null, false);
    }

    /**
     * 加载课堂资源
     *
     * @param isNeedClearBetweenVersionsCache 是否需要删除版本间的缓存
     */
    public static void loadCourseRes(boolean isNeedClearBetweenVersionsCache) {
        loadCourseRes(null, isNeedClearBetweenVersionsCache);
    }

    /**
     * 加载课堂资源
     *
     * @param uid                             用户uid
     * @param isNeedClearBetweenVersionsCache 是否需要删除版本间的缓存
     */
    public static void loadCourseRes(final String uid, final boolean isNeedClearBetweenVersionsCache) {
        // The work runs on the pool, so this returns at once and the caller gets no result or
        // error.
        GlobalThreadPools.Companion.getInstance().execute(() -> {
            try {
                LDCourseWareDownloadService courseWareDownLoadService = ARouter.getInstance().navigation(LDCourseWareDownloadService.class);
                if (courseWareDownLoadService != null) {
                    // Unused courseware is deleted before the download starts, so the old cache is
                    // cleared first.
                    if (isNeedClearBetweenVersionsCache) {
                        courseWareDownLoadService.deleteUnUsedCourseWare();
                    }
                    // A null or empty uid falls back to the "uid" stored in PreferenceUtil.
                    courseWareDownLoadService.downloadCourseWare(TextUtils.isEmpty(uid) ? PreferenceUtil.getStr("uid") : uid);

                } else {
                    // Fallback when no download service is routed: an optional processDelete on a
                    // fresh DownLoadResource, then loadResource on the CourseWareLoadManager
                    // singleton.
                    Class userCacheClass;
                    if (isNeedClearBetweenVersionsCache) {
                        userCacheClass = Class.forName("com.garrora.xol.newclass.newclassroom.courseware.load.DownLoadResource");
                        Method deleteMethod = userCacheClass.getMethod("processDelete");
                        deleteMethod.invoke(userCacheClass.newInstance());
                    }

                    //实例化下载类
                    userCacheClass = Class.forName("com.garrora.xol.newclass.newclassroom.courseware.load.CourseWareLoadManager");
                    Method getInstance = userCacheClass.getMethod("getInstance");
                    // getInstance is static, so it is invoked with a null target.
                    Object obj = getInstance.invoke(null);
                    Method func = userCacheClass.getMethod("loadResource", String.class);
                    func.invoke(obj, TextUtils.isEmpty(uid) ? PreferenceUtil.getStr("uid") : uid);
                }
            } catch (Exception e) {
                // Failures are only printed here.
                e.printStackTrace();
            }
        });
    }
}
