/*
 * Builds an OkHttpClient.Builder whose network interceptor wraps every response body in a
 * ProgressResponseBody, which reports reads to the listener set through setProgressOuterHandler.
 */
package com.elbevio.jazhanghui.activity.mvp.update.progress;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Description: <下载进度帮助类><br>
 *
 */
public class ProgressHelper {

    /**
     * The field is read each time a response is wrapped, not when addProgress runs, so set it
     * before the request starts; if it is still null, null is passed to the wrapper.
     */
    private ProgressListener mProgressListener;

    /**
     * 设置进度
     *
     * @return 带进度拦截器的OkHttpClient.Builder
     */
    public OkHttpClient.Builder addProgress() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.networkInterceptors().add((Interceptor) chain -> {
            Response originalResponse = chain.proceed(chain.request());
            // 包装响应体并返回
            return originalResponse.newBuilder()
                    .body(new ProgressResponseBody(originalResponse.body(), mProgressListener))
                    .build();
        });
        //设置超时时间
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.writeTimeout(120, TimeUnit.SECONDS);

        return builder;

    }

    /**
     * A later call affects only responses that are wrapped after it.
     */
    public void setProgressOuterHandler(ProgressListener progressOuterHandler) {
        this.mProgressListener = progressOuterHandler;
    }
}
