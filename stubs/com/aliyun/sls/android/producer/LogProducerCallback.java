// Stand-in for com.aliyun.sls.android.producer.LogProducerCallback (Aliyun SLS Android producer SDK): the result of
// sending one batch of logs.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
