package com.luck.lib.camerax.listener;

/** Stand-in for the PictureSelector camerax module's capture result listener. */
public interface CameraListener {
    void onPictureSuccess(String url);

    void onRecordSuccess(String url);

    void onError(int videoCaptureError, String message, Throwable cause);
}
