/*
 * Wraps one shared OkHttp client for the APM module's network calls. The client is built once, on
 * the first getInstance call, with fixed timeouts and TLS set up from the platform trust manager.
 * The host read from configuration at that moment is prefixed to every path-based request.
 * Asynchronous calls report through OkCallback, which turns OkHttp results into ApmNetCallback
 * success or failure; the sync variants of requestGet and requestPost instead return the Response
 * or null.
 */
package com.garrora.xes.xesapm.network;

import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation;
import com.garrora.xes.xesapm.ApmInstance;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ApmNetManager {
    private final OkHttpClient okHttpClient;
    /**
     * Shared by postLogCallback and both requestPost overloads; requestPostJson parses the same
     * type again.
     */
    private final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Concatenated directly with path, so the path must supply any separating slash;
     * postLogCallback and requestGetJson take a complete url instead.
     */
    private final String hostUrl;

    /**
     * Filled lazily by getAllTrustManager and reused afterwards.
     */
    private X509TrustManager trustAllManager;

    /**
     * getAllSSLSocketFactory initializes its context with getAllTrustManager, and the cached field
     * makes the second call return that same manager, so the factory and the builder agree.
     */
    private ApmNetManager() {
        hostUrl = ApmInstance.INSTANCE.getConfiguration().getNetWorkHost();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(getAllSSLSocketFactory(), getAllTrustManager());
        okHttpClient = OkHttp3Instrumentation.build(builder);
    }

    public static ApmNetManager getInstance() {
        return SingletonInstance.sINSTANCE;
    }

    /**
     * Holder class: the JVM initializes it, and so builds the manager, only on the first
     * getInstance call, and does so once.
     */
    private static class SingletonInstance {
        private static final ApmNetManager sINSTANCE = new ApmNetManager();
    }

    public void postLogCallback(String url, String body, ApmNetCallback callback) {
        RequestBody requestBody = RequestBody.create(JSON, body);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        // Fire-and-forget: the outcome reaches callback only through OkCallback.
        okHttpClient.newCall(request).enqueue(new OkCallback(callback));
    }

    public void requestGetJson(String url, ApmNetCallback okCallback) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        okHttpClient.newCall(request).enqueue(new OkCallback(okCallback));
    }

    /**
     * A failure is rethrown unchecked; raised from the constructor, it would surface as a failed
     * initialization of the holder class.
     */
    public SSLSocketFactory getAllSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{getAllTrustManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Uses the platform's default trust store to validate server certificates
    public X509TrustManager getAllTrustManager() {
        // Takes the first X509TrustManager offered by a factory of the default algorithm
        // initialized with a null KeyStore; if none is found it throws IllegalStateException.
        if (trustAllManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        trustAllManager = (X509TrustManager) manager;
                        break;
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            if (trustAllManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
        }
        return trustAllManager;
    }

    public void requestPostForm(String path, HashMap<String, String> formData, ApmNetCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        // Null or empty formData still posts, with an empty form body.
        if (formData != null && formData.size() > 0) {
            for (String key : formData.keySet()) {
                builder.add(key, formData.get(key));
            }
        }
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(hostUrl + path)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new OkCallback(callback));
    }

    public void requestPostJson(String path, HashMap<String, String> para, ApmNetCallback callback) {
        // Each map entry becomes a top-level string field of the JSON body.
        JSONObject jsonObject = new JSONObject(para);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Request request = new Request.Builder()
                .url(hostUrl + path)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new OkCallback(callback));
    }

    public Response requestGet(String path, HashMap<String, String> param, ApmNetCallback callback) {
        return requestGet(path, param, false, callback);
    }

    private static String encodeQuery(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds host plus path plus query: for example, path /x with a=b c yields /x?a=b+c, since
     * URLEncoder encodes a space as a plus. With isSync the call runs on the caller's thread, the
     * callback is ignored, and the Response is returned, or null after an IOException; otherwise
     * the call is enqueued and null is returned at once.
     */
    public Response requestGet(String path, HashMap<String, String> param, boolean isSync, ApmNetCallback callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(hostUrl);
        sb.append(path);
        // Keys and values are URL-encoded and appended in HashMap iteration order, which is unspecified.
        if (param != null && param.size() > 0) {
            sb.append("?");
            for (Iterator<String> it = param.keySet().iterator(); it.hasNext(); ) {
                String key = it.next();
                // String.valueOf turns a null key or value into the text null.
                sb.append(encodeQuery(String.valueOf(key)));
                sb.append("=");
                sb.append(encodeQuery(String.valueOf(param.get(key))));
                if (it.hasNext()) {
                    sb.append("&");
                }
            }
        }
        Request request = new Request.Builder()
                .get()
                .url(sb.toString())
                .build();
        Call call = okHttpClient.newCall(request);
        if (isSync) {
            try {
                return call.execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            call.enqueue(new OkCallback(callback));
        }
        return null;
    }

    public Response requestPost(String path, String json, ApmNetCallback callback) {
        return requestPost(path, json, false, callback);
    }

    /**
     * Same sync and async contract as the requestGet overload with isSync, but posting json as an
     * application/json body.
     */
    public Response requestPost(String path, String json, boolean isSync, ApmNetCallback callback) {
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(hostUrl + path)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        if (isSync) {
            try {
                return call.execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            call.enqueue(new OkCallback(callback));
        }
        return null;
    }

    /**
     * Adapts OkHttp's Callback to ApmNetCallback; OkHttp invokes these methods on its own threads,
     * not the caller's.
     */
    static class OkCallback implements Callback {
        ApmNetCallback callback;

        public OkCallback(ApmNetCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A null callback makes a network failure silent.
            if (callback != null) {
                callback.onDataFailed();
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // Any non-2xx status counts as a failure and its Response is closed. A successful
            // Response goes to the callback unclosed.
            if (!response.isSuccessful()) {
                response.close();
                callback.onDataFailed();
            } else {
                callback.onDataSuccess(response);
            }
        }
    }
}
