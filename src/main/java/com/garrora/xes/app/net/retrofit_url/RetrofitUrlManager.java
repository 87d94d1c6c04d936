package com.garrora.xes.app.net.retrofit_url;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Base URLs by name. A request with the header "Domain-Name: name" goes to the base URL put under
 * that name (scheme, host and port replaced, path kept); the header is not sent.
 */
public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void putDomain(String name, String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (name != null && parsed != null) {
            domains.put(name, parsed);
        }
    }

    public HttpUrl fetchDomain(String name) {
        return name == null ? null : domains.get(name);
    }

    public void removeDomain(String name) {
        if (name != null) {
            domains.remove(name);
        }
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    /** The request sent to its named domain; unchanged when it names none (or an unknown one). */
    public Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        if (TextUtils.isEmpty(name)) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(name.trim());
        if (domain == null) {
            return builder.build();
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .build();
        return builder.url(url).build();
    }
}
