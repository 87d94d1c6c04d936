package com.garrora.xes.plugin.classgroup.imbuild.im.camera.listener;

import android.graphics.Bitmap;

/** What the camera screen shot, once the user confirms it. */
public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    /** @param url the video file; firstFrame its first picture */
    void recordSuccess(String url, Bitmap firstFrame);
}
