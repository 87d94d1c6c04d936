/*
 * Resolves host names through the system resolver and keeps each host's answer in a concurrent
 * map, stamped with elapsedRealtime. A lookup within CACHE_MS of the stored stamp returns the
 * stored list; otherwise it resolves again, replaces the entry and notifies the listener.
 * getInstance hands out one shared instance, and clearCache forces fresh lookups.
 */
package com.garrora.xes.app.common.utils.httpdns;

import android.content.Context;
import android.os.SystemClock;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;

/**
 * The app's DNS for OkHttp: answers are kept per host for CACHE_MS so a host is not looked up on
 * every request; each fresh answer is reported to the listener (host, first address, empty).
 */
public class OkHttpDns implements Dns {
    public static final long CACHE_MS = 60_000;

    public interface OkHttpDnsListener {
        void oneUrlCallBaskIp(String host, String ip, boolean isEmpty);
    }

    private static volatile OkHttpDns instance;
    private final Dns system;
    private final Map<String, Entry> cache = new ConcurrentHashMap<>();
    private OkHttpDnsListener okHttpDnsListener;

    private static final class Entry {
        final List<InetAddress> addresses;
        final long at;

        Entry(List<InetAddress> addresses, long at) {
            this.addresses = addresses;
            this.at = at;
        }
    }

    /**
     * Package-private, so a different underlying Dns can be passed in; getInstance always uses the
     * system resolver and ignores its context.
     */
    OkHttpDns(Dns system) {
        this.system = system;
    }

    public static OkHttpDns getInstance(Context context) {
        if (instance == null) {
            synchronized (OkHttpDns.class) {
                if (instance == null) {
                    instance = new OkHttpDns(Dns.SYSTEM);
                }
            }
        }
        return instance;
    }

    public void setOkHttpDnsListener(OkHttpDnsListener listener) {
        this.okHttpDnsListener = listener;
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        long now = SystemClock.elapsedRealtime();
        Entry e = cache.get(host);
        // elapsedRealtime keeps counting across wall-clock changes. An entry stored at 10000 ms is
        // reused through 69999 ms and refreshed at 70000.
        if (e != null && now - e.at < CACHE_MS) {
            return e.addresses;
        }
        // If the system lookup fails, it throws before anything is cached or reported.
        List<InetAddress> addresses = system.lookup(host);
        cache.put(host, new Entry(addresses, now));
        // Read once into a local, so a concurrent setter can't change it between the null check
        // and the call.
        OkHttpDnsListener l = okHttpDnsListener;
        if (l != null) {
            String ip = addresses.isEmpty() ? "" : addresses.get(0).getHostAddress();
            l.oneUrlCallBaskIp(host, ip, ip.isEmpty());
        }
        return addresses;
    }

    public void clearCache() {
        cache.clear();
    }
}
