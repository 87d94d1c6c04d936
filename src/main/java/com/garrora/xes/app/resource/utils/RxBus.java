package com.garrora.xes.app.resource.utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An app-wide event bus on RxJava. A sticky event stays until it is removed: a subscriber gets the sticky events
 * posted before it subscribed, then every later one, on the main thread. Subscriptions are kept per owner (the app
 * keeps its own for as long as it runs).
 */
public class RxBus {

    private static volatile RxBus instance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final List<Object> stickyEvents = new CopyOnWriteArrayList<>();
    private final Map<Object, CompositeDisposable> subscriptions = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /** Posts the event and keeps it for those who subscribe later. */
    public void postSticky(Object event) {
        stickyEvents.add(event);
        bus.onNext(event);
    }

    /** Forgets a kept sticky event (every one equal to it). */
    public void removeStickyEvent(Object event) {
        stickyEvents.removeIf(e -> e.equals(event));
    }

    /**
     * Delivers the kept sticky events of the type and every later event of it to onNext on the main thread; of later
     * events closer together than windowMillis only the first goes through.
     */
    public <T> Disposable doSubscribeSticky(Class<T> type, long windowMillis, Consumer<T> onNext) {
        Observable<T> kept = Observable.fromIterable(stickyEvents).ofType(type);
        return Observable.concat(kept, bus.ofType(type).throttleFirst(windowMillis, TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, Throwable::printStackTrace);
    }

    /** Keeps the subscription under its owner. */
    public void addSubscription(Object owner, Disposable disposable) {
        CompositeDisposable set = subscriptions.get(owner);
        if (set == null) {
            set = new CompositeDisposable();
            CompositeDisposable earlier = subscriptions.putIfAbsent(owner, set);
            if (earlier != null) {
                set = earlier;
            }
        }
        set.add(disposable);
    }
}
