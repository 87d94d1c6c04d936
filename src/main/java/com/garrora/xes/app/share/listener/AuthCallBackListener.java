package com.garrora.xes.app.share.listener;

import java.util.Map;

/** The outcome of a WeChat authorisation: the user's data (unionid, openid, name, ...) or why not. */
public interface AuthCallBackListener {
    void onSuccess(Map<String, String> map);

    void onCancel();

    void onError(String error);
}
