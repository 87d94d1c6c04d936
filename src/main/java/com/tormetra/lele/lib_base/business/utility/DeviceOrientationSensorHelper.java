/*
 * Turns raw OrientationEventListener angles into portrait, left-landscape and right-landscape
 * callbacks. Each callback fires only when the state changes. Callers construct the helper with an
 * Activity, set a listener, call enable and later release; angles arrive only between those two
 * calls. mOrientationState remembers the last reported state so repeats are suppressed.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.app.Activity;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

/**
 * 监听设备方向变化，回调横竖屏状态
 */
public class DeviceOrientationSensorHelper {
    private static final String TAG = "DeviceOrientationSensor";

    private enum OrientationState {
        PORT,
        RIGHT_LAND,
        LEFT_LAND,
        UNKNOWN
    }

    /**
     * Starts as UNKNOWN so that the first recognized angle always fires a callback.
     */
    private OrientationState mOrientationState = OrientationState.UNKNOWN;

    public interface DeviceOrientationListener {
        void deviceOrientationPortListener();

        void deviceOrientationRightLandListener();

        void deviceOrientationLeftLandListener();
    }

    private OrientationEventListener mLandOrientationListener;
    private DeviceOrientationListener mListener;

    public DeviceOrientationSensorHelper(final Activity context) {
        mLandOrientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Without a listener, angles are ignored and the state is left unchanged.
                if (mListener == null) {
                    return;
                }
                // This reports right landscape and resets the state to UNKNOWN, so each unknown
                // event fires again, and so does the next recognized angle even if it matches the
                // earlier state.
                if (ORIENTATION_UNKNOWN == orientation) {
                    LogUtil.d(TAG, "ORIENTATION_UNKNOWN");
                    mListener.deviceOrientationRightLandListener();
                    mOrientationState = OrientationState.UNKNOWN;
                    return;
                }
                // Angles within 10 degrees of 90 or 270 count as landscape, with the bounds
                // excluded. Example: 95 gives left landscape and 265 gives right landscape.
                if (orientation < 100 && orientation > 80) {
                    if (mOrientationState == OrientationState.LEFT_LAND) {
                        return;
                    }
                    mListener.deviceOrientationLeftLandListener();
                    mOrientationState = OrientationState.LEFT_LAND;
                    LogUtil.d(TAG, "转到了横屏：" + orientation);
                } else if (orientation < 280 && orientation > 260) {
                    if (mOrientationState == OrientationState.RIGHT_LAND) {
                        return;
                    }
                    mListener.deviceOrientationRightLandListener();
                    mOrientationState = OrientationState.RIGHT_LAND;
                    LogUtil.d(TAG, "转到了横屏：" + orientation);
                } else if (orientation <= 350 && orientation >= 10) {
                    if (orientation < 190 && orientation > 170) {
                        if (mOrientationState == OrientationState.PORT) {
                            return;
                        }
                        mListener.deviceOrientationPortListener();
                        mOrientationState = OrientationState.PORT;
                        LogUtil.d(TAG, "转到了竖屏");
                    }
                } else {
                    if (mOrientationState == OrientationState.PORT) {
                        return;
                    }
                    mListener.deviceOrientationPortListener();
                    mOrientationState = OrientationState.PORT;
                    LogUtil.d(TAG, "转到了竖屏");
                }
            }
        };
    }


    /**
     * Can be called at any time; setting null stops the callbacks.
     */
    public void setmListener(DeviceOrientationListener mListener) {
        this.mListener = mListener;
    }

    public void enable() {
        mLandOrientationListener.enable();
    }

    /**
     * Stops the sensor listener; calling enable again restarts it.
     */
    public void release() {
        mLandOrientationListener.disable();
    }

}
