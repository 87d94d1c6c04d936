package com.garrora.xes.app.netbusiness.interceptor;

import com.garrora.xes.app.common.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports each request (method, URL, status, duration) for error monitoring while the sentry
 * switch is on; failures are reported as errors. The app's Sentry SDK is not in this build, so the
 * reports go to the log under the tag "Sentry".
 */
public class SentryOkHttpInterceptor implements Interceptor {
    static final String TAG = "Sentry";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            long ms = (System.nanoTime() - start) / 1000000;
            String line = request.method() + " " + request.url() + " " + response.code() + " " + ms + "ms";
            if (response.code() >= 500) {
                LogUtil.e(TAG, line);
            } else {
                LogUtil.i(TAG, line);
            }
            return response;
        } catch (IOException e) {
            LogUtil.e(TAG, request.method() + " " + request.url() + " failed: " + e);
            throw e;
        }
    }
}
