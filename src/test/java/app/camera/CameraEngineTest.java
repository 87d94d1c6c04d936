package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;
import app.camera.engine.CameraEngineImpl;
import app.camera.preview.CameraPreview2;
import app.camera.preview.CameraTextureView;
import app.camera.view.CameraViewEngine;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraEngineTest {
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
}
