package com.garrora.saas.webbusiness.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.saas.corebusiness.constant.RouterPathConstants;
import com.garrora.saas.webbusiness.base.BusinessWebViewActivity;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xes.xesapm.ApmTestDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The saas web screens beside the common one, each opened by the route the module names for it
 * (RouterPathConstants): the Ledu material, after-class task and mistake-notebook pages load the page they are
 * handed; the content-container pages (in the app's process and in the web process) load theirs and keep the
 * learner on it when the back key is pressed.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessWebScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy();   // the app's start, the policy agreed (the APM among what it starts)
    }

    @After
    public void tearDown() throws Exception {
        OnlineStart.restore();
        ApmTestDevice.settle();
    }

    private BusinessWebViewActivity opened(String path, Class<? extends BusinessWebViewActivity> screen, String url) {
        ARouter.getInstance().build(path).withString("url", url).withString("title", "乐读").navigation(app);
        Intent started = null;
        // the route's interceptors run on ARouter's pool, then the start comes back to the main thread
        for (long end = System.currentTimeMillis() + 10000; started == null && System.currentTimeMillis() < end; ) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(path, started);
        assertEquals(path, screen.getName(), started.getComponent().getClassName());
        BusinessWebViewActivity activity = Robolectric.buildActivity(screen, started).setup().get();
        assertEquals(path, url, shadowOf(activity.mWebView.getSystemWebView()).getLastLoadedUrl());
        return activity;
    }

    @Test
    public void theLeduPagesOpenByTheirRoutesAndLoadTheirPage() {
        opened(RouterPathConstants.WebBusiness.ACTIVITY_MATERIAL_WEB_VIEW, LeduMaterialWebActivity.class,
                "https://example.test/ledu/material").finish();
        opened(RouterPathConstants.WebBusiness.ACTIVITY_CLASS_AFTER_TASK_WEB_VIEW, LeduClassAfterTaskWebActivity.class,
                "https://example.test/ledu/task").finish();
        opened(RouterPathConstants.WebBusiness.ACTIVITY_MISTAKE_NOTEBOOK_WEB_VIEW, LeduMistakeNotebookWebActivity.class,
                "https://example.test/ledu/mistakes").finish();
    }

    @Test
    public void theContentPagesKeepTheLearnerOnThePageOnBack() {
        BusinessWebViewActivity dk = opened(RouterPathConstants.WebBusiness.ACTIVITY_DK_WEB_VIEW, DkWebViewActivity.class,
                "https://example.test/dk/lesson");
        dk.onBackPressed();
        assertFalse(dk.isFinishing());
        dk.finish();

        BusinessWebViewActivity process = opened(RouterPathConstants.WebBusiness.ACTIVITY_PROCESS_WEB_VIEW,
                ProcessWebViewActivity.class, "https://example.test/dk/process");
        process.onBackPressed();
        assertFalse(process.isFinishing());
        process.finish();
    }
}
