package com.garrora.xes.app.resource.base;

/** A presenter holds its view between attachView and detachView. */
public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
