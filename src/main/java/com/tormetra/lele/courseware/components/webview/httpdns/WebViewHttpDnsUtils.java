/*
 * Loads WebView GET requests by resolving each host through the HttpDns service and connecting to
 * the returned IP, while keeping the original host for the Host header and the certificate check.
 * shouldInterceptRequest filters the request, asks recursiveRequest for a connection, and turns
 * the content type, status, headers and body stream into a WebResourceResponse. recursiveRequest
 * resolves the host and connects. It follows redirects by calling itself with a growing count, so
 * each new host is resolved again, and it only returns a connection whose status is not a
 * redirect. A null anywhere along this path means WebView loads the resource normally.
 */
package com.tormetra.lele.courseware.components.webview.httpdns;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.alibaba.sdk.android.httpdns.HTTPDNSResult;
import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.RequestIpType;
import com.bytedance.apm.agent.instrumentation.HttpInstrumentation;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.business.OnlineApplication;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * webview中的https请求 走httpdns 加速
 */
public class WebViewHttpDnsUtils {
    private static final String TAG = "WebViewHttpDnsUtils";
    /**
     * Redirects followed for one request; a longer chain is handed back to WebView.
     */
    private static final int MAX_REDIRECTS = 20;

    /**
     * 只处理get请求 https可以用httpdns加速
     */
    public static boolean shouldIntercept(WebResourceRequest request) {
        // Uses the same filter as the OkHttp variant: the scheme must be exactly "https", and the
        // method is compared without case.
        return request != null
                && request.getUrl() != null
                && "https".equals(request.getUrl().getScheme()) //只能 加速https
                && "GET".equalsIgnoreCase(request.getMethod()); //只处理get请求

    }

    /**
     * Returns null to let WebView load the URL itself for fonts and icons, non-GET methods,
     * schemes other than http or https, a failed lookup or connection, an unusable content type,
     * or an I/O error.
     */
    public static WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
        CourseWareLog.logD("WebViewHttpDnsUtil","host === "+request.getUrl().getHost());

        String url = request.getUrl().toString();

        if (
                url.endsWith(".woff") ||
                url.endsWith(".ttf") ||
                url.endsWith(".ico")
        ) {
            CourseWareLog.logD("WebViewHttpDnsUtil", "跳过字体等文件～～～～～～～～～～～～");
            return null;
        }

        // Unlike shouldIntercept, this check accepts plain http too and compares the scheme
        // without case after trimming.
        String originalScheme = request.getUrl().getScheme().trim();
        String method = request.getMethod();
        Map<String, String> headers = request.getRequestHeaders();

        //只处理 http/https 的 get 请求
        if ((originalScheme.equalsIgnoreCase("http") || originalScheme.equalsIgnoreCase("https"))
                && method.equalsIgnoreCase("get")) {
            try {
                // The first hop starts with no referrer and a redirect count of 0.
                URLConnection conn = recursiveRequest(url, headers, null, 0);
                if (conn == null) {
                    return null;
                }
                String contentType = conn.getContentType();
                String mime = null;
                String charset = null;
                if (contentType != null) {
                    // For "text/html; charset=UTF-8" the MIME type is "text/html", and the second
                    // part " charset=UTF-8" becomes "UTF-8" once everything up to the "=" is cut.
                    mime = contentType.split(";")[0];
                    String[] split = contentType.split(";");
                    if (split.length > 1) {
                        charset = split[1];
                        if (charset.contains("=")) {
                            charset = charset.substring(charset.indexOf("=") + 1);
                        }
                    }
                }
                int statuscode = ((HttpURLConnection) conn).getResponseCode();
                String reasonPhrase = ((HttpURLConnection) conn).getResponseMessage();
                Set<String> headerKeies = ((HttpURLConnection) conn).getHeaderFields().keySet();
                // The MIME type is empty when the server sends no Content-Type; disconnecting
                // frees the connection before handing the request back.
                if (TextUtils.isEmpty(mime)) {
                    ((HttpURLConnection) conn).disconnect();
                    return null;
                }
                CourseWareLog.logD(TAG, "mime = " + mime + ", charset = " + charset);
                // For example, "image/png" with no charset is still served here, but "text/css"
                // with no charset goes back to WebView.
                if (TextUtils.isEmpty(charset)) {
                    // other resources with empty charset can not be processed, return null to hand off to webview
                    if (!mime.startsWith("image") && !mime.startsWith("audio") && !mime.startsWith("video")) {
                        ((HttpURLConnection) conn).disconnect();
                        return null;
                    }
                }

                // getInputStream throws an IOException for statuses of 400 and above, which the
                // catch below turns into null, so error pages are loaded by WebView itself.
                WebResourceResponse webResourceResponse = new WebResourceResponse(
                        mime,
                        charset,
                        ((HttpURLConnection) conn).getInputStream()
                );
                // recursiveRequest never returns a 3xx connection, which matters because
                // WebResourceResponse rejects codes from 300 to 399.
                webResourceResponse.setStatusCodeAndReasonPhrase(statuscode, reasonPhrase);
                Map<String, String> responseHeaders = new HashMap<String, String>();
                // getHeaderField returns the last value for a name that repeats, so each name maps
                // to a single value.
                for (String fieldKey : headerKeies) {
                    responseHeaders.put(fieldKey, ((HttpURLConnection) conn).getHeaderField(fieldKey));
                }
                webResourceResponse.setResponseHeaders(responseHeaders);
                return webResourceResponse;
            } catch (MalformedURLException e) {
                CourseWareLog.serverLogE(TAG,"shouldInterceptRequest MalformedURLException: " + e );
            } catch (IOException e) {
                CourseWareLog.serverLogE(TAG,"shouldInterceptRequest IOException: " + e );
            }
        }
        return null;
    }

    /**
     * Resolves the host through HTTPDNS, connects to the IP and follows up to MAX_REDIRECTS
     * redirects by recursion, redirects counting those already followed. Returns null when no IP
     * is found, a redirect is not followed, or any exception occurs.
     */
    private static URLConnection recursiveRequest(String path, Map<String, String> headers, String reffer, int redirects) {
        URL url = null;
        try {
            url = new URL(path);
            // The lookup is synchronous and blocks the thread; RequestIpType.both asks for IPv4
            // and IPv6 addresses.
            HTTPDNSResult httpdnsresult = HttpDns.getService(OnlineApplication.APPLICATION, "YOUR_HTTPDNS_ACCOUNT_ID")
                    .getHttpDnsResultForHostSync(url.getHost(), RequestIpType.both);

            String ip = null;
            // The first IPv4 address is preferred. An IPv6 address such as 2001:db8::1 is wrapped
            // as [2001:db8::1] so that it parses as a URL host.
            if (httpdnsresult.getIps() != null && httpdnsresult.getIps().length > 0) {
                ip = httpdnsresult.getIps()[0];
            } else if (httpdnsresult.getIpv6s() != null && httpdnsresult.getIpv6s().length > 0) {
                ip = "[" + httpdnsresult.getIpv6s()[0] + "]";
            }
            if (!TextUtils.isEmpty(ip)) {
                String newUrl = path.replaceFirst(url.getHost(), ip);
                //将url的hostName设为HttpDns获取到的Ip
                URL newurl = new URL(newUrl);
                final HttpURLConnection conn = (HttpURLConnection) HttpInstrumentation.openConnection(newurl.openConnection());
                conn.setConnectTimeout(30 * 1000);
                conn.setReadTimeout(30 * 1000);
                // Redirects are handled below instead of by the connection, so that each hop is
                // resolved through HTTPDNS and gets its Host header rewritten.
                conn.setInstanceFollowRedirects(false);
                // The copied headers go on first, so the Host set next replaces any Host value
                // WebView sent, because setRequestProperty overwrites.
                if (headers != null) {
                    Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, String> entry = it.next();
                        conn.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                //重新设置请求头的Host字段为原来的Host
                conn.setRequestProperty("Host", url.getHost());


                //兼容https
                if (conn instanceof HttpsURLConnection) {
                    // The connection URL holds the IP, so the verifier checks the certificate
                    // against the Host property rather than the address it connected to.
                    final HttpsURLConnection httpsURLConnection = (HttpsURLConnection) conn;
                    //HttpsURLConnection中来设置证书验证
                    httpsURLConnection.setHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            //获取请求的Host
                            String host = httpsURLConnection.getRequestProperty("Host");
                            // Without a Host property the check falls back to the URL host, which
                            // here is the IP.
                            if (null == host) {
                                host = httpsURLConnection.getURL().getHost();
                            }
                            //设置Hostname验证
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
                        }
                    });
                    //SSLSocketFactory
                    httpsURLConnection.setSSLSocketFactory(new TlsSniSocketFactory(httpsURLConnection));
                }
                // getResponseCode sends the request and waits for the status line.
                int statuscode = conn.getResponseCode();
                //大于300并且小于400的认为是重定向行为
                if (statuscode >= 300 && statuscode < 400) {
                    //重定向，其中statusCode包括301，302等
                    boolean findCookie = false;
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            // The match is a case-sensitive substring test, so "Cookie" and
                            // "Cookie2" count but a lowercase "cookie" key does not.
                            if (entry.getKey().contains("Cookie")) {
                                findCookie = true;
                                break;
                            }
                        }
                    }
                    //如果请求头中有Cookie或者Cookie2字段，则返回null交由webview自己处理
                    if (findCookie) {
                        conn.disconnect();
                        return null;
                    } else {
                        //否则自己递归处理跳转逻辑
                        String redirectUrl = conn.getHeaderField("Location");
                        // The lowercase lookup is a second attempt for servers whose Location
                        // header differs in case.
                        if (redirectUrl == null) {
                            redirectUrl = conn.getHeaderField("location");
                        }
                        conn.disconnect();
                        // Counting from 0, a call with 19 still follows to a call with 20, and
                        // that call stops. So at most MAX_REDIRECTS hops are followed; a missing
                        // Location or the limit ends at the final return null.
                        if (redirectUrl != null && redirects < MAX_REDIRECTS) {
                            if (!(redirectUrl.startsWith("http://") || redirectUrl.startsWith("https://"))) {
                                URL orginUrl = new URL(path);
                                redirectUrl = new URL(orginUrl, redirectUrl).toString();
                            }
                            // Each hop reuses the original WebView headers and passes the current
                            // URL as the referrer argument.
                            return recursiveRequest(redirectUrl, headers, path, redirects + 1);
                        }
                    }
                } else {
                    // Any status outside 300–399, including 4xx and 5xx, is returned, and the
                    // caller decides what to do with it.
                    return conn;
                }
            }
            else {
                // With no IP found, the caller gets null and WebView resolves the host through its
                // own DNS.
                CourseWareLog.logD(TAG, "ip == null \uff5e\uff5e\uff5e\uff5e\uff5e\uff5e\uff5e\uff5e\uff5e\uff5e\uff5e\uff5e\uff5e\uff5e\uff5e\uff5e\uff5e\uff5e\uff5e\uff5e");
            }
        } catch (MalformedURLException e) {
            CourseWareLog.serverLogE(TAG,"recursiveRequest MalformedURLException: " + e );
        } catch (IOException e) {
            CourseWareLog.serverLogE(TAG,"recursiveRequest IOException: " + e );
        } catch(Exception e){
            // The catch-all ensures that any other failure during lookup or setup ends in null
            // instead of propagating to WebView.
            CourseWareLog.serverLogE(TAG,"unknow exception: " + e );
        }
        return null;
    }



}
