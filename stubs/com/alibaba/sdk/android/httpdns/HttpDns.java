// Stand-in for Aliyun HTTPDNS's HttpDns entry (com.alibaba.sdk.android.httpdns), which no registry serves. The
// HTTPDNS servers are not here: a service per account resolves through the platform's resolver
// (InetAddress), split into IPv4 and IPv6 as asked; a host that does not resolve gives empty lists.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpDns {
    private static final Map<String, HttpDnsService> SERVICES = new HashMap<>();

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        HttpDnsService service = SERVICES.get(accountId);
        if (service == null) {
            service = HttpDns::resolve;
            SERVICES.put(accountId, service);
        }
        return service;
    }

    private static HTTPDNSResult resolve(String host, RequestIpType type) {
        List<String> v4 = new ArrayList<>();
        List<String> v6 = new ArrayList<>();
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (address instanceof Inet4Address && type != RequestIpType.v6) {
                    v4.add(address.getHostAddress());
                } else if (address instanceof Inet6Address && type != RequestIpType.v4) {
                    v6.add(address.getHostAddress());
                }
            }
        } catch (UnknownHostException ignored) {
            // not resolved: no addresses
        }
        return new HTTPDNSResult(host, v4.toArray(new String[0]), v6.toArray(new String[0]));
    }
}
