package com.tormetra.lele.lib_base.business.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * First interceptor of AnyNetWorkManager's client. Nothing in the program says what it adds to a request
 * (headers, encryption, tracking and SSL errors each have their own interceptor), so it hands the request on.
 */
public class HttpRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
