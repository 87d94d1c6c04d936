/*
 * A Robolectric test that walks the debug menu activity from start to finish. It stores a global
 * config string, builds the menu and checks its five rows. It clicks the first row and follows the
 * recorded intent into the bridge activity, then checks the asset page its web view was asked to
 * load. Last, it clicks the config row and reads the toast. The preference key is written before
 * the menu is built and is cleared after the test.
 */
package com.elbevio.jazhanghui.activity.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.elbevio.jazhanghui.activity.R;
import com.garrora.xes.app.common.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

/**
 * The app's debug menu (TestActivity; no screen of the tree opens it): its rows, the bridge page its first row opens,
 * and the row that shows the stored global config.
 */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /**
     * Runs after the test so the stored config string does not stay in the preference store for
     * other tests.
     */
    @After
    public void tearDown() {
        PreferenceUtil.clearKey("app_global_config");
    }

    @Test
    public void theMenuOpensTheBridgePageAndShowsTheStoredGlobalConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil.getInstance(app);
        PreferenceUtil.put("app_global_config", "{\"robot_flag\":1}");
        TestActivity menu = Robolectric.buildActivity(TestActivity.class, new Intent(app, TestActivity.class)).setup().get();
        ListView list = menu.findViewById(R.id.lv_main);
        // The menu adapter holds five rows; row 0's label is the one the bridge click below relies
        // on.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("打开多进程Bridge测试", list.getAdapter().getItem(0));

        // The shadow's performItemClick runs the list's item-click listener directly. The activity
        // it starts is only recorded, so getNextStartedActivity hands back the intent, which is
        // then built into a real bridge activity.
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(TestBridgeActivity.class.getName(), next.getComponent().getClassName());
        TestBridgeActivity bridge = Robolectric.buildActivity(TestBridgeActivity.class, next).setup().get();
        assertEquals("file:///android_asset/testBridgeIndex.html",
                shadowOf(bridge.mWebView.getSystemWebView()).getLastLoadedUrl());
        // The web view's shadow only records the address it was given, so the asset is opened
        // separately; reading one byte checks that the file exists and starts with a tag.
        try (InputStream page = app.getAssets().open("testBridgeIndex.html")) {
            assertEquals('<', page.read());
        }

        shadowOf(list).clickFirstItemContainingText("多进程获取全局配置");
        // Runs any work the click left on the main looper before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{\"robot_flag\":1}", ShadowToast.getTextOfLatestToast());
    }
}
