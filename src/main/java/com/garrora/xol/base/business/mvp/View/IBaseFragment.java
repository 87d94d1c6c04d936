package com.garrora.xol.base.business.mvp.View;

/**
 * Loading hooks; the base fragment implements both as no-ops.
 */
public interface IBaseFragment extends IBaseView {

    void showLoading();

    void dismissLoading();

}
