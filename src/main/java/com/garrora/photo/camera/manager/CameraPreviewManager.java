/*
 * Drives the back camera through a SurfaceView using the android.hardware.Camera API. The preview
 * opens only once onStart has been called and the surface exists, whichever of the two comes
 * second. It closes when onStop, onDestroy or the surface's destruction releases the camera. While
 * it runs, each preview frame goes to checkBrightness, a tap moves the FocusView and focuses
 * there, and takePicture decodes the JPEG, rotates it and passes it to the CameraListener.
 */
package com.garrora.photo.camera.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.garrora.photo.camera.callback.CameraListener;
import com.garrora.photo.util.LogUtils;

import java.util.Collections;
import java.util.List;

/**
 * The back camera's preview for taking a question photo: shows the preview, focuses where the user touches (with
 * the focus frame), turns the flash light on and off, tells the screen when the scene is dark, and hands the taken
 * picture, turned upright, to the CameraListener.
 */
public class CameraPreviewManager extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraPreview";
    /** average luma (0..255) below which the scene counts as dark */
    private static final int DARK_LUMA = 60;
    /**
     * Minimum gap between two brightness checks; frames that arrive sooner are skipped.
     */
    private static final long BRIGHTNESS_INTERVAL_MS = 1000;

    private Camera camera;
    /**
     * Together with started, gates startPreview: onStart and surfaceCreated each start the preview
     * only if the other has already happened.
     */
    private boolean surfaceReady;
    private boolean started;
    /**
     * Set while a capture is in flight so that a second takePicture is ignored; the picture
     * callback or stopCamera clears it.
     */
    private boolean takingPicture;
    private FocusView focusView;
    private CameraListener listener;
    /**
     * Wall-clock time of the last brightness check that actually ran.
     */
    private long lastBrightnessCheck;
    /**
     * Last darkness reported to the listener. It is null until the first report, so the first
     * check always reports and later checks report only on a change.
     */
    private Boolean lastDark;

    public CameraPreviewManager(Context context) {
        this(context, null);
    }

    public CameraPreviewManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers for surface callbacks so that surfaceCreated and surfaceDestroyed can start
        // and stop the camera.
        getHolder().addCallback(this);
    }

    public void setFocusView(FocusView focusView) {
        this.focusView = focusView;
    }

    public void setCameraListener(CameraListener listener) {
        this.listener = listener;
    }

    /** Opens the camera; the preview starts as soon as the surface is ready. */
    public void onStart() {
        started = true;
        // If the surface is not ready yet, surfaceCreated starts the preview later.
        if (surfaceReady) {
            startPreview();
        }
    }

    public void onStop() {
        // Clearing started keeps a later surfaceCreated from reopening the camera.
        started = false;
        stopCamera();
    }

    public void onDestroy() {
        stopCamera();
        // With the listener dropped, any brightness or picture callback that still arrives reports
        // nothing.
        listener = null;
        getHolder().removeCallback(this);
    }

    /** Stops the preview and lets the camera go. */
    public void stopCamera() {
        if (camera == null) {
            return;
        }
        try {
            // Detaches the frame callback first so checkBrightness gets no frames during teardown.
            // Errors from stopPreview are logged, and the camera is released anyway.
            camera.setPreviewCallback(null);
            camera.stopPreview();
        } catch (RuntimeException e) {
            LogUtils.i(TAG, "stop preview: " + e.getMessage());
        }
        camera.release();
        camera = null;
        // A capture cut short by release may never call back, so the flag is reset here; otherwise
        // takePicture could stay blocked after a reopen.
        takingPicture = false;
    }

    public void turnLightOn(boolean on) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            // Torch keeps the light on continuously, unlike a flash that fires only at capture.
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            // getSupportedFlashModes returns null on a camera without a flash, and a mode the
            // camera does not list is skipped silently.
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            LogUtils.i(TAG, "flash: " + e.getMessage());
        }
    }

    /** Takes a picture; the listener gets it upright. A second call while one is being taken is ignored. */
    public void takePicture() {
        if (camera == null || takingPicture) {
            return;
        }
        takingPicture = true;
        // Only the JPEG callback is passed; the shutter and raw callbacks are null.
        camera.takePicture(null, null, (data, cam) -> {
            takingPicture = false;
            Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null) {
                // The picture is turned 90 degrees to match setDisplayOrientation(90), plus the
                // listener's extra rotation. For example, getRotate 270 gives 360 % 360 = 0, so
                // the bitmap is left as decoded.
                int degrees = 90 + (listener != null ? listener.getRotate() : 0);
                bitmap = rotate(bitmap, degrees % 360);
            }
            // The listener is called even when decoding failed, in which case it receives a null
            // bitmap.
            if (listener != null) {
                listener.onTakePhoto(bitmap);
            }
        });
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        // Zero degrees returns the same bitmap instance instead of a copy.
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void startPreview() {
        try {
            if (camera == null) {
                // Camera.open() opens the first back-facing camera and returns null when there is
                // none, hence the second check.
                camera = Camera.open();
            }
            if (camera == null) {
                return;
            }
            // Turns the preview 90 degrees for a portrait screen; the picture itself is rotated
            // separately in takePicture.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-picture focus is set only where it is supported; otherwise the camera
            // keeps its default focus mode.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(getHolder());
            // Every preview frame is delivered to checkBrightness, which limits itself to one
            // check per second.
            camera.setPreviewCallback(this::checkBrightness);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure, such as the camera being in use, is logged, and the half-opened camera
            // is released so a later start can try again.
            LogUtils.i(TAG, "start preview: " + e.getMessage());
            stopCamera();
        }
    }

    /** Average luma of a preview frame (NV21: the first width*height bytes), checked once a second. */
    private void checkBrightness(byte[] data, Camera cam) {
        // Skipped without a listener. The timestamp advances only when a check actually runs.
        long now = System.currentTimeMillis();
        if (data == null || listener == null || now - lastBrightnessCheck < BRIGHTNESS_INTERVAL_MS) {
            return;
        }
        lastBrightnessCheck = now;
        Camera.Size size;
        try {
            // Reading the parameters can throw after the camera is released; such a frame is
            // skipped.
            size = cam.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        // Capping at data.length keeps a frame shorter than the reported size from being read past
        // its end.
        int pixels = Math.min(data.length, size.width * size.height);
        if (pixels <= 0) {
            return;
        }
        long sum = 0;
        // Samples every 16th luma byte; a 640x480 frame gives 307200 / 16 = 19200 samples.
        for (int i = 0; i < pixels; i += 16) {
            sum += data[i] & 0xFF;
        }
        // The divisor is the sample count rounded up, matching the loop. For example, 17 pixels
        // are sampled at 0 and 16, and (17 + 15) / 16 = 2.
        boolean dark = sum / ((pixels + 15) / 16) < DARK_LUMA;
        // Reports only on a change, so the listener hears once when the light falls or rises, not
        // every second.
        if (lastDark == null || lastDark != dark) {
            lastDark = dark;
            listener.onBrightnessCallback(dark);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Focuses only when the finger lifts. Every event is consumed so the whole gesture stays
        // with this view.
        if (event.getAction() == MotionEvent.ACTION_UP && camera != null) {
            focusAt(event.getX(), event.getY());
            // Routes the tap through performClick so accessibility click handling matches the
            // touch.
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void focusAt(float x, float y) {
        if (focusView != null) {
            // Places the frame so its centre sits on the touch point; setX and setY are relative
            // to the FocusView's parent.
            focusView.setX(x - focusView.getWidth() / 2f);
            focusView.setY(y - focusView.getHeight() / 2f);
            focusView.beginFocus();
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0 && getWidth() > 0 && getHeight() > 0) {
                // camera areas run from -1000 to 1000 on both axes
                int cx = (int) (x / getWidth() * 2000 - 1000);
                // A tap at the middle of a view 1080 wide gives cx = 540 / 1080 * 2000 - 1000 = 0.
                // The focus area is then a 200-unit square around that point, clamped to the
                // camera range.
                int cy = (int) (y / getHeight() * 2000 - 1000);
                Rect rect = new Rect(clamp(cx - 100), clamp(cy - 100), clamp(cx + 100), clamp(cy + 100));
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 1000)));
                // Auto mode lets autoFocus use the area; it replaces the continuous mode set in
                // startPreview.
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(parameters);
            }
            // Cancels any focus run still in progress, so quick taps restart focusing.
            camera.cancelAutoFocus();
            // The result colours the frame green or red.
            camera.autoFocus((success, cam) -> {
                if (focusView != null) {
                    focusView.endFocus(success);
                }
            });
        } catch (RuntimeException e) {
            LogUtils.i(TAG, "focus: " + e.getMessage());
            // On failure the frame still gets a result, so it hides itself.
            if (focusView != null) {
                focusView.endFocus(false);
            }
        }
    }

    private static int clamp(int v) {
        return Math.max(-1000, Math.min(1000, v));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Mirror of onStart: the preview starts here if onStart came first.
        surfaceReady = true;
        if (started) {
            startPreview();
        }
    }

    /**
     * Size changes are not handled; the camera keeps its chosen preview size.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera cannot draw to a destroyed surface, so it is released. surfaceCreated reopens
        // it while started is true.
        surfaceReady = false;
        stopCamera();
    }
}
