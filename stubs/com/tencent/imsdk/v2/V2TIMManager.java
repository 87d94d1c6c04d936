// Stand-in for Tencent IM SDK's V2TIMManager (com.tencent.imsdk.v2), which no registry serves. The IM servers are
// not here: one in-process session. initSDK reports the connection made (on the main thread); login needs an
// initialised SDK (else 6013) and signs that user in; joining a group needs a signed-in user (else 6014); logout
// signs out and leaves the groups; nothing arrives from other users.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class V2TIMManager {
    private static final int ERR_SDK_NOT_INITIALIZED = 6013;
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<String> groups = new HashSet<>();
    private boolean initialized;
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        initialized = true;
        if (listener != null) {
            mainHandler.post(listener::onConnectSuccess);
        }
        return true;
    }

    public synchronized void unInitSDK() {
        initialized = false;
        loginUser = null;
        groups.clear();
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (this) {
            if (!initialized) {
                answer(callback, ERR_SDK_NOT_INITIALIZED, "sdk not init");
                return;
            }
            loginUser = userID;
        }
        answer(callback, 0, null);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
            groups.clear();
        }
        answer(callback, 0, null);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        synchronized (this) {
            if (loginUser == null) {
                answer(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            groups.add(groupID);
        }
        answer(callback, 0, null);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        synchronized (this) {
            groups.remove(groupID);
        }
        answer(callback, 0, null);
    }

    private void answer(V2TIMCallback callback, int code, String desc) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, desc);
            }
        });
    }
}
