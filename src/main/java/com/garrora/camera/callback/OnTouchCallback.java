package com.garrora.camera.callback;

/**
 * Told when the user touches the crop frame.
 */
public interface OnTouchCallback extends com.garrora.photo.camera.callback.OnTouchCallback {
}
