// Stand-in for com.tencent.smtt.sdk.DownloadListener (Tencent X5 browser core, not served): told when a link is a download.
package com.tencent.smtt.sdk;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
