/*
 * Checks off the main thread whether a URL's host matches the certificate its server presents, and
 * reports the outcome on the main thread. verifyHostname queues a task on one shared worker
 * thread, so checks run one at a time in submission order. The task opens an HTTPS connection
 * using the system trust store and records the platform default hostname verifier's verdict during
 * the handshake. It then posts success or error through a main-looper Handler.
 * getSslErrorDescription separately maps numeric SSL error codes to descriptions.
 */
package com.garrora.xes.app.resource.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.apm.agent.instrumentation.HttpInstrumentation;

import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SslVerifierUtil {

    // 异步回调接口
    public interface VerifyCallback {
        void onSuccess(boolean isHostnameValid);
        void onError(Exception e);
    }

    /**
     * There is a single worker thread for the whole process, so a slow check holds up every check
     * queued behind it.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 异步验证主机名是否与证书中的CN或SAN匹配
     *
     * @param urlString 目标URL
     * @param callback  回调接口
     */
    public static void verifyHostname(String urlString, VerifyCallback callback) {
        executor.execute(new HostnameVerificationTask(urlString, callback));
    }

    private static class HostnameVerificationTask implements Runnable {
        private final String url;
        private final VerifyCallback callback;

        HostnameVerificationTask(String url, VerifyCallback callback) {
            this.url = url;
            this.callback = callback;
        }

        @Override
        public void run() {
            HttpsURLConnection connection = null;
            final URL requestUrl;
            try {
                requestUrl = new URL(url);
                // The cast assumes an https URL; an http URL throws ClassCastException here, which
                // the catch below reports through onError.
                connection = (HttpsURLConnection) HttpInstrumentation.openConnection(requestUrl.openConnection());
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);

                // 使用系统默认的信任库，这样系统的证书链和主机名验证都会被执行
                SSLContext sslContext = SSLContext.getInstance("TLS");
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                        TrustManagerFactory.getDefaultAlgorithm());
                // Passing a null KeyStore makes the factory load the platform's default trusted
                // CAs.
                trustManagerFactory.init((KeyStore) null);
                sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
                connection.setSSLSocketFactory(sslContext.getSocketFactory());

                // 使用自定义的HostnameVerifier来获取结果
                final boolean[] isHostnameValid = {false};
                connection.setHostnameVerifier((hostname, session) -> {
                    // 这里我们使用系统默认的验证器来检查，因为它会处理通配符等复杂情况
                    isHostnameValid[0] = HttpsURLConnection.getDefaultHostnameVerifier().verify(requestUrl.getHost(), session);
                    Log.d("WebViewSSL", "Hostname verified: " + isHostnameValid[0]);
                    return isHostnameValid[0];
                });

                // 建立连接，这将触发主机名验证
                connection.connect();

                // 在主线程中返回结果
                postResult(isHostnameValid[0], null);

            } catch (Exception e) {
                // 如果发生异常，通常意味着验证失败
                postResult(false, e);
            } finally {
                // postResult only queues the callback, so the connection is closed here before the
                // callback runs on the main thread.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        /**
         * 在主线程中回调结果
         * @param isValid 主机名是否有效
         * @param e       异常对象
         */
        private void postResult(boolean isValid, Exception e) {
            // A non-null exception takes precedence, so each task delivers exactly one of onError
            // or onSuccess.
            mainHandler.post(() -> {
                if (e != null) {
                    callback.onError(e);
                } else {
                    callback.onSuccess(isValid);
                }
            });
        }
    }
    // 辅助方法：获取SSL错误描述
    public static String getSslErrorDescription(int errorCode) {
        // Any code outside 0 through 4, including negative values, falls through to the
        // unknown-error text.
        switch (errorCode) {
            case 4: // SSL_DATE_INVALID
                return "证书日期无效。这意味着客户端系统时间和服务器证书中的有效期不匹配，可能是客户端的系统时间设置错误";
            case 3: // SSL_UNTRUSTED
                return "证书颁发机构不受信任。这表示签署该SSL证书的证书颁发机构（CA）不在客户端的信任列表中，通常发生在使用自签名证书或者来自未知的CA";
            case 2: // SSL_IDMISMATCH
                return "主机名不匹配。这意味着请求的主机名与SSL证书中指定的主机名不一致，这是一个重点关注的错误，因为它可能暗示潜在的中间人攻击或配置错误";
            case 1: // SSL_EXPIRED
                return "证书已过期。这表示服务器提供的SSL证书已经超过了其有效期，不再被认为是安全的";
            case 0: // SSL_NOTYETVALID
                return "证书尚未生效。这表示服务器提供的SSL证书还没有达到其开始日期，即证书的有效期还未开始";
            default:
                return "未知的SSL错误。如果遇到此情况，说明错误码不是上述列出的几种，需要进一步调查具体问题";
        }
    }
}
