package com.elbevio.cloudlearning.englishtools.utills.base;

import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;

/**
 * What an English-tools screen shows for its presenter: the loading dialog, a short message, an error, a failed
 * request (EnMVPBaseActivity implements it).
 */
public interface BaseView {
    void showLoadingDialog();

    void dismissLoadingDialog();

    void showToastMsg(String msg);

    void showError(String msg, boolean isFullStack);

    void onNetFailure(ClHttpException error, boolean loading);
}
