/*
 * Turns accelerometer samples into a movement speed and drives autofocus from it. A fast move
 * cancels focus and sets focusState to 0. A calm sample more than 30 ms after the last shake
 * clears the focus and metering areas, restarts autofocus and sets focusState to 1. Focus state
 * lives in the handle reached through listener, so the camera is touched only while listener is
 * set.
 */
package app.camera.sensor;

import app.camera.engine.CameraEngineImpl;

import android.hardware.Camera;

/**
 * Cancels autofocus while the device shakes and restarts it once motion settles. listener must be
 * a CameraEngineImpl.SensorCallback, or the casts below throw ClassCastException.
 */
public class MotionFocusController {
    public ShakeSensorManager.Callback2 listener;

    // 加速度传感器计算数据：允许的最大更新时间
    private static final long ALLOW_MAX_UPDATE_TIME = 70;

    // 摄像头什么振幅则认为快了
    private static final double ACC_MAX = 100;
    public long lastFocusTime = 0;

    // 运动传感器（加速度传感器）记录数据的最近一次时间
    public long lastTime = 0;
    public float lastX, lastY, lastZ;

    public void onMotion(float x, float y, float z) {

        long curTime = System.currentTimeMillis();


        // Samples within 70 ms of the last accepted one are dropped without updating
        // lastX/lastY/lastZ, so each delta spans at least 70 ms.
        if (curTime - lastTime < ALLOW_MAX_UPDATE_TIME)
            return;

        long diffTime = curTime - lastTime;
        lastTime = curTime;
        float diffX = x - lastX;
        float diffY = y - lastY;
        float diffZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        // Example: deltas (3, 4, 0) over 100 ms give 5 / 100 * 8000 = 400, which reaches ACC_MAX
        // and counts as a shake.
        double speed = Math.sqrt(diffX * diffX + diffY * diffY + diffZ * diffZ) / diffTime * 8000;

        if (speed >= ACC_MAX) {
            // 晃动时取消自动对焦
            if ((listener != null)) {
                CameraEngineImpl handle = ((CameraEngineImpl.SensorCallback) listener).handle;
                // focusState 0 means focus is already cancelled, so repeated shakes skip the
                // camera call.
                if (handle.focusState != 0) {
                    try {
                        Camera camera = handle.camera;
                        if (camera != null) {
                            camera.cancelAutoFocus();
                            handle.cameraAction.append("s").append("e");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handle.focusState = 0;
                }
            }
            // Every shake restarts the 30 ms quiet window that must pass before refocusing.
            lastFocusTime = System.currentTimeMillis();
            return;
        }

        long curtime = System.currentTimeMillis();

        // 稳定后清除对焦区域并重新自动对焦
        if ((listener != null) && (curtime - lastFocusTime > 30)) {
            CameraEngineImpl handle = ((CameraEngineImpl.SensorCallback) listener).handle;
            // Refocuses once per cancel; focusState 1 blocks repeats until the next shake.
            if (handle.focusState == 0) {
                try {
                    Camera camera = handle.camera;
                    if (camera != null) {
                        try {
                            Camera.Parameters parameters = camera.getParameters();
                            // Areas are cleared only where the camera supports them, so refocusing
                            // falls back to the default region.
                            if (parameters.getMaxNumFocusAreas() > 0) {
                                parameters.setFocusAreas(null);
                            }
                            if (parameters.getMaxNumMeteringAreas() > 0) {
                                parameters.setMeteringAreas(null);
                            }
                            camera.setParameters(parameters);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        handle.camera.cancelAutoFocus();
                        handle.cameraAction.append("s").append("e");
                        handle.camera.autoFocus(handle);
                        handle.cameraAction.append("s").append("b");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handle.focusState = 1;
            }
        }
    }
}
