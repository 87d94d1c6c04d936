/*
 * Wraps the caller's ResourceSubscriber so results from a local-cache read reach it. An error that
 * is an XesNetThrowable is replaced by its inner cause. The caller's subscriber is added as a
 * resource, so disposing this wrapper disposes it too.
 */
package com.garrora.xes.app.net.cache;

import com.garrora.xes.app.net.adapter.XesNetThrowable;

import io.reactivex.subscribers.ResourceSubscriber;

/** Passes a local-cache read's results to the caller's subscriber (errors unwrapped). */
public class LocalCacheSubscriber<T> extends ResourceSubscriber<T> {
    private final ResourceSubscriber<T> subscriber;

    public LocalCacheSubscriber(ResourceSubscriber<T> subscriber) {
        this.subscriber = subscriber;
        add(subscriber);
    }

    @Override
    protected void onStart() {
        // The caller gets a subscription whose request does nothing and whose cancel disposes this
        // wrapper. super.onStart then requests an unbounded amount from upstream.
        subscriber.onSubscribe(new org.reactivestreams.Subscription() {
            @Override
            public void request(long n) {
            }

            @Override
            public void cancel() {
                LocalCacheSubscriber.this.dispose();
            }
        });
        super.onStart();
    }

    @Override
    public void onNext(T t) {
        subscriber.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        // An XesNetThrowable whose inner throwable is null is passed on as it is.
        subscriber.onError(t instanceof XesNetThrowable && ((XesNetThrowable) t).throwable != null
                ? ((XesNetThrowable) t).throwable : t);
    }

    @Override
    public void onComplete() {
        subscriber.onComplete();
    }
}
