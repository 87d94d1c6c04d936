package app.camera.preview;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;

/**
 * Preview surface contract. CameraTextureView expects setListener to receive a CameraViewEngine.
 */
public interface CameraPreview2 {
    int getWidth();

    int getHeight();

    SurfaceTexture getSurfaceTexture();

    void setTransform(Matrix matrix);

    void setListener(PreviewListener previewListener);
}
