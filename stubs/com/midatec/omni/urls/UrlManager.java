// Stand-in for the omni RTC SDK's URL settings (the SDK is not rebuilt here): keeps the log collector URL it is given.
package com.midatec.omni.urls;

public class UrlManager {
    private static final UrlManager INSTANCE = new UrlManager();
    private volatile String urlKibana;

    public static UrlManager getInstance() {
        return INSTANCE;
    }

    public void setUrlKibana(String url) {
        urlKibana = url;
    }

    public String getUrlKibana() {
        return urlKibana;
    }
}
