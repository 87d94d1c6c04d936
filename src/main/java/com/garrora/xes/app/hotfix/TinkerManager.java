/*
 * Static holder that installs the Tinker hot-patch framework once per process and turns its
 * load-report keys into tracking events. initTinker stores the context and debug flag that
 * loadPatch and getIsDebug read later, and setTinkerApplicationLike must run before
 * setUpgradeRetryEnable, which uses the stored ApplicationLike. The reporter registered in
 * setReportLoadPatchOnBaseContextAttached buffers keys in tinkerKeyList.
 * setReportLoadPatchOnCreate flushes that buffer and sets isOnCreateFinish, after which each new
 * key is flushed when it arrives. Key 6 copies the downloaded patch version into the applied patch
 * version for the current app version.
 */
package com.garrora.xes.app.hotfix;

import android.content.Context;
import android.util.Log;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.hotfix.download.TinkerDownPatchUtils;
import com.garrora.xes.app.hotfix.reporter.SampleLoadReporter;
import com.garrora.xes.app.hotfix.reporter.SamplePatchListener;
import com.garrora.xes.app.hotfix.reporter.SamplePatchReporter;
import com.garrora.xes.app.hotfix.reporter.SampleTinkerReport;
import com.garrora.xes.app.hotfix.service.SampleResultService;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TinkerManager {
    private static final String TAG = "Tinker.TinkerManager";
    private static ApplicationLike applicationLike;
    /**
     * Shared by both install methods, so whichever of sampleInstallTinker or installTinker runs
     * first wins and the other only logs a warning.
     */
    private static boolean isInstalled = false;
    private static Context mContext;
    private static boolean mIsDebug;
    /**
     * Buffer of report keys that arrive before onCreate. observerTinkerReport empties it after
     * every flush.
     */
    private static List<Integer> tinkerKeyList = new ArrayList<>();
    /**
     * Stays false until setReportLoadPatchOnCreate runs; until then, incoming keys are only
     * buffered.
     */
    private static boolean isOnCreateFinish = false;

    /**
     * 保存启动相关的初始化参数
     * @param context
     * @param isDebug
     */
    public static void initTinker(Context context, boolean isDebug){
        mContext = context;
        mIsDebug = isDebug;
    }

    /**
     * set TinkerApplicationLike for reference
     */
    public static void setTinkerApplicationLike(ApplicationLike appLike) {
        applicationLike = appLike;
    }

    public static ApplicationLike getTinkerApplicationLike() {
        return applicationLike;
    }

    public static void setUpgradeRetryEnable(boolean enable) {
        // Throws NullPointerException if setTinkerApplicationLike has not been called yet.
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(enable);
    }

    public static void sampleInstallTinker(ApplicationLike appLike) {
        if (isInstalled) {
            TinkerLog.w(TAG, "install tinker, but has installed, ignore");
            return;
        }
        // Installs with Tinker's default reporters, listener and result service, unlike
        // installTinker.
        TinkerInstaller.install(appLike);
        isInstalled = true;
    }
    /**
     * 初始化Tinker
     * @param appLike
     */
    public static void installTinker(ApplicationLike appLike) {

        if (isInstalled) {
            TinkerLog.w(TAG, "install tinker, but has installed, ignore");
            return;
        }
        // Wires in the custom load and patch reporters and the listener, makes SampleResultService
        // the result service, and uses UpgradePatch to apply patches.
        TinkerInstaller.install(appLike,
                new SampleLoadReporter(appLike.getApplication()),
                new SamplePatchReporter(appLike.getApplication()),
                new SamplePatchListener(appLike.getApplication()),
                SampleResultService.class,
                new UpgradePatch());
        isInstalled = true;
    }

    /**
     * The parameter shadows the static field, and the callers in this class pass the field itself,
     * so the final clear empties the shared buffer.
     */
    public static void observerTinkerReport(List<Integer> tinkerKeyList){
        for (int i : tinkerKeyList) {
            Log.e("tinker", "SampleTinkerReport:" + i);

            // Preference keys are suffixed with the stored app version. For example, with
            // app_version "3.2.0", the value under app_patch_down_version3.2.0 is copied to
            // app_patch_version3.2.0.
            if(6 == i){
                //设置为当前下载的补丁版本为App 本地成功应用的补丁版本
                PreferenceUtil.put(ValueMap.APP_PATCH_VERSION + PreferenceUtil.getStr(ValueMap.APP_VERSION),PreferenceUtil.getStr(ValueMap.APP_PATCH_DOWN_VERSION+PreferenceUtil.getStr(ValueMap.APP_VERSION)));
            }

            Map track = new HashMap();
            if (6 == i) {

                //当前补丁.app加载成功
                String nowPatchVersion = PreferenceUtil.getStr(ValueMap.APP_PATCH_VERSION + PreferenceUtil.getStr(ValueMap.APP_VERSION));
                // The loaded flag for this patch version is set before tracking, so success is
                // tracked once per patch version and later starts with the same patch skip the
                // event.
                if(!PreferenceUtil.getBoolFalse(ValueMap.APP_PATCH_VERSION_LOADED + nowPatchVersion)){
                    //补丁版本成功
                    PreferenceUtil.put(ValueMap.APP_PATCH_VERSION_LOADED + nowPatchVersion, true);
                    Log.e("tinker","patchLoadSucc : true" + i);
                    //patchVersion
                    track.put("patchVersion", PreferenceUtil.getStr(ValueMap.APP_PATCH_DOWN_VERSION + PreferenceUtil.getStr(ValueMap.APP_VERSION)));
                    track.put("patchLoadSucc", true);
                    TrackAgent.getInstance().track("129-811", track);
                }
            } else {
                // Any key other than 6 is tracked every time, with the raw key and the downloaded
                // patch version.
                track.put("patchLoadKey", i);
                track.put("patchVersion", PreferenceUtil.getStr(ValueMap.APP_PATCH_DOWN_VERSION + PreferenceUtil.getStr(ValueMap.APP_VERSION)));
                TrackAgent.getInstance().track("129-811", track);
            }
        }
        tinkerKeyList.clear();
    }

    public static void initFastCrashProtect() {

    }

    public static void loadPatch(String patchPath) {
        // Uses the context saved by initTinker, so initTinker must be called first.
        TinkerInstaller.onReceiveUpgradePatch(mContext, patchPath);
    }

    public static void downLoadPatch(Context context, String patchPath) {
        TinkerDownPatchUtils.getInstance(context, patchPath);
    }

    /**
     * 清除之前下载的补丁包
     *
     * @param context
     */
    public static void cleanPatch(Context context) {
        TinkerInstaller.cleanPatch(context);

    }

    public static boolean getIsDebug(){
        return mIsDebug;
    }

    public static void setReportLoadPatchOnCreate() {
        if(tinkerKeyList != null){
            observerTinkerReport(tinkerKeyList);
            // The buffered keys are flushed before the flag flips, so from then on each reported
            // key is flushed on its own.
            isOnCreateFinish = true;
        }
    }

    public static void setReportLoadPatchOnBaseContextAttached() {
        new SampleTinkerReport().setReporter(new SampleTinkerReport.Reporter() {
            @Override
            public void onReport(int key) {
                // Before onCreate finishes, keys only accumulate. Afterwards, the list holds just
                // the new key, which is flushed at once.
                if(tinkerKeyList != null){
                    tinkerKeyList.add(key);
                    if(isOnCreateFinish){
                        observerTinkerReport(tinkerKeyList);
                    }
                }
            }

            @Override
            public void onReport(String msg) {
            }
        });
    }
}
