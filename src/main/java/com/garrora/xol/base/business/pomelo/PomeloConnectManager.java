package com.garrora.xol.base.business.pomelo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.exception.PomeloException;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.middleware.IPomeloConnectCallback;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.online.channel.pomelo.websocket.IHeartBeatListener;
import com.garrora.online.channel.pomelo.websocket.OnClientQuitListener;
import com.garrora.online.channel.pomelo.websocket.PomeloClient;
import com.garrora.xol.base.business.LruCacheMap;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.AbTimerTask;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public class PomeloConnectManager {

    private static final String TAG = "PomeloConnectManager";
    private static final int CACHE_SIZE = 400;
    /**
     * Milliseconds each postMessage request waits for a reply before its callback gets
     * E_POMELO_CONNECT_ERRORCONNECT_TIMEOUT.
     */
    private static final int TIME_OUT = 15000;
    /**
     * Last request id handed out; it is incremented only inside synchronized (this), so ids start
     * at 1, and -1 in postMessage means none was assigned.
     */
    private volatile int mCallbackIndex;
    private boolean mIsStarted;
    private PomeloClient mPomeloClient;
    private int mPomeloType;

    /**
     * Set by closePomeloClient and cleared when startClient creates a new client. While it is set,
     * send failures in postMessage are not reported to the caller.
     */
    private volatile boolean isCloseChannel = false;

    private final IPomeloConnectCallback mIPomeloConnectCallback;
    /**
     * mLruCacheMap, mLruCacheSource and lruTimerTask are keyed by the same request id and hold the
     * callback, the sent payload and the timeout task; each of them is built with capacity
     * CACHE_SIZE (400).
     */
    private final LruCacheMap<Integer, IPostMessageWrapperCallback> mLruCacheMap;
    private final LruCacheMap<Integer, JsonObject> mLruCacheSource;
    private final LruCacheMap<Integer, AbTimerTask> lruTimerTask;
    /**
     * Main-thread handler used to deliver per-request callbacks, so callers get them on the UI
     * thread whichever thread the reply or timer arrived on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface IPostMessageCallback {

        /**
         * 回调响应的消息
         * @param message 消息体
         */
        void haveResponseMessage(PomeloMessage.Message message);

        /**
         * 链接错误
         */
        void connectError(EPomeloConnectError error);
    }

    /**
     * Like IPostMessageCallback but also hands back the JsonObject that was sent, so one callback
     * can tell which request a reply or error belongs to.
     */
    public interface IPostMessageWrapperCallback {
        /**
         * 回调响应的消息
         *
         * @param message 消息体
         */
        void haveResponseMessage(PomeloMessage.Message message, JsonObject sourceContent);
        /**
         * 链接错误
         */
        void connectError(EPomeloConnectError error, JsonObject sourceContent);
    }

    public PomeloConnectManager(IPomeloConnectCallback mIPomeloConnectCallback) {
        this.mIPomeloConnectCallback = mIPomeloConnectCallback;
        mLruCacheMap = new LruCacheMap<>(CACHE_SIZE);
        mLruCacheSource = new LruCacheMap<>(CACHE_SIZE);
        lruTimerTask = new LruCacheMap<>(CACHE_SIZE);
        mCallbackIndex = 0;
    }

    public void setPomeloType(int mPomeloType) {
        this.mPomeloType = mPomeloType;
    }

    /**
     * Returns false both when "rid" is absent, since getString then throws JSONException, and when
     * its value is empty.
     */
    private boolean verifyChannelId(JSONObject jsonObject) {
        try {
            if (TextUtils.isEmpty(jsonObject.getString("rid"))) {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public void startClient(String scheme, String url, int port, JSONObject jsonObject, final String router,
                            OnClientQuitListener onClientQuitListener, IHeartBeatListener heartBeatListener) {

        LogUtil.d(TAG, () -> {
            return "scheme:" + scheme + "\n"
                    + "url:" + url + "\n"
                    + "port:" + port + "\n"
                    + "prams:" + jsonObject + "\n"
                    + "route:" + router;
        });
        // A missing rid or a null connection callback ends the call silently, so the caller sees
        // neither success nor error.
        if (!verifyChannelId(jsonObject) || mIPomeloConnectCallback == null) {
            return;
        }
        mIsStarted = true;
        try {
            // The lock makes replacing mPomeloClient atomic with respect to closePomeloClient and
            // the id bookkeeping in postMessage, which synchronize on the same instance.
            synchronized (this) {
                if (mPomeloClient != null) {
                    // The previous client is released before the new one is built, so the old
                    // connection does not stay open beside its replacement.
                    mPomeloClient.closeAndRelease();
                    mPomeloClient = null;
                }
                mPomeloClient = new PomeloClient(new URI(scheme + "://" + url + ":" + port));
                // A new client reopens the channel, so send failures in postMessage are reported
                // to callers again.
                isCloseChannel = false;
                if (onClientQuitListener != null) {
                    mPomeloClient.setOnQuitListener(onClientQuitListener);
                }
                if (heartBeatListener != null) {
                    mPomeloClient.setHeartBeatListener(heartBeatListener);
                }
                mPomeloClient.setPomeloType(mPomeloType);
                // Only wss connections get a TLS socket factory; other schemes leave the socket
                // factory unset here.
                if ("wss".equals(mPomeloClient.getURI().getScheme())) {
                    setSSL(mPomeloClient);
                }
                // The initial request is sent only after the handshake succeeds, on the client
                // that completed it, carrying the jsonObject and router given to startClient.
                mPomeloClient.setOnHandshakeSuccessHandler((pomeloClient, handshakeObject) -> {
                    mIPomeloConnectCallback.haveHandshakeSuccessMessage();
                    AliyunLogManager.logger().addMainModule("Pomelo").addSubModule("OnHandshake")
                            .addObjContent("OnHandshake: success").log();
                    requestPomelo(pomeloClient, jsonObject, router);
                });

                // The error, close, kick and timeout handlers each clear mIsStarted before
                // notifying; besides startClient, only an incoming message sets it back to true.
                mPomeloClient.setOnErrorHandler(e -> {
                    mIsStarted = false;
                    AliyunLogManager.logger().addMainModule("Pomelo").addSubModule("PomeloError")
                            .addObjContent("OnErrorHandler:" + e.getMessage()).log();
                    mIPomeloConnectCallback.haveErrorMessage(EPomeloConnectError.CONNECT_ERROR);
                });

                mPomeloClient.setOnCloseHandler((code, reason, remote) -> {
                    mIsStarted = false;
                    AliyunLogManager.logger().addMainModule("Pomelo").addSubModule("PomeloClose")
                            .addObjContent("OnCloseHandler " + " code:" + code + "  msg:" + reason + "  remote" + remote)
                            .log();
                    if (mIPomeloConnectCallback != null) {
                        mIPomeloConnectCallback.haveCloseMessage(code, reason, remote);
                    }
                });

                mPomeloClient.setOnMessageHandler(message -> {
                    mIsStarted = true;
                    if (mIPomeloConnectCallback != null) {
                        mIPomeloConnectCallback.haveOnChatMessage(message);
                    }
                });

                mPomeloClient.setOnKickHandler(() -> {
                    mIsStarted = false;
                    AliyunLogManager.logger().addMainModule("Pomelo").addSubModule("PomeloKick")
                            .addObjContent("KickHandler ").log();
                    if (mIPomeloConnectCallback != null) {
                        mIPomeloConnectCallback.haveOnKick();
                    }
                });

                mPomeloClient.setOnTimeoutHandler(() -> {
                    mIsStarted = false;
                    AliyunLogManager.logger().addMainModule("Pomelo").addSubModule("PomeloTimeout").addObjContent("TimeoutHandle ").log();
                    if (mIPomeloConnectCallback != null) {
                        mIPomeloConnectCallback.heateTimeout();
                    }
                });

                mPomeloClient.setErrorCallBack(
                    error -> AliyunLogManager.logger().addMainModule("Pomelo").addSubModule("PomeloError").addContent(error).log()
                );

                // If the freshly built client already reports an open socket, it is released and
                // reported as a normal close with code 1000 instead of connecting.
                if (mPomeloClient.isOpen()) {
                    mPomeloClient.closeAndRelease();

                    if (mIPomeloConnectCallback != null) {
                        mIPomeloConnectCallback.haveCloseMessage(1000, "", false);
                    }
                    mIsStarted = false;
                } else {
                    mPomeloClient.connect();
                }
            }
        } catch (URISyntaxException e) {
            mIsStarted = false;
            mIPomeloConnectCallback.haveErrorMessage(EPomeloConnectError.CONNECT_ERROR);
        }
    }

    /**
     * Same as the full startClient, without a quit listener.
     */
    public void startClient(String scheme, String url, int port, JSONObject jsonObject, final String router, IHeartBeatListener heartBeatListener) {
        startClient(scheme, url, port, jsonObject, router, null, heartBeatListener);
    }

    /**
     * Cancels every scheduled request timeout and empties lruTimerTask through the iterator so no
     * cancelled task stays in the map; closePomeloClient calls it while holding the instance lock.
     */
    private void cancelAllTimerTask() {
        if (lruTimerTask != null) {
            Iterator<Map.Entry<Integer, AbTimerTask>> iterator = lruTimerTask.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, AbTimerTask> entry = iterator.next();
                AbTimerTask abTimerTask = entry.getValue();
                AppTaskServiceMan.getInstance().getTimerService().cancel(abTimerTask);
                //把所有的pomelo 定时器执行停止任务
                iterator.remove();
            }
        }
    }

    /**
     * Order matters: the client is released and isCloseChannel set first, then timeouts are
     * cancelled before publishCloseCall, so each pending request gets CONNECT_ERROR and a timer
     * that still runs later finds no callback to notify.
     */
    public void closePomeloClient() {
        synchronized (this) {
            if (mPomeloClient != null) {
                LogUtil.d("TeacherPomeloManager", () -> {
                    return "closePomeloClient" + this;
                });
                mPomeloClient.closeAndRelease();
                mPomeloClient = null;
            }
            isCloseChannel = true;
            cancelAllTimerTask();
            //主动关闭，发失败回调
            publishCloseCall();
        }
    }

    /**
     * 是否启动Pomelo
     */
    public boolean isClinetStarted() {
        // The field is read once into a local so that a concurrent closePomeloClient setting it to
        // null cannot cause a NullPointerException between the check and isConnected.
        PomeloClient client = mPomeloClient;
        return client == null ? false : client.isConnected();
    }

    /**
     * Builds a TLS context with null key and trust managers, which makes JSSE use the platform
     * defaults. If the context cannot be created or initialised, mIsStarted is cleared and no
     * socket factory is set, while startClient still goes on to connect.
     */
    private void setSSL(PomeloClient pomeloClient) {
        SSLContext instance;
        try {
            instance = SSLContext.getInstance("TLS");
            // platform default trust managers verify the server certificate
            instance.init(null, null, new SecureRandom());
        } catch (KeyManagementException e) {
            mIsStarted = false;
            return;
        } catch (NoSuchAlgorithmException e2) {
            e2.printStackTrace();
            mIsStarted = false;
            return;
        }
        pomeloClient.setSocketFactory(instance.getSocketFactory());
    }

    /**
     * Responses go to the connection callback's haveDataMessage. A send failure clears
     * mIsStarted and is reported as a connect error.
     */
    private void requestPomelo(PomeloClient pomeloClient, JSONObject object, String router) {
        try {
            // Called from the handshake handler; its reply goes to haveDataMessage rather than to
            // a per-request callback, and it has no timeout.
            pomeloClient.request(router, object.toString(), dataMessage -> {
                if (mIPomeloConnectCallback != null) {
                    mIPomeloConnectCallback.haveDataMessage(dataMessage);
                }
            });
        } catch (PomeloException | JSONException e) {
            mIsStarted = false;
            mIPomeloConnectCallback.haveErrorMessage(EPomeloConnectError.CONNECT_ERROR);
        }
    }

    /**
     * Sends without an id, timeout or lock and routes the reply to haveDataMessage; a send failure
     * only clears mIsStarted and notifies no one.
     */
    private void postMessage(JsonObject jsonObject, final String router) {
        try {
            mPomeloClient.request(router, jsonObject.toString(), this.mIPomeloConnectCallback::haveDataMessage);
        } catch (PomeloException | JSONException e) {
            mIsStarted = false;
        }
    }

    public void postMessage(final JsonObject jsonObject, final String router, final IPostMessageWrapperCallback postMessageCallback) {

        // This check is made without the lock; with no client the error is still posted on the
        // main thread, and no id, map entry or timer is created.
        if (mPomeloClient == null) {
            if (postMessageCallback != null) {
                mHandler.post(() -> {
                    postMessageCallback.connectError(EPomeloConnectError.CONNECT_ERROR, jsonObject);
                });
            }
            Log.d(TAG, "postMessage: mPomeloClient == null");
            return;
        }

        int finalCallbackIndex = -1;
        try {
            synchronized (this) {
                // Incrementing and storing under the lock keeps ids unique across threads: the
                // first request gets id 1, the next 2, and so on.
                mCallbackIndex = mCallbackIndex + 1;
                finalCallbackIndex = mCallbackIndex;

                mLruCacheMap.put(finalCallbackIndex, postMessageCallback);
                mLruCacheSource.put(finalCallbackIndex, jsonObject);
            }
            int finalCallbackIndex1 = finalCallbackIndex;

            // The timeout fires after 15000 ms and removes the callback and payload under the same
            // lock as the reply handler, so if the reply removed them first it finds null and
            // posts nothing.
            AbTimerTask abTimerTask = new AbTimerTask(AbTimerTask.TimerTaskType.TIMER, TIME_OUT, TimeUnit.MILLISECONDS) {
                @Override
                public void run() {
                    synchronized (PomeloConnectManager.this) {
                        IPostMessageWrapperCallback callback = mLruCacheMap.remove(finalCallbackIndex1);
                        JsonObject sourceParams = mLruCacheSource.remove(finalCallbackIndex1);
                        if (callback != null) {
                            try {
                                mHandler.post(() -> {
                                    callback.connectError(EPomeloConnectError.E_POMELO_CONNECT_ERRORCONNECT_TIMEOUT, sourceParams);
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        lruTimerTask.remove(finalCallbackIndex1);
                    }

                }
            };
            AppTaskServiceMan.getInstance().getTimerService().scheduleTimerTask(abTimerTask);
            synchronized (this) {
                // Storing the task lets the reply handler and cancelAllTimerTask cancel it by id.
                lruTimerTask.put(finalCallbackIndex1, abTimerTask);
            }
            // On reply the entries are taken under the lock, the callback is posted to the main
            // thread with the original payload, and the timer is cancelled outside the lock; a
            // reply arriving after the timeout or a close finds no callback and is dropped.
            mPomeloClient.request(router, jsonObject.toString(), message -> {
                AbTimerTask abTimerTask1 = null;
                synchronized (this) {
                    IPostMessageWrapperCallback callback = mLruCacheMap.remove(finalCallbackIndex1);
                    JsonObject sourceParams = mLruCacheSource.remove(finalCallbackIndex1);

                    if (callback != null) {
                        mHandler.post(() -> {
                            callback.haveResponseMessage(message, sourceParams);
                        });
                    }

                    abTimerTask1 = lruTimerTask.remove(finalCallbackIndex1);
                }
                if (abTimerTask1 != null) {
                    AppTaskServiceMan.getInstance().getTimerService().cancel(abTimerTask1);
                }
            });
        } catch (PomeloException | JSONException | NullPointerException | IllegalStateException e) {
            mIsStarted = false;
            synchronized (this) {
                // While the channel is closed by closePomeloClient, a send failure returns without
                // calling the callback and leaves its map entries in place.
                if (isCloseChannel) {
                    return;
                }
                Log.d(TAG, "postMessage: PomeloException");
                if (postMessageCallback != null) {
                    // This path calls connectError on the current thread rather than posting it,
                    // then removes the request's entries by id; its timer is not cancelled, and
                    // when it fires it finds no callback.
                    postMessageCallback.connectError(EPomeloConnectError.CONNECT_ERROR, jsonObject);
                    if (finalCallbackIndex != -1) {
                        removeCallBackById(finalCallbackIndex);
                    }
                }
            }
        }
    }

    private void removeCallBackById(int id) {
        if (mLruCacheSource != null) {
            mLruCacheSource.remove(id);
        }
        if (mLruCacheMap != null) {
            mLruCacheMap.remove(id);
        }
        if (lruTimerTask != null) {
            lruTimerTask.remove(id);
        }
    }

    /**
     * Posts CONNECT_ERROR with the stored payload for every pending callback to the main thread,
     * removing each entry as it goes, then clears any payloads left without a callback.
     */
    private void publishCloseCall() {
        if (mLruCacheMap != null) {
            Iterator<Map.Entry<Integer, IPostMessageWrapperCallback>> iterator = mLruCacheMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, IPostMessageWrapperCallback> callbackWrapperEntry = iterator.next();
                JsonObject sourceObj = mLruCacheSource.get(callbackWrapperEntry.getKey());
                mHandler.post(() -> {
                    callbackWrapperEntry.getValue().connectError(EPomeloConnectError.CONNECT_ERROR, sourceObj);
                });
                iterator.remove();
            }
        }
        if (mLruCacheSource != null) {
            mLruCacheSource.clear();
        }
    }
}
