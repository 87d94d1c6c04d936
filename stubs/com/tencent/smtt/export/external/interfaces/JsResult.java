// Stand-in for com.tencent.smtt.export.external.interfaces.JsResult (Tencent X5 browser core, not served):
// the answer to a page's alert/confirm dialog.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
