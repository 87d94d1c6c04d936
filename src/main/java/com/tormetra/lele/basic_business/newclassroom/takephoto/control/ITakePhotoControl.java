/*
 * Contract for a photo-taking controller: it binds into a parent ViewGroup, starts preview with an
 * IPhotoHandler, takes photos, submits answers and removes its view. It reports correctness and
 * removal to listeners. The delete-listener and crop setters are no-ops by default.
 */
package com.tormetra.lele.basic_business.newclassroom.takephoto.control;

import android.view.ViewGroup;

import com.tormetra.lele.basic_business.newclassroom.takephoto.view.AbsTakePhotoView;

public interface ITakePhotoControl {
    void takePhoto();

    void submitAnswer();

    boolean isAnswer();

    void startPreview(IPhotoHandler iPhotoHandler);


    void bindView(ViewGroup view);

    void removeTakePhotoView();

    boolean isNeedAutoSubmit();

    void setOnRemoveListener(AbsTakePhotoView.OnRemoveListener onRemoveListener);

    void setOnAnswerResult(OnAnswerResult onAnswerResult);

    public interface OnAnswerResult {
        void onAnswerResult(boolean isCorrect);
    }

    default void setOnDeleteListener(AbsTakePhotoView.OnDeleteListener onDeleteListener) {
    }

    default void setNeedCrop(boolean isNeedCrop) {
    }
}
