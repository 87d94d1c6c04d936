/*
 * Checks WebView SSL errors with a separate hostname check, blocks plain-HTTP WebView requests,
 * and reports both kinds of events. domainVerify runs the check once on a background HandlerThread
 * and caches the verdict in static flags. It then hands the verdict to handleSslError on the
 * WebView's thread, which calls the SslVerifyCallback. The cached flags are shared by every caller
 * in the process until resetStatus clears them. reportWebSslErrorLogs and shouldIntercept send
 * tracking events and, when logging is on, show a warning dialog.
 */
package com.tormetra.lele.courseware.components.webview;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.os.Handler;
import android.os.HandlerThread;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.bytedance.apm.agent.instrumentation.HttpInstrumentation;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetHijackingFullLinkTrackManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.SafeWarnDialog;
import com.garrora.xes.app.resource.utils.SslVerifierUtil;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public class AntiHijackingUtil {

    /**
     * isSslChecked turns true only after the background check finishes, so calls that arrive
     * before then each start their own check thread.
     */
    private static boolean isSslChecked = false; // SSL 是否已经验证过
    private static boolean isSslValid = false; // SSL 校验结果是否合法
    /**
     * Only the first handleSslError call after a reset checks the Activity state; every later call
     * just replays the cached verdict.
     */
    private static boolean hasHandledSslError = false; // 防止重复处理 onReceivedSslError

    /**
     * Called once per domainVerify or handleSslError call, with onSuccess when the host check
     * passed and onError otherwise.
     */
    public interface SslVerifyCallback {
        void onSuccess();
        void onError(Exception e);
    }

    /**
     * An empty URL fails at once, a cached verdict is reused without network access, and otherwise
     * the check runs off the calling thread so connect() does not block it.
     */
    public static void domainVerify(WebView view, SslError error, SslVerifyCallback callback) {
        // 1. 获取 URL
        String url = error.getUrl();
        if (url == null || url.isEmpty()) {
            CourseWareLog.serverLog("MKO-WebView", "URL 为空，取消请求");
            callback.onError(new Exception("URL 为空"));
            return;
        }

        // 2. 若已经校验过, 直接复用结果
        if (isSslChecked) {
            CourseWareLog.logD("MKO-WebView", "已校验过 SSL，复用结果: " + isSslValid);
            handleSslError(view, isSslValid, callback);
            return;
        }

        // 3. 创建独立线程执行 域名校验
        HandlerThread thread = new HandlerThread("LeLeSSLVerificationThread");
        thread.start();
        Handler handler = new Handler(thread.getLooper());

        handler.post(() -> {
            try {
                // The verdict is stored before the checked flag, so a reader that sees
                // isSslChecked true also sees the stored verdict.
                isSslValid = checkHostnameVerified(url);
                isSslChecked = true;

                // 4. 切回主线程处理 SSL 错误
                if (view != null) {
                    // Posting to the view returns to the WebView's thread, where handleSslError
                    // reads the view's Context.
                    view.post(() -> handleSslError(view, isSslValid, callback));
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (view != null) {
                    CourseWareLog.serverLog("MKO-WebView", "发生异常:" + e.getMessage() + ", 取消请求");
                    view.post(() -> {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    });
                }
            } finally {
                CourseWareLog.logD("MKO-WebView", "退出线程：" + thread.getName());
                thread.quitSafely();
            }
        });
    }

    /**
     * Builds a report from the error code, its description, the certificate and the error's own
     * string, sends it to the hijack tracker, and shows it in a dialog only when logging is open.
     */
    public static void reportWebSslErrorLogs(WebView view, SslError error) {
        StringBuilder sb = new StringBuilder();
        sb.append("PrimaryError: ");
        sb.append(error.getPrimaryError());
        sb.append(",");
        // 错误类型描述
        sb.append(parseSslError(error));
        sb.append("\n");
        // 报错证书具体内容，里面的内容很丰富：如 issuer，subject，pem，valid_start_time，valid_end_time 等
        sb.append(error.getCertificate());
        sb.append("\n");
        // SslError 的 toString，里面包含 PrimaryError
        sb.append(error);

        // 埋点上传报错
        NetHijackingFullLinkTrackManager.trackWebHijackByCert(error.getUrl(), view.getClass() + "\n" + sb);
        // 内部弹窗
        String wordsShownOnDialog = error.getUrl() + "\n" + sb;
        if (LogUtil.isOpenLog()) {
            // The cast needs the WebView's Context to be an Activity.
            SafeWarnDialog.show((Activity)view.getContext(), "webView证书域名校验:", wordsShownOnDialog);
        }
    }

    private static String parseSslError(SslError error) {
        return SslVerifierUtil.getSslErrorDescription(error.getPrimaryError());
    }

    /**
     * Clears all three flags, so the next domainVerify runs a fresh network check.
     */
    public static void resetStatus() {
        isSslChecked = false;
        isSslValid = false;
        hasHandledSslError = false;
    }

    /**
     * The isSslValid parameter hides the static field of the same name, so the verdict passed in
     * is the one used.
     */
    private static void handleSslError(WebView view, boolean isSslValid, SslVerifyCallback callback) {
        // 已处理过时直接复用校验结果
        if (hasHandledSslError) {
            CourseWareLog.logD("MKO-WebView", "已处理 handler，复用结果: " + isSslValid);
            if (isSslValid) {
                callback.onSuccess();
            } else {
                callback.onError(new Exception("域名校验失败"));
            }
            return;
        }
        hasHandledSslError = true;

        Context context = view.getContext();
        // A Context that is not an Activity, or an Activity that is finishing or destroyed, ends
        // in onError even when the host check passed.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (isSslValid) {
                    CourseWareLog.serverLog("MKO-WebView", "域名校验通过，放行请求");
                    callback.onSuccess();
                } else {
                    CourseWareLog.serverLog("MKO-WebView", "域名校验失败，取消请求");
                    callback.onError(new Exception("域名校验失败"));
                }
                return;
            }
        }

        // 非 Activity 或 Activity 已结束
        CourseWareLog.serverLog("MKO-WebView", "Activity 已销毁，取消请求");
        callback.onError(new Exception("Activity 已销毁"));
    }

    /**
     * Returns true only when an HTTPS connect() completes within the 5000 ms timeouts. A non-HTTPS
     * URL fails the cast with an exception that is not an IOException, so it reaches
     * domainVerify's catch and becomes onError.
     */
    private static boolean checkHostnameVerified(String url) {
        HttpsURLConnection connection = null;
        try {
            URL httpsUrl = new URL(url);
            // 启动一个新的HTTPS请求，用于检查服务器证书中的主机名是否和请求的主机名一致
            connection = (HttpsURLConnection) HttpInstrumentation.openConnection(httpsUrl.openConnection());
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // 使用了HttpsURLConnection.setHostnameVerifier()方法来设置一个HostnameVerifier接口实现类，该类会在创建连接时自动进行主机名校验。
            //该方法会在创建连接时自动进行主机名校验。当我们调用connection.connect()方法时，系统会自动进行主机名校验，如果校验失败，
            // 就会抛出一个SSLPeerUnverifiedException类型的异常，我们可以通过捕获该异常并关闭连接，以避免继续进行攻击操作来防御中间人攻击
            connection.setHostnameVerifier((hostname, session) -> {
                HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                boolean verified = defaultVerifier.verify(httpsUrl.getHost(), session);
                CourseWareLog.logD("MKO-WebView","HostnameVerifier 校验结果: " + verified);
                return verified;
            });

            // 发送请求，假如校验失败，会抛出IOException
            connection.connect();
            return true;
        } catch (IOException e) {
            CourseWareLog.logD("MKO-WebView","校验异常: " + e.getMessage());
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static boolean shouldIntercept(WebView view, WebResourceRequest request) {
        if (request == null || request.getUrl() == null) return false;

        // 使用 "http".equals(...) 避免空指针
        if ("http".equals(request.getUrl().getScheme())) {
            CourseWareLog.serverLog("AntiHijackingUtil","shouldIntercept request == " + request.getMethod() + " , " + request.getUrl());
            // 埋点
            NetHijackingFullLinkTrackManager.trackWebHijackByHttp(request.getUrl().toString(), "拦截webView中http请求:" + view.getClass());
            if (LogUtil.isOpenLog()) {
                SafeWarnDialog.show((Activity)view.getContext(), "webView-http请求拦截:", request.getUrl().toString());
            }
            return true;
        }
        return false;
    }
}
