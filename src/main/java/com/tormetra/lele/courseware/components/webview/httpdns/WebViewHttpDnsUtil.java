/*
 * Loads WebView HTTPS GET resources through the shared OkHttp client and returns null whenever
 * WebView should load the resource itself. shouldIntercept filters requests by scheme and method.
 * getResponseByOkHttp copies the WebView request into an OkHttp request and sends it on a client
 * derived from the shared one. That client's cookie jar reads from and writes to WebView's
 * CookieManager, so both stacks see the same cookies. A 200 response is turned into a
 * WebResourceResponse whose body stream is handed to WebView unread, so on success the response is
 * left open.
 */
package com.tormetra.lele.courseware.components.webview.httpdns;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class WebViewHttpDnsUtil {

    /**
     * 只处理get请求 https可以用httpdns加速
     */
    public static boolean shouldIntercept(WebResourceRequest request) {
        // Scheme comparison is case-sensitive but method comparison is not, so a request whose
        // method is reported as "get" passes while one whose scheme is "HTTPS" does not.
        return request != null
                && request.getUrl() != null
                && "https".equals(request.getUrl().getScheme()) //只能 加速https
                && "GET".equalsIgnoreCase(request.getMethod()); //只处理get请求

    }

    /**
     * Returns null for skipped file types, any status other than 200, a missing body or content
     * type, or any exception. Callers should check shouldIntercept first, because the request is
     * sent with its own method and no body.
     */
    public static WebResourceResponse getResponseByOkHttp(WebResourceRequest request) {
        okhttp3.Response response = null;
        try {
            //WebResourceRequest ---> okhttp3.Request
            Request.Builder okhttpRequestBuilder = new Request.Builder();
            String urlString = request.getUrl().toString();
            CourseWareLog.logD("WebViewHttpDnsUtil", "getHost = " + request.getUrl().getHost());
            // The suffix test runs on the whole URL, so a font URL with a query string such as
            // a.woff?v=2 is not skipped.
            if (urlString.endsWith(".woff") ||
                    urlString.endsWith(".ttf") ||
                    urlString.endsWith(".ico")
            ) {
                CourseWareLog.logD("WebViewHttpDnsUtil", "跳过字体等文件～～～～～～～～～～～～");
                return null;
            }
            okhttpRequestBuilder.url(urlString);
            // header() replaces any earlier value, while the copied request headers below are
            // added with addHeader.
            okhttpRequestBuilder.header("Host", request.getUrl().getHost());
            okhttpRequestBuilder.header("User-Agent", request.getRequestHeaders().get("User-Agent"));
            okhttpRequestBuilder.method(request.getMethod(), null);
            Map<String, String> requestHeaders = request.getRequestHeaders();
            if (requestHeaders != null) {
                Iterator<Map.Entry<String, String>> iterator = requestHeaders.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    okhttpRequestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
            }
            //okhttp3.Request  ---   okhttp3.Response
            OkHttpClient.Builder okhttpClientBuilder = AnyNetWorkManager.getInstance().getOkhttpClient().newBuilder();
            // newBuilder keeps the shared client's settings, and the cookie jar set here applies
            // only to the client built for this call.
            okhttpClientBuilder.cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    // Each cookie from the response is stored in WebView's cookie store under the
                    // response URL.
                    for (Cookie cookie : cookies) {
                        // The full cookie string is written, so attributes such as expiry and path
                        // are passed on.
                        CookieManager.getInstance().setCookie(url.toString(), cookie.toString());
                    }
                    // flush writes the cookies to persistent storage, so WebView's own later loads
                    // see them.
                    CookieManager.getInstance().flush();
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    String cookieStr = CookieManager.getInstance().getCookie(url.toString());
                    if (cookieStr != null && !cookieStr.isEmpty()) {
                        // A stored string such as "sid=abc; lang=en" splits into "sid=abc" and "
                        // lang=en"; after trimming, each one is parsed separately.
                        String[] cookies = cookieStr.split(";");
                        List<Cookie> result = new ArrayList<>();
                        for (String cookie : cookies) {
                            // The URL supplies the domain and path defaults, and entries that
                            // Cookie.parse cannot read come back null and are dropped.
                            Cookie parsed = Cookie.parse(url, cookie.trim());
                            if (parsed != null) {
                                result.add(parsed);
                            }
                        }
                        return result;
                    }
                    return Collections.emptyList();
                }
            });
            OkHttpClient client = OkHttp3Instrumentation.build(okhttpClientBuilder);
            // execute is synchronous and blocks the calling thread until the response headers
            // arrive.
            response = client.newCall(okhttpRequestBuilder.build()).execute();
            // Only status 200 is converted; any other code is logged and handed back to WebView.
            if (200 == response.code()) {
                okhttp3.ResponseBody okhttpResponseBody = response.body();
                if (okhttpResponseBody != null) {
                    MediaType mediaType = okhttpResponseBody.contentType();
                    if (mediaType != null) {
                        // This is the charset parameter of the Content-Type and may be null, in
                        // which case WebResourceResponse gets a null encoding.
                        Charset charset = mediaType.charset();
                        String type = "text/plain";
                        if (!TextUtils.isEmpty(mediaType.toString())) {
                            //text/html;charset=utf-8
                            String[] parts = mediaType.toString().split(";");
                            if (parts.length > 0) {
                                type = parts[0];
                            }
                        }
                        Map<String, String> headers = new HashMap<>();
                        // header(name) returns the last value, so a header repeated in the
                        // response, such as Set-Cookie, keeps only one entry here.
                        for (String name : response.headers().names()) {
                            headers.put(name, response.header(name));
                        }
                        String reasonPhrase = response.message();
                        // WebResourceResponse rejects an empty reason phrase, and OkHttp gives an
                        // empty message for HTTP/2 responses.
                        if (TextUtils.isEmpty(reasonPhrase)) {
                            reasonPhrase = "OK";
                        }
                        // The body stream is passed unread, and closing the response would cut the
                        // stream WebView reads, so this path returns without closing it.
                        WebResourceResponse webResourceResponse = new WebResourceResponse(
                                type,
                                charset != null ? charset.name() : null,
                                okhttpResponseBody.byteStream()
                        );
                        webResourceResponse.setResponseHeaders(headers);
                        webResourceResponse.setStatusCodeAndReasonPhrase(response.code(), reasonPhrase);
                        return webResourceResponse;
                    }
                }
                // This is reached when the body or its content type is missing; closing releases
                // the connection before falling through to null.
                response.close();
            } else {
                CourseWareLog.logD("WebViewHttpDnsUtil", "response.code() == " + response.code());
                //正常条件是200，打印其他条件
                response.close();
                return null;
            }
        } catch (Exception e) {

            // Network failures and errors while building the request all end here, and WebView
            // then loads the URL itself.
            CourseWareLog.serverLog("WebViewHttpDnsUtil", "getResponseByOkHttp Exception: " + e);
            if (response != null) {
                response.close();
            }
        }
        return null;
    }
}
