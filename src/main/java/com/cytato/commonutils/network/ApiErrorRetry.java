package com.cytato.commonutils.network;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * Retries a request of the live-room API that failed on the network (for retryWhen): up to three more times, one
 * second apart, each failure handed to printThrowable with its attempt number. When the retries are used up,
 * onFinalError is told and the request ends without a value (the subscriber gets no error: onFinalError answers
 * for it). Any other failure (an answer that can't be read) goes on to the subscriber's onError at once.
 */
public class ApiErrorRetry implements Function<Observable<Throwable>, ObservableSource<?>> {
    private static final String TAG = "ApiErrorRetry";
    private static final Object DONE = new Object();
    private final int maxRetries;
    private final long delayMillis;

    public ApiErrorRetry() {
        this(3, 1000);
    }

    public ApiErrorRetry(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        int[] attempt = {0};
        return errors.flatMap(throwable -> {
            if (!(throwable instanceof IOException || throwable instanceof HttpException)) {
                return Observable.error(throwable);
            }
            attempt[0]++;
            printThrowable(throwable, attempt[0]);
            if (attempt[0] > maxRetries) {
                onFinalError(throwable);
                return Observable.just(DONE);
            }
            return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
        }).takeWhile(signal -> signal != DONE);
    }

    /** Each failure, with its attempt number (1 the first). */
    public void printThrowable(Throwable throwable, Integer attempt) {
        Log.w(TAG, "request failed (attempt " + attempt + "): " + throwable);
    }

    /** The last failure, after the retries were used up. */
    public void onFinalError(Throwable finalError) {
        Log.e(TAG, "request failed after " + maxRetries + " retries: " + finalError);
    }
}
