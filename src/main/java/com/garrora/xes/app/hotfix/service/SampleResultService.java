/*
 * Receives Tinker's patch-install result, reports it, and on success deletes the raw patch file
 * and arranges for the process to be killed so the patch loads. Tracking and the debug-only toasts
 * are posted to the main thread through a Handler. The kill is deferred until the app is in the
 * background or the screen turns off. TinkerManager.installTinker registers this class as the
 * result service.
 */
package com.garrora.xes.app.hotfix.service;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.hotfix.TinkerManager;
import com.garrora.xes.app.hotfix.ValueMap;
import com.garrora.xes.app.hotfix.reporter.Utils;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SampleResultService extends DefaultTinkerResultService {
    private static final String TAG = "Tinker.SampleResultService";

    @Override
    public void onPatchResult(PatchResult result) {
        if (result == null) {
            TinkerLog.e(TAG, "SampleResultService received null result!!!!");
            return;
        }
        TinkerLog.i(TAG, "SampleResultService receive result: %s", result.toString());

        //stop the patch service process
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // In debug builds the outcome goes in front of the old status. With downloaded
                // version "5" and old status "4成功 &&&", the new status is "5成功 &&&4成功 &&&".
                if(TinkerManager.getIsDebug()){
                    //debug状态,只是用来测试
                    String oldLoaderVersion = PreferenceUtil.getStr(ValueMap.APP_PATCH_VERSION_LOADED_LOCAL_STATUS);
                    if (result.isSuccess) {
                        Toast.makeText(getApplicationContext(), "patch success, please restart process", Toast.LENGTH_LONG).show();
                        PreferenceUtil.put(ValueMap.APP_PATCH_VERSION_LOADED_LOCAL_STATUS,PreferenceUtil.getStr(ValueMap.APP_PATCH_DOWN_VERSION+PreferenceUtil.getStr(ValueMap.APP_VERSION))+"成功"+" &&&"+oldLoaderVersion);
                    } else {
                        Toast.makeText(getApplicationContext(), "patch fail, please check reason", Toast.LENGTH_LONG).show();
                        PreferenceUtil.put(ValueMap.APP_PATCH_VERSION_LOADED_LOCAL_STATUS,PreferenceUtil.getStr(ValueMap.APP_PATCH_DOWN_VERSION+PreferenceUtil.getStr(ValueMap.APP_VERSION))+"失败"+" &&&"+oldLoaderVersion);
                    }
                }
                //install result
                Map track = new HashMap();
                // Reported for both success and failure, under the same event id TinkerManager
                // uses for load reports.
                track.put("patchInstallSucc",result.isSuccess);
                track.put("patchVersion", PreferenceUtil.getStr(ValueMap.APP_PATCH_DOWN_VERSION + PreferenceUtil.getStr(ValueMap.APP_VERSION)));
                TrackAgent.getInstance().track("129-811", track);
            }
        });

        // A failed install stops here after reporting; nothing is deleted and the process is not
        // killed.
        if (result.isSuccess) {
            // deleteRawPatchFile is inherited from DefaultTinkerResultService and removes the
            // downloaded file once it has been applied.
            deleteRawPatchFile(new File(result.rawPatchFilePath));

            //restart only when at background or when the screen turns off
            if (checkIfNeedKill(result)) {
                if (Utils.isBackground()) {
                    TinkerLog.i(TAG, "it is in background, just restart process");
                    // Queued on the main thread behind the tracking task, so that task runs first.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            restartProcess();
                        }
                    });
                } else {
                    //restart when the screen off
                    TinkerLog.i(TAG, "tinker wait screen to restart process");
                    // Only registers a listener. The process is killed when the screen goes off,
                    // so a user in the foreground is not interrupted.
                    new Utils.ScreenState(getApplicationContext(), new Utils.ScreenState.IOnScreenOff() {
                        @Override
                        public void onScreenOff() {
                            restartProcess();
                        }
                    });
                }
            } else {
                TinkerLog.i(TAG, "I have already install the newly patch version!");
            }
        }
    }

    /**
     * Kills the own process so the patch loads on the next start.
     */
    private void restartProcess() {
        TinkerLog.i(TAG, "app is background now, i can kill quietly");
        // Killing its own pid ends the process without relaunching it.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
