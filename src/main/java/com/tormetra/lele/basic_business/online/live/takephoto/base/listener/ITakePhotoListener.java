/*
 * Callbacks a photo screen uses to control the camera. Every method has an empty default and
 * isEnterRoom defaults to false, so an implementer overrides only what it supports.
 */
package com.tormetra.lele.basic_business.online.live.takephoto.base.listener;

import android.widget.FrameLayout;

import com.tormetra.lele.basic_business.online.live.IPublishStreamHelper;

public interface ITakePhotoListener {
    /**
     * 开启摄像头预览
     */
    default void onCameraPreview(FrameLayout mSurfaceView, boolean isFrontCamera) {
    }

    /**
     * 拍照
     */
    default void onTakePhoto() {

    }

    default void onSwitchCamera(boolean isFrontCamera) {

    }

    /**
     * 退出时恢复camera状态
     */
    default void onRecoverCameraPreview() {
    }

    default boolean isEnterRoom() {
        return false;
    }

    default void setPublishStreamStatusListener(IPublishStreamHelper.IPublishStreamStatusListener listener) {
    }

    default void onRelease() {
    }

}
