package com.garrora.camera.callback;

/**
 * What the camera preview reports to its screen: the taken picture, whether the scene is dark (to offer the
 * flash light) and the rotation to apply to the picture.
 */
public interface CameraListener extends com.garrora.photo.camera.callback.CameraListener {
}
