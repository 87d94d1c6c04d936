/*
 * Runs the camera engine under Robolectric and reads its fields directly to check state. One test
 * opens the preview through a CameraViewEngine, waits until the engine reports the preview as
 * started, then stops it and destroys the view. The other feeds two dim NV21 frames through the
 * shadow camera and checks that the low-light callback fires once, with true.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.FrameLayout;
import app.camera.engine.CameraCallback;
import app.camera.engine.CameraEngineImpl;
import app.camera.preview.CameraPreview2;
import app.camera.preview.CameraTextureView;
import app.camera.view.CameraViewEngine;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraEngineTest {
    /**
     * Polls every 10 ms for at most 1000 tries, about 10 seconds, and returns quietly on timeout,
     * so the assertion after each call is what reports a failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) Thread.sleep(10);
    }

    @Test
    public void previewOpensTheCameraStartsFocusAndStopReleasesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        CameraViewEngine view = new CameraViewEngine(app, parent, null);
        CameraEngineImpl engine = (CameraEngineImpl) view.engine;
        assertTrue(view.preview instanceof CameraTextureView);
        // The view adds its container as the parent's first child, and destroy must remove it
        // again, as checked at the end.
        assertEquals(view.getContainer(), parent.getChildAt(0));

        engine.startPreview(view.preview);
        await(() -> engine.previewState == 1);
        assertEquals(1, engine.previewState);
        assertNotNull(engine.camera);
        assertEquals(1, engine.focusState);

        engine.stopPreviewAsync();
        await(() -> engine.camera == null);
        assertNull(engine.camera);
        assertEquals(0, engine.previewState);

        view.destroy();
        assertNull(parent.getChildAt(0));
        assertTrue(engine.destroyed);
    }

    @Test
    public void aDimPreviewFrameIsReportedAsLowLight() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraViewEngine view = new CameraViewEngine(app, new FrameLayout(app), null);
        CameraEngineImpl engine = (CameraEngineImpl) view.engine;
        // A CopyOnWriteArrayList, because the callback may add entries from a thread other than
        // the test's while the test later reads the list.
        List<Boolean> lowLight = new CopyOnWriteArrayList<>();
        engine.listener = new CameraCallback() {
            @Override
            public void onOpenCameraError(int i, String msg) {
            }

            @Override
            public void onPreviewFrameReady(boolean focused, int rgb, int bright) {
            }

            @Override
            public void onBrightnessCallback(boolean isLowLight) {
                lowLight.add(isLowLight);
            }

            @Override
            public void onTakePhoto(Bitmap bitmap, RectF rectF) {
            }
        };
        engine.startPreview(view.preview);
        await(() -> engine.previewState == 1);
        Camera.Size size = engine.camera.getParameters().getPreviewSize();
        assertEquals(640, size.width);
        assertEquals(480, size.height);

        // an NV21 frame of a dim room: every luma byte at 60
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // Only the first 640 * 480 = 307200 bytes, the luma plane, are filled; the remaining
        // 153600 chroma bytes of the 460800 stay 0.
        Arrays.fill(frame, 0, 640 * 480, (byte) 60);
        // the first frame starts the brightness clock; a frame more than 800 ms later is measured
        shadowOf(engine.camera).invokePreviewCallback(frame);
        // Draining the camera thread's looper runs any work the preview callback posted there
        // before the test moves on.
        shadowOf(engine.cameraThread.getLooper()).idle();
        Thread.sleep(900);
        shadowOf(engine.camera).invokePreviewCallback(frame);
        shadowOf(engine.cameraThread.getLooper()).idle();
        // Draining the main looper delivers anything the engine posted to it, so the listener has
        // run before the assertion.
        shadowOf(Looper.getMainLooper()).idle();

        // A single true entry: the two frames yield one measurement, and luma 60 counts as low
        // light.
        assertEquals(List.of(true), lowLight);
        view.destroy();
    }
}
