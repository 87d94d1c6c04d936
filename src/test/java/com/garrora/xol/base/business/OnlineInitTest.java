/*
 * Checks what the app's start does to the classroom module once the policy is agreed to. The
 * application is held by AppGlobal and OnlineApplication, the device type is phone, and the
 * environment and list are the release ones. tearDown undoes the start with OnlineStart.restore,
 * so later tests begin from an unstarted module.
 */
package com.garrora.xol.base.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.http.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineInitTest {

    @After
    public void tearDown() {
        // Restores what agreePolicy set, since these statics outlive a single test.
        OnlineStart.restore();
    }

    @Test
    public void appStartSetsUpTheClassroomModuleForTheChosenEnvironmentAndDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // The app's start once the policy is agreed (InitOnline.invokeComponents, by reflection): the phone app, in
        // the environment no developer has switched (release).
        OnlineStart.agreePolicy();

        // assertSame: the module keeps the very application object, not a copy.
        assertSame(app, AppGlobal.application);
        assertSame(app, OnlineApplication.APPLICATION);
        assertEquals(DeviceType.PHONE, AppGlobal.getInstance().getmDeviceType());
        assertEquals("online", OnlineInit.getENV());
        // getENV reports "online" while getEnvStr names the environment "RELEASE".
        assertEquals("RELEASE", OnlineInit.getEnvStr());
        // The active list is the release one when no environment was switched.
        assertEquals(Constant.LIST_RELEASE, Constant.LIST);
    }
}
