/*
 * Contract a camera view fulfils: state reset and confirm by type, picture and video display, tip
 * text, preview callbacks and focusing at a point.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.camera.view;

import android.graphics.Bitmap;

public interface CameraView {
    void resetState(int type);

    void confirmState(int type);

    void showPicture(Bitmap bitmap, boolean isVertical);

    void playVideo(Bitmap firstFrame, String url);

    void stopVideo();

    void setTip(String tip);

    void startPreviewCallback();

    boolean handlerFoucs(float x, float y);
}
