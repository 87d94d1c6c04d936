/*
 * Wraps retrofit's RxJava 2 adapter factory so that errors from every reactive return type arrive
 * as XesNetThrowable holding the failed Call. get asks the delegate for an adapter and, if it gets
 * one, returns a wrapper that keeps the delegate's response type. adapt lets the delegate build
 * the stream, then appends an error mapping matched to its type. wrap leaves an error that is
 * already an XesNetThrowable as it is.
 */
package com.garrora.xes.app.net.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * RxJava 2 call adapters (retrofit's adapter-rxjava2, synchronous) whose errors come as
 * XesNetThrowable, carrying the call that failed.
 */
public final class RxJava2CallAdapterFactory extends CallAdapter.Factory {
    /**
     * create() builds the synchronous variant, so each call runs on the thread that subscribes.
     */
    private final retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory delegate =
            retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();

    public static RxJava2CallAdapterFactory create() {
        return new RxJava2CallAdapterFactory();
    }

    /**
     * Instances are made only through create().
     */
    private RxJava2CallAdapterFactory() {
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> inner = (CallAdapter<Object, Object>) delegate.get(returnType, annotations, retrofit);
        // Null means the delegate cannot adapt this return type, so Retrofit moves on to the next
        // registered factory.
        if (inner == null) {
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return inner.responseType();
            }

            @Override
            public Object adapt(final Call<Object> call) {
                // At most one of the checks below matches a given stream; a result of any other
                // type is returned unchanged, with no error mapping.
                Object adapted = inner.adapt(call);
                if (adapted instanceof Flowable) {
                    // Only the error signal is replaced; items and completion pass through
                    // untouched.
                    return ((Flowable<?>) adapted).onErrorResumeNext((Throwable t) -> Flowable.error(wrap(call, t)));
                }
                if (adapted instanceof Observable) {
                    return ((Observable<?>) adapted).onErrorResumeNext((Throwable t) -> Observable.error(wrap(call, t)));
                }
                if (adapted instanceof Single) {
                    return ((Single<?>) adapted).onErrorResumeNext((Throwable t) -> Single.error(wrap(call, t)));
                }
                if (adapted instanceof Maybe) {
                    return ((Maybe<?>) adapted).onErrorResumeNext((Throwable t) -> Maybe.error(wrap(call, t)));
                }
                if (adapted instanceof Completable) {
                    return ((Completable) adapted).onErrorResumeNext(t -> Completable.error(wrap(call, t)));
                }
                return adapted;
            }
        };
    }

    private static Throwable wrap(Call<?> call, Throwable t) {
        // An error that already is an XesNetThrowable is returned as is, so it is never nested
        // inside a second wrapper.
        return t instanceof XesNetThrowable ? t : new XesNetThrowable(call, t);
    }
}
