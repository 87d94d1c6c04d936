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

    /** The public properties of the events that follow: the class and course saved in SensorsInfo. */
    public void loginSuccessSetPublicProperty() {
        SensorsInfo info = SensorsInfo.getInstance();
        LogUtil.i(TAG, "public properties: class " + (info.getClassBean() == null ? "" : info.getClassBean().getId())
                + ", course " + (info.getCourseBean() == null ? "" : info.getCourseBean().getId()));
    }
}
