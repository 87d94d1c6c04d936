package com.elbevio.jazhanghui.activity.startspeed.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.elbevio.business.Business;
import com.elbevio.business.model.ChangeServers;
import com.elbevio.jazhanghui.activity.R;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.net.retrofit_url.RetrofitUrlManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start restores the servers, names the Retrofit domains from them and sets up Business. */
@RunWith(RobolectricTestRunner.class)
public class StartTasksTest {
    private boolean stored;
    private String hostBefore;

    @After
    public void tearDown() {
        if (stored) {
            PreferenceUtil.clearKey("current_servers");
            XesApplicationUtil.INSTANCE.setHOST_RELEASE(hostBefore);
        }
        XesApplicationUtil.INSTANCE.setCurrentServer(null);
        XesApplicationUtil.INSTANCE.setH5CurrentServer(null);
        RetrofitUrlManager.getInstance().removeDomain("xes_live");
        RetrofitUrlManager.getInstance().removeDomain("xes_live_zk");
    }

    @Test
    public void startSetsUpBusinessWithTheAppAndItsHost() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // BusinessTask runs on the dispatcher's pool once the main-thread server tasks are done.
        long until = System.currentTimeMillis() + 10000;
        while (Business.getInstance().getApplication() != app && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        assertSame(app, Business.getInstance().getApplication());
        assertSame(app, XesApplicationUtil.application);
        assertEquals(XesApplicationUtil.getCurrentServerHost(), Business.getInstance().getHost());
        // The hosts are the app's settings (values/start_hosts.xml).
        assertEquals(app.getString(R.string.start_host_api), XesApplicationUtil.getCurrentServerHost());
        assertEquals(app.getString(R.string.start_host_h5), XesApplicationUtil.getCurrentH5ServerHost());
        // Nothing stored: the start's default API server, which the live domains take.
        assertEquals("https://app.service.example", XesApplicationUtil.INSTANCE.getCurrentServer().url);
        assertEquals("https://app.service.example/", RetrofitUrlManager.getInstance().fetchDomain("xes_live").toString());
    }

    @Test
    public void startRunsThePreferenceTasksOnce() throws InterruptedException {
        RuntimeEnvironment.getApplication();
        // OldPreferencesChangeToNewTask clears its one-time flag; XesisDebugTask copies the debug flag (off in a
        // test) for other code: a missing key would read as true.
        long until = System.currentTimeMillis() + 10000;
        while ((PreferenceUtil.getBoolTrue("version_09_05_21") || PreferenceUtil.getBoolTrue("XESisDebug"))
                && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        assertFalse(PreferenceUtil.getBoolTrue("version_09_05_21"));
        assertFalse(XesApplicationUtil.INSTANCE.getDEBUG());
        assertFalse(PreferenceUtil.getBoolTrue("XESisDebug"));
    }

    @Test
    public void storedApiServersAreRestoredAndTheH5EntryAsStored() {
        stored = true;
        hostBefore = XesApplicationUtil.INSTANCE.getHOST_RELEASE();
        PreferenceUtil.put("current_servers", GsonUtil.gson().toJson(new ChangeServers("Test", "https://test.example")));

        new InitServersTask().run();
        new InItRetrofitUrlsTask().run();

        assertEquals("https://test.example", XesApplicationUtil.INSTANCE.getCurrentServer().url);
        // The stored server is the API host of its environment (release: none stored).
        assertEquals("https://test.example", XesApplicationUtil.getCurrentServerHost());
        assertNull(XesApplicationUtil.INSTANCE.getH5CurrentServer());
        assertEquals("https://test.example/", RetrofitUrlManager.getInstance().fetchDomain("xes_live_zk").toString());
    }
}
