package com.elbevio.cloudlearning.bcmpt.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An app-wide event bus on RxJava 2: post an event, and every subscriber to its type receives it
 * (only events posted after subscribing).
 */
public class Rx2Bus {

    private static final Rx2Bus INSTANCE = new Rx2Bus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static Rx2Bus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /** The events of this type. */
    public <T> Observable<T> tObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
