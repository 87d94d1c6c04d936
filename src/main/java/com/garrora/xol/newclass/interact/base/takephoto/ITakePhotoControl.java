/*
 * Controls the camera capture view for a photo answer: binding it into a container, taking photos,
 * and starting the preview with an IPhotoHandler that does the upload work. It also submits or
 * auto-submits the answer and reports the outcome through OnAnswerResult as an ok flag.
 */
package com.garrora.xol.newclass.interact.base.takephoto;

import android.view.ViewGroup;

import com.garrora.xol.newclass.interact.base.takephoto.view.AbsTakePhotoView;

/**
 * Description: 拍照控制器
 */
public interface ITakePhotoControl {

    /**
     * 自动提交（提交的时候不需要选择）
     */
    boolean isNeedAutoSubmit();

    /**
     * 提交答案
     */
    void submitAnswer();

    /**
     * 拍照
     */
    void takePhoto();

    /**
     * 是否已经作答
     */
    boolean isAnswer();

    /**
     * 绑定到VIew上
     */
    void bindView(ViewGroup cameraContainer);

    /**
     * 删除PhotoView
     */
    void removeTakePhotoView();

    void startPreview(IPhotoHandler iPhotoHandler);

    void setOnRemoveListener(AbsTakePhotoView.OnRemoveListener listener);

    void setOnAnswerResult(OnAnswerResult onAnswerResult);

    public interface OnAnswerResult {
        void onAnswerResult(boolean isOk);
    }
}
