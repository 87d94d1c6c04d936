// Stand-in for APMInsight's com.bytedance.apm.insight.IDynamicParams (bytedance APM SDK, not served by any registry).
package com.bytedance.apm.insight;

public interface IDynamicParams {
    String getDid();

    String getUserId();

    String getAbSdkVersion();

    String getSsid();

    String getUserUniqueID();
}
