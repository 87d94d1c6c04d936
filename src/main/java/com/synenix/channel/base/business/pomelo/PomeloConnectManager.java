/*
 * Manages a single Pomelo websocket client for a channel. startClient checks the join parameters
 * and replaces any existing client. It then wires the client's lifecycle handlers to the
 * IPomeloConnectCallback, connects, and sends the join request once the handshake succeeds.
 * postMessage sends routed requests and keeps each caller's callback, request body and 15-second
 * timeout task in three LRU maps that share one increasing index; whichever comes first, the
 * response or the timeout, removes the entries and is delivered on the main thread.
 * closePomeloClient releases the client, cancels pending timers and fails every pending callback
 * with CONNECT_ERROR.
 */
package com.synenix.channel.base.business.pomelo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tormetra.lele.lib_base.business.LruCacheMap;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetHijackingFullLinkTrackManager;
import com.tormetra.lele.lib_base.business.log.OnlineLog;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.synenix.channel.base.business.pomelo.hijack.FakeSSLSession;
import com.garrora.online.channel.pomelo.exception.PomeloException;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.middleware.IPomeloConnectCallback;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.online.channel.pomelo.websocket.IHeartBeatListener;
import com.garrora.online.channel.pomelo.websocket.OnClientQuitListener;
import com.garrora.online.channel.pomelo.websocket.PomeloClient;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.AbTimerTask;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lock on this instance guards swapping the client in startClient and closePomeloClient and
 * every change to the three maps made by postMessage and its timer.
 */
public class PomeloConnectManager {

    private static final String TAG = "PomeloConnectManager";

    public interface IPostMessageCallback {

        void haveResponseMessage(PomeloMessage.Message message);

        void connectError(EPomeloConnectError error);

    }

    /**
     * Both methods receive the JsonObject that was sent, so a caller can tell which request a
     * response or error belongs to.
     */
    public interface IPostMessageWrapperCallback {

        void haveResponseMessage(PomeloMessage.Message message, JsonObject source);

        void connectError(EPomeloConnectError error, JsonObject source);

    }

    /**
     * Milliseconds each postMessage request waits before its timer reports
     * E_POMELO_CONNECT_ERRORCONNECT_TIMEOUT.
     */
    private static final int TIME_OUT = 15000;

    /**
     * Capacity given to each of the three LruCacheMap instances below.
     */
    private static final int CACHE_SIZE = 400;

    private PomeloClient mPomeloClient;
    /**
     * The three maps are keyed by the same callback index, so one request's callback, sent body
     * and timeout task always share a key.
     */
    private final LruCacheMap<Integer, IPostMessageWrapperCallback> mLruCacheMap;
    private final LruCacheMap<Integer, JsonObject> mLruCacheSource;
    private final LruCacheMap<Integer, AbTimerTask> lruTimerTask;
    /**
     * It is incremented under the lock before use, so the first request gets 1; postMessage
     * therefore uses -1 to mean no index has been assigned yet.
     */
    private volatile int mCallbackIndex;

    /**
     * postMessage posts results through this handler so callers receive them on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());


    private final IPomeloConnectCallback mIPomeloConnectCallback;

    /**
     * 是否已经开启的标志
     */
    private boolean mIsStarted;

    /**
     * Read only when startClient builds a new PomeloClient, so it must be set before startClient
     * to take effect.
     */
    private int mPomeloType;

    /**
     * 通道早已被关闭标记  不处理消息
     */
    private volatile boolean isCloseChannel = false;

    public void setPomeloType(int type) {
        this.mPomeloType = type;
    }


    public PomeloConnectManager(IPomeloConnectCallback iPomeloConnectCallback) {
        this.mIPomeloConnectCallback = iPomeloConnectCallback;
        mLruCacheMap = new LruCacheMap<>(CACHE_SIZE);
        mLruCacheSource = new LruCacheMap<>(CACHE_SIZE);
        lruTimerTask = new LruCacheMap<>(CACHE_SIZE);
        mCallbackIndex = 0;
    }

    /**
     * Returns true only when "rid" is present and non-empty; a missing key makes getString throw
     * JSONException, which maps to false.
     */
    private boolean verifyChannelId(JSONObject paramsObject) {
        try {
            String rid = paramsObject.getString("rid");
            return !TextUtils.isEmpty(rid);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens a new connection, first releasing the previous one; the join request itself is sent
     * later from the handshake handler.
     */
    public void startClient(String scheme, String hostName, int port, final JSONObject paramsObject, String route, OnClientQuitListener quitListener, IHeartBeatListener heartBeatListener) {
        LogUtil.d(TAG, "scheme:" + scheme + "\nurl:" + hostName + "\nport:" + port + "\nprams:" + paramsObject + "\nroute:" + route);
        // Both early returns are silent: no callback is made and mIsStarted is left unchanged.
        if (!verifyChannelId(paramsObject)) {
            return;
        }
        if (mIPomeloConnectCallback == null) {
            return;
        }
        // Set before the connection exists; the error, close, kick and timeout handlers clear it
        // again, and each incoming message sets it.
        mIsStarted = true;
        try {
            synchronized (this) {
                // Releasing the old client first keeps at most one live connection per manager.
                if (this.mPomeloClient != null) {
                    this.mPomeloClient.closeAndRelease();
                    this.mPomeloClient = null;
                }
                URI uri = new URI(scheme + "://" + hostName + ":" + port);
                final PomeloClient client = this.mPomeloClient = new PomeloClient(uri);
                // Reset so failures in postMessage on this new connection are reported again after
                // an earlier closePomeloClient.
                isCloseChannel = false;
                if (quitListener != null) {
                    client.setOnQuitListener(quitListener);
                }
                if (heartBeatListener != null) {
                    this.mPomeloClient.setHeartBeatListener(heartBeatListener);
                }
                this.mPomeloClient.setPomeloType(mPomeloType);
                final URI pomeloURI = this.mPomeloClient.getURI();
                // Only wss connections get the custom socket factory; plain ws uses the client's
                // default.
                if ("wss".equals(pomeloURI.getScheme())) {
                    setSSL(this.mPomeloClient);
                }
                // After the handshake the callback is told first, and then the join request goes
                // out with the original params and route.
                this.mPomeloClient.setOnHandshakeSuccessHandler((handshakeClient, handshakeParams) -> {
                    PomeloConnectManager.this.mIPomeloConnectCallback.haveHandshakeSuccessMessage();
                    requestPomelo(handshakeClient, paramsObject, route);
                });
                this.mPomeloClient.setOnErrorHandler((error) -> {
                    PomeloConnectManager.this.mIsStarted = false;
                    PomeloConnectManager.this.mIPomeloConnectCallback.haveErrorMessage(EPomeloConnectError.CONNECT_ERROR);
                });
                this.mPomeloClient.setOnCloseHandler((code, reason, remote) -> {
                    PomeloConnectManager.this.mIsStarted = false;
                    if (PomeloConnectManager.this.mIPomeloConnectCallback != null) {
                        PomeloConnectManager.this.mIPomeloConnectCallback.haveCloseMessage(code, reason, remote);
                    }
                });
                this.mPomeloClient.setOnMessageHandler((message) -> {
                    PomeloConnectManager.this.mIsStarted = true;
                    if (PomeloConnectManager.this.mIPomeloConnectCallback != null) {
                        PomeloConnectManager.this.mIPomeloConnectCallback.haveOnChatMessage(message);
                    }
                });
                this.mPomeloClient.setOnKickHandler(() -> {
                    PomeloConnectManager.this.mIsStarted = false;
                    if (PomeloConnectManager.this.mIPomeloConnectCallback != null) {
                        PomeloConnectManager.this.mIPomeloConnectCallback.haveOnKick();
                    }
                });
                this.mPomeloClient.setOnTimeoutHandler(() -> {
                    PomeloConnectManager.this.mIsStarted = false;
                    if (PomeloConnectManager.this.mIPomeloConnectCallback != null) {
                        PomeloConnectManager.this.mIPomeloConnectCallback.heateTimeout();
                    }
                });
                // If the new client already reports open, it is closed, a normal close (code 1000)
                // is reported, and connect is skipped.
                if (this.mPomeloClient.isOpen()) {
                    this.mPomeloClient.closeAndRelease();
                    if (PomeloConnectManager.this.mIPomeloConnectCallback != null) {
                        PomeloConnectManager.this.mIPomeloConnectCallback.haveCloseMessage(1000, "", false);
                    }
                    PomeloConnectManager.this.mIsStarted = false;
                    return;
                }
                this.mPomeloClient.connect();
            }
        } catch (URISyntaxException e) {
            PomeloConnectManager.this.mIsStarted = false;
            PomeloConnectManager.this.mIPomeloConnectCallback.haveErrorMessage(EPomeloConnectError.CONNECT_ERROR);
        }
    }

    /**
     * Same as the full overload but with no quit listener.
     */
    public void startClient(String scheme, String url, int port, JSONObject paramsObject, String route, IHeartBeatListener heartBeatListener) {
        startClient(scheme, url, port, paramsObject, route, null, heartBeatListener);
    }

    /**
     * Cancels each pending timeout on the shared timer service and removes it through the
     * iterator, so none can fire after close.
     */
    private void cancelAllTimerTask() {
        if (lruTimerTask != null) {
            Iterator<Map.Entry<Integer, AbTimerTask>> ite = lruTimerTask.entrySet().iterator();
            while (ite.hasNext()) {
                Map.Entry<Integer, AbTimerTask> entry = ite.next();
                AppTaskServiceMan.getInstance().getTimerService().cancel(entry.getValue());
                ite.remove();
            }
        }
    }

    /**
     * Order matters: the client is released, isCloseChannel stops postMessage failures from being
     * reported twice, the timers are cancelled so no late timeout fires, and publishCloseCall then
     * fails each remaining callback once.
     */
    public void closePomeloClient() {
        synchronized (this) {
            if (this.mPomeloClient != null) {
                LogUtil.d("TeacherPomeloManager", "closePomeloClient, " + this);
                this.mPomeloClient.closeAndRelease();
                this.mPomeloClient = null;
            }
            isCloseChannel = true;
            cancelAllTimerTask();
            publishCloseCall();
        }
    }

    /**
     * Reads the field once into a local so a concurrent close cannot null it between the check and
     * the call; it reflects the client's own connection state, not mIsStarted.
     */
    public boolean isClinetStarted() {
        PomeloClient client = this.mPomeloClient;
        if (client == null) {
            return false;
        }
        return client.isConnected();
    }

    /**
     * Installs a TLS socket factory whose trust manager runs the platform's default chain check
     * plus a hostname check against the connection URI; if TLS is unavailable or init fails, it
     * clears mIsStarted and sets no factory.
     */
    private void setSSL(final PomeloClient pomeloClient) {
        SSLContext sslcontext;
        try {
            sslcontext = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            mIsStarted = false;
            return;
        }
        try {
            // No key managers are passed, so no client certificate is offered; the single trust
            // manager below decides whether the server is accepted.
            sslcontext.init(null, new TrustManager[]{new X509TrustManager() {
                // Resolved once when the trust manager is created; a null value makes every server
                // check fail.
                final X509TrustManager defaultTrustManager = getDefaultTrustManager();

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    LogUtil.i(TAG, "checkClientTrusted");
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    LogUtil.i(TAG, "checkServerTrusted chain.length:" + chain.length);
                    try {
                        if (defaultTrustManager == null) {
                            throw new CertificateException("No default trust manager found");
                        }
                        defaultTrustManager.checkServerTrusted(chain, authType);
                        String host = pomeloClient.getURI().getHost();
                        verifyHostname(host, chain[0]);
                    } catch (Exception e) {
                        String url = pomeloClient.getURI().toString();
                        OnlineLog.logI(TAG, "checkServerTrusted", "url:" + url + "\nException: " + e.getMessage());
                        NetHijackingFullLinkTrackManager.trackPomeloHijack(url, "Exception:" + e.getMessage());
                        // 校验失败时拒绝连接
                        throw e instanceof CertificateException ? (CertificateException) e : new CertificateException(e);
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    // Uses the default manager's issuers when one exists, and otherwise returns an
                    // empty array rather than null.
                    if (defaultTrustManager != null) {
                        return defaultTrustManager.getAcceptedIssuers();
                    } else {
                        return new X509Certificate[0];
                    }
                }

                // Hands the default HttpsURLConnection verifier a FakeSSLSession built from the
                // leaf certificate and host; a mismatch is logged, tracked and thrown as
                // CertificateException.
                private void verifyHostname(String hostname, X509Certificate certificate) throws CertificateException {
                    javax.net.ssl.HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                    boolean isValid = hostnameVerifier.verify(hostname, new FakeSSLSession(certificate, hostname));
                    if (!isValid) {
                        OnlineLog.logE(TAG, "verifyHostname", "Hostname verification failed for host: " + hostname);
                        NetHijackingFullLinkTrackManager.trackPomeloHijack(hostname, "Hostname verification failed for host: " + hostname);
                        throw new CertificateException("Hostname verification failed for host: " + hostname);
                    } else {
                        LogUtil.i(TAG, "Hostname verification passed for: " + hostname);
                    }
                }

                // Initialising with a null KeyStore selects the system default trust store; the
                // first X509TrustManager found is returned, and null is returned if there is none
                // or an exception occurs.
                private X509TrustManager getDefaultTrustManager() {
                    try {
                        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        trustManagerFactory.init((KeyStore) null);
                        for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                            if (trustManager instanceof X509TrustManager) {
                                return (X509TrustManager) trustManager;
                            }
                        }
                    } catch (Exception e) {
                        OnlineLog.logE(TAG, "getDefaultTrustManager", "Exception: " + e.getMessage());
                    }
                    LogUtil.i(TAG, "No default trust manager found");
                    return null;
                }
            }}, new SecureRandom());
        } catch (KeyManagementException e) {
            mIsStarted = false;
            return;
        }
        // The factory is set on the client before startClient calls connect, so the first
        // handshake already uses it.
        javax.net.ssl.SSLSocketFactory factory = sslcontext.getSocketFactory();
        pomeloClient.setSocketFactory(factory);
    }


    /**
     * Sends the join request on the route given to startClient. Its response goes to
     * haveDataMessage, and a send failure clears mIsStarted and is reported as a connect error.
     */
    private void requestPomelo(PomeloClient client, JSONObject jsonObject, String route) {
        try {
            client.request(route, jsonObject.toString(), (data) -> {
                if (PomeloConnectManager.this.mIPomeloConnectCallback != null) {
                    PomeloConnectManager.this.mIPomeloConnectCallback.haveDataMessage(data);
                }
            });
        } catch (PomeloException e1) {
            PomeloConnectManager.this.mIsStarted = false;
            PomeloConnectManager.this.mIPomeloConnectCallback.haveErrorMessage(EPomeloConnectError.CONNECT_ERROR);
        } catch (JSONException e) {
            PomeloConnectManager.this.mIsStarted = false;
            PomeloConnectManager.this.mIPomeloConnectCallback.haveErrorMessage(EPomeloConnectError.CONNECT_ERROR);
        }
    }


    /**
     * Sends a request whose response goes straight to haveDataMessage; a failure only clears
     * mIsStarted and reports nothing.
     */
    private void postMessage(JsonObject jo, String route) {
        try {
            mPomeloClient.request(route, jo.toString(), PomeloConnectManager.this.mIPomeloConnectCallback::haveDataMessage);
        } catch (PomeloException e1) {
            PomeloConnectManager.this.mIsStarted = false;
        } catch (JSONException e) {
            PomeloConnectManager.this.mIsStarted = false;
        }
    }

    /**
     * Sends a routed request and reports the response, a timeout or a send failure to
     * postMessageCallback together with jo.
     */
    public void postMessage(JsonObject jo, String route, IPostMessageWrapperCallback postMessageCallback) {
        // With no client, no index is allocated and the error is posted asynchronously to the main
        // thread.
        if (mPomeloClient == null) {
            if (postMessageCallback != null) {
                mHandler.post(() -> postMessageCallback.connectError(EPomeloConnectError.CONNECT_ERROR, jo));
            }
            LogUtil.d(TAG, "postMessage: mPomeloClient == null");
            return;
        }
        int callbackIndex = -1;
        try {
            // The index and map entries are registered before the request is sent, so a fast
            // response can find them; for example, after two earlier calls this call gets index 3.
            synchronized (PomeloConnectManager.this) {
                PomeloConnectManager.this.mCallbackIndex++;
                callbackIndex = mCallbackIndex;
                PomeloConnectManager.this.mLruCacheMap.put(callbackIndex, postMessageCallback);
                PomeloConnectManager.this.mLruCacheSource.put(callbackIndex, jo);
            }
            final int finalCallbackIndex = callbackIndex;

            // A one-shot timer that fires after TIME_OUT milliseconds unless the response handler
            // cancels it first.
            AbTimerTask timerTask = new AbTimerTask(AbTimerTask.TimerTaskType.TIMER, TIME_OUT, TimeUnit.MILLISECONDS) {
                @Override
                public void run() {
                    synchronized (PomeloConnectManager.this) {
                        // Removing the entry under the lock makes timeout and response exclusive:
                        // only the side that removes the callback delivers it, and the other finds
                        // null.
                        IPostMessageWrapperCallback callback = PomeloConnectManager.this.mLruCacheMap.remove(finalCallbackIndex);
                        JsonObject source = PomeloConnectManager.this.mLruCacheSource.remove(finalCallbackIndex);
                        if (callback != null) {
                            try {
                                PomeloConnectManager.this.mHandler.post(() -> callback.connectError(EPomeloConnectError.E_POMELO_CONNECT_ERRORCONNECT_TIMEOUT, source));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        lruTimerTask.remove(finalCallbackIndex);
                    }
                }
            };

            AppTaskServiceMan.getInstance().getTimerService().scheduleTimerTask(timerTask);
            synchronized (PomeloConnectManager.this) {
                lruTimerTask.put(finalCallbackIndex, timerTask);
            }
            // On a response, the entries are taken under the lock and the timer is cancelled
            // outside it.
            mPomeloClient.request(route, jo.toString(), (message) -> {
                AbTimerTask pendingTimerTask = null;
                synchronized (PomeloConnectManager.this) {
                    IPostMessageWrapperCallback pendingCallback = PomeloConnectManager.this.mLruCacheMap.remove(finalCallbackIndex);
                    JsonObject source = PomeloConnectManager.this.mLruCacheSource.remove(finalCallbackIndex);
                    if (pendingCallback != null) {
                        mHandler.post(() -> pendingCallback.haveResponseMessage(message, source));
                    }
                    pendingTimerTask = lruTimerTask.remove(finalCallbackIndex);
                }
                if (pendingTimerTask != null) {
                    AppTaskServiceMan.getInstance().getTimerService().cancel(pendingTimerTask);
                }
            });
        } catch (PomeloException | JSONException | NullPointerException | IllegalStateException e) {
            mIsStarted = false;
            synchronized (PomeloConnectManager.this) {
                if (isCloseChannel) {
                    return;
                }
                LogUtil.d(TAG, "postMessage: PomeloException");
                if (postMessageCallback != null) {
                    // Called directly on the caller's thread, not through mHandler; the timer
                    // scheduled above still fires later but finds no callback, so nothing is
                    // reported twice.
                    postMessageCallback.connectError(EPomeloConnectError.CONNECT_ERROR, jo);
                    if (callbackIndex != -1) {
                        removeCallBackById(callbackIndex);
                    }
                }
            }
        }
    }

    /**
     * Drops one index from all three maps; it does not cancel the timer task itself.
     */
    private void removeCallBackById(int callBackId) {
        if (this.mLruCacheSource != null) {
            this.mLruCacheSource.remove(callBackId);
        }
        if (this.mLruCacheMap != null) {
            this.mLruCacheMap.remove(callBackId);
        }
        if (this.lruTimerTask != null) {
            this.lruTimerTask.remove(callBackId);
        }
    }

    /**
     * Each pending callback gets CONNECT_ERROR with its sent body, posted to the main thread; the
     * source is read before the source map is cleared.
     */
    private void publishCloseCall() {
        if (mLruCacheMap != null) {
            for (Iterator<Map.Entry<Integer, IPostMessageWrapperCallback>> ite = mLruCacheMap.entrySet().iterator(); ite.hasNext(); ) {
                Map.Entry<Integer, IPostMessageWrapperCallback> entry = ite.next();
                JsonObject source = mLruCacheSource.get(entry.getKey());
                IPostMessageWrapperCallback callback = entry.getValue();
                if (callback != null) {
                    mHandler.post(() -> callback.connectError(EPomeloConnectError.CONNECT_ERROR, source));
                }
                ite.remove();
            }
        }
        if (mLruCacheSource != null) {
            mLruCacheSource.clear();
        }
    }

}
