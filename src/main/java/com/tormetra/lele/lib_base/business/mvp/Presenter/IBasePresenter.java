/*
 * Presenter contract: attach a view, detach it, and fetch the view for calls.
 */
package com.tormetra.lele.lib_base.business.mvp.Presenter;

import com.tormetra.lele.lib_base.business.mvp.View.IBaseView;

public interface IBasePresenter<V extends IBaseView>  {
    void attachView( V view);

    void detachView();

    V getView();
}
