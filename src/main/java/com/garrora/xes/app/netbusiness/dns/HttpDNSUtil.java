package com.garrora.xes.app.netbusiness.dns;

import android.content.Context;

import com.garrora.xes.app.common.utils.httpdns.OkHttpDns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The network module's HTTPDNS (missing from the tree; written from the start's HttpDNSUtilTask): init takes the
 * app's domains with their ports; a lookup answers through the app's cached DNS (common/utils/httpdns/OkHttpDns).
 */
public class HttpDNSUtil {
    private static final HttpDNSUtil INSTANCE = new HttpDNSUtil();
    private final Map<String, Integer> domains = new ConcurrentHashMap<>();
    private volatile OkHttpDns dns;

    public static HttpDNSUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Map<String, Integer> domains) {
        this.dns = OkHttpDns.getInstance(context);
        if (domains != null) {
            this.domains.putAll(domains);
        }
    }

    /** The domains given at init, with their ports. */
    public Map<String, Integer> getDomains() {
        return Collections.unmodifiableMap(domains);
    }

    public List<InetAddress> lookup(String host) throws UnknownHostException {
        OkHttpDns cached = dns;
        if (cached == null) {
            return okhttp3.Dns.SYSTEM.lookup(host);
        }
        return cached.lookup(host);
    }
}
