package com.garrora.xes.app.usercenter.model;

import java.util.Map;

/**
 * The app's security configuration from the IM static config: per entry ("0", "1", ...) the package and its
 * signing key.
 */
public class ConfigBean {

    private static final ConfigBean INSTANCE = new ConfigBean();

    private volatile Map<String, Map<String, String>> securityConfig;

    public static ConfigBean getInstance() {
        return INSTANCE;
    }

    public Map<String, Map<String, String>> getSecurityConfig() {
        return securityConfig;
    }

    public void setSecurityConfig(Map<String, Map<String, String>> securityConfig) {
        this.securityConfig = securityConfig;
    }
}
