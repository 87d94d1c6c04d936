/*
 * Keeps one process-wide record of the latest network type and of the ping times reported by two
 * live-stream sources, and passes each change to a single NetCallback as a (type, ping) pair. init
 * must run first: it stores the application context that register needs for the broadcast
 * receiver, and it hooks up both ping listeners. register then listens for ConnectivityManager
 * callbacks and, on API 24 and above, for connectivity broadcasts. unregister removes those
 * listeners and release clears the state; because release nulls the context, unregister has to be
 * called before release to have any effect.
 */
package com.garrora.xol.newclass.newclassroom.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.tormetra.lele.basic_business.online.nav.network.NetCallback;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.garrora.xol.newclass.online.live.LiveManager;
import com.tormetra.lele.basic_business.online.live.PingCallback;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

public class NetworkHelper {
    /**
     * This handler is bound to the main looper, so anything posted through it reaches the
     * NetCallback on the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so that the double-checked locking in get never sees a partly built instance.
     */
    private static volatile NetworkHelper instance;
    private ConnectivityManager connectivityManager;
    private Context context;
    private NetCallback callback;     // 网络变化回调
    private NetworkReceiver networkReceiver;     // 广播接收者
    /**
     * These fields are written by listener and background threads and read on other threads, which
     * is why they are volatile.
     */
    private volatile int latestType;     // 最新的网络类型
    private volatile int pingRTMP;     // rtmp 的网络延迟
    private volatile int pingRTC;     // rtc 的网络延迟

    // 获取单例对象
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

    // 私有構造方法
    private NetworkHelper() {
    }

    /**
     * 初始化
     *
     * @param context 全局上下文
     */
    public void init(Context context, boolean openLog) {
        this.context = context.getApplicationContext();

        // The RTMP ping listener calls onChange directly on whatever thread delivers the ping,
        // unlike the RTC listener below, which posts to the main thread.
        LiveManager.getInstance().onPingUpdate(new PingCallback() {

            @Override
            public void onUpdate(int ms) {
                NetworkHelper.this.pingRTMP = ms;
                LogUtil.d("network", () -> "LiveManager -> onPingUpdate() pingRTMP = " + NetworkHelper.this.pingRTMP);
                if (NetworkHelper.this.callback != null) {
                    latestType = NetworkUtil.getType();
                    NetworkHelper.this.callback.onChange(latestType, getPing());
                }
            }
        });
        GroupLiveManager.getInstance().liveManager().puller().onPingUpdate(new PingCallback() {
            @Override
            public void onUpdate(int ms) {
                NetworkHelper.this.pingRTC = ms;
                LogUtil.d("network", () -> "GroupLiveManager -> onPingUpdate() pingRTC = " + NetworkHelper.this.pingRTC);
                if (NetworkHelper.this.callback != null) {
                    // The network type is read on an IO task and delivery is then posted to the
                    // main thread. callback is checked again there because release may have
                    // cleared it in the meantime.
                    AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("onPingUpdate") {
                        @Override
                        public void runTask() {
                            latestType = NetworkUtil.getType();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (NetworkHelper.this.callback != null) {
                                        NetworkHelper.this.callback.onChange(latestType, getPing());
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });

    }

    /**
     * 资源释放
     */
    public void release() {
        context = null;
        connectivityManager = null;
        networkReceiver = null;
        callback = null;
        // Resetting both pings to 0 makes getPing report 0 until a ping listener delivers a new
        // value.
        pingRTC = 0;
        pingRTMP = 0;
        LiveManager.getInstance().onPingUpdate(null);
        GroupLiveManager.getInstance().liveManager().puller().onPingUpdate(null);
    }

    /**
     * 注册回调
     *
     * @param listener 回调接口
     */
    public void register(NetCallback listener) {
        this.callback = listener;

        // Uses a request built with no added criteria and the single shared networkCallback
        // instance, which unregister later removes.
        getConnectivityManager().registerNetworkCallback(
                new NetworkRequest.Builder().build(),
                networkCallback
        );

        // 注册广播接收者（监听网络状态）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (networkReceiver == null) {
                networkReceiver = new NetworkReceiver();
            }

            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Each register call installs a new receiver callback. It captures the listener
            // argument rather than the field, so broadcasts keep reaching that listener even after
            // the callback field is replaced or cleared.
            networkReceiver.setCallback(new ReceiverCallback() {
                @Override
                public void onChange() {
                    // A connectivity broadcast clears both pings, so the reported ping stays 0
                    // until a fresh measurement arrives, and the type is re-read from the active
                    // network.
                    pingRTC = 0;
                    pingRTMP = 0;
                    latestType = NetworkUtil.getType();
                    NetCallback callback = listener;
                    if (callback != null) {
                        callback.onChange(latestType, getPing());
                    }
                }
            });
            // Relies on the context stored by init, so init must have run before register.
            context.registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * 注销回调
     */
    public void unregister() {
        // Returns early if init has not run yet or release has already cleared the context.
        if (context == null) {
            return;
        }

        // 注销网络状态监听
        getConnectivityManager().unregisterNetworkCallback(networkCallback);

        // 注销广播接收者
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (networkReceiver != null && context != null) {
                context.unregisterReceiver(networkReceiver);
            }
        }
    }

    /**
     * 网络状态监听
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            LogUtil.d("network", () -> "---- 网络可用了 ----");
            // At this point the concrete transport is not known, so UNKNOWN (0) is reported; a
            // later validated onCapabilitiesChanged can report the specific mode.
            toProcess(NetType.UNKNOWN);
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            LogUtil.d("network", () -> "---- 网络断开了 ----");
            // Starts as NONE and is replaced by the active network's type only if some network
            // other than the lost one is still present. For example, losing WiFi while cellular
            // remains reports CELLULAR.
            int type = NetType.NONE;
            for (Network other : getConnectivityManager().getAllNetworks()) {
                if (!other.equals(network)) {
                    type = NetworkUtil.getType();
                    break;
                }
            }
            toProcess(type);
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
            LogUtil.d("network", () -> "---- 网络不可用了 ----");
            toProcess(NetType.NONE);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            super.onCapabilitiesChanged(network, capabilities);
            // Only validated networks are reported, and each such change also asks
            // NetReportCloudControlManager to retry its failed mode requests.
            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                NetReportCloudControlManager.getInstance().retryFailedModeRequests();

                // Transports are tested WiFi first, then cellular, then ethernet, which is the
                // same order NetworkUtil.getType uses.
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    LogUtil.d("network", () -> "---- WIFI ----");
                    toProcess(NetType.WIFI);
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    LogUtil.d("network", () -> "---- 蜂窝网络 ----");
                    toProcess(NetType.CELLULAR);
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    LogUtil.d("network", () -> "---- 以太网卡 ----");
                    toProcess(NetType.ETHERNET);
                } else {
                    LogUtil.d("network", () -> "---- 其他网络 ----");
                    toProcess(NetType.UNKNOWN);
                }
            }
        }
    };

    /** 获取网络工具 */
    private ConnectivityManager getConnectivityManager() {
        // Fetched lazily from the application object rather than the stored context, so it works
        // before init and after release.
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) OnlineApplication.APPLICATION.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return connectivityManager;
    }

    /** 处理网络类型改变 */
    private void toProcess(int type) {
        // latestType is updated at once on the calling thread, while the callback is read and
        // onChange is called later, on the main thread.
        latestType = type;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onChange(type, getPing());
                }
            }
        });
    }

    /** 最新的网络延迟 */
    private int getPing() {
        LogUtil.d("network", () -> "网络延迟：RTMP = " + pingRTMP + ", RTC = " + pingRTC);

        // 要获取的 ping 值
        int ping;
        // 如果有 RTMP 的延迟数，则获取它，否则获取 RTC 的延迟数
        if (pingRTMP > 0) {
            LogUtil.d("network", () -> "---- RTMP ----");
            ping = pingRTMP;
        } else {
            LogUtil.d("network", () -> "---- RTC ----");
            ping = pingRTC;
        }
        return ping;
    }
}
