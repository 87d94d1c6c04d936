package com.garrora.xol.base.business.mvp.View;

import com.garrora.xol.base.business.mvp.Presenter.IBasePresenter;

public interface IBaseView {

    /**
     * May return null before onCreate, after onDestroy, or when no presenter was created.
     */
    IBasePresenter getPresenter();
}
