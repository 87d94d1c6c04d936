/*
 * Builds a BaseWebView on the application context after agreePolicy and checks that its chrome
 * client supplies a default video poster. It then attaches the view to a FrameLayout and checks
 * that destroy() detaches it. tearDown calls OnlineStart.restore() even when the test fails.
 */
package com.garrora.xol.base.business.webview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.FrameLayout;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseWebViewTest {

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    @Test
    public void videosWithoutAPosterShowTheLoadingImageAndDestroyDetachesTheView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        BaseWebView webView = new BaseWebView(app);

        assertNotNull(webView.getWebChromeClient().getDefaultVideoPoster());

        FrameLayout page = new FrameLayout(app);
        // The view is attached first, so a null parent after destroy shows that destroy removed
        // it.
        page.addView(webView);
        webView.destroy();
        assertNull(webView.getParent());
    }
}
