package com.evrirex.jiuzhang.modules.camera.view;

import android.content.Context;

/** The camera screen as the camera presenter drives it. */
public interface IAskCameraView {
    Context getContext();

    void showLoadingView();

    void hideLoadingView();

    void resetTakePhoto();

    void setTakePhotoEnable(boolean takePhotoEnable);

    void showImgError(int id, String text);

    void exitPage();
}
