/*
 * Handles navigation, SSL errors and resource loading for an X5 WebView. An SSL error opens a
 * fresh HTTPS connection on a one-off background thread, and its hostname verifier decides, back
 * on the view's thread, between proceed and cancel. Navigation to an empty or http: URL is
 * consumed and never loaded. When the static flag is on and the host is whitelisted, GET requests
 * go through a lazily built OkHttp client that resolves names with OkHttpDns and shares cookies
 * with CookieManager. Any null result falls back to the WebView's own loading.
 */
package com.garrora.xol.base.business.webview;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.bytedance.apm.agent.instrumentation.HttpInstrumentation;
import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.http.OkHttpDns;
import com.garrora.xol.base.business.utility.LogUtil;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * SSL 错误时校验域名，拦截空链接和 http 链接，并可对白名单域名的 GET 请求走 HttpDns。
 */
public class SafeWebViewClient extends WebViewClient {
    private static final String TAG = "SafeWebViewClient";
    /**
     * Static, so setEnableWebViewHttpDns switches interception for every instance at once; it is
     * off until set.
     */
    private static boolean enableWebViewHttpDns = false;
    /**
     * Hosts eligible for interception, matched by exact, case-sensitive equality through
     * List.contains, so a subdomain of a listed host does not match.
     */
    private static List<String> mHttpDnsWhiteList = new ArrayList<>();
    /**
     * Null until the first intercepted request, then reused by this instance.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Written by the verifier callback on the SSL background thread and read inside the
     * synchronized block in onReceivedSslError.
     */
    private boolean isHostnameVerified = false;


    public SafeWebViewClient() {
        LogUtil.e(TAG, () -> "new SafeWebViewClient = " + this);
    }

    private void createOkHttpClient() {
        // Builds the client only once per instance. Its cookie jar makes intercepted requests read
        // from and write to the android.webkit CookieManager store.
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cookieJar(new WebViewCookieJar())
                    .dns(new OkHttpDns());
            OkHttpClient client;
            if (!(builder instanceof OkHttpClient.Builder)) {
                client = builder.build();
            } else {
                OkHttpClient.Builder builder1 = builder;
                client = OkHttp3Instrumentation.build(builder);
            }
            mOkHttpClient = client;
        }
    }

    /**
     * Opens a new HTTPS connection to url, and the platform default verifier compares the URL's
     * host with the session's certificate, storing the answer in isHostnameVerified. If connect
     * throws before the verifier runs, the reset value false stays and the caller cancels.
     */
    private void checkHostnameVerified(String url) {
        // 每次校验前重置结果，避免沿用上一次的校验结果
        isHostnameVerified = false;
        HttpsURLConnection conn = null;
        try {
            // 使用系统默认的域名校验器校验证书中的域名
            URL urlObj = new URL(url);

            conn = (HttpsURLConnection) HttpInstrumentation.openConnection(urlObj.openConnection());
            conn.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {

                    HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                    isHostnameVerified = hv.verify(urlObj.getHost(), session);

                    LogUtil.e(TAG, () -> "onReceivedSslError 校验结果======> " + isHostnameVerified);
                    return isHostnameVerified;

                }
            });
            // connect() performs the TLS handshake that triggers the verifier; nothing is read,
            // and the connection is always disconnected in finally.
            conn.connect();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * https 证书出错时，在子线程中重新校验域名，
     * 校验通过则 handler.proceed()，否则 handler.cancel()。
     *
     * @param view    webView
     * @param handler 用于继续或取消加载
     * @param error   证书错误信息，包含出错的url
     */
    @Override
    public void onReceivedSslError(final WebView view,
                                   final SslErrorHandler handler, final SslError error) {

        // 处理 SSL 错误的逻辑

        String url = error.getUrl();

        /**
         * 网络操作放在子线程执行，执行完毕后回到主线程调用 handler.cancel() 或 handler.proceed()。
         */
        HandlerThread thread = new HandlerThread("SSLVerificationThread");
        // The thread must be started before getLooper(), which returns null for a thread that is
        // not running; one thread is created per SSL error and ended by quitSafely after its
        // single task.
        thread.start();
        Handler backgroundHandler = new Handler(thread.getLooper());
        backgroundHandler.post(() -> {
            try {
                final boolean verified;
                // Locking on this instance serialises checks from concurrent SSL errors, so one
                // check cannot overwrite isHostnameVerified between another's write and its copy
                // into verified.
                synchronized (SafeWebViewClient.this) {
                    checkHostnameVerified(url);
                    verified = isHostnameVerified;
                }

                // The verdict travels as a final local copy, so the runnable on the view's thread
                // never reads the shared field after the lock is released.
                view.post(() -> {
                    if (verified) {
                        LogUtil.e(TAG, () -> "域名校验成功");
                        handler.proceed();
                    } else {
                        LogUtil.e(TAG, () -> "域名校验失败 url = " + url);
                        aliyunLog("onReceivedSslError", "域名校验失败 url = " + url);
                        handler.cancel();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                // An unexpected exception also ends in cancel, posted to the view's thread like
                // the normal verdict.
                aliyunLog("onReceivedSslError", "域名校验异常 url = " + url);
                // 切换回主线程处理Https校验失败情况
                view.post(handler::cancel);
            } finally {
                thread.quitSafely(); // 后台线程执行完后退出线程
            }
        });

    }

    /**
     * 如果返回false，webView继续加载url
     * 如果返回true，WebView终止加载这个url，url应该被当前WebView或系统的其他处理应用处理
     *
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.e(TAG, () -> "shouldOverrideUrlLoading: url1 = " + url);
        //拦截空链接和 http 链接
        if (!TextUtils.isEmpty(url) && !startsWithIgnoreCase(url, "http:")) {
            // An empty or null URL, or one starting with http: in any letter case such as HTTP:,
            // returns true so the WebView does not load it; https:, file:, tel: and other schemes
            // go to super. The request overload below keeps the same rule.
            return super.shouldOverrideUrlLoading(view, url);
        }
        LogUtil.e(TAG, () -> "shouldOverrideUrlLoading: url is empty or http, url = " + url);
        aliyunLog("shouldOverrideUrlLoading", "url is empty or http, url = " + url);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        LogUtil.e(TAG, () -> "shouldOverrideUrlLoading: url2 = " + request.getUrl().toString());
        String url = request.getUrl().toString();
        //拦截空链接和 http 链接
        if (!TextUtils.isEmpty(url) && !startsWithIgnoreCase(url, "http:")) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        LogUtil.e(TAG, () -> "shouldOverrideUrlLoading: url is empty or http, url = " + url);
        aliyunLog("shouldOverrideUrlLoading", "url is empty or http, url = " + url);
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        String originHost = request.getUrl().getHost();
        WebResourceResponse response = null;
        // The checks run in order, so the flag and whitelist are consulted only for http or https
        // GET requests.
        if (shouldIntercept(request)
                && enableWebViewHttpDns
                && isInWebViewHttpDNSWhiteList(originHost)
        ) {
            LogUtil.d(TAG, () -> "shouldInterceptRequest: url = " + request.getUrl().toString());
            createOkHttpClient();
            response = getResponseByOkHttp(request);
        }
        // A null here means the OkHttp path was skipped or gave up (non-200, no content type or an
        // exception), and the WebView loads the request itself.
        if (response == null) {
            response = super.shouldInterceptRequest(webView, request);
        }
        return response;
    }

    public static void setEnableWebViewHttpDns(boolean enable) {
        LogUtil.d(TAG, () -> "setEnableWebViewHttpDns: enable = " + enable);
        enableWebViewHttpDns = enable;
    }

    /**
     * Replaces the whole list; a null or empty argument leaves it empty, which stops interception
     * for all hosts even while the flag is on. Entries are copied, so later changes to the
     * caller's list have no effect.
     */
    public static void setHttpDnsWhiteList(List<String> httpDnsWhiteList) {
        mHttpDnsWhiteList.clear();
        if (httpDnsWhiteList != null && !httpDnsWhiteList.isEmpty()) {
            mHttpDnsWhiteList.addAll(httpDnsWhiteList);
        }
    }

    private boolean isInWebViewHttpDNSWhiteList(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        if (mHttpDnsWhiteList == null || mHttpDnsWhiteList.isEmpty()) {
            return false;
        }
        return mHttpDnsWhiteList.contains(host);
    }

    /**
     * Limited to GET because the OkHttp request is built with a null body, which OkHttp accepts
     * for GET; WebResourceRequest exposes no body to forward.
     */
    private boolean shouldIntercept(WebResourceRequest request) {
        if (request == null || request.getUrl() == null) {
            return false;
        }
        String scheme = request.getUrl().getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        return "GET".equalsIgnoreCase(request.getMethod());
    }

    private WebResourceResponse getResponseByOkHttp(WebResourceRequest request) {
        if (request == null || request.getUrl() == null) {
            return null;
        }
        try {
            String url = request.getUrl().toString();
            String originHost = request.getUrl().getHost();
            LogUtil.i(TAG, () -> "getResponseByOkHttp: originHost = " + originHost);
            Request.Builder requestBuilder = new Request.Builder()
                    .url(url)
                    .method(request.getMethod(), null);
            Map<String, String> requestHeaders = request.getRequestHeaders();
            if (requestHeaders != null) {
                for (Map.Entry<String, String> e : requestHeaders.entrySet()) {
                    requestBuilder.addHeader(e.getKey(), e.getValue());
                }
            }
            // execute() is synchronous and blocks the thread that called shouldInterceptRequest
            // until the response headers arrive.
            Response response = mOkHttpClient.newCall(requestBuilder.build()).execute();
            // Only status 200 is served from OkHttp; redirects, 304 and error responses are closed
            // here, and the WebView then loads the URL itself.
            if (200 != response.code()) {
                LogUtil.i(TAG, () -> "getResponseByOkHttp: response code = " + response.code());
                response.close();
                return null;
            }
            ResponseBody body = response.body();
            if (body != null) {
                MediaType mediaType = body.contentType();
                if (mediaType != null) {
                    Charset responseCharset = mediaType.charset();
                    String mimeType = "text/plain";
                    String mediaTypeStr = mediaType.toString();
                    if (!TextUtils.isEmpty(mediaTypeStr)) {
                        // The MIME type is the text before the first semicolon: text/html;
                        // charset=utf-8 gives text/html with charset UTF-8, while a type without
                        // parameters is used whole.
                        String[] attrArrays = mediaTypeStr.split(";");
                        if (attrArrays.length > 0) {
                            mimeType = attrArrays[0];
                        }
                    }
                    Map<String, String> headers = new HashMap<>();
                    // response.header returns the last value for a name, so a repeated header such
                    // as Set-Cookie keeps only its last value in this map; cookies still reach
                    // CookieManager through the cookie jar.
                    for (String headerKey : response.headers().names()) {
                        headers.put(headerKey, response.header(headerKey));
                    }
                    String reason = response.message();
                    // HTTP/2 responses carry no reason phrase, so message() is empty for them.
                    if (TextUtils.isEmpty(reason)) {
                        //reason 为空时使用默认值
                        reason = "OK";
                    }
                    // The body stream is handed to the WebView to read, so the response stays open
                    // on this path.
                    WebResourceResponse webResourceResponse = new WebResourceResponse(
                            mimeType,
                            responseCharset != null ? responseCharset.name() : null,
                            body.byteStream()
                    );
                    webResourceResponse.setResponseHeaders(headers);
                    webResourceResponse.setStatusCodeAndReasonPhrase(response.code(), reason);
                    LogUtil.d(TAG, () -> "getResponseByOkHttp: url = " + url + ", response = " + webResourceResponse.getReasonPhrase());
                    return webResourceResponse;
                }
            }
            // Reached when there is no body or no content type; the response is closed and null
            // returned.
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private boolean isSpecialHost(String host) {
        return TextUtils.isEmpty(host)
                || host.contains("__bridge_loaded__");
    }


    /**
     * Maps OkHttp cookies onto the android.webkit CookieManager singleton, in both directions.
     */
    private static class WebViewCookieJar implements CookieJar {

        public WebViewCookieJar() {
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl httpUrl) {
            List<Cookie> cookies = new ArrayList<>();
            String cookieStr = CookieManager.getInstance().getCookie(httpUrl.toString());
            if (TextUtils.isEmpty(cookieStr)) {
                return cookies;
            }
            // CookieManager returns name=value pairs joined by semicolons; each piece is parsed
            // against the request URL, and pieces that Cookie.parse rejects are dropped.
            String[] cookieArrays = cookieStr.split(";");
            for (String cookieItem : cookieArrays) {
                if (Cookie.parse(httpUrl, cookieItem) != null) {
                    cookies.add(Cookie.parse(httpUrl, cookieItem));
                }
            }
            LogUtil.d(TAG, () -> "loadForRequest: cookies = " + cookies);
            return cookies;
        }

        @Override
        public void saveFromResponse(HttpUrl httpUrl, List<Cookie> cookies) {
            // Each cookie is written in its Set-Cookie form; flush() runs even for an empty list
            // and persists the store.
            if (!cookies.isEmpty()) {
                for (Cookie cookie : cookies) {
                    CookieManager.getInstance().setCookie(httpUrl.toString(), cookie.toString());
                }
            }
            CookieManager.getInstance().flush();
        }
    }


    public static boolean startsWithIgnoreCase(String src, String tar) {
        if (src == null || tar == null) {
            return false;
        }
        // Compares only the first tar.length() characters ignoring case; a null argument or a src
        // shorter than tar gives false, so src ht with tar http: is false.
        return src.regionMatches(true, 0, tar, 0, tar.length());
    }

    /**
     * Builds one record with this class's TAG as main module and hands it to AliyunLogManager.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }

}
