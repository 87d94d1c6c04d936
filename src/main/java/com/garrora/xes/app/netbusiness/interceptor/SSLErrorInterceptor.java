package com.garrora.xes.app.netbusiness.interceptor;

import java.io.IOException;

import javax.net.ssl.SSLException;

import okhttp3.Interceptor;

/**
 * A TLS failure (often a wrong device clock or an intercepting proxy) is reported as an IOException
 * that says so, with the TLS error as its cause.
 */
public class SSLErrorInterceptor implements Interceptor {
    public static final String MESSAGE = "SSL error: check the device time and network";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (SSLException e) {
            throw new IOException(MESSAGE, e);
        }
    }
}
