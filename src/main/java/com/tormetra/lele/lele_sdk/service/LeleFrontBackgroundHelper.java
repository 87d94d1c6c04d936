/*
 * Tracks classroom activities through Android lifecycle callbacks registered on the application
 * object, and reports entering or leaving the class and moving to background or foreground. An
 * activity counts as a classroom page when it extends BaseActivity or BaseMVPActivity; live and
 * playback activities also send full-link track actions. Two counters run side by side: one over
 * created pages decides when the class is entered and left, and one over started pages decides
 * background and foreground. The counters and flags live inside one callbacks object, so reporting
 * happens only between init and release.
 */
package com.tormetra.lele.lele_sdk.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tormetra.lele.basic_business.base.ui.BaseActivity;
import com.tormetra.lele.lele_sdk.splitscreens.ui.LeleLiveClassActivity;
import com.tormetra.lele.lele_sdk.splitscreens.ui.LelePlaybackActivity;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.CommonFullLinkTrackManager;
import com.tormetra.lele.lib_base.business.mvp.View.BaseMVPActivity;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;
import com.garrora.xes.xesapm.TalApm;

import org.json.JSONObject;

public class LeleFrontBackgroundHelper {
    private static final String TAG = "LeleFrontBackgroundHelper";

    /**
     * Assigned from the holder in the static block, so the holder and the single instance are
     * created as soon as this class initializes, not on the first getInstance call.
     */
    private final static LeleFrontBackgroundHelper instance;

    private static class InstanceHolder {
        private static final LeleFrontBackgroundHelper instance = new LeleFrontBackgroundHelper();
    }

    static {
        instance = InstanceHolder.instance;
    }

    private LeleFrontBackgroundHelper() {

    }

    public static LeleFrontBackgroundHelper getInstance() {
        return instance;
    }

    /**
     * Does nothing while OnlineApplication.APPLICATION is null; lifecycle events that happen
     * before registration are not seen.
     */
    public void init() {
        if (OnlineApplication.APPLICATION != null) {
            OnlineApplication.APPLICATION.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }
    }

    /**
     * Removes the same callbacks object, so its counters and flags keep their values if init is
     * called again later.
     */
    public void release() {
        if (OnlineApplication.APPLICATION != null) {
            OnlineApplication.APPLICATION.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }
    }

    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Number of created, not yet destroyed classroom activities; going from 0 to 1 marks
        // entering the class and from 1 to 0 leaving it.
        private int activityCount = 0;
        // Number of started, not yet stopped classroom activities; it drops to 0 when the app
        // leaves the screen through Home or recents.
        private int activityReferences = 0;
        // Taken from the last stopped classroom activity, so a stop caused by rotation or another
        // configuration change is not treated as going to background, and the start that follows
        // is not treated as coming back.
        private boolean isActivityChangingConfigurations = false;
        /**
         * 是否已经呆在前台了
         */
        private boolean hasBeenInForeground = false;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (inLiveClass(activity)) {
                if (inLiveAndPlaybackClass(activity.getClass())) {
                    CommonFullLinkTrackManager.logBaseInfoClassAction("enter_class");
                }

                LogUtil.d(TAG, "onActivityCreated:" + activity.getLocalClassName() + " activityCount:" + activityCount);
                ServerLog.log(TAG, "onActivityCreated", activity.getLocalClassName() + " activityCount:" + activityCount);
                // The logs above print the count before this increment; the first classroom page
                // takes it from 0 to 1.
                activityCount++;
                if (activityCount == 1) {
                    String msg = "进入课堂";
                    LogUtil.e(TAG, "onActivityCreated:" + msg);
                    ServerLog.log(TAG, "onActivityCreated", msg);
                }

                // Failures while building or sending the path-track record are caught here so they
                // do not propagate out of the lifecycle callback.
                try {
                    JSONObject json = new JSONObject();
                    json.put("stage", "page-create");
                    // A non-null savedInstanceState means the page is being recreated, so the
                    // summary tells a restore apart from a fresh creation.
                    json.put("stage_summary", "页面" + ((savedInstanceState == null) ? "创建" : "恢复"));
                    json.put("page", activity.getClass().getSimpleName());
                    LeleAliyunLogManager.getInstance().classShortestQuotaLog("class_path_track", json);
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (inLiveClass(activity)) {
                activityReferences++;

                // 用户点击Home或者最近键，每次由后台返回都会经过的的生命周期
                if (activityReferences == 1 && !isActivityChangingConfigurations) {
                    // The first start only sets the flag; only later returns log the foreground
                    // stage. Example: open class (0 to 1, flag set, no log), Home (1 to 0, backend
                    // logged), return (0 to 1, frontend logged).
                    if (hasBeenInForeground) {
                        if (inLiveAndPlaybackClass(activity.getClass())) {
                            CommonFullLinkTrackManager.logBaseInfoClassAction("enter_frontground");
                        }

                        try {
                            JSONObject json = new JSONObject();
                            json.put("stage", "frontend");
                            json.put("stage_summary", "进入前台");
                            LeleAliyunLogManager.getInstance().classShortestQuotaLog("class_path_track", json);
                        } catch (Exception e) {
                        }
                    } else {
                        hasBeenInForeground = true;
                    }
                }
            } else {
                // Starting any non-classroom activity clears the flag, so the next classroom start
                // is again treated as a first start and logs no foreground stage.
                hasBeenInForeground = false;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (inLiveClass(activity)) {
                // Read before the decrement so that the check below and the next onActivityStarted
                // both know whether this stop came from a configuration change.
                isActivityChangingConfigurations = activity.isChangingConfigurations();

                // 用户点击Home或者最近键,该生命周期会经过
                activityReferences--;
                if (activityReferences == 0 && !isActivityChangingConfigurations) {
                    if (inLiveAndPlaybackClass(activity.getClass())) {
                        CommonFullLinkTrackManager.logBaseInfoClassAction("enter_background");
                    }

                    try {
                        JSONObject json = new JSONObject();
                        json.put("stage", "backend");
                        json.put("stage_summary", "进入后台");
                        LeleAliyunLogManager.getInstance().classShortestQuotaLog("class_path_track", json);
                    } catch (Exception e) {
                    }
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (inLiveClass(activity)) {
                if (inLiveAndPlaybackClass(activity.getClass())) {
                    CommonFullLinkTrackManager.logBaseInfoClassAction("leave_class");
                }

                LogUtil.d(TAG, "onActivityDestroyed" + activity.getLocalClassName() + " activityCount:" + activityCount);
                ServerLog.log(TAG, "onActivityDestroyed", activity.getLocalClassName() + " activityCount:" + activityCount);
                activityCount--;
                // The last classroom page is gone: the class log session is closed and, when APM
                // is initialized, its file log is reported.
                if (activityCount == 0) {
                    LogUtil.e(TAG, "退出课堂");
                    LeleAliyunLogManager.getInstance().destroyClassLog();
                    ServerLog.log(TAG, "onActivityDestroyed", "退出课堂");
                    if(TalApm.isInitialized()){
                        TalApm.reportFileLog();
                    }
                }

                try {
                    JSONObject json = new JSONObject();
                    json.put("stage", "page-destroy");
                    json.put("stage_summary", "页面销毁");
                    json.put("page", activity.getClass().getSimpleName());
                    LeleAliyunLogManager.getInstance().classShortestQuotaLog("class_path_track", json);
                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * 检测是否是课堂页面
     */
    private boolean inLiveClass(Activity activity) {
        // Matches any subclass of either base class, so it is wider than inLiveAndPlaybackClass.
        return activity instanceof BaseActivity || activity instanceof BaseMVPActivity;
    }

    /**
     * 是否是直播和回放类型的activity
     */
    private boolean inLiveAndPlaybackClass(Class<?> clazz) {
        // Compares exact classes, so subclasses of these two activities do not match.
        return clazz == LeleLiveClassActivity.class || clazz == LelePlaybackActivity.class;
    }
}
