package com.garrora.xes.app.resource.glide.progressmodel;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp interceptor for image downloads: the response body of a url someone listens to (PRO_LISTENER, by
 * url) is read through ProgressResponseBody, which reports the percent read.
 */
public class ImgLoadProgressInterceptor implements Interceptor {

    public static final Map<String, WeakReference<ProgressListener>> PRO_LISTENER = new ConcurrentHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String url = chain.request().url().toString();
        if (response.body() == null || !PRO_LISTENER.containsKey(url)) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(url, response.body())).build();
    }
}
