// Stand-in for com.tencent.smtt.export.external.interfaces.SslErrorHandler (Tencent X5 browser core, not served):
// the answer to a certificate error, go on or stop.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
