/*
 * Adapts ResourceSubscriber so that subclasses handle each item in onResponse and failures in
 * onErr, while completion does nothing.
 */
package com.garrora.xol.base.business.http;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class CustomResourceSubscriber<T> extends ResourceSubscriber<T> {
    @Override
    public void onNext(T t) {
        onResponse(t);
    }
    public abstract void onResponse(T t);

    @Override
    public void onError(Throwable t) {
        onErr(t);

    }
    public abstract void onErr(Throwable t);

    @Override
    public void onComplete() {

    }
}
