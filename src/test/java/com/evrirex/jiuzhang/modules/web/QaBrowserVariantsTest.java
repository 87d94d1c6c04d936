package com.evrirex.jiuzhang.modules.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import app.qa.jump.QAJumpUtils;
import com.evrirex.jiuzhang.modules.QaSdkStart;
import com.evrirex.ubiqask.sdk.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class QaBrowserVariantsTest {
    @After
    public void tearDown() throws Exception {
        QaSdkStart.stop();
    }

    /** The answer service's link opens the SDK's home browser; on a pad it loads the SDK's pad page. */
    @Test
    @Config(qualifiers = "xlarge")
    public void homeBrowserLoadsThePadPageOnAPad() throws Exception {
        HomeQaBrowserActivity activity = QaSdkStart.openHome();
        WebView webView = activity.findViewById(R.id.webview);
        assertTrue(shadowOf(webView.getSystemWebView()).getLastLoadedUrl().startsWith(QaSdkStart.PAGES + "/pad?jzTime="));
    }

    /** The explain page opens full screen for a result; with the window focused, title and system bars go away. */
    @Test
    public void fullscreenBrowserHidesTheBars() throws Exception {
        Activity caller = QaSdkStart.openHome();
        QAJumpUtils.launcher.startFullscreenBrowser(caller, "http://127.0.0.1:8080/tutor?questionId=7", null, 1);
        ShadowActivity.IntentForResult forResult = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(4097, forResult.requestCode);

        ActivityController<FullscreenQaBrowserActivity> controller =
                Robolectric.buildActivity(FullscreenQaBrowserActivity.class, forResult.intent).setup();
        controller.windowFocusChanged(true);   // host only: Robolectric gives a shown window no focus, a device does
        FullscreenQaBrowserActivity activity = controller.get();

        assertEquals(View.GONE, activity.findViewById(R.id.rl_title_bar).getVisibility());
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, flags & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
