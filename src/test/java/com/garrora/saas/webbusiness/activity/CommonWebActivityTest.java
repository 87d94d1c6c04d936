package com.garrora.saas.webbusiness.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

/**
 * The saas web screen opened by its route as the cloud-learning screens open it: it loads the page, and the page's
 * JS bridge reaches the module's handlers (registered by the web screens), here the user-info bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    @Test
    public void theRouteOpensThePageAndTheBridgeAnswersTheGuestState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/webbusiness/CommonWebActivity")
                .withString("url", "https://example.test/material").withString("title", "Material").navigation(app);
        Intent started = null;
        // the route's interceptors run on ARouter's pool, then the start comes back to the main thread
        for (long end = System.currentTimeMillis() + 10000; started == null && System.currentTimeMillis() < end; ) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the route starts the web screen", started);
        assertEquals(CommonWebActivity.class.getName(), started.getComponent().getClassName());

        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, started).setup().get();
        android.webkit.WebView system = activity.mWebView.getSystemWebView();
        assertEquals("https://example.test/material", shadowOf(system).getLastLoadedUrl());

        WebViewClient client = activity.mWebView.getWebViewClient();
        client.onPageFinished(activity.mWebView, "https://example.test/material");
        client.shouldOverrideUrlLoading(activity.mWebView, "yy://__QUEUE_MESSAGE__/");
        String queue = "[{\"handlerName\":\"xesApp_base_getGuestMode\",\"data\":\"{}\",\"callbackId\":\"cb_7\"}]";
        client.shouldOverrideUrlLoading(activity.mWebView, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
        shadowOf(Looper.getMainLooper()).idle();

        String answer = shadowOf(system).getLastLoadedUrl();
        // no user signed in: the page hears state 0 (guest)
        assertTrue(answer, answer.contains("cb_7") && answer.contains("state") && answer.contains("0"));
    }
}
