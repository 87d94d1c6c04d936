// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {
    public abstract void onResult(int code, T result, Throwable exception);
    @Override public void onSuccess(T param) { onResult(NIMClient.CODE_SUCCESS, param, null); }
    @Override public void onFailed(int code) { onResult(code, null, null); }
    @Override public void onException(Throwable exception) { onResult(NIMClient.CODE_EXCEPTION, null, exception); }
}
