package com.garrora.xol.newclass.business.courseready;

/**
 * The course-ready page's device check view: the camera preview and the microphone's volume.
 */
public interface ICameraProtocol {
    void startPreviewCamera();

    void stopPreviewCamera();

    void startPreviewRecord();

    void stopPreviewRecord();

    void release();
}
