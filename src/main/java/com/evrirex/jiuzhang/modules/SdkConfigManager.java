/*
 * Process-wide holder for SDK session values: app and user ids, JWT, theme, H5 base URL, web data,
 * the fetched ConfigBean and the last init time. getInstance always returns the same lazily
 * created object. Callers write values through setters and read them back later. AiHttpManager,
 * for example, reads the ConfigBean to fill ex_type.
 */
package com.evrirex.jiuzhang.modules;

import android.util.Log;

import com.evrirex.jiuzhang.modules.buss.domain.ConfigBean;

public class SdkConfigManager {
    private static final String TAG = SdkConfigManager.class.getSimpleName();
    public Integer bgRes = null;
    /**
     * Only this field is volatile, so a config set on one thread is visible to readers on others.
     * The other fields carry no such guarantee.
     */
    private volatile ConfigBean qaSdkConfig = null;
    private String jwtToken = null;
    private String userId = null;
    private String appId = null;
    /**
     * The theme and base URL defaults are copied from QaSdkConfig when the instance is
     * constructed. Later changes to those statics do not reach an existing instance.
     */
    private String theme = QaSdkConfig.theme;
    private String baseUrl = QaSdkConfig.DEFAULT_H5_URL;
    private String webData = null;
    /**
     * Set to the construction time, which is the first getInstance call, until setLastInitTime
     * overwrites it.
     */
    private long lastInitTime = System.currentTimeMillis();



    /**
     * The class loads on the first getInstance call, and JVM class initialization guarantees
     * exactly one INSTANCE without explicit locking.
     */
    public static final class InstanceHolder {
        private static final SdkConfigManager INSTANCE = new SdkConfigManager();

        private InstanceHolder() {
        }
    }

    private SdkConfigManager() {
    }

    public static SdkConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public String getJwtToken() {
        return this.jwtToken;
    }

    public long getLastInitTime() {
        return this.lastInitTime;
    }

    public ConfigBean getQaSdkConfig() {
        return this.qaSdkConfig;
    }

    public String getTheme() {
        return this.theme;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getWebData() {
        return this.webData;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Every call is logged, but a null is ignored and keeps the previous URL. The other setters
     * accept null.
     */
    public void setBaseUrl(String baseUrl) {
        Log.d(TAG, "setBaseUrl :" + baseUrl);
        if (baseUrl != null) {
            this.baseUrl = baseUrl;
        }
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public void setLastInitTime(long lastInitTime) {
        this.lastInitTime = lastInitTime;
    }

    public void setQaSdkConfig(ConfigBean qaSdkConfig) {
        this.qaSdkConfig = qaSdkConfig;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWebData(String webData) {
        this.webData = webData;
    }
}
