package com.garrora.xes.app.commonservice;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Finds the common services (ARouter providers registered by interface in the route tables);
 * null when none is registered.
 */
public class CommonServiceManager {

    public static <T> T getService(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
