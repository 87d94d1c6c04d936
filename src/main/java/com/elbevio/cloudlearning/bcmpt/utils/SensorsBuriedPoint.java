package com.elbevio.cloudlearning.bcmpt.utils;

import com.garrora.xes.app.common.utils.LogUtil;

/** Analytics events of the cloud-learning pages (no analytics SDK is linked: events go to the log). */
public class SensorsBuriedPoint {
    private static final SensorsBuriedPoint INSTANCE = new SensorsBuriedPoint();
    private static final String TAG = "SensorsBuriedPoint";

    public static SensorsBuriedPoint getInstance() {
        return INSTANCE;
    }

    /** A request failed with a system (not business) error. */
    public void sensorsSystemError() {
        LogUtil.e(TAG, "event: system_error, class area " + SensorsInfo.getInstance().getSensorsClassCityCode());
    }
}
