/*
 * Login contract that takes a uid and token and reports the outcome through the callback: success
 * with a result, failure with a code, or an exception.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.service;

public interface ImLoginService {
    void yunxinLogin(String uid, String token, LoginCallback callback);

    interface LoginCallback {
        void onSuccess(Object result);

        void onFailed(int code);

        void onException(Throwable throwable);
    }
}
