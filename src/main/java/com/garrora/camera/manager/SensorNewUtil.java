package com.garrora.camera.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.garrora.xes.app.common.utils.Utils;

/**
 * Watches the accelerometer while the camera previews: when the phone moves, the focus listener is told to
 * cancel its focus; when it comes to rest again after moving, to focus. The lean listener is told whether the
 * phone is held leaning (tilted more than 45 degrees from flat).
 */
public class SensorNewUtil implements SensorEventListener {
    private static final SensorNewUtil INSTANCE = new SensorNewUtil();
    /** Movement (m/s^2 on any axis since the last reading) that counts as the phone moving. */
    private static final float MOVE_THRESHOLD = 1.4f;
    /** How long (ms) the phone must rest after moving before focusing. */
    private static final long REST_MS = 500;

    public interface CameraFocusListener {
        void onFocus();

        void onCancel();
    }

    public interface PhoneLeanListener {
        void onLean(boolean leaning);
    }

    private CameraFocusListener cameraFocusListener;
    private PhoneLeanListener phoneLeanListener;
    private SensorManager sensorManager;
    private boolean started;
    private boolean moving;
    private long lastMoveTime;
    private float lastX, lastY, lastZ;
    private boolean hasLast;

    public static SensorNewUtil getInstance() {
        return INSTANCE;
    }

    public void setCameraFocusListener(CameraFocusListener listener) {
        cameraFocusListener = listener;
    }

    public void setPhoneLeanListener(PhoneLeanListener listener) {
        phoneLeanListener = listener;
    }

    /** Starts listening to the accelerometer (nothing when the device has none). */
    public void onStart() {
        if (started) {
            return;
        }
        Context app = Utils.getApp();
        if (app == null) {
            return;
        }
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            return;
        }
        hasLast = false;
        moving = false;
        started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void onStop() {
        if (started && sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        started = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.values == null || event.values.length < 3) {
            return;
        }
        float x = event.values[0], y = event.values[1], z = event.values[2];
        long now = System.currentTimeMillis();
        if (hasLast) {
            float delta = Math.max(Math.abs(x - lastX), Math.max(Math.abs(y - lastY), Math.abs(z - lastZ)));
            if (delta > MOVE_THRESHOLD) {
                if (!moving && cameraFocusListener != null) {
                    cameraFocusListener.onCancel();
                }
                moving = true;
                lastMoveTime = now;
            } else if (moving && now - lastMoveTime > REST_MS) {
                moving = false;
                if (cameraFocusListener != null) {
                    cameraFocusListener.onFocus();
                }
            }
        }
        lastX = x;
        lastY = y;
        lastZ = z;
        hasLast = true;
        if (phoneLeanListener != null) {
            double g = Math.sqrt(x * x + y * y + z * z);
            phoneLeanListener.onLean(g > 0 && Math.abs(z) / g < Math.cos(Math.toRadians(45)));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
