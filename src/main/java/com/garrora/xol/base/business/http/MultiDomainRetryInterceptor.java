package com.garrora.xol.base.business.http;

import com.garrora.xol.base.business.global.MultiHostConfigBean;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The classroom API's multi-host retry: a request to the primary host of the server's host config that cannot be
 * sent (no connection, timeout) is sent again to each secondary host in turn, until one answers. Requests to other
 * hosts, and all requests before a config is set, pass as they are.
 */
public class MultiDomainRetryInterceptor implements Interceptor {
    private volatile MultiHostConfigBean.ApiHostConfig hostConfig;

    /** Replaces the host config (from the server's multi-host config). */
    public void setHostConfig(MultiHostConfigBean.ApiHostConfig hostConfig) {
        this.hostConfig = hostConfig;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        MultiHostConfigBean.ApiHostConfig config = hostConfig;
        HttpUrl primary = config == null || config.getPrimary() == null ? null : HttpUrl.parse(config.getPrimary());
        if (primary == null || !primary.host().equals(request.url().host())) {
            return chain.proceed(request);
        }
        IOException failure;
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            failure = e;
        }
        List<String> secondary = config.getSecondary();
        if (secondary != null) {
            for (String host : secondary) {
                HttpUrl backup = host == null ? null : HttpUrl.parse(host);
                if (backup == null) {
                    continue;
                }
                HttpUrl url = request.url().newBuilder()
                        .scheme(backup.scheme()).host(backup.host()).port(backup.port()).build();
                try {
                    return chain.proceed(request.newBuilder().url(url).build());
                } catch (IOException e) {
                    failure = e;
                }
            }
        }
        throw failure;
    }
}
