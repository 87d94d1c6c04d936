/*
 * Supplies one lazily built OkHttpClient whose DNS lookups go through OkHttpDns and whose cookies
 * are shared with the WebView CookieManager. getInstance builds the client once under a class
 * lock. The cookie jar reads the WebView cookie string for each request and writes every response
 * cookie back, so cookies set by pages and by native requests are visible to each other.
 */
package com.garrora.xes.app.resource.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.httpdns.OkHttpDns;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class WebDnsOkHttpHelper {

    private WebDnsOkHttpHelper() {
    }

    /**
     * volatile makes the fully built client visible to threads that return early and skip the
     * synchronized block in the double-checked locking.
     */
    private static volatile OkHttpClient okHttpClient;

    public static OkHttpClient getInstance(Context context) {
        if (okHttpClient == null) {
            synchronized (WebDnsOkHttpHelper.class) {
                if (okHttpClient == null) {
                    // Only the first caller's context is used, reduced to the application context
                    // so the cached client holds no Activity; contexts passed on later calls are
                    // ignored.
                    Context applicationContext = context.getApplicationContext();
                    createOkhttpClient(applicationContext);
                }
            }
        }
        return okHttpClient;
    }

    private static void createOkhttpClient(Context context) {
        OkHttpDns instance = OkHttpDns.getInstance(context);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS).dns(instance).cookieJar(new WebViewCookieJar());
        okHttpClient = OkHttp3Instrumentation.build(builder);
    }

    private static class WebViewCookieJar implements CookieJar {
        public WebViewCookieJar() {
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = new ArrayList<>();
            String cookie = CookieManager.getInstance().getCookie(url.toString()); // cookie  字符串
            if (TextUtils.isEmpty(cookie)) {
                return cookies;
            }
            // A string such as "a=1; b=2" splits into "a=1" and " b=2". Each piece is parsed
            // against the request URL, and pieces that parse to null are dropped.
            String[] cookieArray = cookie.split(";");
            for (String co : cookieArray) {
                if(Cookie.parse(url, co)!=null){
                    cookies.add(Cookie.parse(url, co));
                }
            }
            LogUtil.d("WebViewDns", "loadForRequest: cookies = " + cookies);
            return cookies;
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            if (!cookies.isEmpty()) {
                for (Cookie cookie : cookies) {
                    // The full cookie string is written back, so path, domain, expiry, Secure and
                    // HttpOnly attributes are stored.
                    CookieManager.getInstance().setCookie(url.toString(), cookie.toString());
                }
            }
            // flush runs even when the response set no cookies, persisting CookieManager's
            // in-memory store.
            CookieManager.getInstance().flush();
        }
    }
}
