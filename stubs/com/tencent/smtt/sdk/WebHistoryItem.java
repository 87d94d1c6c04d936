// Stand-in for com.tencent.smtt.sdk.WebHistoryItem (Tencent X5 browser core, not served): one page of the history.
package com.tencent.smtt.sdk;

public class WebHistoryItem {
    private final android.webkit.WebHistoryItem system;

    WebHistoryItem(android.webkit.WebHistoryItem system) {
        this.system = system;
    }

    public String getUrl() {
        return system.getUrl();
    }

    public String getOriginalUrl() {
        return system.getOriginalUrl();
    }

    public String getTitle() {
        return system.getTitle();
    }
}
