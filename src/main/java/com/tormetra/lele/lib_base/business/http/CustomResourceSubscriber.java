/*
 * Maps each RxJava item to onResponse and any error to onErr.
 */
package com.tormetra.lele.lib_base.business.http;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 本类 直接继承 io.reactivex.subscribers.ResourceSubscriber<T>
 */
public abstract class CustomResourceSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onNext(T t) {
        onResponse(t);
    }

    @Override
    public void onError(Throwable e) {
        onErr(e);
    }

    /**
     * Completion is ignored, so subclasses get no end-of-stream callback.
     */
    @Override
    public void onComplete() {

    }

    public abstract void onResponse(T data);

    public abstract void onErr(Throwable error);

}
