package com.garrora.xol.base.business.mvp.View;

/**
 * Loading hooks; the base activity implements both as no-ops.
 */
public interface IBaseActivity extends IBaseView {

    void showLoading();

    void dismissLoading();

}
