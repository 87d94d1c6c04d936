// Stand-in for com.tencent.smtt.export.external.interfaces.IX5WebChromeClient (Tencent X5 browser core, not served):
// holds the callback a full-screen (custom) view is closed through.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
