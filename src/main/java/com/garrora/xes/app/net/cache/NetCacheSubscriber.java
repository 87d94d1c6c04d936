/*
 * Relays a network request's items, completion and errors to the caller's ResourceSubscriber. It
 * also keeps the Flowable passed in, which getFlowable returns unchanged. An error that is an
 * XesNetThrowable with a non-null cause reaches the caller as that cause.
 */
package com.garrora.xes.app.net.cache;

import com.garrora.xes.app.net.adapter.XesNetThrowable;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Passes a request's results to the caller's subscriber; an error comes as the request's own
 * failure (not wrapped in XesNetThrowable). Disposing it disposes the caller's subscriber too.
 */
public class NetCacheSubscriber<T> extends ResourceSubscriber<T> {
    private final Flowable<T> flowable;
    private final ResourceSubscriber<T> subscriber;

    public NetCacheSubscriber(Flowable<T> flowable, ResourceSubscriber<T> subscriber) {
        this.flowable = flowable;
        this.subscriber = subscriber;
        // Registering the caller's subscriber as a resource ties its disposal to this subscriber's
        // disposal.
        add(subscriber);
    }

    public Flowable<T> getFlowable() {
        return flowable;
    }

    @Override
    protected void onStart() {
        // A cancel from the caller disposes this subscriber, which cancels upstream. request(n)
        // does nothing because super.onStart already asks upstream for an unbounded amount.
        subscriber.onSubscribe(new org.reactivestreams.Subscription() {
            @Override
            public void request(long n) {
            }

            @Override
            public void cancel() {
                NetCacheSubscriber.this.dispose();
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
        // Unwrapping happens only when the inner throwable is non-null; otherwise the
        // XesNetThrowable itself is delivered.
        subscriber.onError(t instanceof XesNetThrowable && ((XesNetThrowable) t).throwable != null
                ? ((XesNetThrowable) t).throwable : t);
    }

    @Override
    public void onComplete() {
        subscriber.onComplete();
    }
}
