package com.cytato.commonutils.network;

import android.content.Context;
import android.util.Log;

import io.reactivex.observers.DisposableObserver;

/**
 * Observes one request of the live-room API: each value goes to onSuccess; a failure arrives as an
 * {@link ApiException} in onError (logged unless overridden).
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {
    private static final String TAG = "BaseSubscriber";
    protected final Context context;

    public BaseSubscriber(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(T t);

    public void onError(ApiException e) {
        Log.e(TAG, "request failed: " + e.getMessage());
    }

    @Override
    public final void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public final void onError(Throwable e) {
        onError(e instanceof ApiException ? (ApiException) e : new ApiException(e));
    }

    @Override
    public void onComplete() {
    }
}
