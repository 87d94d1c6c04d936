package com.garrora.xes.app.trackerautosdk.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The visual tracker's interceptor on the app's API client (HttpModule adds it). It hands each request on as it is:
 * nothing in the tree says what else it does.
 */
public class VisualizedTrackInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
