/*
 * Receives accelerometer events and passes each x, y, z sample to the focus controller, then to
 * the throttle. getInstance lazily creates one shared instance; later calls return it and ignore
 * their Context. The constructor looks up the default accelerometer and builds the helpers inside
 * one try, so a failure leaves the remaining fields null, which the null checks in onSensorChanged
 * allow for.
 */
package app.camera.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeSensorManager implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor accelerometer;

    public static ShakeSensorManager instance = null;
    public MotionFocusController focusController;
    public SensorSink sink;
    public ShakeThrottle throttle;

    public interface Callback2 {
    }

    public ShakeSensorManager(Context context) {
        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

            focusController = new MotionFocusController();
            sink = new SensorSink();
            throttle = new ShakeThrottle();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static synchronized ShakeSensorManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShakeSensorManager(context);
        }
        return instance;
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // For an accelerometer, values holds acceleration along the device's x, y and z axes in
        // m/s².
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if ((focusController != null)) {
            focusController.onMotion(x, y, z);
        }
        if (throttle != null) {
            throttle.onSample(x, y, z);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
