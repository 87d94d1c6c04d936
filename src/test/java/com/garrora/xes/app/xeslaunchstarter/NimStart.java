package com.garrora.xes.app.xeslaunchstarter;

import com.elbevio.jazhanghui.activity.utils.NimConfig;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The IM as the app starts it before its chat screens: the home screen (NavigatorActivity) and the live screen start
 * it once a process (NimConfig.isNimSdkInitAndSet: the SDK, NimHelper with the build's mode, the UI kit). Each test's
 * application is a new process's: the once-only flag is set back as a new process has it.
 */
public final class NimStart {
    private NimStart() {
    }

    public static void start() throws Exception {
        Field once = NimConfig.class.getDeclaredField("nimSdkIsInit");
        once.setAccessible(true);
        once.setBoolean(NimConfig.getInstance(), false);
        NimConfig.getInstance().isNimSdkInitAndSet(RuntimeEnvironment.getApplication());
    }
}
