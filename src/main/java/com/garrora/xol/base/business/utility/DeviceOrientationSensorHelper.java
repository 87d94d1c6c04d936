/*
 * Turns raw orientation angles from an OrientationEventListener into three callbacks (portrait,
 * left landscape and right landscape), each fired once per change. mOrientationState remembers the
 * last reported state, so repeated readings in the same band are dropped. Sensor events arrive
 * only between enable() and release(). Until setmListener supplies a listener, nothing is reported
 * and the state is not updated.
 */
package com.garrora.xol.base.business.utility;

import android.app.Activity;
import android.view.OrientationEventListener;

/**
 * 设备方向感应器
 * 监听设备方向变化
 */
public class DeviceOrientationSensorHelper {

    private static final String TAG = "DeviceOrientationSensor";

    /**
     * Holds the last state reported to the listener. It starts as UNKNOWN, so the first reading in
     * any band fires.
     */
    private OrientationState mOrientationState = OrientationState.UNKNOWN;
    private android.view.OrientationEventListener mLandOrientationListener;
    private DeviceOrientationListener mListener;

    /**
     * 设备方向监听
     */
    public interface DeviceOrientationListener {
        /**
         * 竖屏监听器
         */
        void deviceOrientationPortListener();

        /**
         * 左横屏监听器
         */
        void deviceOrientationLeftLandListener();

        /**
         * 右横屏监听器
         */
        void deviceOrientationRightLandListener();
    }

    /**
     * 设置设备方向监听
     */
    public void setmListener(DeviceOrientationListener listener) {
        mListener = listener;
    }

    /**
     * 初始化方向传感器监听器
     *
     * @param activity
     */
    public DeviceOrientationSensorHelper(Activity activity) {
        // Built at construction but idle; OrientationEventListener delivers angles only after
        // enable().
        mLandOrientationListener = new android.view.OrientationEventListener(
                activity,
                android.hardware.SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (mListener == null) {
                    return;
                }
                // ORIENTATION_UNKNOWN arrives when the device lies flat. Every such reading calls
                // the right-landscape callback and resets the state, so the next tilt into any
                // band reports again.
                if (orientation == ORIENTATION_UNKNOWN) {
                    // 设备放平
                    LogUtil.d(TAG, () -> "ORIENTATION_UNKNOWN");
                    mListener.deviceOrientationRightLandListener();
                    mOrientationState = OrientationState.UNKNOWN;
                    return;
                } else {
                    // 左横屏
                    if (orientation > 80 && orientation < 100) {
                        // Bounds are exclusive: only 81 to 99 counts as left landscape, while 80
                        // or 100 falls through to the later checks.
                        if (mOrientationState == OrientationState.LEFT_LAND) {
                            return;
                        }
                        mListener.deviceOrientationLeftLandListener();
                        mOrientationState = OrientationState.LEFT_LAND;
                        LogUtil.d(TAG, () -> "转到了横屏：" + orientation);
                    }
                    // 右横屏
                    else if (orientation > 260 && orientation < 280) {
                        if (mOrientationState == OrientationState.RIGHT_LAND) {
                            return;
                        }
                        mListener.deviceOrientationRightLandListener();
                        mOrientationState = OrientationState.RIGHT_LAND;
                        LogUtil.d(TAG, () -> "转到了横屏：" + orientation);
                    }
                    else if ((orientation <= 350 && orientation >= 10)) {
                        // 倒置竖屏
                        if (orientation > 170 && orientation < 190) {
                            // Inverted portrait (171 to 189) shares PORT with upright portrait, so
                            // turning between the two produces no second callback.
                            if (mOrientationState == OrientationState.PORT) {
                                return;
                            }
                            mListener.deviceOrientationPortListener();
                            mOrientationState = OrientationState.PORT;
                            LogUtil.d(TAG, () -> "转到了竖屏");
                        }
                        else {
                            // Other angles from 10 to 350 that lie outside the bands, such as 45,
                            // return here without a callback or state change, so the last reported
                            // state holds while the device turns.
                            return;
                        }
                    }
                    // 竖屏
                    else {
                        // The remaining angles, 0 to 9 and 351 to 359, count as upright portrait.
                        if (mOrientationState == OrientationState.PORT) {
                            return;
                        }
                        mListener.deviceOrientationPortListener();
                        mOrientationState = OrientationState.PORT;
                        LogUtil.d(TAG, () -> "转到了竖屏");
                    }

                }
            }
        };
    }

    /**
     * Must be called before any callback can arrive; calling it again after release resumes
     * delivery.
     */
    public void enable() {
        mLandOrientationListener.enable();
    }

    /**
     * Stops sensor delivery but keeps the stored state and listener, so a later enable continues
     * deduplicating from the last reported state.
     */
    public void release() {
        mLandOrientationListener.disable();
    }

    private enum OrientationState {
        PORT,
        RIGHT_LAND,
        LEFT_LAND,
        UNKNOWN
    }
}
