package com.garrora.xol.base.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.http.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class OnlineInitTest {

    @Test
    public void appStartSetsUpTheClassroomModuleForTheChosenEnvironmentAndDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // As the app's start (InitOnline.invokeComponents) does: by reflection, the debug env (ordinal 0), device "1".
        Class<?> initClass = Class.forName("com.garrora.xol.base.business.OnlineInit");
        // A fresh process: other tests in this JVM may already have run the once-only start.
        java.lang.reflect.Field once = initClass.getDeclaredField("sInitialized");
        once.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicBoolean) once.get(null)).set(false);
        Method init = initClass.getMethod("init", Application.class, Constant.Env.class, String.class);
        init.invoke(initClass.newInstance(), app, Constant.Env.values()[0], "1");

        assertSame(app, AppGlobal.application);
        assertEquals(DeviceType.PHONE, AppGlobal.getInstance().getmDeviceType());
        assertEquals("test", OnlineInit.getENV());
        assertEquals("TEST", OnlineInit.getEnvStr());
        assertEquals(Constant.LIST_TEST, Constant.LIST);
    }
}
