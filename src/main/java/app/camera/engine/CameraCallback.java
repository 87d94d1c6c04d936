/*
 * Callback contract through which the camera reports open errors, preview frame results,
 * brightness state and a taken photo with its rectangle.
 */
package app.camera.engine;

import android.graphics.Bitmap;
import android.graphics.RectF;

public interface CameraCallback {
    void onOpenCameraError(int i, String msg);
    void onPreviewFrameReady(boolean focused, int rgb, int bright);
    void onBrightnessCallback(boolean b);
    void onTakePhoto(Bitmap bitmap, RectF rectF);
}
