// Stand-in for Aliyun HTTPDNS's RequestIpType (com.alibaba.sdk.android.httpdns), which no registry serves:
// which address families a resolution asks for.
package com.alibaba.sdk.android.httpdns;

public enum RequestIpType {
    v4, v6, both
}
