package com.garrora.xes.app.resource.glide.progressmodel;

/** Download progress of an image, in percent (0-100). */
public interface ProgressListener {
    void onProgress(int progress);
}
