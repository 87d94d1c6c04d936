package com.garrora.photo.camera.callback;

import android.graphics.Bitmap;

/**
 * What the camera preview reports to its screen: the taken picture, whether the scene is dark (to offer the
 * flash light) and the rotation to apply to the picture.
 */
public interface CameraListener {
    void onTakePhoto(Bitmap bitmap);

    void onBrightnessCallback(boolean isDark);

    int getRotate();
}
