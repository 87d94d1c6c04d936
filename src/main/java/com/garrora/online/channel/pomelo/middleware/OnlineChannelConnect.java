/*
 * Manages one Pomelo websocket client and reports its events to an IPomeloConnectCallback.
 * startClient replaces any previous client, wires the handshake, error, close, message, kick and
 * timeout events to that callback and, once the handshake succeeds, sends the initial request with
 * the given params and route. The postMessage overload that takes a callback gives each request an
 * increasing index and stores both its callback and a 5000 ms timer under that index; whichever of
 * the response or the timer removes the callback first is the one delivered, on the main thread.
 * closePomeloClient releases the client, cancels the stored timers and reports CONNECT_ERROR to
 * every pending callback.
 */
package com.garrora.online.channel.pomelo.middleware;

import android.os.Handler;
import android.os.Looper;

import com.garrora.online.channel.pomelo.exception.PomeloException;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.online.channel.pomelo.utils.PomeloLog;
import com.garrora.online.channel.pomelo.websocket.OnClientQuitListener;
import com.garrora.online.channel.pomelo.websocket.PomeloClient;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.AbTimerTask;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineChannelConnect {
    private static final String TAG = "OnlineChannelConnectMan";
    /**
     * Cap shared by both pending maps: the 201st outstanding request evicts the oldest entry, and
     * that evicted callback is never notified, since its timer later finds nothing to report.
     */
    private static final int CACHE_SIZE = 200;
    /**
     * Milliseconds a request waits for a response before its callback receives the timeout error.
     */
    private static final int TIME_OUT = 5000;
    private final IPomeloConnectCallback mIPomeloConnectCallback;
    private PomeloClient mPomeloClient;
    private boolean mIsStarted;
    private final LruCacheMap<Integer, IPostMessageCallback> lruCallBack;
    private final LruCacheMap<Integer, AbTimerTask> lruTimerTask;
    /**
     * Incremented under the instance lock before use, so the first request gets index 1.
     */
    private volatile int mCallbackIndex;
    /**
     * Copied into each new client by startClient, so it must be set before startClient to take
     * effect.
     */
    private int mPomeloType;
    /**
     * Posts callback deliveries to the main thread; the catch branches of postMessage instead call
     * connectError directly on the caller's thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by closePomeloClient; once true, send failures in postMessage are dropped without
     * notifying the callback.
     */
    private volatile boolean isCloseChannel = false;

    public OnlineChannelConnect(IPomeloConnectCallback iPomeloConnectCallback) {
        this.mIPomeloConnectCallback = iPomeloConnectCallback;
        lruCallBack = new LruCacheMap<Integer, IPostMessageCallback>(CACHE_SIZE);
        lruTimerTask = new LruCacheMap<Integer, AbTimerTask>(CACHE_SIZE);
        mCallbackIndex = 0;
    }

    public void setPomeloType(int type) {
        this.mPomeloType = type;
    }

    public void startClient(String scheme, final String uri,
                            int port, final JSONObject params,
                            final String route, OnClientQuitListener onClientQuitListener) {
        PomeloLog.logI(TAG, "scheme:" + scheme + "\nurl:" + uri + "\nport:" + port + "\nprams:" + params + "\nroute:" + route);
        if (mIPomeloConnectCallback == null) {
            return;
        }
        mIsStarted = true;
        try {
            // The old client is released under the same lock that closePomeloClient uses, so both
            // cannot release it at the same time.
            synchronized (OnlineChannelConnect.this) {
                if (mPomeloClient != null) {
                    PomeloLog.logI(TAG, "closeAndRelease" + OnlineChannelConnect.this);
                    mPomeloClient.closeAndRelease();
                    mPomeloClient = null;
                }
            }
            mPomeloClient = new PomeloClient(new URI(scheme + "://" + uri + ":" + port));
            if (onClientQuitListener != null)
                mPomeloClient.setOnQuitListener(onClientQuitListener);
            mPomeloClient.setPomeloType(mPomeloType);
            // Only wss connections get a TLS socket factory; any other scheme connects in plain
            // text.
            if ("wss".equals(mPomeloClient.getURI().getScheme())) {
                setSSL(mPomeloClient);
            }

            // The initial request waits for the handshake, so params and route are sent only over
            // an established session.
            mPomeloClient.setOnHandshakeSuccessHandler((client, result) -> {
                mIPomeloConnectCallback.haveHandshakeSuccessMessage();
                requestPomelo(client, params, route);
            });

            mPomeloClient.setOnErrorHandler(exception -> {
                mIsStarted = false;
                mIPomeloConnectCallback.haveErrorMessage(EPomeloConnectError.CONNECT_ERROR);
            });
            mPomeloClient.setOnCloseHandler((code, reason, remote) -> {
                mIsStarted = false;
                if (mIPomeloConnectCallback != null) {
                    mIPomeloConnectCallback.haveCloseMessage(code, reason, remote);
                }
            });
            // Any incoming message marks the connection as started again after an error, kick or
            // timeout cleared the flag.
            mPomeloClient.setOnMessageHandler(msg -> {
                mIsStarted = true;
                if (mIPomeloConnectCallback != null) {
                    mIPomeloConnectCallback.haveOnChatMessage(msg);
                }
            });
            mPomeloClient.setOnKickHandler(() -> {
                mIsStarted = false;
                if (mIPomeloConnectCallback != null) {
                    mIPomeloConnectCallback.haveOnKick();
                }
            });
            mPomeloClient.setOnTimeoutHandler(() -> {
                mIsStarted = false;
                if (mIPomeloConnectCallback != null) {
                    mIPomeloConnectCallback.heateTimeout();
                }
            });

            // A freshly built client that already reports open is closed and reported as a normal
            // close (code 1000, not remote), and connect is skipped.
            if (mPomeloClient.isOpen()) {
                PomeloLog.logI(TAG, "isOpen-closeAndRelease" + OnlineChannelConnect.this);
                mPomeloClient.closeAndRelease();
                if (mIPomeloConnectCallback != null) {
                    mIPomeloConnectCallback.haveCloseMessage(1000, "", false);
                }
                mIsStarted = false;
                return;
            }
            mPomeloClient.connect();
        } catch (URISyntaxException e1) {
            mIsStarted = false;
            mIPomeloConnectCallback.haveErrorMessage(EPomeloConnectError.CONNECT_ERROR);
        }
    }

    /**
     * Same as the full overload, without a quit listener.
     */
    public void startClient(String scheme, final String uri,
                            int port, final JSONObject params,
                            final String route) {
        startClient(scheme, uri, port, params, route, null);
    }

    /**
     * Timers are cancelled before callbacks are notified, and the notifications run synchronously
     * on the caller's thread while the lock is held.
     */
    public void closePomeloClient() {
        synchronized (OnlineChannelConnect.this) {
            if (mPomeloClient != null) {
                mPomeloClient.closeAndRelease();
                mPomeloClient = null;
            }
            isCloseChannel = true;
            cancelAllTimerTask();
            publishCloseCall();
        }
    }

    /**
     * Removing through the iterator avoids a ConcurrentModificationException while the map is
     * emptied.
     */
    private void cancelAllTimerTask() {
        if (lruTimerTask != null) {
            Iterator<Map.Entry<Integer, AbTimerTask>> iterator = lruTimerTask.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry<Integer, AbTimerTask> entry = iterator.next();
                AppTaskServiceMan.getInstance().getTimerService().cancel(entry.getValue());
                iterator.remove();
            }
        }
    }

    /**
     * Every pending callback gets CONNECT_ERROR rather than the timeout error, and the map ends up
     * empty.
     */
    private void publishCloseCall() {
        if (lruCallBack != null) {
            Iterator<Map.Entry<Integer, IPostMessageCallback>> iterator = lruCallBack.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry<Integer, IPostMessageCallback> entry = iterator.next();
                if (entry.getValue() != null) {
                    entry.getValue().connectError(EPomeloConnectError.CONNECT_ERROR);
                }
                iterator.remove();
            }
        }
    }

    /**
     * Reflects the client's own connection state, not mIsStarted.
     */
    public boolean isClinetStarted() {
        if (mPomeloClient == null) return false;
        return mPomeloClient.isConnected();
    }


    /**
     * If TLS setup fails, the client keeps no SSL factory and mIsStarted is cleared, but
     * startClient still goes on to connect.
     */
    private void setSSL(PomeloClient client) {

        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
            mIsStarted = false;
            return;
        }
        try {
            // Default trust managers: server certificates are verified against the system trust store
            sslContext.init(null, null, new SecureRandom());
        } catch (KeyManagementException e) {
            mIsStarted = false;
            return;
        }
        client.setSocketFactory(sslContext.getSocketFactory());
    }

    /**
     * The response goes to haveDataMessage; a send or JSON failure clears mIsStarted and is
     * reported as CONNECT_ERROR.
     */
    private void requestPomelo(final PomeloClient pc, JSONObject jobj,
                               String route) {
        try {
            pc.request(route, jobj.toString(), message -> {
                if (mIPomeloConnectCallback != null) {
                    mIPomeloConnectCallback.haveDataMessage(message);
                }
            });

        } catch (PomeloException e) {
            mIsStarted = false;
            mIPomeloConnectCallback.haveErrorMessage(EPomeloConnectError.CONNECT_ERROR);
        } catch (JSONException e) {
            mIsStarted = false;
            mIPomeloConnectCallback.haveErrorMessage(EPomeloConnectError.CONNECT_ERROR);
        }
    }


    /**
     * No timer and no per-request callback here: responses go to haveDataMessage and failures only
     * clear mIsStarted. A null client raises a NullPointerException to the caller.
     */
    public void postMessage(JSONObject jobj, String route) {
        try {
            mPomeloClient.request(route, jobj.toString(), mIPomeloConnectCallback::haveDataMessage);
        } catch (PomeloException e) {
            mIsStarted = false;
        } catch (JSONException e) {
            mIsStarted = false;
        }
    }

    public void postMessage(JSONObject jobj, String route, IPostMessageCallback callback) {
        // With no client, the error is posted to the main thread and reported asynchronously, not
        // thrown.
        if (mPomeloClient == null) {
            if (callback != null) {
                mHandler.post(() -> callback.connectError(EPomeloConnectError.CONNECT_ERROR));
            }
            PomeloLog.logI(TAG, "postMessage: mPomeloClient == null");
            return;
        }
        // -1 means no index has been assigned yet, so the catch branches skip removing map
        // entries.
        int callbackIndex = -1;
        try {
            synchronized (OnlineChannelConnect.this) {
                // Incrementing and storing under one lock keeps two concurrent senders from
                // sharing an index.
                mCallbackIndex++;
                callbackIndex = mCallbackIndex;
                lruCallBack.put(callbackIndex, callback);
            }
            final int finalCallbackIndex = callbackIndex;
            // When it fires it reports a timeout only if the callback is still stored, then drops
            // its own map entry.
            AbTimerTask task = new AbTimerTask(AbTimerTask.TimerTaskType.TIMER, TIME_OUT, TimeUnit.MILLISECONDS) {
                @Override
                public void run() {
                    synchronized (OnlineChannelConnect.this) {
                        IPostMessageCallback postMessageCallback = lruCallBack.remove(finalCallbackIndex);
                        if (postMessageCallback != null) {
                            try {
                                mHandler.post(() -> postMessageCallback.connectError(EPomeloConnectError.E_POMELO_CONNECT_ERRORCONNECT_TIMEOUT));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        lruTimerTask.remove(finalCallbackIndex);
                    }
                }
            };
            // The timer is scheduled before the request goes out, so the 5000 ms also covers time
            // spent sending.
            AppTaskServiceMan.getInstance().getTimerService().scheduleTimerTask(task);

            synchronized (OnlineChannelConnect.this) {
                lruTimerTask.put(callbackIndex, task);
            }
            // Both this handler and the timer remove the callback under the lock, so a callback
            // receives at most one of the response and the timeout. The timer is cancelled outside
            // the lock.
            mPomeloClient.request(route, jobj.toString(), (message) -> {
                AbTimerTask abTimerTask = null;
                synchronized (OnlineChannelConnect.this) {
                    IPostMessageCallback postMessageCallback = lruCallBack.remove(finalCallbackIndex);
                    if (postMessageCallback != null) {
                        mHandler.post(() -> postMessageCallback.haveResponseMessage(message));
                    }
                    abTimerTask = lruTimerTask.remove(finalCallbackIndex);
                }
                if (abTimerTask != null) {
                    AppTaskServiceMan.getInstance().getTimerService().cancel(abTimerTask);
                }
            });
        } catch (PomeloException e) {
            // The channel already being closed drops the failure. Otherwise the callback gets
            // CONNECT_ERROR at once, and its entries are removed so neither the timer nor a late
            // response reports it again.
            mIsStarted = false;
            synchronized (OnlineChannelConnect.this) {
                if (isCloseChannel) return;
                if (callback != null) {
                    callback.connectError(EPomeloConnectError.CONNECT_ERROR);
                    if (callbackIndex != -1) {
                        lruCallBack.remove(callbackIndex);
                        lruTimerTask.remove(callbackIndex);
                    }
                }
            }
        } catch (JSONException e) {
            mIsStarted = false;
            synchronized (OnlineChannelConnect.this) {
                if (isCloseChannel) return;
                if (callback != null) {
                    callback.connectError(EPomeloConnectError.CONNECT_ERROR);
                    if (callbackIndex != -1) {
                        lruCallBack.remove(callbackIndex);
                        lruTimerTask.remove(callbackIndex);
                    }
                }
            }
        } catch (NullPointerException e) {
            // Reached, for example, when jobj is null, or when a concurrent closePomeloClient sets
            // mPomeloClient to null after the null check above.
            mIsStarted = false;
            synchronized (OnlineChannelConnect.this) {
                if (isCloseChannel) return;
                if (callback != null) {
                    callback.connectError(EPomeloConnectError.CONNECT_ERROR);
                    if (callbackIndex != -1) {
                        lruCallBack.remove(callbackIndex);
                        lruTimerTask.remove(callbackIndex);
                    }
                }
            }
        } catch (IllegalStateException e) {
            mIsStarted = false;
            synchronized (OnlineChannelConnect.this) {
                if (isCloseChannel) return;
                if (callback != null) {
                    callback.connectError(EPomeloConnectError.CONNECT_ERROR);
                    if (callbackIndex != -1) {
                        lruCallBack.remove(callbackIndex);
                        lruTimerTask.remove(callbackIndex);
                    }
                }
            }
        }
    }

    /**
     * LinkedHashMap in insertion order, so eviction drops the oldest inserted entry, not the least
     * recently read one. It is not synchronized itself; this class accesses it while holding its
     * own lock.
     */
    public static class LruCacheMap<K, V> extends LinkedHashMap<K, V> {
        private final int size;

        public LruCacheMap(int size) {
            this.size = size;
        }

        /**
         * Checked after each put: with a cap of 200, putting the 201st entry removes the first.
         */
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return size() > size;
        }
    }

    /**
     * For a request made through postMessage, at most one of these methods is called.
     */
    public interface IPostMessageCallback {
        void haveResponseMessage(PomeloMessage.Message message);

        void connectError(EPomeloConnectError errorType);
    }

}
