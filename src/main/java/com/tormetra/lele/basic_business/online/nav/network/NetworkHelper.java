/*
 * Keeps one lazily built instance that turns platform connectivity callbacks and stream ping
 * updates into calls of a single NetCallback on the main thread. The calls must come in this
 * order: init, then register; unregister stops the connectivity callback, and release drops the
 * listener and the ping hooks. Every event goes through notifyChange, which stores the type in
 * latestType and posts to the main Handler. The listener is read only when the post runs, so a
 * listener cleared by release before then is not told.
 */
package com.tormetra.lele.basic_business.online.nav.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import com.garrora.xol.newclass.newclassroom.network.NetType;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.LiveManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

/**
 * Process-wide watcher of the classroom's network: each connectivity change and each ping of the
 * teacher's stream (RTMP, LiveManager) or the group stream (RTC, GroupLiveManager) is told to the
 * registered NetCallback as (NetType, ping) on the main thread. The ping told is the RTMP one when
 * there is one, else the RTC one.
 */
public class NetworkHelper {
    private static final String TAG = "network";
    /**
     * Main-looper handler, so every onChange reaches the listener on the UI thread, whatever
     * thread raised the event.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * volatile for the double-checked locking in get: without it another thread could see a partly
     * built instance.
     */
    private static volatile NetworkHelper instance;

    private Context context;
    private ConnectivityManager connectivityManager;
    private NetCallback callback;
    private boolean registered;
    /**
     * Last type passed to notifyChange; currentType falls back to it once release has cleared
     * connectivityManager.
     */
    private volatile int latestType = NetType.UNKNOWN;
    /**
     * Latest pings in ms from each stream, written on the streams' callback threads and read in
     * posted runnables; they are 0 until a ping arrives and again after release.
     */
    private volatile int pingRTMP;
    private volatile int pingRTC;

    public static NetworkHelper get() {
        if (instance == null) {
            synchronized (NetworkHelper.class) {
                if (instance == null) {
                    instance = new NetworkHelper();
                }
            }
        }
        return instance;
    }

    private NetworkHelper() {
    }

    /** Keeps the application context and listens to both streams' pings. */
    public void init(Context context, boolean openLog) {
        // The application context, so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each ping also reads the current network type again, so the listener always gets the
        // type and the ping together.
        LiveManager.getInstance().onPingUpdate(ms -> {
            pingRTMP = ms;
            if (openLog) {
                LogUtil.d(TAG, "pingRTMP = " + ms);
            }
            notifyChange(currentType());
        });
        GroupLiveManager.getInstance().liveManager().puller().onPingUpdate(ms -> {
            pingRTC = ms;
            if (openLog) {
                LogUtil.d(TAG, "pingRTC = " + ms);
            }
            notifyChange(currentType());
        });
    }

    /** Starts telling listener; init must come first. */
    public void register(NetCallback listener) {
        this.callback = listener;
        // The registered flag keeps the same networkCallback from being registered twice; a later
        // register call only swaps the listener.
        if (connectivityManager != null && !registered) {
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
            registered = true;
        }
    }

    public void unregister() {
        if (connectivityManager != null && registered) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            registered = false;
        }
    }

    /** Drops the listener and the pings and stops listening to the streams; call unregister first. */
    public void release() {
        // With connectivityManager cleared, currentType returns latestType and register does
        // nothing until init runs again.
        callback = null;
        context = null;
        connectivityManager = null;
        pingRTMP = 0;
        pingRTC = 0;
        // Null detaches the ping hooks that init installed on both streams.
        LiveManager.getInstance().onPingUpdate(null);
        GroupLiveManager.getInstance().liveManager().puller().onPingUpdate(null);
    }

    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // onAvailable reports UNKNOWN; the transport is reported later by
            // onCapabilitiesChanged once the network is validated.
            notifyChange(NetType.UNKNOWN);
        }

        @Override
        public void onLost(Network network) {
            // Losing a network reports NONE only when no other network remains; otherwise
            // currentType decides. For example, if Wi-Fi is lost while cellular is up and active,
            // the result is CELLULAR.
            int type = NetType.NONE;
            if (connectivityManager != null) {
                for (Network other : connectivityManager.getAllNetworks()) {
                    if (!other.equals(network)) {
                        type = currentType();
                        break;
                    }
                }
            }
            notifyChange(type);
        }

        @Override
        public void onUnavailable() {
            notifyChange(NetType.NONE);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            // Changes on networks that are not yet validated are ignored, so a network still
            // checking its connection reports no type.
            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                notifyChange(typeOf(capabilities));
            }
        }
    };

    /**
     * Type of the active network; NONE when there is no active network or its capabilities cannot
     * be read.
     */
    private int currentType() {
        if (connectivityManager == null) {
            return latestType;
        }
        Network active = connectivityManager.getActiveNetwork();
        if (active == null) {
            return NetType.NONE;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(active);
        return capabilities == null ? NetType.NONE : typeOf(capabilities);
    }

    /**
     * Checked in this order, so a network with both Wi-Fi and cellular transports counts as WIFI;
     * any other transport is UNKNOWN.
     */
    private static int typeOf(NetworkCapabilities capabilities) {
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetType.WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetType.CELLULAR;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetType.ETHERNET;
        }
        return NetType.UNKNOWN;
    }

    private void notifyChange(int type) {
        latestType = type;
        // The type is captured now, but the pings are read when the post runs, so the listener
        // gets the newest ping at delivery time.
        handler.post(() -> {
            NetCallback listener = callback;
            if (listener != null) {
                // The RTMP ping wins only when it is positive: pingRTMP 0 and pingRTC 45 gives 45;
                // pingRTMP 30 gives 30; both -1 gives -1.
                listener.onChange(type, pingRTMP > 0 ? pingRTMP : pingRTC);
            }
        });
    }
}
