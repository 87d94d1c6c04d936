/*
 * Builds one OkHttpClient when the class loads, with 10-second read, connect and write timeouts.
 * getOkHttpClient hands that same instance to every caller.
 */
package com.ixlatra.pushsdk.utils;

import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpClientUtils {
    public static final String TAG = OkHttpClientUtils.class.getSimpleName();
    private static OkHttpClient okHttpClient;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(10, TimeUnit.SECONDS);//设置读取超时时间
        builder.connectTimeout(10, TimeUnit.SECONDS);//设置连接超时时间
        builder.writeTimeout(10, TimeUnit.SECONDS);//设置写的超时时间
        // builder is a non-null OkHttpClient.Builder here, so this test holds and the client is
        // built through OkHttp3Instrumentation.build.
        if (builder instanceof OkHttpClient.Builder) {
            okHttpClient = OkHttp3Instrumentation.build(builder);
        } else {
            okHttpClient = builder.build();
        }
    }

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
