/*
 * Implements BaseView on top of EnglishBaseActivity: loading-dialog calls go to the inherited show
 * and hide methods, plain messages become short toasts, and errors become a simple text toast.
 */
package com.elbevio.cloudlearning.englishtools.utills.base;

import android.os.Bundle;

import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil;
import com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity;
import com.elbevio.cloudlearning.englishtools.utills.manager.DialogUtilsEnglish;

public class EnMVPBaseActivity extends EnglishBaseActivity implements BaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        super.hideLoadingDialog();
    }

    @Override
    public void showToastMsg(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    /**
     * isFullStack is not consulted; every error is shown the same way, as a text toast.
     */
    @Override
    public void showError(String msg, boolean isFullStack) {
        DialogUtilsEnglish.getInstance().showSimpleTextToast(this, msg);
    }



    @Override
    public void onNetFailure(ClHttpException error, boolean loading) {

    }
}
