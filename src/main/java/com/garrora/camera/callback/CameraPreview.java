package com.garrora.camera.callback;

/**
 * The camera preview as its screen drives it: start and stop the preview, take a picture, and the listener told
 * of the result.
 */
public interface CameraPreview {
    void startCamera();

    void stopCamera();

    void takePicture();

    void setCameraListener(CameraListener listener);
}
