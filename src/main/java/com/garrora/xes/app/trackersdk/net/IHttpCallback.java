package com.garrora.xes.app.trackersdk.net;

/** Result of an HttpTask upload; both run on the task's background thread. */
public interface IHttpCallback {
    void onSuccess(String result, int responseCode);

    void onFailed(String result, Exception e, int responseCode);
}
