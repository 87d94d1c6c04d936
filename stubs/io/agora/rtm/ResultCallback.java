// Stand-in for Agora RTM's io.agora.rtm.ResultCallback (SDK not served by any registry).
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(ErrorInfo errorInfo);
}
