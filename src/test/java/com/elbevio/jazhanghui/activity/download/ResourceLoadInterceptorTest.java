package com.elbevio.jazhanghui.activity.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.jazhanghui.activity.download.listenter.UpdateListener;
import com.elbevio.jazhanghui.activity.download.util.ResourceUpdateHelper;
import com.elbevio.jazhanghui.activity.download.util.SoUtil;
import com.elbevio.jazhanghui.activity.download.view.ResourceLoadInterceptor;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

/**
 * The app shell's route interceptor (its table ARouter$$Interceptors$$apphome): in a slim build a route whose resource
 * package is not on the device is held while the resource helper fetches the package.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceLoadInterceptorTest {
    private boolean slimBefore;
    private Application contextBefore;

    @Before
    public void setUp() {
        JzhScreenServer.start();
        slimBefore = XesApplicationUtil.INSTANCE.getBUILD_SLIME_APK();
        contextBefore = BcmptInitor.context;
    }

    @After
    public void tearDown() {
        XesApplicationUtil.INSTANCE.setBUILD_SLIME_APK(slimBefore);
        BcmptInitor.context = contextBefore;
        JzhScreenServer.stop();
    }

    @Test
    public void aSlimBuildHoldsARouteUntilItsResourcePackageIsThere() throws Exception {
        XesApplicationUtil.INSTANCE.setBUILD_SLIME_APK(true);
        // the resource server knows of no update (so the helper neither retries nor falls back to its own table)
        JzhScreenServer.answers.put("/backstage/slim/maintain/staticResources/batchDown", JzhScreenServer.ok("[]"));
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/subjective/PointCardActivity").navigation(app);   // a subject page (its package studyBase.apk)

        // the interceptor waits for the package: it listens to the resource helper, which asks the resource server
        Field listener = ResourceUpdateHelper.class.getDeclaredField("mDownLoadListener");
        listener.setAccessible(true);
        assertTrue("the interceptor waits for the package", JzhScreenServer.waitFor(() -> {
            try {
                return listener.get(ResourceUpdateHelper.getInstance()) instanceof ResourceLoadInterceptor;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }));
        assertNull("the route is held", shadowOf(app).getNextStartedActivity());

        // the route ends here: the resource could not be had (as the download tells its listener, the interceptor)
        ((UpdateListener) listener.get(ResourceUpdateHelper.getInstance())).onFailed(null, 0, "", "", "");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aHeldRouteGoesOnToItsNextPackageWhenTheFirstIsCurrent() throws Exception {
        XesApplicationUtil.INSTANCE.setBUILD_SLIME_APK(true);
        JzhScreenServer.answers.put("/backstage/slim/maintain/staticResources/batchDown", JzhScreenServer.ok("[]"));
        Application app = RuntimeEnvironment.getApplication();
        BcmptInitor.context = app;   // the packages' folder is in the app's files folder, as the start sets it
        // a class page needs the home package, then the app package
        ARouter.getInstance().build("/ClassLearn/ClassLearnWorkListActivity").navigation(app);

        Field listener = ResourceUpdateHelper.class.getDeclaredField("mDownLoadListener");
        listener.setAccessible(true);
        assertTrue(JzhScreenServer.waitFor(() -> {
            try {
                return listener.get(ResourceUpdateHelper.getInstance()) instanceof ResourceLoadInterceptor;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }));
        Field current = ResourceUpdateHelper.class.getDeclaredField("mCurrentKey");
        current.setAccessible(true);
        assertEquals(SoUtil.ResSlim.HOME.name, current.get(ResourceUpdateHelper.getInstance()));
        // the helper has asked the resource server (before it asks, it clears the version of a package not there)
        assertTrue(JzhScreenServer.waitFor(() -> JzhScreenServer.wasAsked("/backstage/slim/maintain/staticResources/batchDown")));

        // the home package is on the device now, and the resource helper reports it as current
        String version = XesApplicationUtil.INSTANCE.getVERSION_NAME() + ".1";
        PreferenceUtil.put(SoUtil.ResSlim.HOME.name, version);
        File apk = new File(SoUtil.getApkPath(SoUtil.ResSlim.HOME.name, version));
        apk.getParentFile().mkdirs();
        assertTrue(apk.createNewFile());
        ((UpdateListener) listener.get(ResourceUpdateHelper.getInstance())).onUpdateRes(SoUtil.ResSlim.HOME.name, null);

        assertEquals("the app package is asked for next", SoUtil.ResSlim.XES_APP.name, current.get(ResourceUpdateHelper.getInstance()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
