package com.elbevio.cloudlearning.subjectivequestion.presenter;

import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;

/**
 * 各 View 基类: what a page's presenter (BasePresenter) tells it: the loading dialog done, an error (and whether it
 * came from a callback), a failed request, a message to show.
 */
public interface BaseView {
    void dismissLoadingDialog();

    void showError(String error, boolean isCallBack);

    void onNetFailure(ClHttpException clHttpException, boolean isCallBack);

    void showToastMsg(String msg);
}
