/*
 * Holds a network client's settings as a mutable bean whose setters return this, so calls chain.
 * The defaults are 15-second connect, read and write timeouts, retry on, empty interceptor lists
 * and common parameters, no DNS, and no whitelists. The getters return the stored lists and maps
 * themselves, not copies, so a caller that changes a returned collection changes these options.
 */
package com.garrora.xes.app.net;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;

/** Settings of a client NetHelper builds: timeouts, interceptors, DNS, host whitelist, cache. */
public class NetOptions {
    private boolean debug;
    /**
     * All three timeouts are counts in timeUnit, so changing the unit rescales them: 15 with
     * MILLISECONDS means 15 ms.
     */
    private long connectTimeout = 15;
    private long readTimeout = 15;
    private long writeTimeout = 15;
    private TimeUnit timeUnit = TimeUnit.SECONDS;
    private boolean retry = true;
    /**
     * Both interceptor lists are final and grow only through the add methods, which drop null and
     * keep the order of insertion.
     */
    private final List<Interceptor> interceptors = new ArrayList<>();
    private final List<Interceptor> lastInterceptors = new ArrayList<>();
    private Map<String, String> commonParams = new HashMap<>();
    private Dns dns;
    private boolean dnsFirst;
    private List<String> dnsUrls = new ArrayList<>();
    private List<String> hostWhite;
    private EventListener.Factory eventListenerFactory;
    /**
     * The default supplier keeps getCacheUserId non-null until setUserId is given null.
     */
    private ICacheUserId cacheUserId = () -> "";
    /**
     * These two cache settings stay null until they are set; no default list or map is made.
     */
    private List<String> netCacheWhiteList;
    private Map<String, Object> netCacheFilter;
    private boolean sslOpen;
    private boolean useEncrypt;

    public boolean isDebug() {
        return debug;
    }

    public NetOptions setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public NetOptions setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public NetOptions setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public NetOptions setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    public TimeUnit getTimeUnit() {
        return timeUnit;
    }

    public NetOptions setTimeUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
        return this;
    }

    public boolean isRetry() {
        return retry;
    }

    public NetOptions setRetry(boolean retry) {
        this.retry = retry;
        return this;
    }

    public List<Interceptor> getInterceptors() {
        // The live list is returned, so an interceptor added through it skips the null check in
        // addInterceptor.
        return interceptors;
    }

    public NetOptions addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
        return this;
    }

    /** Interceptors that run after the common parameters are added (closest to the network). */
    public List<Interceptor> getLastInterceptors() {
        return lastInterceptors;
    }

    public NetOptions addLastInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            lastInterceptors.add(interceptor);
        }
        return this;
    }

    public Map<String, String> getCommonParams() {
        return commonParams;
    }

    public NetOptions setCommonParams(Map<String, String> commonParams) {
        // The map is stored as given, null included, unlike setDnsUrls, which copies its list.
        this.commonParams = commonParams;
        return this;
    }

    public Dns getDns() {
        return dns;
    }

    public boolean isDnsFirst() {
        return dnsFirst;
    }

    /** A DNS kept for retries over DNS (see DnsSubscriber). */
    public NetOptions setDns(Dns dns) {
        // The one-argument form always clears dnsFirst.
        return setDns(dns, false);
    }

    /** dnsFirst: the client resolves every host through dns. */
    public NetOptions setDns(Dns dns, boolean dnsFirst) {
        this.dns = dns;
        this.dnsFirst = dnsFirst;
        return this;
    }

    public List<String> getDnsUrls() {
        return dnsUrls;
    }

    public NetOptions setDnsUrls(List<String> dnsUrls) {
        // The list is copied, so later changes to the caller's list do not show here; null becomes
        // an empty list.
        this.dnsUrls = dnsUrls == null ? new ArrayList<>() : new ArrayList<>(dnsUrls);
        return this;
    }

    public List<String> getHostWhite() {
        return hostWhite;
    }

    public NetOptions setHostWhite(String[] hosts) {
        // Arrays.asList gives a fixed-size list backed by the array: add or remove throws
        // UnsupportedOperationException, and writes to the array show through. Null clears the
        // whitelist.
        this.hostWhite = hosts == null ? null : Arrays.asList(hosts);
        return this;
    }

    public EventListener.Factory getEventListenerFactory() {
        return eventListenerFactory;
    }

    public NetOptions setEventListenerFactory(EventListener.Factory factory) {
        this.eventListenerFactory = factory;
        return this;
    }

    public ICacheUserId getCacheUserId() {
        return cacheUserId;
    }

    /**
     * Passing null here makes getCacheUserId return null.
     */
    public NetOptions setUserId(ICacheUserId cacheUserId) {
        this.cacheUserId = cacheUserId;
        return this;
    }

    public List<String> getNetCacheWhiteList() {
        return netCacheWhiteList;
    }

    public NetOptions setNetCacheWhiteList(List<String> netCacheWhiteList) {
        this.netCacheWhiteList = netCacheWhiteList;
        return this;
    }

    public Map<String, Object> getNetCacheFilter() {
        return netCacheFilter;
    }

    public NetOptions setNetCacheFilter(Map<String, Object> netCacheFilter) {
        this.netCacheFilter = netCacheFilter;
        return this;
    }

    public boolean isSslOpen() {
        return sslOpen;
    }

    public NetOptions setSslOpen(boolean sslOpen) {
        this.sslOpen = sslOpen;
        return this;
    }

    public boolean isUseEncrypt() {
        return useEncrypt;
    }

    public NetOptions setUseEncrypt(boolean useEncrypt) {
        this.useEncrypt = useEncrypt;
        return this;
    }
}
