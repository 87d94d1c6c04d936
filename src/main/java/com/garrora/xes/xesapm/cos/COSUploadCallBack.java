package com.garrora.xes.xesapm.cos;

/** The course of one file upload to the COS bucket: bytes sent, then its URL or a failure. */
public interface COSUploadCallBack {
    void onSuccess(String url);

    void onProgress(long progress);

    void onFailure();
}
