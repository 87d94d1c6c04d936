package com.garrora.xol.base.business.http;

import android.text.TextUtils;

import com.garrora.xol.base.business.utility.LogUtil;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Host-to-IP answers for the class's HTTP clients, looked up ahead of the request. A lookup never blocks the caller:
 * the first ask for a host starts a resolution in the background and answers null (the caller then resolves it
 * itself); later asks get the cached addresses.
 */
public class HttpDNSHelp {
    private static final String TAG = "HttpDNSHelp";

    private final Map<String, String[]> cache = new ConcurrentHashMap<>();
    private final Map<String, Boolean> pending = new ConcurrentHashMap<>();
    private ExecutorService executor;

    private HttpDNSHelp() {
    }

    private static class Holder {
        private static final HttpDNSHelp INSTANCE = new HttpDNSHelp();
    }

    public static HttpDNSHelp getInstance() {
        return Holder.INSTANCE;
    }

    /** Starts the lookup worker; until then every ask answers null. */
    public synchronized void init() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(r -> new Thread(r, TAG));
        }
    }

    /** The first cached address of host, or null. */
    public String getIp(String host) {
        String[] ips = getIPs(host);
        return ips != null && ips.length > 0 ? ips[0] : null;
    }

    /** The cached addresses of host, or null while none are known. */
    public String[] getIPs(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        String[] ips = cache.get(host);
        if (ips == null) {
            resolveAsync(host);
        }
        return ips;
    }

    private synchronized void resolveAsync(final String host) {
        if (executor == null || pending.put(host, Boolean.TRUE) != null) {
            return;
        }
        executor.execute(() -> {
            try {
                InetAddress[] addresses = InetAddress.getAllByName(host);
                String[] ips = new String[addresses.length];
                for (int i = 0; i < addresses.length; i++) {
                    ips[i] = addresses[i].getHostAddress();
                }
                cache.put(host, ips);
            } catch (Exception e) {
                LogUtil.e(TAG, () -> "resolve " + host + " failed: " + e);
            } finally {
                pending.remove(host);
            }
        });
    }
}
