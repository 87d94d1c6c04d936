/*
 * Checks two motion paths under Robolectric: the sample throttle of ShakeSensorManager, and
 * MotionFocusController's shake detection, which drives a CameraEngineImpl's focus state through
 * the engine's preview callback. The tests move time by writing the stored timestamp fields
 * directly instead of sleeping.
 */
package app.camera;

import static org.junit.Assert.assertEquals;

import app.camera.engine.CameraEngineImpl;
import app.camera.sensor.MotionFocusController;
import app.camera.sensor.ShakeSensorManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShakeSensorTest {
    @Test
    public void throttleKeepsOneSampleIn500Ms() {
        ShakeSensorManager sensor = new ShakeSensorManager(RuntimeEnvironment.getApplication());
        // The first sample sets lastUpdateTime. A second sample right after it falls inside the
        // window, so the stored time is expected to stay the same.
        sensor.throttle.onSample(1, 2, 3);
        long first = sensor.throttle.lastUpdateTime;
        sensor.throttle.onSample(4, 5, 6);
        assertEquals(first, sensor.throttle.lastUpdateTime);
        // Moving the stored time back 600 ms puts the next sample outside the 500 ms window. That
        // sample is taken, and lastUpdateTime moves forward again, to at least first.
        sensor.throttle.lastUpdateTime -= 600;
        sensor.throttle.onSample(4, 5, 6);
        assertEquals(true, sensor.throttle.lastUpdateTime >= first);
    }

    @Test
    public void shakeCancelsTheEnginesFocusOnceAndCalmRestartsIt() {
        CameraEngineImpl engine = new CameraEngineImpl(RuntimeEnvironment.getApplication());
        MotionFocusController controller = new MotionFocusController();
        controller.listener = engine.getPreviewCallback();
        // 2 is the focus state a shake is expected to cancel; the asserts below expect 0 after a
        // shake and 1 once focus restarts.
        engine.focusState = 2;

        // Placing the last sample 100 ms back fixes the interval used as the divisor in the speed
        // worked out on the next line.
        controller.lastTime = System.currentTimeMillis() - 100;
        controller.onMotion(50, 0, 0);            // 50 / 100 ms * 8000 = 4000 >= ACC_MAX: a shake
        assertEquals(0, engine.focusState);

        controller.lastTime = System.currentTimeMillis() - 100;
        controller.lastFocusTime = System.currentTimeMillis() - 100;
        controller.onMotion(50, 0, 0);            // no change: calm, focus restarts
        assertEquals(1, engine.focusState);

        controller.lastTime = System.currentTimeMillis() - 10;
        controller.onMotion(0, 0, 0);             // under 70 ms since the last sample: dropped
        assertEquals(1, engine.focusState);
        // Stops the engine's camera thread so it does not keep running after the test.
        engine.cameraThread.quitSafely();
    }
}
