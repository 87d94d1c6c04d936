// Stand-in for Aliyun HTTPDNS's HttpDnsService (com.alibaba.sdk.android.httpdns), which no registry serves.
package com.alibaba.sdk.android.httpdns;

public interface HttpDnsService {
    /** Resolves host now, on the calling thread. */
    HTTPDNSResult getHttpDnsResultForHostSync(String host, RequestIpType type);
}
