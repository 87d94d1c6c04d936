/*
 * Runs the back camera's preview on this surface, takes still pictures and writes them as JPEG
 * files, and switches the torch. The camera and the surface come and go independently. openCamera
 * and surfaceCreated each start the preview only when the other is already present, tracked by
 * camera and surfaceReady. A taking flag blocks a second capture until the JPEG callback runs,
 * which restarts the preview, saves the file and passes it to the listener.
 */
package com.garrora.xes.app.picker.photo.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.garrora.xes.app.picker.photo.listener.CameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The back camera's preview. takePicture saves the JPEG to the app's cache folder (Xes/cache) and hands the
 * file to the CameraListener; the flash light (torch) is switched with its button, which shows it as activated
 * while on. openCamera/releaseCamera follow the screen's resume and pause.
 */
@SuppressWarnings("deprecation")
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;
    private CameraListener listener;
    private ImageView flashLightButton;
    /**
     * True between surfaceCreated and surfaceDestroyed; it lets openCamera and the capture
     * callback know whether a preview can be started.
     */
    private boolean surfaceReady;
    /**
     * True from a takePicture call until its JPEG callback, or until releaseCamera.
     */
    private boolean taking;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setCameraListener(CameraListener listener) {
        this.listener = listener;
    }

    public void setFlashLightButton(ImageView button) {
        this.flashLightButton = button;
    }

    public void openCamera() {
        // A second call while the camera is open does nothing.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
            return;
        }
        // Camera.open() returns null when the device has no back-facing camera.
        if (camera == null) {
            return;
        }
        // Turns only the preview by 90 degrees for a portrait screen; the JPEG data handed to the
        // callback is not turned by this setting.
        camera.setDisplayOrientation(90);
        if (surfaceReady) {
            startPreview(getHolder());
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Clearing taking lets a capture start after reopening, even if the release came before a
        // pending callback.
        taking = false;
        // Releasing the camera also ends the torch, so the button is set back to off.
        setFlashButton(false);
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            // Callers check that camera is non-null before calling this.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // no preview on this surface: the camera stays open for another one
        }
    }

    /** Takes a picture; the saved file comes to the CameraListener. */
    public void takePicture() {
        if (camera == null || taking) {
            return;
        }
        // Set before the call so that a second tap during a capture is ignored.
        taking = true;
        // Only the JPEG callback is given; the shutter and raw callbacks are null.
        camera.takePicture(null, null, (data, cam) -> {
            taking = false;
            // The preview stops for a capture and has to be restarted; this is skipped if the
            // camera was released or the surface is gone by then.
            if (camera != null && surfaceReady) {
                startPreview(getHolder());
            }
            // The file is written before the listener is told; when saving fails, the listener is
            // not called.
            File file = save(data);
            if (file != null && listener != null) {
                listener.onCameraResult(file);
            }
        });
    }

    private File save(byte[] jpeg) {
        File dir = new File(getContext().getCacheDir(), "Xes/cache");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Null data still produces an empty file, and that file is returned.
            if (jpeg != null) {
                out.write(jpeg);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public void openFlashLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        List<String> modes = params.getSupportedFlashModes();
        // Devices without a flash report null or leave out the mode; nothing changes then,
        // including the button.
        if (modes == null || !modes.contains(mode)) {
            return;
        }
        params.setFlashMode(mode);
        camera.setParameters(params);
        // The button shows as activated only for torch, and as off for any other mode that is set.
        setFlashButton(Camera.Parameters.FLASH_MODE_TORCH.equals(mode));
    }

    private void setFlashButton(boolean on) {
        if (flashLightButton != null) {
            flashLightButton.setActivated(on);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Recorded even when there is no camera, so that a later openCamera can start the preview.
        surfaceReady = true;
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview is stopped and restarted on each change of size or format.
        if (camera != null) {
            camera.stopPreview();
            startPreview(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview stops, but the camera stays open until releaseCamera.
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
