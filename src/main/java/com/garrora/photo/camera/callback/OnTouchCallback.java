package com.garrora.photo.camera.callback;

/**
 * Told when the user touches the crop frame.
 */
public interface OnTouchCallback {
    void callback();
}
