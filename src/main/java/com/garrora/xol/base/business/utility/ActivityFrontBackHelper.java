/*
 * Works out whether the app is in the foreground by counting started activities in one
 * ActivityLifecycleCallbacks object, and reports class-mode changes to the server. register stores
 * a single listener and hooks the callbacks into the Application. The listener hears
 * onActivityFront on every activity start, and onBack only when the started count falls to zero.
 * reportClassMode sends the mode with a sequence number and drops calls within 50 of the last
 * accepted one. Failures are recorded with NetReportCloudControlManager and removed again when
 * that seq succeeds.
 */
package com.garrora.xol.base.business.utility;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import com.google.gson.JsonObject;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;

/**
 * 前后台切换工具类
 */
public class ActivityFrontBackHelper {

    private static final String MainModule = "ActivityFrontBackHelper";
    private        OnActivityStatusListener mOnActivityStatusListener;
    private static volatile  ActivityFrontBackHelper  instance;    //静态的对象实例

    /**
     * 直播正显示在前台
     */
    public boolean isLiveClassFronted = false;

    /**
     * Double-checked locking on the class. The volatile field lets other threads see a fully built
     * instance.
     */
    public static ActivityFrontBackHelper getInstance(){
        if(instance == null){
            synchronized (ActivityFrontBackHelper.class){
                if(instance==null){
                    instance = new ActivityFrontBackHelper();
                }
            }
        }
        return instance;
    }

    private ActivityFrontBackHelper(){

    }


    public interface OnActivityStatusListener {
        void onActivityFront(Activity activity);

        void onBack(Activity activity);
    }

    /**
     * 注册应用前后台监听
     *
     * @param application
     */
    public void register(Application application, OnActivityStatusListener listener) {
        // Both arguments must be non-null; otherwise nothing is registered and the call does
        // nothing.
        if (application != null && listener != null) {
            mOnActivityStatusListener = listener;
            application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
            LogUtil.d(MainModule,() -> "注册应用前后台监听 currPid = " + Process.myPid());
        }
    }

    /**
     * 解绑应用前后台监听
     *
     * @param application
     */
    public void unRegister(Application application) {
        if (application != null && activityLifecycleCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
            LogUtil.d(MainModule,() ->  "解绑应用前后台监听 currPid = " + Process.myPid());
        }
    }

    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Counts activities that are between onStart and onStop across the whole app. Example: A
        // started (1), B started (2), A stopped (1), B stopped (0) fires onBack once, with B as
        // the argument.
        private int activityStartCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityStartCount++;

            // onActivityFront fires on each start, not just the first one. A listener that must
            // act once per return to the foreground has to guard for this itself.
            if (mOnActivityStatusListener != null) {
                mOnActivityStatusListener.onActivityFront(activity);
                LogUtil.d(MainModule, () -> "onActivityFront Activity = " + activity.getClass().getName());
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
            activityStartCount--;

            if (activityStartCount == 0) {
                if (mOnActivityStatusListener != null) {
                    mOnActivityStatusListener.onBack(activity);
                    LogUtil.d(MainModule, () -> "onBack Activity = " + activity.getClass().getName());
                }
            }
        }


        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * Sequence of the last reportClassMode call that passed the 50-unit gap check.
     */
    long latestSeq = 0;

    /**
     * 上报课堂模式
     *
     * @param mode
     */
    public void reportClassMode(String mode) {
        // Uses the millisecond time from SyncTimerManager as the sequence, so of two calls less
        // than 50 ms apart only the first is sent.
        reportClassMode(mode, SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
    }

    /**
     * 上报课堂模式
     *
     * @param mode
     */
    public void reportClassMode(String mode, long seq) {
        // Example: with latestSeq 1000, seq 1030 or 970 is dropped, while 1060 is sent and becomes
        // the new latestSeq.
        if (Math.abs(seq - latestSeq) < 50) {
            return;
        }
        // latestSeq is updated before the kick-out check. A call skipped because of kick-out
        // therefore still blocks nearby sequences.
        latestSeq = seq;

        if (AppGlobal.getInstance().kickOut()) {
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("mode", mode);
        json.addProperty("seq", seq);
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportClassMode(json), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e(MainModule, () -> "success mode:" + mode + ", seq:" + seq);
                aliyunLog("success mode:" + mode + ", seq:" + seq);
                NetReportCloudControlManager.getInstance().removeFailedModeRequest(seq);
            }

            @Override
            public void onErr(Throwable ex) {
                LogUtil.e(MainModule, () -> "onErr mode:" + mode + ", seq:" + seq);
                aliyunLog("onErr mode:" + mode + ", seq:" + seq + ", error:" + ex.getMessage());
                // Failed requests are stored by seq and mode. The success handler removes the same
                // seq, so a later successful send of that seq clears its entry.
                NetReportCloudControlManager.getInstance().addFailedModeRequest(seq, mode);
            }
        });
    }


    /**
     * Writes the message to the local debug log and to the Aliyun logger under this class's module
     * name.
     */
    public void aliyunLog(String msg) {
        LogUtil.d(MainModule, () -> msg);
        AliyunLogManager.logger()
                .addMainModule(MainModule)
                .addContent(msg)
                .log();
    }
}
