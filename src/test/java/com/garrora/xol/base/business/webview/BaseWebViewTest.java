package com.garrora.xol.base.business.webview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseWebViewTest {

    @Test
    public void videosWithoutAPosterShowTheLoadingImageAndDestroyDetachesTheView() {
        Application app = RuntimeEnvironment.getApplication();
        // What the app's start (OnlineInit) sets up: the application and the store the classroom log reads.
        OnlineApplication.APPLICATION = app;
        MMKVUtils.Companion.getInstance().init(app);
        BaseWebView webView = new BaseWebView(app);

        assertNotNull(webView.getWebChromeClient().getDefaultVideoPoster());

        FrameLayout page = new FrameLayout(app);
        page.addView(webView);
        webView.destroy();
        assertNull(webView.getParent());
    }
}
