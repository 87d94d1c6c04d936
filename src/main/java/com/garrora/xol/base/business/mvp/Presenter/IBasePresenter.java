package com.garrora.xol.base.business.mvp.Presenter;

import com.garrora.xol.base.business.mvp.View.IBaseView;

public interface IBasePresenter<V extends IBaseView>  {
    void attachView( V view);

    void detachView();

    V getView();
}
