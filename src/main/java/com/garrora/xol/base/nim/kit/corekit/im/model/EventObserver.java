package com.garrora.xol.base.nim.kit.corekit.im.model;

import com.netease.nimlib.sdk.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A kit-side observer of SDK events: {@link #getObserverInner} gives the SDK observer that converts each SDK event
 * with the converter and hands the result to {@link #onEvent}. The inner observer is made once, so the one
 * registered with the SDK is the one later passed to unregister it (with a null converter).
 */
public abstract class EventObserver<T> {
    private Observer<?> observerInner;

    public abstract void onEvent(T event);

    @SuppressWarnings("unchecked")
    public <E> Observer<E> getObserverInner(Function1<? super E, ? extends T> converter) {
        if (observerInner == null && converter != null) {
            observerInner = (Observer<E>) event -> onEvent(converter.invoke(event));
        }
        return (Observer<E>) observerInner;
    }
}
