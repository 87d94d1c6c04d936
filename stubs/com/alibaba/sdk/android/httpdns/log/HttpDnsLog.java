// Stand-in for Aliyun HTTPDNS's HttpDnsLog switch (com.alibaba.sdk.android.httpdns.log).
package com.alibaba.sdk.android.httpdns.log;

public class HttpDnsLog {
    private static volatile boolean sEnabled;

    public static void enable(boolean enable) {
        sEnabled = enable;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }
}
