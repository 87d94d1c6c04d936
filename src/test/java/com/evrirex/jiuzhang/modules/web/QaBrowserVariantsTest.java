package com.evrirex.jiuzhang.modules.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.context.AppContextHolder;
import app.qa.jump.QAJumpUtils;
import com.evrirex.jiuzhang.modules.AiBusinessConfig;
import com.evrirex.jiuzhang.modules.SdkConfigManager;
import com.evrirex.ubiqask.sdk.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class QaBrowserVariantsTest {
    private Application app;

    @After
    public void tearDown() {
        SdkConfigManager.getInstance().setJwtToken(null);
    }

    @Before
    public void setUp() {
        // The QA screens open only for a user the SDK signed in (MTMathAnswer.init keeps the token).
        SdkConfigManager.getInstance().setJwtToken("token-of-signed-in-user");
        // The SDK's services (its log and event reports among them) on this machine, where nothing answers.
        AiBusinessConfig.ASK_HOST = "http://127.0.0.1:9";
        app = RuntimeEnvironment.getApplication();
        // As MTMathAnswer.init does first: the SDK keeps the application for its views and requests.
        AppContextHolder.instance = new AppContextHolder(app);
        SdkConfigManager.getInstance().setBaseUrl("http://127.0.0.1:8080");
    }

    /** The SDK's entry pages open the home browser; on a pad it loads the pad page passed. */
    @Test
    @Config(qualifiers = "xlarge")
    public void homeBrowserLoadsThePadPageOnAPad() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        QAJumpUtils.launcher.startBrowser(caller, "http://127.0.0.1:8080/phone", "http://127.0.0.1:8080/pad", true, null);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(HomeQaBrowserActivity.class.getName(), started.getComponent().getClassName());

        HomeQaBrowserActivity activity = Robolectric.buildActivity(HomeQaBrowserActivity.class, started).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertTrue(shadowOf(webView.getSystemWebView()).getLastLoadedUrl().startsWith("http://127.0.0.1:8080/pad?jzTime="));
    }

    /** The explain page opens full screen for a result; with the window focused, title and system bars go away. */
    @Test
    public void fullscreenBrowserHidesTheBars() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        QAJumpUtils.launcher.startFullscreenBrowser(caller, "http://127.0.0.1:8080/tutor?questionId=7", null, 1);
        ShadowActivity.IntentForResult forResult = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(4097, forResult.requestCode);

        ActivityController<FullscreenQaBrowserActivity> controller =
                Robolectric.buildActivity(FullscreenQaBrowserActivity.class, forResult.intent).setup();
        controller.windowFocusChanged(true);
        FullscreenQaBrowserActivity activity = controller.get();

        assertEquals(View.GONE, activity.findViewById(R.id.rl_title_bar).getVisibility());
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, flags & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
