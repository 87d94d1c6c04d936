/*
 * Builds two lazily created OkHttp clients that are shared across the process. One resolves hosts
 * the default way and the other through DnsWithAliHttpDNS, which mixes Alibaba HttpDNS with system
 * DNS. The static sUseHttpDNS flag chooses between the two clients on each call. Both flags are
 * read again inside every lookup, so changing them after a client exists still changes how it
 * resolves names. initHttpDNS sets up the HttpDNS library and its logging, and HttpDNS lookups
 * also need CommonContextUtils to supply a context.
 */
package com.midatec.omni.utils;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.HTTPDNSResult;
import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.ILogger;
import com.alibaba.sdk.android.httpdns.InitConfig;
import com.alibaba.sdk.android.httpdns.RequestIpType;
import com.alibaba.sdk.android.httpdns.log.HttpDnsLog;
import com.midatec.omni.logger.Logger;
import com.midatec.omni.net.okhttp3.Dns;
import com.midatec.omni.net.okhttp3.OkHttpClient;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HttpUtils {

    /**
     * Client with default resolution, built once under sHttpClientLock and then returned to every
     * caller while sUseHttpDNS is false.
     */
    private static OkHttpClient sHttpClient;
    /**
     * Client wired to DnsWithAliHttpDNS, cached apart from sHttpClient so toggling sUseHttpDNS
     * switches between two existing clients instead of rebuilding either.
     */
    private static OkHttpClient sHttpClient2;

    /**
     * A separate lock per client lets the two clients be built at the same time without one
     * blocking the other.
     */
    private static final Object sHttpClientLock = new Object();
    private static final Object sHttpClient2Lock = new Object();

    /**
     * Chooses the client in both getters and is checked again in every lookup; when false, even
     * the HttpDNS client resolves through system DNS only.
     */
    private static boolean sUseHttpDNS = false;
    /**
     * When true, HttpDNS is tried first with system DNS as fallback; when false, the order is
     * reversed.
     */
    private static boolean sPreferHttpDNS = false; // 默认优先使用系统DNS

    // HTTPDNS配置
    private static final String sHttpDNSAccountID = "YOUR_HTTPDNS_ACCOUNT_ID";
    private static final String sHttpDNSKey = "YOUR_HTTPDNS_SECRET_KEY";

    /**
     * Only changes the flag; no client is rebuilt, and the new value applies from the next getter
     * call or lookup.
     */
    public static void setUseHttpDNS(boolean useHttpDNS) {
        sUseHttpDNS = useHttpDNS;
    }

    public static boolean isUseHttpDNS() {
        return sUseHttpDNS;
    }

    public static void setPreferHttpDNS(boolean preferHttpDNS) {
        sPreferHttpDNS = preferHttpDNS;
    }

    public static boolean isPreferHttpDNS() {
        return sPreferHttpDNS;
    }

    /**
     * Enables HTTPS requests and reuse of cached and expired IPs in HttpDNS, then sends the
     * library's log output to Logger with the current flags and sHttpClient prefixed to each
     * message.
     */
    public static void initHttpDNS() {
        // 初始化HTTPDNS
        HttpDns.init(sHttpDNSAccountID, new InitConfig.Builder()
                .setEnableHttps(true)
                .setEnableCacheIp(true)
                .setEnableExpiredIp(true)
                .build());

        Logger.i("initHttpDNS sUseHttpDNS:" + sUseHttpDNS + ", sPreferHttpDNS:" + sPreferHttpDNS);

        // 设置日志输出
        HttpDnsLog.enable(true);
        HttpDnsLog.setLogger(new ILogger() {
            @Override
            public void log(String msg) {
                Logger.d("HttpDnsLog sUseHttpDNS:" + sUseHttpDNS + ", sPreferHttpDNS:" + sPreferHttpDNS + ", sHttpClient:" + sHttpClient + ", setLogger:" + msg);
            }
        });
    }

    /**
     * Uses double-checked lazy creation: the unlocked null test skips locking once a client
     * exists, and the test inside the lock stops two threads from both building one. Ping interval
     * is 20 s (20 * 1000 ms), connect timeout is 5 s, and retry on connection failure is on.
     */
    public static OkHttpClient getHttpClient() {
        if (sUseHttpDNS) {
            // 使用HttpDNS的HttpClient
            if (sHttpClient2 == null) {
                synchronized (sHttpClient2Lock) {
                    if (sHttpClient2 == null) {
                        OkHttpClient client = new OkHttpClient();
                        OkHttpClient.Builder builder = client.newBuilder()
                                .pingInterval(20 * 1000, TimeUnit.MILLISECONDS)
                                .connectTimeout(5 * 1000, TimeUnit.MILLISECONDS)
                                .retryOnConnectionFailure(true) // 自动重连
                                .dns(new DnsWithAliHttpDNS()) // 使用HttpDNS
                                ;
                        sHttpClient2 = builder.build();

                        //设置同一host最大的连接数
                        sHttpClient2.dispatcher().setMaxRequestsPerHost(2);

                        Logger.i("HttpClient2 with HttpDNS created");
                    }
                }
            }
            return sHttpClient2;
        } else {
            // 使用普通DNS的HttpClient
            if (sHttpClient == null) {
                synchronized (sHttpClientLock) {
                    if (sHttpClient == null) {
                        OkHttpClient client = new OkHttpClient();
                        OkHttpClient.Builder builder = client.newBuilder()
                                .pingInterval(20 * 1000, TimeUnit.MILLISECONDS)
                                .connectTimeout(5 * 1000, TimeUnit.MILLISECONDS)
                                .retryOnConnectionFailure(true); // 自动重连
                        
                        sHttpClient = builder.build();

                        //设置同一host最大的连接数
                        sHttpClient.dispatcher().setMaxRequestsPerHost(2);

                        Logger.i("HttpClient with normal DNS created");
                    }
                }
            }
            return sHttpClient;
        }
    }

    /**
     * Shares the same two cached clients with getHttpClient, so timeout, in milliseconds, is used
     * only if this call creates the client. For example, after getHttpClient has built sHttpClient
     * with 5000 ms, calling this with 15000 returns that 5000 ms client unchanged.
     */
    public static OkHttpClient getHttpClientWithTimeout(int timeout) {
        if (sUseHttpDNS) {
            // 使用HttpDNS的HttpClient
            if (sHttpClient2 == null) {
                synchronized (sHttpClient2Lock) {
                    if (sHttpClient2 == null) {
                        OkHttpClient client = new OkHttpClient();
                        OkHttpClient.Builder builder = client.newBuilder()
                                .pingInterval(20 * 1000, TimeUnit.MILLISECONDS)
                                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                                .retryOnConnectionFailure(true) // 自动重连
                                .dns(new DnsWithAliHttpDNS()) // 使用HttpDNS
                                ;
                        sHttpClient2 = builder.build();

                        //设置同一host最大的连接数
                        sHttpClient2.dispatcher().setMaxRequestsPerHost(2);

                        Logger.i("HttpClient2 with HttpDNS and timeout " + timeout + " created");
                    }
                }
            }
            return sHttpClient2;
        } else {
            // 使用普通DNS的HttpClient
            if (sHttpClient == null) {
                synchronized (sHttpClientLock) {
                    if (sHttpClient == null) {
                        OkHttpClient client = new OkHttpClient();
                        OkHttpClient.Builder builder = client.newBuilder()
                                .pingInterval(20 * 1000, TimeUnit.MILLISECONDS)
                                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                                .retryOnConnectionFailure(true); // 自动重连
                        
                        sHttpClient = builder.build();

                        //设置同一host最大的连接数
                        sHttpClient.dispatcher().setMaxRequestsPerHost(2);

                        Logger.i("HttpClient with normal DNS and timeout " + timeout + " created");
                    }
                }
            }
            return sHttpClient;
        }
    }

    /**
     * 基于阿里HttpDNS和系统DNS的混合DNS解析器
     */
    private static class DnsWithAliHttpDNS implements Dns {
        
        /**
         * Runs the resolution policy for the HttpDNS client, reading sUseHttpDNS and
         * sPreferHttpDNS at call time. It returns the first non-empty list from the sources tried,
         * or throws UnknownHostException.
         */
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            Logger.i("DnsWithAliHttpDNS:" + sUseHttpDNS + ", sPreferHttpDNS:" + sPreferHttpDNS + ", Host:" + hostname);
            // Null, empty or whitespace-only host names fail here before any resolver is
            // contacted.
            if (hostname == null || hostname.trim().isEmpty()) {
                throw new UnknownHostException("Host cannot be null or empty");
            }

            // 如果未启用HttpDNS，直接使用系统DNS
            if (!sUseHttpDNS) {
                // Reached only if sUseHttpDNS was turned off after this client was built; system
                // DNS is then the only source, and its exception passes through unchanged.
                try {
                    return Dns.SYSTEM.lookup(hostname);
                } catch (UnknownHostException e) {
                    throw e;
                }
            }

            // 如果优先使用HttpDNS
            if (sPreferHttpDNS) {
                try {
                    // Any exception from HttpDNS, including a missing context, is swallowed, and
                    // an empty list also falls through, so both cases move on to system DNS.
                    List<InetAddress> httpDnsResult = lookupWithHttpDNS(hostname);
                    if (!httpDnsResult.isEmpty()) {
                        return httpDnsResult;
                    }
                } catch (Exception e) {
                    // HttpDNS失败，fallback到系统DNS
                }
                
                // HttpDNS失败时fallback到系统DNS
                try {
                    return Dns.SYSTEM.lookup(hostname);
                } catch (UnknownHostException e) {
                    // Replaces the system resolver's own message with one naming both sources; the
                    // original exception is not kept.
                    throw new UnknownHostException("Both HttpDNS and System DNS failed for host: " + hostname);
                }
            } else {
                // 如果优先使用系统DNS
                try {
                    // System DNS goes first here; an UnknownHostException or an empty list moves
                    // on to HttpDNS.
                    List<InetAddress> systemResult = Dns.SYSTEM.lookup(hostname);
                    if (!systemResult.isEmpty()) {
                        return systemResult;
                    }
                } catch (UnknownHostException e) {
                    // 系统DNS失败，尝试HttpDNS
                }

                // 系统DNS失败时fallback到HttpDNS
                try {
                    List<InetAddress> httpDnsResult = lookupWithHttpDNS(hostname);
                    if (!httpDnsResult.isEmpty()) {
                        return httpDnsResult;
                    }
                } catch (Exception e) {
                    // HttpDNS也失败
                }
                
                // Thrown when both sources failed or returned nothing, for example when system DNS
                // cannot resolve the host and HttpDNS returns a null result.
                throw new UnknownHostException("All DNS resolution methods failed for host: " + hostname);
            }
        }

        /**
         * 使用HttpDNS进行域名解析
         */
        private List<InetAddress> lookupWithHttpDNS(String hostname) throws UnknownHostException {
            // A null context throws UnknownHostException, which lookup catches as a general
            // Exception and treats as an HttpDNS failure.
            Context context = CommonContextUtils.getContext();
            if (context == null) {
                throw new UnknownHostException("Context is null, cannot perform HttpDNS lookup");
            }

            // Queries HttpDNS synchronously with RequestIpType.auto, so the lookup waits on this
            // call before returning or falling back.
            try {
                // 使用阿里HttpDNS解析域名
                HTTPDNSResult httpDnsResult = HttpDns.getService(context, sHttpDNSAccountID, sHttpDNSKey)
                        .getHttpDnsResultForHostSync(hostname, RequestIpType.auto);
                
                // A null result becomes an empty list, which lookup treats like a failure and
                // answers from the other source.
                if (httpDnsResult == null) {
                    return new ArrayList<>();
                }
                
                // IPv4 addresses are added before IPv6 ones, and that order is kept in the
                // returned list.
                List<InetAddress> results = new ArrayList<>();
                
                // 处理IPv4地址
                if (httpDnsResult.getIps() != null) {
                    for (String ip : httpDnsResult.getIps()) {
                        // getByName on an address literal parses it without a DNS query; one
                        // malformed entry throws and fails the whole HttpDNS lookup instead of
                        // being skipped.
                        results.add(InetAddress.getByName(ip));
                    }
                }
                
                // 处理IPv6地址
                if (httpDnsResult.getIpv6s() != null) {
                    for (String ipv6 : httpDnsResult.getIpv6s()) {
                        results.add(InetAddress.getByName(ipv6));
                    }
                }
                
                return results;
            } catch (Exception e) {
                // Wraps every error as UnknownHostException so callers see a single exception
                // type; only the cause's message is kept, not the cause itself.
                throw new UnknownHostException("HttpDNS lookup failed for host: " + hostname + ", error: " + e.getMessage());
            }
        }
    }
}
