// Stand-in for Aliyun HTTPDNS's InitConfig (com.alibaba.sdk.android.httpdns), which no registry serves:
// the per-account settings a later HttpDns service reads. No DNS server is contacted here.
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitConfig {
    private static final Map<String, InitConfig> CONFIGS = new HashMap<>();

    /**
     * HttpDns.getService in these stubs resolves through InetAddress without reading these
     * settings. In the real SDK, the config built for an account shapes how that account resolves.
     */
    final boolean enableHttps;
    final boolean enableCacheIp;
    final boolean enableExpiredIp;
    final boolean preResolveAfterNetworkChanged;
    final List<String> fixedIpHosts;

    private InitConfig(Builder b) {
        enableHttps = b.enableHttps;
        enableCacheIp = b.enableCacheIp;
        enableExpiredIp = b.enableExpiredIp;
        preResolveAfterNetworkChanged = b.preResolveAfterNetworkChanged;
        fixedIpHosts = b.fixedIpHosts;
    }

    public static synchronized InitConfig getConfig(String accountId) {
        return CONFIGS.get(accountId);
    }

    public static class Builder {
        private boolean enableHttps;
        private boolean enableCacheIp;
        private boolean enableExpiredIp;
        private boolean preResolveAfterNetworkChanged;
        private List<String> fixedIpHosts = new ArrayList<>();

        public Builder setEnableHttps(boolean enable) {
            enableHttps = enable;
            return this;
        }

        public Builder setEnableCacheIp(boolean enable) {
            enableCacheIp = enable;
            return this;
        }

        public Builder setEnableExpiredIp(boolean enable) {
            enableExpiredIp = enable;
            return this;
        }

        public Builder setPreResolveAfterNetworkChanged(boolean enable) {
            preResolveAfterNetworkChanged = enable;
            return this;
        }

        public Builder configHostWithFixedIp(List<String> hosts) {
            fixedIpHosts = new ArrayList<>(hosts);
            return this;
        }

        public InitConfig buildFor(String accountId) {
            InitConfig config = new InitConfig(this);
            synchronized (InitConfig.class) {
                CONFIGS.put(accountId, config);
            }
            return config;
        }
    }
}
