// Stand-in for com.tencent.smtt.sdk.WebBackForwardList (Tencent X5 browser core, not served): the web view's history,
// read from the system WebView's list.
package com.tencent.smtt.sdk;

public class WebBackForwardList {
    private final android.webkit.WebBackForwardList system;

    WebBackForwardList(android.webkit.WebBackForwardList system) {
        this.system = system;
    }

    public int getCurrentIndex() {
        return system == null ? -1 : system.getCurrentIndex();
    }

    public int getSize() {
        return system == null ? 0 : system.getSize();
    }

    public WebHistoryItem getItemAtIndex(int index) {
        android.webkit.WebHistoryItem item = system == null ? null : system.getItemAtIndex(index);
        return item == null ? null : new WebHistoryItem(item);
    }

    public WebHistoryItem getCurrentItem() {
        return getItemAtIndex(getCurrentIndex());
    }
}
