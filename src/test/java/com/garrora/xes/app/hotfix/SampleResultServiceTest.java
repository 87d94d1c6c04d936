/*
 * Feeds a failed PatchResult through Tinker's result-service path and checks that the app's result
 * service records it in the local patch status preference. App version 5.0, downloaded patch 7 and
 * an existing entry for version 6 are stored first, and the expected status puts a version-7 entry
 * in front of the old one.
 */
package com.garrora.xes.app.hotfix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.hotfix.service.SampleResultService;
import com.tencent.tinker.lib.service.AbstractResultService;
import com.tencent.tinker.lib.service.PatchResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Tinker's patch result reaches the app's result service; in debug a failed patch is noted locally. */
@RunWith(RobolectricTestRunner.class)
public class SampleResultServiceTest {

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException ignored) {
        }
    }

    @Test
    public void failedPatchResult_isNotedInDebugStatus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Waits for the start tasks first, since they write the app version, so the value put next
        // isn't overwritten.
        com.garrora.xes.app.xeslaunchstarter.StartTaskPool.await();
        PreferenceUtil.put(ValueMap.APP_VERSION, "5.0");
        PreferenceUtil.put(ValueMap.APP_PATCH_DOWN_VERSION + "5.0", "7");
        PreferenceUtil.put(ValueMap.APP_PATCH_VERSION_LOADED_LOCAL_STATUS, "6成功 &&&");
        TinkerManager.initTinker(app, true);
        PatchResult result = new PatchResult();
        result.isSuccess = false;
        result.rawPatchFilePath = app.getCacheDir() + "/patch.zip";

        AbstractResultService.runResultService(app, result, SampleResultService.class.getName());
        // Robolectric records the start request instead of running the service, so the test builds
        // and starts the service from that intent itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        SampleResultService service = Robolectric.buildService(SampleResultService.class, started).create().get();
        service.onStart(started, 1);
        String key = ValueMap.APP_PATCH_VERSION_LOADED_LOCAL_STATUS;
        // At most 100 rounds of 20 ms, ending as soon as the status no longer begins with the old
        // version-6 entry.
        for (int i = 0; i < 100 && PreferenceUtil.getStr(key).startsWith("6"); i++) {
            ShadowLooper.idleMainLooper(); // the service's worker thread posts the note to the main thread
            sleep();
        }

        assertEquals("7失败 &&&6成功 &&&", PreferenceUtil.getStr(ValueMap.APP_PATCH_VERSION_LOADED_LOCAL_STATUS));
    }
}
