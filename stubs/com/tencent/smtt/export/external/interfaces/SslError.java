// Stand-in for com.tencent.smtt.export.external.interfaces.SslError (Tencent X5 browser core, not served):
// a certificate error of one URL.
package com.tencent.smtt.export.external.interfaces;

import android.net.http.SslCertificate;

public interface SslError {
    SslCertificate getCertificate();

    int getPrimaryError();

    String getUrl();

    boolean hasError(int error);
}
