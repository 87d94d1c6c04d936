/*
 * Builds a camera preview inside a new FrameLayout, places that frame at the bottom of a
 * caller-supplied ViewGroup, and drives a CameraEngineImpl from Android lifecycle events.
 * ON_RESUME, ON_PAUSE and ON_DESTROY from the optional LifecycleOwner call resume, pause and
 * destroy. These register or unregister the shared shake-sensor listener and stop or restart the
 * preview. The preview view reports its size through onPreviewSize, which moves to the UI thread
 * and scales the TextureView to fit. The engine field is typed as CameraHandle, but the lifecycle
 * and torch methods cast it to CameraEngineImpl, so it must stay that class.
 */
package app.camera.view;

import app.camera.engine.CameraEngineImpl;
import app.camera.engine.CameraHandle;
import app.camera.preview.CameraPreview2;
import app.camera.preview.PreviewListener;
import app.camera.sensor.ShakeSensorManager;
import app.log.tt.TtLog;
import app.qa.jump.DeviceRotation;
import app.util.CameraUtils;

import android.content.Context;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public class CameraViewEngine implements PreviewListener, CameraHandle.Holder {
    private static final String TAG = "CameraEngineImpl";
    public final CameraHandle engine;
    public final FrameLayout container;
    public final CameraPreview2 preview;
    /**
     * resumed starts true, is cleared by pause and destroy, and is set again by resume;
     * firstResume makes only the first resume skip the preview restart.
     */
    public boolean resumed = true;
    public boolean firstResume = true;

    public CameraViewEngine(Context context, ViewGroup container, LifecycleOwner lifecycleOwner) {
        CameraUtils.logPreviewInit(true);
        this.engine = new CameraEngineImpl(context);
        this.container = new FrameLayout(context);
        this.preview = CameraUtils.addPreviewView(context, this.container);
        this.preview.setListener(this);
        if (lifecycleOwner != null) {
            CameraUtils.logLifecycleInit();
            // Observing is optional; with a null owner, the caller must invoke resume, pause and
            // destroy itself.
            lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) this::onCameraViewLifecycleEvent);
        }

        // Inside the constructor, container names the parameter, so this adds the new frame
        // returned by getContainer() into the caller's ViewGroup at index 0, behind its existing
        // children.
        replaceView(getContainer(), container);
    }

    public final FrameLayout getContainer() {
        return container;
    }

    public final void replaceView(View preview, ViewGroup origin) {
        if (preview != null && origin != null) {
            // Removing first means a repeated call with the same pair does not trigger ViewGroup's
            // error for adding a child that already has a parent. The view is re-added at index 0
            // and fills the parent; a null on either side makes the call do nothing.
            origin.removeView(preview);
            origin.addView(preview, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Lifecycle events other than resume, pause and destroy are logged and ignored.
     */
    private void onCameraViewLifecycleEvent(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        TtLog.logDebug(TAG, "onCameraViewLifecycleEvent event:" + event);
        if (event == Lifecycle.Event.ON_RESUME) {
            resume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            pause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }

    }

    public void destroy() {
        resumed = false;
        TtLog.logInfo(TAG, "onCameraPageDestroy:");
        ShakeSensorManager shakeSensor = ShakeSensorManager.getInstance(this.container.getContext());
        SensorManager sensorManager = shakeSensor.sensorManager;
        if (sensorManager != null) {
            Sensor sensor = shakeSensor.accelerometer;
            if (sensor != null) {
                sensorManager.unregisterListener(shakeSensor, sensor);
            }
        }
        // Detaches the frame from whatever parent currently holds it, not only the ViewGroup given
        // to the constructor.
        ViewParent parent = this.container.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this.container);
        }

        CameraEngineImpl cameraEngine = (CameraEngineImpl) engine;
        // Teardown order: drop the engine's listener and callback, request a preview stop, mark it
        // destroyed with previewState 0, clear pending messages on both handlers, then quit the
        // camera thread.
        cameraEngine.listener = null;
        cameraEngine.callback = null;
        cameraEngine.stopPreviewAsync();
        cameraEngine.destroyed = true;
        cameraEngine.previewState = 0;
        cameraEngine.mainHandler.removeCallbacksAndMessages(null);
        cameraEngine.cameraHandler.removeCallbacksAndMessages(null);
        cameraEngine.cameraThread.quitSafely();
    }

    public void pause() {
        TtLog.logInfo(TAG, "onCameraPagePause:");
        ShakeSensorManager shakeSensor = ShakeSensorManager.getInstance(this.container.getContext());
        SensorManager sensorManager = shakeSensor.sensorManager;
        if (sensorManager != null) {
            Sensor sensor = shakeSensor.accelerometer;
            if (sensor != null) {
                sensorManager.unregisterListener(shakeSensor, sensor);
            }
        }
        resumed = false;
        ((CameraEngineImpl) engine).stopPreviewAsync();
    }

    public void resume() {
        resumed = true;
        TtLog.logInfo(TAG, "onCameraPageResume isFirst:" + firstResume);
        ShakeSensorManager shakeSensor = ShakeSensorManager.getInstance(this.container.getContext());
        SensorManager sensorManager = shakeSensor.sensorManager;
        if (sensorManager != null) {
            Sensor sensor = shakeSensor.accelerometer;
            if (sensor != null) {
                // 3 is SensorManager.SENSOR_DELAY_NORMAL.
                sensorManager.registerListener(shakeSensor, sensor, 3);
            }
        }

        // The first resume only clears the flag and leaves the preview alone; each later resume
        // stops and then restarts the preview on the same view, so a pause-resume cycle brings the
        // camera back.
        if (firstResume) {
            firstResume = false;
        } else {
            ((CameraEngineImpl) engine).stopPreviewAsync();
            CameraHandle cameraHandle = engine;
            CameraPreview2 previewView = preview;
            ((CameraEngineImpl) cameraHandle).startPreview(previewView);
        }

    }

    private void applyTransform(int previewWidth, int previewHeight) {
        boolean isScreenRotated = DeviceRotation.INSTANCE.isRotated(this.container.getContext());
        CameraPreview2 previewView = preview;
        // Only a TextureView takes a transform matrix; other preview types keep their default
        // scaling.
        if (previewView instanceof TextureView) {
            int viewWidth = previewView.getWidth();
            int viewHeight = previewView.getHeight();
            TtLog.logDebug(TAG, "onCameraViewTransform viewHeight:" + viewHeight + " viewHeight:" + viewWidth + " previewWidth:" + previewWidth + " previewHeight:" + previewHeight);
            // Matching sizes skip the matrix. When not rotated, the preview width and height are
            // passed swapped: a 1080x1920 view with a 1920x1080 preview becomes
            // createScaleMatrix(1080, 1920, 1080, 1920).
            if (viewWidth != previewWidth || viewHeight != previewHeight) {
                Matrix matrix = isScreenRotated ? CameraUtils.createScaleMatrix(viewWidth, viewHeight, previewWidth, previewHeight) : CameraUtils.createScaleMatrix(viewWidth, viewHeight, previewHeight, previewWidth);
                previewView.setTransform(matrix);
            }
        }

        this.container.getWidth();
        this.container.getHeight();
    }

    public void setTorch(boolean open) {
        // Works only while the engine holds a Camera; otherwise the call does nothing.
        Camera camera = ((CameraEngineImpl) engine).camera;
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters != null) {
                    List<String> supportedModes = parameters.getSupportedFlashModes();
                    if (supportedModes != null) {
                        String currentMode = parameters.getFlashMode();
                        // "torch" and "off" are the Camera.Parameters flash-mode strings. A mode
                        // is set only if the device lists it and it is not already current, yet
                        // setParameters runs whenever the supported list is non-null.
                        if (open) {
                            if (!"torch".equals(currentMode) && supportedModes.contains("torch")) {
                                parameters.setFlashMode("torch");
                            }
                        } else if (!"off".equals(currentMode) && supportedModes.contains("off")) {
                            parameters.setFlashMode("off");
                        }
                        camera.setParameters(parameters);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
        }
    }

    public void onPreviewSize(int previewWidth, int previewHeight) {
        // Posting runs the transform on the UI thread, where view sizes and setTransform must be
        // used, whatever thread reports the size.
        container.post(() -> applyTransform(previewWidth, previewHeight));
    }
}
