package com.garrora.xes.app.picker.photo.listener;

import java.io.File;

/** The camera view's answer: the file a picture was saved to. */
public interface CameraListener {
    void onCameraResult(File file);
}
